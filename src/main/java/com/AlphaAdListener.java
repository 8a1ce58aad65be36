/*
 * Renders a native ad into AlphaStartActivity once it loads, but only if it is still the
 * activity's current ad. It hides the placeholder text and inflates the ad layout into
 * native_ad_container. It places the AdChoices view, fills the text fields from the ad and
 * registers the title and call-to-action button for clicks. Errors, clicks, impressions and media
 * downloads are ignored.
 */
package com;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.ui.AlphaStartActivity;

import java.util.ArrayList;
import java.util.List;

public class AlphaAdListener implements NativeAdListener {

    /**
     * The activity supplies the NativeAd and receives the nativeAdLayout and adContainer fields
     * set here.
     */
    public final AlphaStartActivity activity;


    public AlphaAdListener(final AlphaStartActivity startActivity)
    {
        this.activity = startActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The null test matters: if both the field and ad are null, the second test alone would
        // let the callback through.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            // Only the activity's current ad is shown
            return;
        }
        // Hiding the placeholder is best effort, so a missing view or any other exception does not
        // stop rendering.
        try {
            activity.findViewById(R.id.txt).setVisibility(View.GONE);
        } catch (Exception ignore) {
        }


        // Unregister last ad
        activity.nativeAd.unregisterView();

        // The item is inflated with attachToRoot false and then added explicitly, so adContainer
        // refers to the item root rather than the parent.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.item_list, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adContainer);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Clearing first keeps exactly one AdOptionsView in the container across repeated loads.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's layout space when the ad has no call to action, and its
        // text is still set.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and button are clickable; the media and icon views are passed to the
        // registration separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        activity.nativeAd.registerViewForInteraction(
                activity.adContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    /**
     * A failed load shows nothing and is not reported.
     */
    @Override
    public void onError(Ad ad, AdError error)
    {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
