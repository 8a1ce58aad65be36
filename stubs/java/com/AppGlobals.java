// Stand-in for the bundled ads SDK's process-wide singletons; the SDK sets the ones without a
// default.
package com;

public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();

    public AdEventListener adEventListener;
    public BitmapCache bitmapCache = new BitmapCache();
    public ImageProcessor imageProcessor;
    public StringUtil stringUtil;
    public OverlayManager overlayManager = new OverlayManager();
    public Clock clock = System::currentTimeMillis;
    public FunctionClient.Creator functionClientFactory;
}
