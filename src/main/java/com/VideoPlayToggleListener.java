/*
 * Toggles video playback on each click using the activity's click counter: odd counts start
 * playback and schedule progress updates after 100 ms, even counts pause and show the play button.
 * While isInitialized is set, a click also hides the thumbnail and loads the video URI first.
 */
package com;

import android.view.View;

import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.ui.VideoEditorActivity;

public class VideoPlayToggleListener implements View.OnClickListener {
    public final VideoEditorActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.playClickCount = (1 + this.activity.playClickCount);
        // isInitialized is static, so clearing it covers every VideoEditorActivity, and the URI is
        // not reloaded until something sets the flag again.
        if (VideoEditorActivity.isInitialized) {
            this.activity.thumbnailImage.setVisibility(View.INVISIBLE);
            this.activity.videoView.setVideoURI(this.activity.videoUri);
            VideoEditorActivity.isInitialized = false;
        }
        // For example, the first click makes the count 1 and plays; the second makes it 2 and
        // pauses.
        if (this.activity.playClickCount % 2 == 0) {
            this.activity.videoView.pause();
            this.activity.playButton.setVisibility(View.VISIBLE);
            this.activity.playButton.setBackgroundResource(R.drawable.d_playwhite);
        } else {
            this.activity.videoView.start();
            this.activity.handler.postDelayed(this.activity.progressUpdater, 100L);
            this.activity.playButton.setVisibility(View.GONE);
        }
    }

    public VideoPlayToggleListener(VideoEditorActivity activity) {
        this.activity = activity;
    }
}
