/*
 * Lets the user pick part of a video with two seek bars, counted in milliseconds, below a
 * VideoView. Every accepted bar move runs updateRange, which copies the bars into startTime and
 * endTime, writes the range in seconds into AudioLibrary's static trim fields and refreshes the
 * three time labels. setMaxDuration must run first, because it sets both maxima and selects the
 * whole video. Touching a bar pauses playback, and moving the start bar also seeks the preview to
 * that point.
 */
package com.videogo.musicvideoeditor.VideoTrim;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.AudioLibrary;
import com.TrimCompletionListener;
import com.videogo.musicvideoeditor.R;

/**
 * Video preview with a start and an end bar that choose the part to keep. The bars count
 * milliseconds; every change of the range is published to AudioLibrary in seconds.
 */
public class VideoLibTrim extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /** The shortest range the bars allow, in ms (less when the whole video is shorter). */
    public static final int MIN_RANGE = 1000;
    /**
     * Static, so every instance of this view shares one VideoView field, and the most recently
     * constructed view sets it.
     */
    public static VideoView videoView;
    /**
     * Held in milliseconds, like the bar progress, while AudioLibrary receives seconds.
     */
    public float startTime;
    public float endTime;
    public SeekBar startBar;
    public SeekBar endBar;
    public View infoLayout;
    public TextView startText;
    public TextView endText;
    public TextView durationText;

    public VideoLibTrim(Context context) {
        this(context, null);
    }

    public VideoLibTrim(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_videolibtrim, this, true);
        videoView = findViewById(R.id.trimVideoView);
        startBar = findViewById(R.id.trimStartBar);
        endBar = findViewById(R.id.trimEndBar);
        infoLayout = findViewById(R.id.trimInfo);
        startText = findViewById(R.id.txtTrimStart);
        endText = findViewById(R.id.txtTrimEnd);
        durationText = findViewById(R.id.txtTrimDuration);
        videoView.setOnCompletionListener(new TrimCompletionListener(this));
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    pauseVideo();
                } else {
                    videoView.start();
                }
            }
        });
        startBar.setOnSeekBarChangeListener(this);
        endBar.setOnSeekBarChangeListener(this);
    }

    /** The range becomes the whole video. */
    public void setMaxDuration(int seconds) {
        startBar.setProgress(0);
        // Example: a 12 s video gives both bars a max of 12000, with the start at 0 and the end at
        // 12000.
        startBar.setMax(seconds * 1000);
        endBar.setMax(seconds * 1000);
        endBar.setProgress(seconds * 1000);
        updateRange();
    }

    public void setVideoURI(Uri uri) {
        videoView.setVideoURI(uri);
        // startTime holds the value from the last updateRange, which is 0 right after
        // setMaxDuration.
        videoView.seekTo((int) startTime);
    }

    public void setVideoInformationVisibility(boolean visible) {
        infoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void pauseVideo() {
        videoView.pause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Capping the gap at the video length keeps a video shorter than a second selectable. A
        // 600 ms video gives a gap of 600.
        int gap = Math.min(MIN_RANGE, endBar.getMax());
        // A thumb that comes closer than the gap to the other one is held back.
        if (seekBar == startBar && progress > endBar.getProgress() - gap) {
            // setProgress calls back into onProgressChanged with the clamped value, which then
            // passes this check and runs updateRange, so the return prevents doing that work
            // twice. Example: with the end at 5000, dragging the start to 4500 holds it at 4000.
            startBar.setProgress(Math.max(0, endBar.getProgress() - gap));
            return;
        }
        if (seekBar == endBar && progress < startBar.getProgress() + gap) {
            // An end pulled below start plus the gap is pushed out to start plus the gap, but
            // never past the max.
            endBar.setProgress(Math.min(endBar.getMax(), startBar.getProgress() + gap));
            return;
        }
        updateRange();
        if (seekBar == startBar) {
            // Only the start bar seeks, so the preview shows the first frame that will be kept.
            videoView.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pausing on touch stops playback while the range is being chosen.
        pauseVideo();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void updateRange() {
        startTime = startBar.getProgress();
        endTime = endBar.getProgress();
        AudioLibrary.trimStart = startTime / 1000f;
        AudioLibrary.trimEnd = endTime / 1000f;
        // Example: a range from 2500 to 7000 ms gives trimStart 2.5, trimEnd 7.0 and trimDuration
        // 4.5 seconds.
        AudioLibrary.trimDuration = (endTime - startTime) / 1000f;
        startText.setText(AudioLibrary.formatTime((long) startTime));
        endText.setText(AudioLibrary.formatTime((long) endTime));
        durationText.setText(AudioLibrary.formatTime((long) (endTime - startTime)));
    }
}
