// Stand-in for the bundled ads SDK's step that calls the caller's function once the engine is
// ready.
package com;

import org.json.JSONObject;

public class JsCallFunction implements Transformer<JsEngine, PendingResult<JSONObject>> {
    public final JsFunctionCaller<?, ?> caller;
    public final JSONObject args;

    public JsCallFunction(JsFunctionCaller<?, ?> caller, JSONObject args) {
        this.caller = caller;
        this.args = args;
    }

    @Override
    public PendingResult<JSONObject> transform(JsEngine engine) {
        return engine.invoke(caller.functionName, args);
    }
}
