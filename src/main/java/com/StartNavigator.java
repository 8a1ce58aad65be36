package com;

import android.content.Intent;

import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.ui.AlphaStartActivity;
import com.videogo.musicvideoeditor.ui.SavedItemActivity;

public class StartNavigator extends BaseNavigator {

    public final AlphaStartActivity activity;

    public StartNavigator(AlphaStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgress(int i) {
        // Both onProgress and onFinish open SavedItemActivity when counter equals R.id.dStart.
        if (this.activity.counter == R.id.dStart) {
            AlphaStartActivity startActivity = this.activity;
            startActivity.startActivity(new Intent(this.activity, SavedItemActivity.class));
        }
    }

    @Override
    public void onFinish() {
        if (this.activity.counter == R.id.dStart) {
            AlphaStartActivity startActivity = this.activity;
            startActivity.startActivity(new Intent(this.activity, SavedItemActivity.class));
        }
        // The interstitial is shown on every finish, whatever the counter holds.
        this.activity.interstitialAd.show(new AdRequestSpec.AdRequestBuilder().build());
    }
}
