/*
 * Flips the music screen's time label between elapsed and remaining time and redraws it straight
 * away from the player's current position. AudioLibrary formats both.
 */
package com;

import android.view.View;

import com.videogo.musicvideoeditor.ui.AddMusicActivity;

public class TimeSetClickListener implements View.OnClickListener {
    public final AddMusicActivity activity;

    public TimeSetClickListener(AddMusicActivity addMusicActivity) {
        this.activity = addMusicActivity;
    }

    /** Switches the label between elapsed and remaining time, shown at once as updateProgress does. */
    @Override
    public void onClick(View view) {
        activity.showRemaining = !activity.showRemaining;
        long position = activity.mediaPlayer.getCurrentPosition();
        if (activity.showRemaining) {
            // Position minus duration is negative; for example, 30 s into 180 s gives -150 s.
            // Every minus sign in the formatted text is stripped and a single one is put in front.
            String remaining = AudioLibrary.formatTimeDifference(position - activity.mediaPlayer.getDuration());
            activity.txtTimeSet.setText("-" + remaining.replaceAll("-", ""));
        } else {
            activity.txtTimeSet.setText(AudioLibrary.formatTime(position));
        }
    }
}
