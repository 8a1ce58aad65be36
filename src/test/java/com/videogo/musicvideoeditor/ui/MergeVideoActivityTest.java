/*
 * Robolectric tests of the merge screen. They encode real clips with ffmpeg, feed them in through
 * the add button and the gallery result, set per-clip ranges on the timeline, press done and then
 * probe the joined file. Clip lengths reach the activity through the shadow metadata retriever.
 * setUp points AudioLibrary's static storage root and output folder at the emulated external
 * storage. Encoding runs in background tasks, so await() pumps the main looper until the temp
 * folder, the share intent or the emptied temp folder appears.
 */
package com.videogo.musicvideoeditor.ui;

import static com.videogo.musicvideoeditor.ui.EditorTestMedia.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.AudioLibrary;
import com.videogo.musicvideoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MergeVideoActivityTest {
    private File dir, temp;
    private MergeVideoActivity activity;

    @Before
    public void setUp() {
        // The ffmpeg asset must be installed before any merge can run.
        EditorTestMedia.installFfmpeg();
        dir = new File(Environment.getExternalStorageDirectory(), "media");
        dir.mkdirs();
        // The AudioLibrary paths are static; setting them here makes every test write under the
        // emulated storage root.
        AudioLibrary.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        AudioLibrary.outputDir = AudioLibrary.storageRoot + "/Video Editor/My Creation/";
        new File(AudioLibrary.outputDir).mkdirs();
        temp = new File(AudioLibrary.storageRoot + "/Video Editor/temp/");
    }

    /** A clip made with ffmpeg, registered as the device's metadata retriever would report it. */
    private String clip(String name, int width, int height, int seconds) throws Exception {
        String path = new File(dir, name).getPath();
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=10",
                "-f", "lavfi", "-i", "sine", "-t", "" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", path);
        // Key 9 is MediaMetadataRetriever's duration key, given in milliseconds (for example
        // "3000" for a 3 s clip); the frame gives thumbnail requests a bitmap of the clip's size.
        ShadowMediaMetadataRetriever.addMetadata(path, 9, "" + seconds * 1000);
        ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        return path;
    }

    private void open(String path) throws Exception {
        activity = Robolectric.buildActivity(MergeVideoActivity.class, new Intent().putExtra("videofilename", path)).setup().get();
        await(() -> temp.exists());   // TempDirCreatorTask makes the temp folder anew
    }

    private void add(String path) {
        // Each add goes through the gallery: the started intent must target VideoGalleryActivity,
        // and the static isPickingVideo flag must be raised before the result arrives with the
        // chosen path under "videofilemerge".
        activity.findViewById(R.id.btnaddvideo).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertTrue(MergeVideoActivity.isPickingVideo);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("videofilemerge", path));
    }

    /** Done, then waits for the share screen and the cleared temp folder; returns the file's probe. */
    private String mergeAndProbe() throws Exception {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.done));
        // A one-element array lets the lambda store the intent it found.
        Intent[] share = new Intent[1];
        await(() -> (share[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ShareVideoActvity.class.getName(), share[0].getComponent().getClassName());
        // The temp folder existing but empty marks the end of the merge's cleanup.
        await(() -> temp.exists() && temp.list().length == 0);
        File out = new File(AudioLibrary.selectedPath);
        assertTrue(out.getName().startsWith("VidMerge_"));
        assertEquals(AudioLibrary.outputName, AudioLibrary.selectedTitle);
        assertEquals(AudioLibrary.outputDir, out.getParent() + "/");
        // Only the video stream is selected, so the output is "width,height" on the first line and
        // the duration on the second.
        return run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height:format=duration",
                "-of", "csv=p=0", out.getPath());
    }

    @Test
    public void mergesTwoLandscapeClipsAtCommonSizeOverChosenRanges() throws Exception {
        String a = clip("a.mp4", 320, 240, 3);
        String b = clip("b.mp4", 160, 90, 4);
        open(a);
        add(b);
        // After the add, clip b is the selected slot, so these bars set b's range.
        activity.timeLine.startBar.setProgress(1000);        // clip b: 1..3 s
        activity.timeLine.endBar.setProgress(3000);
        // Switching to slot one must store b's range and load a's, which has not been touched yet.
        activity.findViewById(R.id.mvideopath1).performClick();
        assertEquals(0, activity.selectedIndex);
        assertRange(0, 3000, 3000);                          // clip a's own length, whole
        activity.timeLine.startBar.setProgress(1000);        // clip a: 1..3 s
        // Switching back and forth shows that each slot keeps its own range, and that the end
        // bar's maximum follows the clip's length: 4000 ms for b, 3000 ms for a.
        activity.findViewById(R.id.mvideopath2).performClick();
        assertRange(1000, 3000, 4000);
        activity.findViewById(R.id.mvideopath1).performClick();
        assertRange(1000, 3000, 3000);
        String probe = mergeAndProbe();
        // Landscape: the height is the smallest height (90), the width 90 * 320/240.
        assertEquals("120dSharedPreferences90", activity.mergeParams);
        assertTrue(probe, probe.startsWith("120,90\n"));
        // Both clips are trimmed to 1..3 s, so the result lasts 2 + 2 = 4 s, within 0.2 s.
        assertEquals(4.0, Double.parseDouble(probe.split("\n")[1]), 0.2);
    }

    private void assertRange(int start, int end, int max) {
        assertEquals(start, activity.timeLine.startBar.getProgress());
        assertEquals(end, activity.timeLine.endBar.getProgress());
        assertEquals(max, activity.timeLine.endBar.getMax());
    }

    @Test
    public void mergesThreePortraitClipsAtCommonSize() throws Exception {
        String c = clip("c.mp4", 120, 160, 1);
        String d = clip("d.mp4", 96, 128, 2);
        String e = clip("e.mp4", 72, 128, 2);
        open(c);
        add(d);
        add(e);
        assertEquals(View.VISIBLE, activity.thirdVideoSlot.getVisibility());
        String probe = mergeAndProbe();
        // Portrait: the smallest width (72) becomes the height, the width 72 * 120/160.
        assertEquals("54dSharedPreferences72", activity.mergeParams);
        assertTrue(probe, probe.startsWith("54,72\n"));
        // No range was changed, so the clips are joined whole: 1 + 2 + 2 = 5 s.
        assertEquals(5.0, Double.parseDouble(probe.split("\n")[1]), 0.2);
        probe = mergeAndProbe();   // done again joins the three clips once, not twice
        assertEquals(5.0, Double.parseDouble(probe.split("\n")[1]), 0.2);
    }

    @Test
    public void leavingTheGalleryWithoutAPickAddsNothing() throws Exception {
        open(clip("a.mp4", 160, 120, 1));
        // This must lower the picking flag and add no path.
        add("null");   // the gallery's back
        assertFalse(MergeVideoActivity.isPickingVideo);
        activity.findViewById(R.id.btnaddvideo).performClick();
        // A cancelled result with no data intent must lower the flag as well.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(MergeVideoActivity.isPickingVideo);
        // Only the clip the screen was opened with remains.
        assertEquals(1, activity.mergeData.videoPaths.size());
    }

    @Test
    public void oneClipOnlyShowsToastAndBackReturns() throws Exception {
        open(clip("a.mp4", 160, 120, 1));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.done));
        assertEquals("At leaset two video selected..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The flag is cleared first, so the assertion below proves that back sets it again before
        // finishing.
        VideoEditorActivity.isInitialized = false;
        activity.onBackPressed();
        assertTrue(VideoEditorActivity.isInitialized);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addingStopsAtFiveClips() throws Exception {
        String a = clip("a.mp4", 160, 120, 1);
        open(a);
        // Four adds plus the opening clip fill all five slots; the same file may be added more
        // than once.
        for (int i = 0; i < 4; i++) add(a);
        assertEquals(5, activity.mergeData.videoPaths.size());
        assertEquals(View.VISIBLE, activity.fifthVideoSlot.getVisibility());
        // A sixth add only shows the toast: no gallery is started and the list stays at five.
        activity.findViewById(R.id.btnaddvideo).performClick();
        assertEquals("Maximum 5 video Merge..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(5, activity.mergeData.videoPaths.size());
    }

    private interface Condition { boolean holds(); }

    private static void await(Condition condition) throws Exception {
        // Checks once before sleeping, so a condition that already holds returns at once; then up
        // to 600 rounds 50 ms apart, about thirty seconds, idling the main looper each time so
        // that posted results run.
        boolean held = condition.holds();
        for (int i = 0; i < 600 && !held; i++) {
            TimeUnit.MILLISECONDS.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            held = condition.holds();
        }
        assertTrue(held);
    }
}
