package com;

import android.view.View;

import com.videogo.musicvideoeditor.Views.CustomAdMobBanner;

/**
 * Shows the banner's ad view on f() and hides it on b(int), ignoring the argument. The other
 * callbacks do nothing.
 */
public class AdBannerListener extends go {
    public final CustomAdMobBanner banner;

    public AdBannerListener(CustomAdMobBanner customAdMobBanner) {
        this.banner = customAdMobBanner;
    }

    @Override
    public void f() {
        if (this.banner.adView.getVisibility() == View.GONE) this.banner.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(int i) {
        if (this.banner.adView.getVisibility() == View.VISIBLE) this.banner.adView.setVisibility(View.GONE);
    }

    @Override
    public void a() {
    }

    @Override
    public void e() {
    }

    @Override
    public void g() {
    }
}
