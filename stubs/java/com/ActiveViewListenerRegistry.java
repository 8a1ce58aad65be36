// Stand-in for the bundled ads SDK's registry of the active-view GMSG handlers.
package com;

public abstract class ActiveViewListenerRegistry {
    public GmsgHandler updateHandler;
    public GmsgHandler untrackHandler;
    public JavascriptEngine engine;

    public abstract void register(ActiveViewTracker tracker);
}
