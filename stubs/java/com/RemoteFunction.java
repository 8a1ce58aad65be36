// Stand-in for the bundled ads SDK's JavaScript function called through the engine.
package com;

public class RemoteFunction<I, O> {
    public final JsEngine engine;
    public final String name;
    public final Codec<I> inputCodec;
    public final Codec<O> outputCodec;

    public RemoteFunction(JsEngine engine, String name, Codec<I> inputCodec, Codec<O> outputCodec) {
        this.engine = engine;
        this.name = name;
        this.inputCodec = inputCodec;
        this.outputCodec = outputCodec;
    }
}
