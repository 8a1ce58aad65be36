/*
 * Runs each cutting tool end to end with the ffmpeg that EditorTestMedia installs. runTool points
 * extractDir at a temporary folder, fixes the video length at 2 s, and opens ExtractMusicActivity
 * or its VideoMotionActivity subclass for the menu position. It then moves the trim bars and
 * presses done. The tests wait for the share screen and probe the output's container and length,
 * or wait for the failure toast.
 */
package com.videogo.musicvideoeditor.ui;

import static com.videogo.musicvideoeditor.ui.EditorTestMedia.makeVideo;
import static com.videogo.musicvideoeditor.ui.EditorTestMedia.probe;
import static com.videogo.musicvideoeditor.ui.EditorTestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.AudioLibrary;
import com.videogo.musicvideoeditor.R;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ExtractMusicActivity runTool(String video, int position) {
        AudioLibrary.extractDir = folder.getRoot() + "/";
        // Set here because the tool screen is opened directly, without the editor having run
        // first.
        VideoEditorActivity.videoDurationSeconds = 2f;
        // Positions 2, 3, 12 and 13 open the VideoMotionActivity screen; every other position
        // opens ExtractMusicActivity.
        Class<? extends ExtractMusicActivity> screen = position == 2 || position == 3 || position == 12 || position == 13
                ? VideoMotionActivity.class : ExtractMusicActivity.class;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("videofilename", video).putExtra("position", position);
        ExtractMusicActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Keep 0.5 s .. 1.5 s of the 2 s video.
        activity.timeLine.startBar.setProgress(500);
        activity.timeLine.endBar.setProgress(1500);
        shadowOf(activity).clickMenuItem(R.id.done);
        return activity;
    }

    @Before
    public void setUp() {
        EditorTestMedia.installFfmpeg();
    }

    @Test
    public void eachToolWritesTheChosenSecondInItsFormatAndSpeed() throws Exception {
        File video = makeVideo(folder.getRoot(), "clip.mp4", 2);
        int[] positions = {0, 1, 4, 7, 15, 2, 3, 12, 13};
        String[] formats = {"mp3", "mov,mp4", "aac", "wav", "gif", "mov,mp4", "mov,mp4", "mov,mp4", "mov,mp4"};
        // Each run keeps 1 s; the motion positions change its speed, so 2 gives 2 s, 3 gives 0.5
        // s, 12 gives 4 s and 13 gives 0.25 s.
        double[] lengths = {1, 1, 1, 1, 1, 2, 0.5, 4, 0.25};
        for (int i = 0; i < positions.length; i++) {
            final ExtractMusicActivity activity = runTool(video.getPath(), positions[i]);
            Intent share = waitFor(() -> shadowOf(activity).getNextStartedActivity());
            assertEquals(ShareVideoActvity.class.getName(), share.getComponent().getClassName());
            File out = new File(AudioLibrary.selectedPath);
            assertEquals(AudioLibrary.outputName, AudioLibrary.selectedTitle);
            String message = "position " + positions[i];
            assertTrue(message, out.getParent().equals(folder.getRoot().getPath()));
            assertTrue(message, probe(out, "format=format_name").startsWith(formats[i]));
            // Lengths may differ by up to 0.15 s, since encoders round to whole frames and
            // packets.
            assertEquals(message, lengths[i], Double.parseDouble(probe(out, "format=duration")), 0.15);
            if (formats[i].equals("mov,mp4")) {
                // mp4 outputs must keep both streams, video first and then audio.
                assertEquals(message, "video\naudio", probe(out, "stream=codec_type"));
            }
        }
    }

    @Test
    public void aFailedRunTellsTheUserAndOpensNothing() throws Exception {
        // A missing input file makes the run fail: the tool_failed toast shows and no activity is
        // started.
        final ExtractMusicActivity activity = runTool(new File(folder.getRoot(), "gone.mp4").getPath(), 0);
        waitFor(() -> ShadowToast.getLatestToast());
        assertEquals(activity.getString(R.string.tool_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
