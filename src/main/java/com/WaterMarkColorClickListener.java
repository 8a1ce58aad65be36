/*
 * Applies the tapped color: stores the item at the clicked position as the activity's selected
 * color, then sets that color as the text color of both the activity's watermark view and the
 * preview view.
 */
package com;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.videogo.musicvideoeditor.ui.WaterMarkVideoActivity;

public class WaterMarkColorClickListener implements AdapterView.OnItemClickListener {
    public final WaterMarkVideoActivity activity;
    public final TextView colorPreview;

    public WaterMarkColorClickListener(WaterMarkVideoActivity activity, TextView colorPreview) {
        this.activity = activity;
        this.colorPreview = colorPreview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list item must be an Integer, or this cast throws ClassCastException.
        this.activity.selectedColor = (Integer) parent.getItemAtPosition(position);
        this.activity.watermarkTextView.setTextColor(this.activity.selectedColor);
        this.colorPreview.setTextColor(this.activity.selectedColor);
    }
}
