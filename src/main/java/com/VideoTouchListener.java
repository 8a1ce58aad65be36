/*
 * Consumes every touch on the video. On a finger down while playing, it clicks the play button so
 * that button's own handler does the pausing. A touch while paused does nothing.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

import com.videogo.musicvideoeditor.ui.VideoEditorActivity;

/** A tap on the playing video pauses it the way the play button does. */
public class VideoTouchListener implements View.OnTouchListener {
    public final VideoEditorActivity activity;

    public VideoTouchListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.videoView.isPlaying()) {
            activity.playButton.performClick();
        }
        return true;
    }
}
