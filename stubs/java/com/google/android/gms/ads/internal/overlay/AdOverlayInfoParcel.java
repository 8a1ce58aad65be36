// Stand-in for the Google Mobile Ads SDK's AdOverlayInfoParcel: what an ad overlay activity is
// opened with. Holds the fields AdOverlayInfoParcelCreator rebuilds (by field id 2..18) and what
// OverlayLauncher passes.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;

import com.AdWebView;
import com.OverlayListener;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.zzbbg;

public class AdOverlayInfoParcel {
    public final zzd launcherIntent;             // 2
    public final IBinder adClickListener;        // 3
    public final IBinder overlayListenerBinder;  // 4
    public final IBinder webViewBinder;          // 5
    public final IBinder appEventListener;       // 6
    public final String baseUrl;                 // 7
    public final boolean customClose;            // 8
    public final String html;                    // 9
    public final IBinder leftApplicationListener; // 10
    public final int orientation;                // 11
    public final int overlayType;                // 12
    public final String url;                     // 13
    public final zzbbg versionInfo;              // 14
    public final String debugSignals;            // 16
    public final zzi interstitialOptions;        // 17
    public final IBinder adMetadataListener;     // 18
    public OverlayListener overlayListener;
    public AdWebView webView;
    public String adUnitId;
    public String title;
    public String description;

    public AdOverlayInfoParcel(zzd launcherIntent, IBinder adClickListener, IBinder overlayListenerBinder,
                               IBinder webViewBinder, IBinder appEventListener, String baseUrl, boolean customClose,
                               String html, IBinder leftApplicationListener, int orientation, int overlayType,
                               String url, zzbbg versionInfo, String debugSignals, zzi interstitialOptions,
                               IBinder adMetadataListener) {
        this.launcherIntent = launcherIntent;
        this.adClickListener = adClickListener;
        this.overlayListenerBinder = overlayListenerBinder;
        this.webViewBinder = webViewBinder;
        this.appEventListener = appEventListener;
        this.baseUrl = baseUrl;
        this.customClose = customClose;
        this.html = html;
        this.leftApplicationListener = leftApplicationListener;
        this.orientation = orientation;
        this.overlayType = overlayType;
        this.url = url;
        this.versionInfo = versionInfo;
        this.debugSignals = debugSignals;
        this.interstitialOptions = interstitialOptions;
        this.adMetadataListener = adMetadataListener;
    }

    public AdOverlayInfoParcel(OverlayListener overlayListener, AdWebView webView, int orientation,
                               zzbbg versionInfo, String adUnitId, zzi interstitialOptions, String title,
                               String description) {
        this(null, null, null, null, null, null, false, null, null, orientation, 0, null, versionInfo, null,
                interstitialOptions, null);
        this.overlayListener = overlayListener;
        this.webView = webView;
        this.adUnitId = adUnitId;
        this.title = title;
        this.description = description;
    }
}
