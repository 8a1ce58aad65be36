/*
 * Handles the decline button of the permission prompt by dismissing the dialog only. Nothing is
 * requested and no activity state is changed.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.videogo.musicvideoeditor.ui.AlphaStartActivity;

/**
 * "No" of the permission dialog: closes it.
 */
public class PermissionDenyListener implements View.OnClickListener {

    public final AlphaStartActivity activity;
    public final Dialog dialog;

    public PermissionDenyListener(AlphaStartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
