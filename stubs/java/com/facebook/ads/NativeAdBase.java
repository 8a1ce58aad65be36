// Stand-in for the Facebook Audience Network SDK's NativeAdBase: a load reports no fill to the
// listener, posted to the main looper so the caller can still set the listener after loadAd().
// Only AdSettings.testFill (set by a test) makes a load report onAdLoaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    public final Context context;
    public final String placementId;
    public NativeAdListener listener;
    public boolean loaded = false;

    public NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = AdSettings.testFill;
            if (listener == null) return;
            // Never calls onMediaDownloaded, onAdClicked or onLoggingImpression, unlike the SDK.
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        loaded = false;
        listener = null;
    }
}
