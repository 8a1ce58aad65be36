/*
 * Shows a native banner ad: on creation it builds a NativeBannerAd from the placement string
 * resource, attaches an FBNativeBanner120AdListener given this view and default
 * NativeAdViewAttributes, and starts loading at once. Detaching from the window destroys the ad.
 */
package com.videogo.musicvideoeditor.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.FBNativeBanner120AdListener;
import com.videogo.musicvideoeditor.R;

public class FBNativeBanner120 extends LinearLayout {
    public NativeBannerAd nativeBannerAd;
    public LoadingListener listener;

    public FBNativeBanner120(Context context, AttributeSet attrs) {
        super(context, attrs);

        NativeAdViewAttributes atr = new NativeAdViewAttributes();

        nativeBannerAd = new NativeBannerAd(getContext(), getResources().getString(R.string.fb_native_banner));
        // The listener is set before loadAd so load results reach it.
        nativeBannerAd.setAdListener(new FBNativeBanner120AdListener(this, atr));
        nativeBannerAd.loadAd();
    }

    public void setLoading(LoadingListener listener) {
        this.listener = listener;
    }

    public interface LoadingListener {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is public and could be reassigned, so it is checked first.
        if (nativeBannerAd != null) {
            // The ad loads only in the constructor, so a re-attached view does not load a new one.
            nativeBannerAd.destroy();
        }
    }
}
