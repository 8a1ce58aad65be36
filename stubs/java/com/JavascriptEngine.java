// Stand-in for the bundled ads SDK's holder of the JavaScript engine while it loads.
package com;

public abstract class JavascriptEngine {
    public PendingResult<JsEngine> engineFuture;

    public abstract void prepare();
}
