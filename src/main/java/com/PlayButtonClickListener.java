/*
 * Toggles playback on the music screen. A playing player is paused and shows the play icon.
 * Otherwise it starts, shows the pause icon and calls updateProgress.
 */
package com;

import android.view.View;

import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.ui.AddMusicActivity;

public class PlayButtonClickListener implements View.OnClickListener {
    public final AddMusicActivity activity;

    public PlayButtonClickListener(AddMusicActivity addMusicActivity) {
        this.activity = addMusicActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            // The icon shows the action the next tap will take, not the current state.
            activity.btnAudioPlay.setBackgroundResource(R.drawable.ic_play);
        } else {
            activity.mediaPlayer.start();
            activity.btnAudioPlay.setBackgroundResource(R.drawable.ic_pause);
            // updateProgress is called only when playback begins.
            activity.updateProgress();
        }
    }
}
