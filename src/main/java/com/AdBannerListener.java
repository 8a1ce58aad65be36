package com;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.videogo.musicvideoeditor.Views.CustomAdMobBanner;

/**
 * Shows the banner's ad view when an ad loads and hides it when none does, ignoring the error code. The other
 * callbacks do nothing.
 */
public class AdBannerListener extends AdListener {
    public final CustomAdMobBanner banner;

    public AdBannerListener(CustomAdMobBanner customAdMobBanner) {
        this.banner = customAdMobBanner;
    }

    @Override
    public void onAdLoaded() {
        if (this.banner.adView.getVisibility() == View.GONE) this.banner.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        if (this.banner.adView.getVisibility() == View.VISIBLE) this.banner.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
