/*
 * Handles AlphaStartActivity's interstitial ad events. When the ad fails to load or is closed, it
 * opens SavedItemActivity, but only if the activity's clickedViewId is dStart. A closed ad also
 * starts loading the next one.
 */
package com;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.ui.AlphaStartActivity;
import com.videogo.musicvideoeditor.ui.SavedItemActivity;

public class StartNavigator extends AdListener {

    public final AlphaStartActivity activity;

    public StartNavigator(AlphaStartActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaving the app through the ad takes no action.
     */
    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // Both onAdFailedToLoad and onAdClosed open SavedItemActivity when clickedViewId equals R.id.dStart.
        if (this.activity.clickedViewId == R.id.dStart) {
            this.activity.startActivity(new Intent(this.activity, SavedItemActivity.class));
        }
    }

    @Override
    public void onAdClosed() {
        if (this.activity.clickedViewId == R.id.dStart) {
            this.activity.startActivity(new Intent(this.activity, SavedItemActivity.class));
        }
        // The next interstitial is loaded on every close, whatever clickedViewId holds.
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
