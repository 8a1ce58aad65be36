/*
 * Reports the result of a native banner load to FBNativeBanner50's optional listener. On success
 * it styles the ad with white background, black text and red button colors, renders it at
 * HEIGHT_50 and adds the view to the banner. Clicks, impressions and media downloads are ignored.
 */
package com;

import android.graphics.Color;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAdView;
import com.videogo.musicvideoeditor.Views.FBNativeBanner50;

public class FBNativeBanner50AdListener implements NativeAdListener {

    public final FBNativeBanner50 banner;
    public final NativeAdViewAttributes adAttributes;

    public FBNativeBanner50AdListener(final FBNativeBanner50 banner, final NativeAdViewAttributes adAttributes){
        this.banner = banner;
        this.adAttributes = adAttributes;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
        // With no listener set, a failure goes unreported.
        if(banner.listener != null)
            banner.listener.onAdFailed();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The listener hears of success before the view is rendered and added.
        if(banner.listener != null)
            banner.listener.onAdLoaded();

        // Set the attributes of the Ad's UI
        adAttributes.setBackgroundColor(Color.WHITE);
        adAttributes.setTitleTextColor(Color.BLACK);
        adAttributes.setDescriptionTextColor(Color.BLACK);
        adAttributes.setButtonBorderColor(Color.RED);
        adAttributes.setButtonTextColor(Color.RED);

        // Render Native Banner Ad
        View adView = NativeBannerAdView.render(banner.getContext(), banner.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, adAttributes);

        // Add the Ad view into the ad container.
        banner.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
