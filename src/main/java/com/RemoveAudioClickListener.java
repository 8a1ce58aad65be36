/*
 * Undoes the chosen track on the music screen. It clears pending handler work, then releases and
 * replaces the player and clears the path and the shared AudioLibrary start and length. Finally it
 * empties the range bar layout and shows only the add button again.
 */
package com;

import android.media.MediaPlayer;
import android.view.View;

import com.videogo.musicvideoeditor.ui.AddMusicActivity;

public class RemoveAudioClickListener implements View.OnClickListener {
    public final AddMusicActivity activity;

    public RemoveAudioClickListener(AddMusicActivity addMusicActivity) {
        this.activity = addMusicActivity;
    }

    /**
     * Drops the track, its range bar and its range, and brings back the add button. An empty
     * player takes the old one's place, as at the start.
     */
    @Override
    public void onClick(View view) {
        // A null token removes every callback and message on this handler, so nothing queued runs
        // after the player is released.
        activity.handler.removeCallbacksAndMessages(null);
        activity.mediaPlayer.release();
        activity.mediaPlayer = new MediaPlayer();
        activity.audioPath = null;
        AudioLibrary.audioStart = 0f;
        // These statics are shared, so they are reset here as well as the activity's own fields.
        AudioLibrary.audioLength = 0f;
        activity.llrangeSeekbarLayout.removeAllViews();
        activity.llAudioPlayPart.setVisibility(View.GONE);
        activity.llRangeSeekbar.setVisibility(View.GONE);
        activity.btnAddAudio.setVisibility(View.VISIBLE);
    }
}
