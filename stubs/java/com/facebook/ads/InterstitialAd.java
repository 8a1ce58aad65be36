// Stand-in for the Facebook Audience Network SDK's InterstitialAd: a load never fills unless a test
// set AdSettings.testFill; show() only consumes a loaded ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    public boolean loaded = false;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public void loadAd() {
        // Notifies no listener, unlike the SDK, which reports onAdLoaded or onError.
        new Handler(Looper.getMainLooper()).post(() -> loaded = AdSettings.testFill);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
