/*
 * Builds the AdView in code, not from XML, so layouts place only this frame. The listener receives
 * the frame itself rather than the AdView, and the ad request starts inside the constructor.
 */
package com.videogo.musicvideoeditor.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.AdBannerListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The AdMob banner of the ad_container layouts: holds the banner as adView, which
 * AdBannerListener shows when an ad loads and hides when none does.
 */
public class CustomAdMobBanner extends FrameLayout {
    public final AdView adView;

    public CustomAdMobBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        adView = new AdView(context);
        adView.setAdListener(new AdBannerListener(this));
        addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
