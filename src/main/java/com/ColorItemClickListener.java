/*
 * Handles a pick in the color list by storing the chosen color on WaterMarkVideoActivity. It tints
 * the watermark view at half opacity and closes the color dialog.
 */
package com;

import android.view.View;
import android.widget.AdapterView;

import com.videogo.musicvideoeditor.ui.WaterMarkVideoActivity;

public class ColorItemClickListener implements AdapterView.OnItemClickListener {

    public final WaterMarkVideoActivity activity;

    public ColorItemClickListener(final WaterMarkVideoActivity activity)
    {
        this.activity =activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Adapter items must be Integer colors, or this cast throws.
            activity.selectedColor = (Integer) (parent.getItemAtPosition(position));
            activity.watermarkView.setBackgroundColor(activity.selectedColor);
            // An alpha of 128 out of 255 draws the background at about half opacity.
            activity.watermarkView.getBackground().setAlpha(128);
            activity.colorDialog.dismiss();
    }
}
