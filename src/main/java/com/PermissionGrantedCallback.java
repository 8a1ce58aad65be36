/*
 * Reacts to the storage permission result. On grant it records the id of the view, then shows the
 * interstitial if one is loaded and otherwise opens SavedItemActivity directly. A denial shows a
 * short toast; never-ask-again shows a longer one.
 */
package com;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.ui.AlphaStartActivity;
import com.videogo.musicvideoeditor.ui.SavedItemActivity;

/**
 * Start button's permission result: with storage access the interstitial shows when one has
 * loaded (StartNavigator then opens SavedItemActivity), else SavedItemActivity opens at once.
 */
public class PermissionGrantedCallback implements PermissionCallback {

    public final AlphaStartActivity activity;
    public final View view;

    public PermissionGrantedCallback(AlphaStartActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGranted() {
        // The id is stored before either branch, so it is set whether the ad shows or the activity
        // opens at once.
        activity.clickedViewId = view.getId();
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity, SavedItemActivity.class));
        }
    }

    /**
     * Nothing is opened on denial; the user stays on the start screen.
     */
    @Override
    public void onDenied() {
        Toast.makeText(activity, R.string.start_permission_denied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNeverAskAgain() {
        Toast.makeText(activity, R.string.start_permission_never_ask, Toast.LENGTH_LONG).show();
    }
}
