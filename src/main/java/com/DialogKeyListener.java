/*
 * Closes activity.dialog through the activity's fields, not through the dialog argument.
 */
package com;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * Back closes the text dialog and hides the keyboard it opened.
 */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final AddStickerActivity activity;

    public DialogKeyListener(AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the dialog's default handling does not also run;
        // every other key returns false and keeps its default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
            activity.dialog.dismiss();
            return true;
        }
        return false;
    }
}
