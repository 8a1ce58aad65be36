/*
 * Brings text typing back in the sticker activity: it closes the font list and colour panels, then
 * focuses the edit field and asks the input method to show its keyboard there.
 */
package com;

import android.view.View;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * Hides the font and colour panels and brings the keyboard back.
 */
public class KeyboardClickListener implements View.OnClickListener {
    public final AddStickerActivity activity;

    public KeyboardClickListener(AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorLayout.setVisibility(View.GONE);
        // Focus is taken first, because showSoftInput acts on the view that is to receive input.
        activity.editText.requestFocus();
        activity.inputMethodManager.showSoftInput(activity.editText, 0);
    }
}
