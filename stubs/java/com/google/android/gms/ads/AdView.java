// Stand-in for the Google Mobile Ads SDK's AdView (banner). A load reports no fill (b(3)) to the
// listener, posted to the main looper; only io.testFill (set by a test) makes it report f().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.go;
import com.io;

public class AdView extends FrameLayout {
    public go listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(go listener) {
        this.listener = listener;
    }

    public void loadAd(io request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (io.testFill) listener.f();
            else listener.b(3);
        });
    }
}
