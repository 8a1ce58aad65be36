/*
 * Applies the tapped swatch's colour to both the edit field and the preview, so the two stay
 * alike.
 */
package com;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * The tapped swatch colours the typed text and the preview.
 */
public class StickerColorClickListener implements AdapterView.OnItemClickListener {
    public final AddStickerActivity activity;
    public final TextView previewText;

    public StickerColorClickListener(AddStickerActivity activity, TextView previewText) {
        this.activity = activity;
        this.previewText = previewText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be Integer colour values; the cast fails on anything else.
        int color = (Integer) parent.getItemAtPosition(position);
        activity.editText.setTextColor(color);
        previewText.setTextColor(color);
    }
}
