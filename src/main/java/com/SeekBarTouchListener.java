/*
 * Gates the music seek bar on playback. Only while the track plays does the touch reach the bar,
 * after which the player seeks to the resulting progress. Every touch is consumed by returning
 * true.
 */
package com;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.videogo.musicvideoeditor.ui.AddMusicActivity;

public class SeekBarTouchListener implements View.OnTouchListener {
    public final AddMusicActivity activity;

    public SeekBarTouchListener(AddMusicActivity addMusicActivity) {
        this.activity = addMusicActivity;
    }

    /**
     * While the track plays, the bar follows the finger and the player seeks to the new progress
     * (milliseconds). While paused the touch is swallowed and the bar stays put.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.mediaPlayer.isPlaying()) {
            SeekBar bar = (SeekBar) view;
            // Feeding the event by hand updates the bar's progress before it is read on the next
            // line.
            bar.onTouchEvent(event);
            activity.mediaPlayer.seekTo(bar.getProgress());
        }
        return true;
    }
}
