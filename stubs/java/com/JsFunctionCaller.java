// Stand-in for the bundled ads SDK's caller of one JavaScript function of the engine.
package com;

public class JsFunctionCaller<I, O> {
    public final PendingResult<JsEngine> engineFuture;
    public final String functionName;
    public final JsonConverter inputConverter;
    public final JsonConverter outputConverter;

    public JsFunctionCaller(PendingResult<JsEngine> engineFuture, String functionName, JsonConverter inputConverter, JsonConverter outputConverter) {
        this.engineFuture = engineFuture;
        this.functionName = functionName;
        this.inputConverter = inputConverter;
        this.outputConverter = outputConverter;
    }
}
