/*
 * Listens to a Facebook native banner ad loading into a FBNativeBanner120 view, and shows or hides
 * the sharing screen's ad_container to match the outcome. A load error only hides the container. A
 * successful load shows the container, applies a fixed color scheme to the stored attributes,
 * renders the ad at the HEIGHT_120 type and adds the result to the banner view. Impression, click
 * and media callbacks do nothing.
 */
package com;

import android.graphics.Color;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAdView;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.Views.FBNativeBanner120;
import com.videogo.musicvideoeditor.ui.ShareVideoActvity;

public class FBNativeBanner120AdListener implements NativeAdListener {

    public final FBNativeBanner120 banner;
    public final NativeAdViewAttributes attributes;

    public FBNativeBanner120AdListener(final FBNativeBanner120 banner, NativeAdViewAttributes nativeAdAttributes) {
        this.banner = banner;
        this.attributes = nativeAdAttributes;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // A non-null listener must be a ShareVideoActvity.AdContainerListener, or this cast throws
        // ClassCastException; with a null listener nothing is hidden.
        if (this.banner.listener != null) {
            ((ShareVideoActvity.AdContainerListener) this.banner.listener)
                    .activity.findViewById(R.id.ad_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (this.banner.listener != null) {
            ((ShareVideoActvity.AdContainerListener) this.banner.listener)
                    .activity.findViewById(R.id.ad_container).setVisibility(View.VISIBLE);
        }
        // Colors are written into the shared attributes object before render reads it, and they
        // remain set on that object afterwards.
        this.attributes.setBackgroundColor(Color.WHITE);
        this.attributes.setTitleTextColor(Color.BLACK);
        this.attributes.setDescriptionTextColor(Color.BLACK);
        this.attributes.setButtonBorderColor(Color.RED);
        this.attributes.setButtonTextColor(Color.RED);
        View adView = NativeBannerAdView.render(this.banner.getContext(), this.banner.nativeBannerAd,
                NativeBannerAdView.Type.HEIGHT_120, this.attributes);
        // Each call to onAdLoaded appends a new child to the banner view.
        this.banner.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
