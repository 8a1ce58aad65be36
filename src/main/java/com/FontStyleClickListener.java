/*
 * Toggles panels through AddStickerActivity's public fields; ColorClickListener does the reverse,
 * so exactly one panel is visible after either click.
 */
package com;

import android.view.View;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * Hides the keyboard and the colour panel and shows the font panel.
 */
public class FontStyleClickListener implements View.OnClickListener {
    public final AddStickerActivity activity;

    public FontStyleClickListener(AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        activity.colorLayout.setVisibility(View.GONE);
        activity.fontListLayout.setVisibility(View.VISIBLE);
    }
}
