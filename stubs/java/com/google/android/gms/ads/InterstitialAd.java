// Stand-in for the Google Mobile Ads SDK's InterstitialAd. A load reports no fill to the listener,
// posted to the main looper so the caller can still set the listener after loadAd(); only
// AdRequest.testFill (set by a test) makes it load. show() on a loaded ad reports it closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener listener;
    public boolean loaded = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = AdRequest.testFill;
            // A fill calls no onAdLoaded, unlike the SDK.
            if (listener != null && !loaded) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // Skips onAdOpened and waits for no user, unlike the SDK.
        if (listener != null) handler.post(listener::onAdClosed);
    }
}
