/*
 * Only public fields of AddStickerActivity are used, so they must be set up before a click
 * arrives. It mirrors FontStyleClickListener, so only one of the two panels is visible at a time.
 */
package com;

import android.view.View;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * Hides the keyboard and the font panel and shows the colour panel.
 */
public class ColorClickListener implements View.OnClickListener {
    public final AddStickerActivity activity;

    public ColorClickListener(AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorLayout.setVisibility(View.VISIBLE);
    }
}
