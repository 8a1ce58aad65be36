/*
 * Handles the allow button of a permission prompt. It dismisses the dialog, then asks the start
 * activity for its storagePermissions. The PermissionGrantedCallback it passes carries the view
 * this listener was built with.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.videogo.musicvideoeditor.ui.AlphaStartActivity;

/**
 * "Allow" of the permission dialog: closes it and asks for the storage permissions.
 */
public class PermissionAllowListener implements View.OnClickListener {

    public final AlphaStartActivity activity;
    public final View view;
    public final Dialog dialog;

    public PermissionAllowListener(AlphaStartActivity activity, View view, Dialog dialog) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.requestPermissions(activity.storagePermissions, new PermissionGrantedCallback(activity, view));
    }
}
