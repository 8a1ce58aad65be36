/*
 * Robolectric tests for VideoEditorActivity, using a real 2 s clip in a temporary folder and a
 * 2000 ms duration registered with the metadata shadow. The open helper grants storage permissions
 * when asked and keeps the ActivityController so a test can drive the lifecycle further. The touch
 * helper sends single-pointer events. The tests cover folder setup and the static AudioLibrary
 * paths, the permission gate, the sixteen-tool row and the screens it starts, playback and
 * seeking, the convert, split and snapshot tools that write real files, and the launches from a
 * shared URI or with no video.
 */
package com.videogo.musicvideoeditor.ui;

import static com.videogo.musicvideoeditor.ui.EditorTestMedia.probe;
import static com.videogo.musicvideoeditor.ui.EditorTestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.AudioLibrary;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.Views.HorizontalListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private String video;
    /**
     * Kept so a test can take the activity through pause, stop and destroy.
     */
    private ActivityController<VideoEditorActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test gets a fresh clip.
        video = EditorTestMedia.makeVideo(folder.getRoot(), "clip.mp4", 2).getPath();
        // What a device reports for the file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(video)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
    }

    /**
     * When granted is false no permission is granted, and the activity has to request them.
     */
    private VideoEditorActivity open(Intent intent, boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        controller = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup();
        return controller.get();
    }

    private VideoEditorActivity open() {
        return open(new Intent(app, VideoEditorActivity.class).putExtra("videofilename", video), true);
    }

    private static void touch(View view, int action, float x) {
        // The down time and event time are both now; y is fixed at 5 and the meta state is 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 5, 0));
    }

    @Test
    public void setupMakesTheFoldersAndReadsTheVideo() {
        // Nonzero trims are set before open; after setup both are 0, so opening the editor resets
        // them.
        AudioLibrary.trimStart = 3;
        AudioLibrary.trimEnd = 4;
        VideoEditorActivity activity = open();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        assertEquals(root + "/Video Editor/" + AudioLibrary.savedFolder + "/", AudioLibrary.outputDir);
        for (String dir : new String[]{AudioLibrary.extractDir, AudioLibrary.convertDir, AudioLibrary.splitDir}) {
            assertTrue(dir, dir.startsWith(root + "/Video Editor/") && new File(dir).isDirectory());
        }
        // 2000 ms becomes 2f seconds and shows as "00:02".
        assertEquals(2f, VideoEditorActivity.videoDurationSeconds, 0);
        assertEquals("00:02", activity.durationText.getText().toString());
        assertEquals(0f, AudioLibrary.trimStart + AudioLibrary.trimEnd, 0);
    }

    @Test
    public void withoutStoragePermissionTheEditorAsksAndWaits() {
        VideoEditorActivity activity = open(new Intent(app, VideoEditorActivity.class).putExtra("videofilename", video), false);
        assertEquals(activity.permissionRequestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Two kinds of refusal are tried: explicit -1 codes and an empty result array, which
        // Android delivers when the request is interrupted. Both leave menuList unbuilt and show
        // the snackbar.
        for (int[] refused : new int[][]{{-1, -1}, {}}) {
            activity.onRequestPermissionsResult(activity.permissionRequestCode, permissions, refused);
            shadowOf(activity.getMainLooper()).idle();
            assertNull(activity.menuList);
            TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals(activity.getString(R.string.permissions_not_granted), snackbar.getText().toString());
        }
        // 0 is PERMISSION_GRANTED, so the menu is built now.
        activity.onRequestPermissionsResult(activity.permissionRequestCode, permissions, new int[]{0, 0});
        assertNotNull(activity.menuList);
    }

    @Test
    public void theMenuListsSixteenToolsAndStartsEachOne() {
        VideoEditorActivity activity = open();
        HorizontalListView menu = activity.menuList;
        assertEquals("Convert Format", menu.getAdapter().getItem(5));
        // A tap on the second tool in the row.
        touch(menu, MotionEvent.ACTION_DOWN, menu.getChildAt(1).getLeft() + 5);
        touch(menu, MotionEvent.ACTION_UP, menu.getChildAt(1).getLeft() + 5);
        Intent cutter = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtractMusicActivity.class.getName(), cutter.getComponent().getClassName());
        assertEquals(1, cutter.getIntExtra("position", -1));

        // Each index is a menu position. The null entries, 5, 6 and 8, are convert, snapshot and
        // split, which run inside the editor and are tested below.
        Class<?>[] screens = {ExtractMusicActivity.class, ExtractMusicActivity.class, VideoMotionActivity.class,
                VideoMotionActivity.class, ExtractMusicActivity.class, null, null, ExtractMusicActivity.class, null,
                WaterMarkVideoActivity.class, AddStickerActivity.class, MergeVideoActivity.class,
                VideoMotionActivity.class, VideoMotionActivity.class, AddMusicActivity.class, ExtractMusicActivity.class};
        assertEquals(screens.length, menu.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                // A null view is enough, since only the position picks the screen.
                menu.performItemClick(null, i, i);
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
                assertEquals(video, started.getStringExtra("videofilename"));
            }
        }
        // Dragging moves the row.
        touch(menu, MotionEvent.ACTION_DOWN, 200);
        touch(menu, MotionEvent.ACTION_MOVE, 150);
        touch(menu, MotionEvent.ACTION_MOVE, 100);
        touch(menu, MotionEvent.ACTION_UP, 100);
        // Dragging left by 100 px leaves a positive scroll offset.
        assertTrue(menu.scrollOffset > 0);
    }

    @Test
    public void thePlayButtonAndATapOnTheVideoPlayAndPauseAndTheBarSeeks() {
        VideoEditorActivity activity = open();
        ShadowVideoView player = shadowOf(activity.videoView);
        activity.playButton.performClick();
        // The play button starts the VideoView on the clip's path and hides itself.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(video, player.getVideoURIString());
        assertEquals(View.GONE, activity.playButton.getVisibility());

        // A tap on the playing video pauses it and brings the play button back.
        touch(activity.videoView, MotionEvent.ACTION_DOWN, 5);
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        // A tap on the paused video leaves it paused.
        touch(activity.videoView, MotionEvent.ACTION_DOWN, 5);
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());

        // The bar is in milliseconds: 1200 of 2000 seeks the video to 1200 ms, and after one 150
        // ms update tick the label shows whole seconds, "00:01".
        activity.seekBar.setMax(2000);
        activity.seekBar.setProgress(1200);
        activity.onStopTrackingTouch(activity.seekBar);
        assertEquals(1200, activity.videoView.getCurrentPosition());
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals("00:01", activity.currentTimeText.getText().toString());
        controller.pause().stop().destroy();   // closing the editor ends the updater
        assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
    }

    @Test
    public void convertWritesTheChosenFormatAndOpensTheShareScreenOnItTwiceInAMinute() throws Exception {
        VideoEditorActivity activity = open();
        for (int run = 0; run < 2; run++) {   // the second run writes over the first one's file
            // Position 5 opens the convert dialog, and item 2 of its format row is .mkv.
            activity.menuList.performItemClick(null, 5, 5);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((HorizontalListView) dialog.findViewById(R.id.hlist_convert)).performItemClick(null, 2, 2);
            assertEquals(".mkv", ((TextView) dialog.findViewById(R.id.tv_formatevalue)).getText().toString());
            dialog.findViewById(R.id.btnDone).performClick();
            assertFalse(dialog.isShowing());

            Intent share = waitFor(() -> shadowOf(activity).getNextStartedActivity());
            assertEquals(ShareVideoActvity.class.getName(), share.getComponent().getClassName());
            File out = new File(AudioLibrary.selectedPath);
            // The name starts with "Format_" and the input's base name; a second run in the same
            // minute must still produce a playable file.
            assertTrue(out.getName(), out.getName().startsWith("Format_clip_") && out.getName().endsWith(".mkv"));
            assertEquals(AudioLibrary.outputName, AudioLibrary.selectedTitle);
            assertTrue(probe(out, "format=format_name").startsWith("matroska"));
            // Conversion keeps the whole 2 s.
            assertEquals(2, Double.parseDouble(probe(out, "format=duration")), 0.1);
        }
    }

    @Test
    public void splitWritesTheChosenNumberOfParts() throws Exception {
        VideoEditorActivity activity = open();
        activity.menuList.performItemClick(null, 8, 8);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((HorizontalListView) dialog.findViewById(R.id.hlist_split)).performItemClick(null, 0, 0);
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_value)).getText().toString());
        dialog.findViewById(R.id.btnokk2).performClick();
        assertEquals(1, activity.segmentTime);

        String done = activity.getString(R.string.toast_done);
        // Polls until the done toast appears, since the split finishes off the main thread.
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        String[] parts = new File(AudioLibrary.extractDir).list((dir, name) -> name.startsWith("Series_"));
        Arrays.sort(parts);
        assertEquals(2, parts.length);
        assertTrue(parts[0], parts[0].startsWith("Series_0_clip_") && parts[1].startsWith("Series_1_clip_"));
        double length = 0;
        for (String part : parts) {   // each part starts at 0
            File file = new File(AudioLibrary.extractDir, part);
            assertEquals(0, Double.parseDouble(probe(file, "format=start_time")), 0.1);
            length += Double.parseDouble(probe(file, "format=duration"));
        }
        // Together the parts cover the whole 2 s clip.
        assertEquals(2, length, 0.1);
    }

    @Test
    public void aSnapshotIsSavedAndShownForTwoSecondsAndNeedsAFrame() {
        VideoEditorActivity activity = open();
        // With no frame registered, the snapshot fails and shows the error toast.
        activity.menuList.performItemClick(null, 6, 6);
        assertEquals(activity.getString(R.string.error_something_goes_wrong), ShadowToast.getTextOfLatestToast());

        // A frame at time 0 lets the snapshot succeed; the 300 ms screen sound is registered so it
        // can play.
        ShadowMediaMetadataRetriever.addFrame(app, Uri.parse(video), 0, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.screen),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        activity.menuList.performItemClick(null, 6, 6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Exactly one png is saved in the images folder under the storage root.
        File[] images = new File(AudioLibrary.storageRoot + "/Video Editor/" + AudioLibrary.imageFolder).listFiles();
        assertEquals(1, images.length);
        assertTrue(images[0].getName().endsWith(".png"));
        // The preview dialog closes after two seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSharedVideoOpensInTheEditor() {
        // One provider row gives the clip's path for id 1; both a content URI and a file URI must
        // resolve to that path.
        EditorTestMedia.MediaProvider.rows = new Object[][]{{1, video, "clip.mp4", "43692", "2000", "0"}};
        Robolectric.setupContentProvider(EditorTestMedia.MediaProvider.class, "media");
        for (Uri shared : new Uri[]{Uri.parse("content://media/external/video/media/1"), Uri.fromFile(new File(video))}) {
            Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, shared);
            assertEquals(video, open(send, true).videoFileName);
        }
    }

    @Test
    public void withoutAVideoTheEditorClosesWithAMessage() {
        Robolectric.setupContentProvider(EditorTestMedia.MediaProvider.class, "media");
        Intent shared = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/video/media/1"));
        // Four failing launches: the provider returns no row, a row with a null path, an intent
        // with no extra, and a SEND intent with no stream. Each one must finish the activity with
        // the error toast.
        Object[][][] answers = {{}, {{1, null, "clip.mp4", "43692", "2000", "0"}}, {}, {}};
        Intent[] launches = {shared, shared, new Intent(app, VideoEditorActivity.class), new Intent(Intent.ACTION_SEND)};
        for (int i = 0; i < launches.length; i++) {
            EditorTestMedia.MediaProvider.rows = answers[i];
            // Resetting the toasts keeps each check from seeing the previous launch's toast.
            ShadowToast.reset();
            assertTrue(open(launches[i], true).isFinishing());
            assertEquals(app.getString(R.string.error_something_goes_wrong), ShadowToast.getTextOfLatestToast());
        }
    }
}
