/*
 * Handles taps on a font list: it loads the typeface at the tapped position from the activity's
 * assets and applies it to the activity's sample text and to a second preview TextView. The loaded
 * typeface is also stored on the activity.
 */
package com;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.videogo.musicvideoeditor.ui.WaterMarkVideoActivity;

public class FontSelectListener implements AdapterView.OnItemClickListener {
    public final WaterMarkVideoActivity activity;
    public final TextView previewView;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fontPaths directly, so the list's item order must match that array; a
        // position past its end throws ArrayIndexOutOfBoundsException.
        this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontPaths[position]);
        this.activity.sampleText.setTypeface(this.activity.selectedTypeface);
        this.previewView.setTypeface(this.activity.selectedTypeface);
    }

    public FontSelectListener(WaterMarkVideoActivity activity, TextView previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }
}
