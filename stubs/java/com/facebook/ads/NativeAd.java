// Stand-in for the Facebook Audience Network SDK's NativeAd: the texts are the fields a test sets.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public String advertiserName;
    public String adBodyText;
    public String adSocialContext;
    public String adCallToAction;
    public String sponsoredTranslation;
    public View registeredView;

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return adBodyText;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public boolean hasCallToAction() {
        return adCallToAction != null;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public String getSponsoredTranslation() {
        return sponsoredTranslation;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        // Only records the view; the SDK wires clicks and impressions to them.
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }
}
