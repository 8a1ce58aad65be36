/*
 * Copies a seek-bar range into the shared audio start and length, then shows both ends as
 * formatted times.
 */
package com;

import com.videogo.musicvideoeditor.ui.AddMusicActivity;

public class RangeChangeListener implements RangeSeekBar.OnRangeChangedListener<Float> {

    public final AddMusicActivity activity;

    public RangeChangeListener(AddMusicActivity addMusicActivity) {
        this.activity = addMusicActivity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar<?> rangeSeekBar, Float min, Float max) {
        AudioLibrary.audioStart = min;
        // A range of 2 to 7.5 gives a start of 2 and a length of 5.5.
        AudioLibrary.audioLength = max.floatValue() - min.floatValue();
        // Each end is multiplied by 1000 and truncated to long before formatting, so 1.5 becomes
        // 1500.
        this.activity.txtRangeStart.setText(AudioLibrary.formatTime((long) (min.floatValue() * 1000.0F)));
        this.activity.txtRangeEnd.setText(AudioLibrary.formatTime((long) (max.floatValue() * 1000.0F)));
    }
}
