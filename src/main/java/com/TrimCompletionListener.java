/*
 * When playback completes, seeks the shared static VideoLibTrim.videoView back to the trim view's
 * startTime. The cast to int drops any fraction.
 */
package com;

import android.media.MediaPlayer;

import com.videogo.musicvideoeditor.VideoTrim.VideoLibTrim;

public class TrimCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoLibTrim trimView;

    public TrimCompletionListener(VideoLibTrim videoLibTrim) {
        this.trimView = videoLibTrim;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        VideoLibTrim.videoView.seekTo((int) this.trimView.startTime);
    }
}
