// Stand-in for the Google Mobile Ads SDK's InterstitialAd, under the renamed name the app uses.
// A load reports no fill (error code 3) to the listener, posted to the main looper so the caller
// can still set the listener after loadAd(); only io.testFill (set by a test) makes it load.
// show() on a loaded ad reports it closed at once; show(request) loads the next ad.
package com;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAdWrapper {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Context context;
    public String adUnitId;
    public BaseNavigator listener;
    public boolean loaded = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAdWrapper(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(BaseNavigator listener) {
        this.listener = listener;
    }

    public void loadAd(io request) {
        handler.post(() -> {
            loaded = io.testFill;
            if (listener != null && !loaded) listener.onProgress(ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) handler.post(listener::onFinish);
    }

    public void show(io request) {
        loadAd(request);
    }
}
