// Stand-in for the bundled ads SDK's step that removes a GMSG handler from the ready engine.
package com;

public class GmsgUnregisterFunction implements Transformer<JsEngine, JsEngine> {
    public final String path;
    public final GmsgHandler handler;

    public GmsgUnregisterFunction(String path, GmsgHandler handler) {
        this.path = path;
        this.handler = handler;
    }

    @Override
    public JsEngine transform(JsEngine engine) {
        engine.removeGmsgHandler(path, handler);
        return engine;
    }
}
