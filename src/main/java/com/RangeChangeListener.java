package com;

import com.videogo.musicvideoeditor.ui.AddMusicActivity;

public class RangeChangeListener implements RangeSeekBar.OnRangeChangedListener<Float> {

    public final AddMusicActivity activity;

    public RangeChangeListener(AddMusicActivity addMusicActivity) {
        this.activity = addMusicActivity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar<?> rangeSeekBar, Float f, Float f2) {
        AudioLibrary.audioStart = f;
        // The range ends are in seconds, so 2.5 to 10.0 gives a duration of 7.5.
        AudioLibrary.audioLength = f2.floatValue() - f.floatValue();
        // Seconds are scaled to milliseconds for formatTime.
        this.activity.txtRangeStart.setText(AudioLibrary.formatTime((long) (f.floatValue() * 1000.0F)));
        this.activity.txtRangeEnd.setText(AudioLibrary.formatTime((long) (f2.floatValue() * 1000.0F)));
    }
}
