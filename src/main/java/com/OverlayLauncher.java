/*
 * Opens a full-screen ad overlay over the configured web view. launch resolves the pending host
 * fragment and marks the web view active. It builds launch options from the connection state, the
 * immersive flag and the config's overlay option. It then hands OverlayManager.open a new
 * AdOverlayInfoParcel carrying the listener, web view, orientation, version info, ad unit id and
 * ad texts.
 */
package com;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.zzbbg;

public final class OverlayLauncher implements FullScreenAdPresenter {
    public final Context context;
    public final AdWebView webView;
    public final zzbbg versionInfo;
    public final PendingResult<HostFragment> pendingHostFragment;
    public final AdConfig adConfig;

    public OverlayLauncher(Context context, zzbbg versionInfo,
                           PendingResult pendingResult, AdConfig adConfig, AdWebView webView, OverlayLauncherModule module) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.pendingHostFragment = pendingResult;
        this.adConfig = adConfig;
        this.webView = webView;
    }

    @Override
    public final void launch(boolean immersive, Context context) {
        HostFragment hostFragment = Checks.resolve(this.pendingHostFragment);
        // The web view is marked active before the overlay is opened.
        this.webView.setActive(true);
        StringUtil stringUtil = AppGlobals.instance.stringUtil;
        boolean isConnected = StringUtil.isConnected(this.context);
        boolean overlayOption = this.adConfig.overlayOption;
        // The fourth launch option is always false here.
        zzi launchOptions = new zzi(isConnected, immersive, overlayOption, false);
        OverlayManager overlayManager = AppGlobals.instance.overlayManager;
        // The host fragment must be a HostComponent, or this cast throws ClassCastException; the
        // listener is taken from its provider on each launch.
        OverlayListener overlayListener = ((HostComponent) hostFragment).listenerProvider.get();
        AdWebView webView = this.webView;
        int orientation = this.adConfig.orientation;
        zzbbg versionInfo = this.versionInfo;
        String adUnitId = this.adConfig.adUnitId;
        AdInfo adInfo = this.adConfig.adInfo;
        // The overlay opens with the context passed to launch, while the stored context is used
        // only for the connection check.
        OverlayManager.open(context, new AdOverlayInfoParcel(overlayListener, webView, orientation, versionInfo, adUnitId, launchOptions, adInfo.adTitle, adInfo.adBody), true);
    }
}
