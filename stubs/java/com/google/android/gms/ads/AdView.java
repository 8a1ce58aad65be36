// Stand-in for the Google Mobile Ads SDK's AdView (banner). A load reports no fill to the listener,
// posted to the main looper; only AdRequest.testFill (set by a test) makes it report a loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Needs no ad size or unit id; the SDK throws unless both are set.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (AdRequest.testFill) listener.onAdLoaded();
            else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }
}
