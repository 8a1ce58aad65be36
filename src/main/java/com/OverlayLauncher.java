package com;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.zzbbg;

public final class OverlayLauncher implements FullScreenAdPresenter {
    public final Context adConfig;
    public final ContextRegistry adEvents;
    public final zzbbg adRequest;
    public final PendingResult<HostFragment> remoteProvider;
    public final AdConfig context;

    public OverlayLauncher(Context context, zzbbg adRequest,
                           PendingResult pendingResult, AdConfig adConfig, ContextRegistry contextRegistry, OverlayLauncherModule module) {
        this.adConfig = context;
        this.adRequest = adRequest;
        this.remoteProvider = pendingResult;
        this.context = adConfig;
        this.adEvents = contextRegistry;
    }

    @Override
    public final void launch(boolean z, Context context) {
        HostFragment resolve = Checks.resolve(this.remoteProvider);
        // The registry is marked active before the overlay is opened.
        this.adEvents.setActive(true);
        StringUtil stringUtil = AppGlobals.instance.stringUtil;
        // Connectivity is checked with the Context stored at construction. The overlay opens with
        // the Context passed to launch.
        boolean isConnected = StringUtil.isConnected(this.adConfig);
        boolean overlayOption = this.context.overlayOption;
        // The fourth option is always false here. The others come from connectivity, the caller's
        // flag and the config.
        zzi launchOptions = new zzi(isConnected, z, overlayOption, false);
        OverlayManager overlayManager = AppGlobals.instance.overlayManager;
        // The resolved HostFragment must be a HostComponent, or this cast throws.
        OverlayListener overlayListener = ((HostComponent) resolve).listenerProvider.get();
        ContextRegistry contextRegistry = this.adEvents;
        int orientation = this.context.orientation;
        zzbbg adRequest = this.adRequest;
        String adUnitId = this.context.adUnitId;
        AdInfo adInfo = this.context.adInfo;
        OverlayManager.open(context, new AdOverlayInfoParcel(overlayListener, contextRegistry, orientation, adRequest, adUnitId, launchOptions, adInfo.adTitle, adInfo.adBody), true);
    }
}
