/*
 * Handles the back key on the emoji dialog by dismissing activity.dialog and consuming the key.
 * Any other key returns false, so the dialog handles it as usual.
 */
package com;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * Back closes the emoji grid.
 */
public class SmileyKeyListener implements DialogInterface.OnKeyListener {
    public final AddStickerActivity activity;

    public SmileyKeyListener(AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.dialog.dismiss();
            return true;
        }
        return false;
    }
}
