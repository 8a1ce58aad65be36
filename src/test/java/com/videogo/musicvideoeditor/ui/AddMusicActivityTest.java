/*
 * Drives AddMusicActivity from picking a track to saving the merged video. setUp generates a real
 * 4-second clip and a 5-second tone with ffmpeg, serves the tone through a stub media store and
 * resets AudioLibrary's static state before each launch. Tests pick the tone through the
 * activity's ACTION_PICK result, set the video range through timeLine and the music range by touch
 * on a RangeSeekBar, then press done. The merged file is checked with ffprobe and ffmpeg. Other
 * tests cover removing, playing, seeking, failing and releasing players.
 */
package com.videogo.musicvideoeditor.ui;

import static com.videogo.musicvideoeditor.ui.EditorTestMedia.run;
import static com.videogo.musicvideoeditor.ui.EditorTestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.AudioLibrary;
import com.RangeSeekBar;
import com.videogo.musicvideoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AddMusicActivityTest {
    /** The media store as a device has it: the picked audio row's DATA column is the tone's path. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Shared with the tests: every query reports whatever path is set here, whichever URI was
         * picked.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI and selection and always returns one row holding only the _data column,
         * where the activity looks for the file path.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private File video, tone;
    private ActivityController<AddMusicActivity> controller;
    private AddMusicActivity activity;

    @Before
    public void setUp() throws Exception {
        EditorTestMedia.installFfmpeg();
        File dir = new File(Environment.getExternalStorageDirectory(), "media");
        dir.mkdirs();
        video = new File(dir, "clip.mp4");
        tone = new File(dir, "tone.m4a");
        // A 4 s, 160x120 clip at ten frames per second, with a keyframe every ten frames.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "4", "-g", "10",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", video.getPath());
        // Silent for the first second, then a 440 Hz tone.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "aevalsrc=if(gt(t\\,1)\\,sin(2*PI*440*t)\\,0):s=44100",
                "-t", "5", "-c:a", "aac", tone.getPath());
        MediaProvider.path = tone.getPath();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The shadow player can prepare only sources it has info for; this gives the tone its 5000
        // ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // AudioLibrary's fields are static and outlive each test, so each one is reset here before
        // the activity is built.
        AudioLibrary.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        AudioLibrary.outputDir = AudioLibrary.storageRoot + "/Video Editor/My Creation/";
        new File(AudioLibrary.outputDir).mkdirs();
        AudioLibrary.audioStart = 0f;
        AudioLibrary.audioLength = 0f;
        // Matches the 4-second clip.
        VideoEditorActivity.videoDurationSeconds = 4f;
        controller = Robolectric.buildActivity(AddMusicActivity.class,
                new Intent().putExtra("videofilename", video.getPath())).setup();
        activity = controller.get();
    }

    private void pickTone() {
        // Any URI under the "media" authority works, since the provider ignores the id.
        pick(Uri.parse("content://media/external/audio/media/7"));
    }

    private void pick(Uri track) {
        // The add button starts a pick activity; its intent is captured and answered with
        // RESULT_OK and the track URI, as a picker would.
        activity.findViewById(R.id.btnAddAudioPlayer).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(track));
    }

    /** Drags on the range bar (laid out 524 px wide: 12 px thumb radius each side, 500 px track). */
    private void drag(RangeSeekBar<?> bar, float fromX, float toX) {
        // A 500 px track over the 5 s tone makes 100 px one second: x = 12 is 0 s, 112 is 1 s, 412
        // is 4 s and 512 is 5 s.
        bar.layout(0, 0, 524, bar.getMeasuredHeight());
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    private RangeSeekBar<?> rangeBar() {
        // The activity adds the range bar as this layout's first child when a track is picked;
        // before that, or after removing the track, there is none.
        return (RangeSeekBar<?>) activity.llrangeSeekbarLayout.getChildAt(0);
    }

    @Test
    public void mergesChosenRangesOfTrackAndVideo() throws Exception {
        pickTone();
        // Video range of 1 s to 3 s, given in milliseconds, so the merged file should last about 2
        // s.
        activity.timeLine.startBar.setProgress(1000);
        activity.timeLine.endBar.setProgress(3000);
        drag(rangeBar(), 12, 112);   // music 1 s .. 5 s: the silent second is skipped
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.done));

        Intent next = null;
        // The merge runs off the main thread; up to 300 polls of 100 ms give it 30 s, and each
        // poll idles the main looper so the finished merge can start the next activity.
        for (int i = 0; i < 300 && next == null; i++) {
            TimeUnit.MILLISECONDS.sleep(100);   // real time: Thread.sleep follows the fake clock
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(SavedItemActivity.class.getName(), next.getComponent().getClassName());
        File out = new File(AudioLibrary.outputPath);
        // Named after the source clip followed by a timestamp pattern, and placed in outputDir.
        assertTrue(out.getName().matches("Music_clip_\\d\\d-\\d\\d-\\d\\d_\\d\\d-\\w+\\.mp4"));
        assertEquals(AudioLibrary.outputDir, out.getParent() + "/");
        // The storage permissions are granted first, since the saved list is built only with them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SavedItemActivity.class, next).setup();
        assertTrue(AudioLibrary.savedVideoPaths.contains(out.getPath()));   // the saved list shows it
        String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
                "-of", "csv=p=0", out.getPath());
        assertTrue(probe, probe.contains("video,160,120") && probe.contains("audio"));
        // With csv output the stream lines come first and the format duration is the last line.
        String[] lines = probe.trim().split("\n");
        assertEquals(2.0, Double.parseDouble(lines[lines.length - 1]), 0.25);
        // The picture starts at the video's chosen start...
        assertEquals(run("ffmpeg", "-v", "error", "-ss", "1", "-i", video.getPath(), "-frames:v", "1", "-an", "-f", "md5", "-"),
                run("ffmpeg", "-v", "error", "-i", out.getPath(), "-frames:v", "1", "-an", "-f", "md5", "-"));
        // ...and the sound at the music's chosen start, past the silent second.
        String volume = run("ffmpeg", "-t", "0.5", "-i", out.getPath(), "-af", "volumedetect", "-f", "null", "-");
        // Extracts the max_volume figure from ffmpeg's volumedetect report; anything above -10 dB
        // means the first half second is the tone, not silence.
        String max = volume.replaceAll("(?s).*max_volume: (-?[\\d.]+) dB.*", "$1");
        assertTrue(volume, Double.parseDouble(max) > -10);
    }

    @Test
    public void removeBringsBackAddButtonAndDoneThenAsksForTrack() {
        pickTone();
        assertEquals(View.VISIBLE, activity.llAudioPlayPart.getVisibility());
        assertEquals(View.GONE, activity.btnAddAudio.getVisibility());
        assertEquals("tone.m4a", activity.txtAudioPath.getText().toString());
        // Picking a track starts playback at once.
        assertTrue(activity.mediaPlayer.isPlaying());

        activity.btnRemoveAudio.performClick();
        assertEquals(View.VISIBLE, activity.btnAddAudio.getVisibility());
        assertEquals(View.GONE, activity.llAudioPlayPart.getVisibility());
        assertEquals(View.GONE, activity.llRangeSeekbar.getVisibility());
        assertEquals(0, activity.llrangeSeekbarLayout.getChildCount());
        assertFalse(activity.mediaPlayer.isPlaying());
        // Removing also drops the range bar, stops the player and clears the path, so done has no
        // track to use.
        assertNull(activity.audioPath);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.done));
        assertEquals(activity.getString(R.string.toast_first_select_audio), ShadowToast.getTextOfLatestToast());
        // With no track, done only warns and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rangeBarSetsMusicRangeAndLabelsWithoutCrossing() {
        pickTone();
        assertEquals("00:05", activity.txtRangeEnd.getText().toString());
        drag(rangeBar(), 12, 112);    // start thumb to 1 s
        drag(rangeBar(), 512, 412);   // end thumb to 4 s
        assertEquals(1f, AudioLibrary.audioStart, 0.01f);
        assertEquals(3f, AudioLibrary.audioLength, 0.01f);
        assertEquals("00:01", activity.txtRangeStart.getText().toString());
        assertEquals("00:04", activity.txtRangeEnd.getText().toString());

        drag(rangeBar(), 112, 524);   // the start thumb stops at the end thumb
        assertEquals(4f, AudioLibrary.audioStart, 0.01f);
        assertEquals(0f, AudioLibrary.audioLength, 0.01f);
        assertEquals("00:04", activity.txtRangeStart.getText().toString());
    }

    @Test
    public void playPauseTimeLabelSeekAndBack() {
        pickTone();
        // The player is already playing after the pick, so this first click pauses it and shows
        // the play icon.
        activity.btnAudioPlay.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(activity.btnAudioPlay.getBackground()).getCreatedFromResId());
        activity.mediaPlayer.seekTo(2000);
        // Idles so the activity's posted progress update sees the new 2000 ms position.
        shadowOf(Looper.getMainLooper()).idle();
        // Each click toggles the label between time remaining (5 s - 2 s, shown as -00:03) and
        // time elapsed (00:02).
        activity.txtTimeSet.performClick();
        assertEquals("-00:03", activity.txtTimeSet.getText().toString());
        activity.txtTimeSet.performClick();
        assertEquals("00:02", activity.txtTimeSet.getText().toString());

        activity.btnAudioPlay.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(activity.btnAudioPlay.getBackground()).getCreatedFromResId());
        // Laid out 532 px wide, so a tap at x = 400 lands about three quarters along, past 2500 of
        // the 5000 ms.
        activity.seekAudioBar.layout(0, 0, 532, 40);
        long t = SystemClock.uptimeMillis();
        activity.seekAudioBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 20, 0));
        activity.seekAudioBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400, 20, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.seekAudioBar.getProgress() > 2500);
        // The bar's new position is passed to the player, so the two agree after the tap.
        assertEquals(activity.seekAudioBar.getProgress(), activity.mediaPlayer.getCurrentPosition());

        // Back stops playback before the activity finishes.
        activity.onBackPressed();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnopenableTrackWarnsAndBackStillLeaves() {
        // No file exists at this path and the shadow player has no info for it, so opening it
        // fails.
        MediaProvider.path = video.getPath() + ".gone";   // nothing to play there
        pickTone();
        assertEquals(activity.getString(R.string.error_something_goes_wrong), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewPickAndLeavingReleaseThePlayers() {
        pickTone();
        MediaPlayer first = activity.mediaPlayer;
        pickTone();
        // A second pick releases the previous player (END state) before creating a new one, and
        // destroying the activity releases the current one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = activity.mediaPlayer;
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void aFileTheStoreHasNoRowForPlaysFromItsPath() {
        // A file URI is not served by the stub store, so the activity takes the path from the URI
        // itself.
        pick(Uri.fromFile(tone));
        assertEquals(tone.getPath(), activity.audioPath);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void aFailedMergeWarnsAndStays() throws Exception {
        pickTone();
        // Deleting the tone after the pick makes the merge fail when it reads the track.
        tone.delete();   // the track is gone before the merge reads it
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.done));
        // Polls until the progress dialog is gone, which marks the end of the failed merge.
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.error_something_goes_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aMergeEndingAfterItsDialogWindowWentStillOpensSavedItems() {
        // A dialog whose dismiss throws, so onPostExecute must carry on past that failure.
        activity.progressDialog = new ProgressDialog(activity) {
            @Override public void dismiss() {   // as the framework does once a rotation took the window
                throw new IllegalArgumentException("View not attached to window manager");
            }
        };
        // Calls onPostExecute directly on the main thread, without running a merge.
        activity.new MergeAudioTask().onPostExecute(AudioLibrary.outputPath);
        assertEquals(SavedItemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
