/*
 * Applies the font at the tapped position to the typed text and its preview and keeps it in
 * activity.typeface. Positions index activity.fontFiles, so that array must match the one the font
 * list shows.
 */
package com;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * The tapped font goes to the typed text and the preview.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final AddStickerActivity activity;
    public final TextView previewText;

    public FontItemClickListener(AddStickerActivity activity, TextView previewText) {
        this.activity = activity;
        this.previewText = previewText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new Typeface is built from the asset on every tap instead of coming from FontAdapter's
        // cache.
        activity.typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]);
        activity.editText.setTypeface(activity.typeface);
        previewText.setTypeface(activity.typeface);
    }
}
