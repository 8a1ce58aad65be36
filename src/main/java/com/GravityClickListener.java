/*
 * Cycles the horizontal alignment of the sticker activity's edit field and a preview text together
 * on each tap. The current alignment is read from the edit field only, and the preview is always
 * set to match it.
 */
package com;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * Each tap moves the text alignment on: left, centre, right, then left again.
 */
public class GravityClickListener implements View.OnClickListener {
    public final AddStickerActivity activity;
    public final TextView previewText;

    public GravityClickListener(AddStickerActivity activity, TextView previewText) {
        this.activity = activity;
        this.previewText = previewText;
    }

    @Override
    public void onClick(View v) {
        // The mask drops the vertical bits, so the centred-vertical flag added below does not
        // spoil the comparisons. Right, or any other value, falls back to left.
        int current = activity.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
        int gravity = Gravity.LEFT;
        if (current == Gravity.LEFT) {
            gravity = Gravity.CENTER_HORIZONTAL;
        } else if (current == Gravity.CENTER_HORIZONTAL) {
            gravity = Gravity.RIGHT;
        }
        // Both views get the same value, so the preview stays in step with the field.
        activity.editText.setGravity(gravity | Gravity.CENTER_VERTICAL);
        previewText.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }
}
