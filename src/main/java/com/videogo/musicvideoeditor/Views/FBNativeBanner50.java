/*
 * Native banner view that creates, wires and loads its ad while being inflated and destroys the ad
 * on detach. Its LoadingListener interface declares load and failure callbacks.
 */
package com.videogo.musicvideoeditor.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.FBNativeBanner50AdListener;
import com.videogo.musicvideoeditor.R;

public class FBNativeBanner50 extends LinearLayout {
    public NativeBannerAd nativeBannerAd;
    public LoadingListener listener;

    public FBNativeBanner50(Context context, AttributeSet attrs) {
        super(context, attrs);

        NativeAdViewAttributes atr = new NativeAdViewAttributes();
        nativeBannerAd = new NativeBannerAd(getContext(), getResources().getString(R.string.fb_native_banner));
        // The ad listener gets this view and default attributes before loadAd starts, so no
        // callback is missed.
        nativeBannerAd.setAdListener(new FBNativeBanner50AdListener(this, atr));
        nativeBannerAd.loadAd();
    }

    public void setLoading(LoadingListener listener) {
        // Replaces any earlier listener; until this is called, listener stays null.
        this.listener = listener;
    }

    public interface LoadingListener {
        void onAdLoaded();

        void onAdFailed();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The field is public, so it may have been set to null.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }
}
