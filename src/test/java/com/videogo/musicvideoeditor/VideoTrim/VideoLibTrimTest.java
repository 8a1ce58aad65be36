/*
 * Tests how VideoLibTrim's two seek bars, whose progress is in milliseconds, set the trim range it
 * publishes in seconds through AudioLibrary's static fields, and how completion is handled on its
 * shared static videoView.
 */
package com.videogo.musicvideoeditor.VideoTrim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.AudioLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoLibTrimTest {

    @Test
    public void theBarsSetTheTrimRangeInSecondsAtLeastOneSecondLong() {
        VideoLibTrim trim = new VideoLibTrim(RuntimeEnvironment.getApplication());
        trim.setMaxDuration(10);
        assertRange(0, 10);
        assertEquals("00:10", trim.endText.getText().toString());

        // Progress of 3000 ms becomes a 3 s start, while startTime keeps the value in
        // milliseconds.
        trim.startBar.setProgress(3000);
        assertRange(3, 10);
        assertEquals(3000f, trim.startTime, 0);
        // Neither thumb comes closer than one second to the other.
        trim.endBar.setProgress(3500);
        // The end, set to 3.5 s, is pushed out to 4 s (start + 1); below, a start set to 3.9 s is
        // held at 3 s (end - 1).
        assertRange(3, 4);
        trim.startBar.setProgress(3900);
        assertRange(3, 4);

        // A new video resets the range to all of it.
        trim.setMaxDuration(5);
        assertRange(0, 5);
        // Hiding the information uses GONE, so the layout takes no space.
        trim.setVideoInformationVisibility(false);
        assertEquals(View.GONE, trim.infoLayout.getVisibility());
    }

    @Test
    public void theEndOfPlaybackGoesBackToTheStartOfTheRange() {
        VideoLibTrim trim = new VideoLibTrim(RuntimeEnvironment.getApplication());
        trim.setMaxDuration(10);
        trim.startBar.setProgress(2500);
        // Seeks near the end, then calls the completion listener directly, as the video would when
        // it finishes.
        VideoLibTrim.videoView.seekTo(9000);
        shadowOf(VideoLibTrim.videoView).getOnCompletionListener().onCompletion(null);
        // The listener seeks back to the start bar's 2500 ms, not to 0.
        assertEquals(2500, VideoLibTrim.videoView.getCurrentPosition());
    }

    /**
     * Reads AudioLibrary's static fields, so it checks whatever the latest trim left there; the
     * duration must equal end minus start.
     */
    private static void assertRange(float start, float end) {
        assertEquals(start, AudioLibrary.trimStart, 0.001);
        assertEquals(end, AudioLibrary.trimEnd, 0.001);
        assertEquals(end - start, AudioLibrary.trimDuration, 0.001);
    }
}
