/*
 * Robolectric tests of the video gallery screen. setUp points a fake media content provider at two
 * rows: one for a real empty temporary file and one for a path that never exists. open() can grant
 * storage permissions first, then builds and resumes the activity. Each test then taps list rows,
 * the gallery button, back or the permission callback, and checks the started intents, activity
 * results, toasts and the deletion the provider records. The provider's static rows and deleted
 * fields are reset before each test, and MergeVideoActivity.isPickingVideo is reset after it, so
 * no test sees another's state.
 */
package com.videogo.musicvideoeditor.ui;

import static com.videogo.musicvideoeditor.ui.EditorTestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.videogo.musicvideoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoGalleryActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private String video;

    @Before
    public void setUp() throws Exception {
        video = folder.newFile("clip.mp4").getPath();
        // Row 0's size of 5242880 bytes is exactly 5 MB and its 90000 ms run as 1:30. Row 1's
        // 1048575 bytes is one byte under a megabyte, and 3630000 ms is 1 h 0 min 30 s. These
        // numbers are what the assertions in listsTheStoreVideosWithSizeDurationAndDate check.
        EditorTestMedia.MediaProvider.rows = new Object[][]{
                {1, video, "clip.mp4", "5242880", "90000", "1700000000000"},
                {2, folder.getRoot() + "/gone.mp4", "gone.mp4", "1048575", "3630000", "1700000000000"}};
        // Cleared so that the assertion on a deleted row only sees a deletion made during this
        // test.
        EditorTestMedia.MediaProvider.deleted = null;
        // "media" is MediaStore's authority, so the activity's media queries and deletes reach
        // this fake provider.
        Robolectric.setupContentProvider(EditorTestMedia.MediaProvider.class, "media");
    }

    @After
    public void tearDown() {
        // The flag is static, so leaving it true would switch later tests into picking mode.
        MergeVideoActivity.isPickingVideo = false;
    }

    /**
     * With granted false, nothing is granted and the activity asks for the permissions itself.
     */
    private VideoGalleryActivity open(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // setup() takes the activity through create, start, resume and becoming visible before the
        // test touches it.
        return Robolectric.buildActivity(VideoGalleryActivity.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheStoreVideosWithSizeDurationAndDate() {
        VideoGalleryActivity activity = open(true);
        ListAdapter adapter = activity.videoListView.getAdapter();
        assertEquals(2, adapter.getCount());
        // A null convertView makes the adapter inflate a fresh row.
        View row = adapter.getView(0, null, activity.videoListView);
        assertEquals("clip.mp4", text(row, R.id.txtTitle));
        assertEquals("Size : 5MB", text(row, R.id.dVideoSize));
        assertEquals("1:30", text(row, R.id.txtDuration));
        // The expected date is formatted in the JVM's default time zone with an English locale, so
        // it matches on any machine that runs the test.
        String date = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date(1700000000000L));
        assertEquals(date, text(row, R.id.txtdate));
        // One byte short of a megabyte is still counted in kilobytes.
        row = adapter.getView(1, null, activity.videoListView);
        // 1048575 / 1024 = 1023.999, so the kilobyte count is truncated, not rounded.
        assertEquals("Size : 1023KB", text(row, R.id.dVideoSize));
        // 3630 s gives 1 hour, 0 minutes and 30 s, so the hour appears and the minutes are padded
        // to "00".
        assertEquals("1:00:30", text(row, R.id.txtDuration));
    }

    @Test
    public void formatDurationPadsAZeroMinuteAndShowsHoursOnlyWhenThereAreSome() {
        VideoGalleryActivity activity = open(true);
        // 30 s has no minutes, so the minute field is the padded "00".
        assertEquals("00:30", activity.formatDuration(30000));
        assertEquals("12:45", activity.formatDuration(765000));
        // 7210 s = 2 h 0 min 10 s.
        assertEquals("2:00:10", activity.formatDuration(7210000));
        assertEquals("00:02", activity.formatDuration(2000));
        // 65999 ms drops the 999 ms and shows as 65 s, that is 1:05; a nonzero minute is not
        // padded.
        assertEquals("1:05", activity.formatDuration(65999));
    }

    @Test
    public void aTapOpensTheEditorAndAGoneFileLeavesTheStore() throws Exception {
        VideoGalleryActivity activity = open(true);
        activity.videoListView.performItemClick(null, 0, 0);
        // The editor intent is awaited with waitFor rather than read straight after the click.
        Intent editor = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(VideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(video, editor.getStringExtra("videofilename"));

        activity.videoListView.performItemClick(null, 1, 1);
        // gone.mp4 was never created, so tapping row 1 deletes its store row by _id.
        assertEquals("_id=2", EditorTestMedia.MediaProvider.deleted);
        assertEquals(activity.getString(R.string.error_file_not_exist), ShadowToast.getTextOfLatestToast());
        // No screen is started for the missing file.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void whenMergePicksATapReturnsThePathAndBackReturnsNull() {
        // Set before the activity is built, so it runs in picking mode for the merge screen.
        MergeVideoActivity.isPickingVideo = true;
        VideoGalleryActivity activity = open(true);
        activity.videoListView.performItemClick(null, 0, 0);
        // Lets the main looper run 1.5 s of posted work, so that work finishes before the result
        // is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(video, shadowOf(activity).getResultIntent().getStringExtra("videofilemerge"));
        assertTrue(activity.isFinishing());

        VideoGalleryActivity back = open(true);
        back.onBackPressed();
        // Result code 2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0).
        assertEquals(2, shadowOf(back).getResultCode());
        // The extra holds the four-letter string "null", not a null reference.
        assertEquals("null", shadowOf(back).getResultIntent().getStringExtra("videofilemerge"));
    }

    @Test
    public void theGalleryButtonPicksAFileAndOpensIt() throws Exception {
        VideoGalleryActivity activity = open(true);
        activity.findViewById(R.id.dGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();   // the chooser is in this list too: the editor is awaited below
        // The chooser carries the real GET_CONTENT request in EXTRA_INTENT.
        Intent content = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("video/*", content.getType());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(video))));
        Intent editor = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(video, editor.getStringExtra("videofilename"));

        // The pick request is started again, so the shadow has a pending request for this intent
        // to deliver the next result to.
        activity.startActivityForResult(pick.intent, pick.requestCode);
        // A file Uri whose file does not exist gets the literal "File not Exist !" toast.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(folder.getRoot(), "gone.mp4"))));
        assertEquals("File not Exist !", ShadowToast.getTextOfLatestToast());
        activity.startActivityForResult(pick.intent, pick.requestCode);
        // A content Uri under an authority nothing serves gets "Try Again !".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nowhere/1")));
        assertEquals("Try Again !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPermissionTheSnackbarShowsUntilItIsGranted() {
        VideoGalleryActivity activity = open(false);
        assertEquals(activity.permissionRequestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // In these grant results, -1 is PackageManager.PERMISSION_DENIED and 0 is
        // PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(activity.permissionRequestCode, permissions, new int[]{-1, -1});
        // Idles the looper so the snackbar is on screen before it is looked up.
        shadowOf(activity.getMainLooper()).idle();
        // While permission is denied, the list view is never set up.
        assertNull(activity.videoListView);
        // snackbar_text is the Material library's id for the snackbar's message view.
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.permissions_not_granted), snackbar.getText().toString());
        // A later grant through the same callback builds the list without restarting the activity.
        activity.onRequestPermissionsResult(activity.permissionRequestCode, permissions, new int[]{0, 0});
        assertNotNull(activity.videoListView);
    }

    @Test
    public void readAccessAloneLoadsTheList() {
        VideoGalleryActivity activity = open(false);   // as on recent Android, where write is never granted
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Only the second requested permission is granted here, and the list still loads both
        // store rows.
        activity.onRequestPermissionsResult(activity.permissionRequestCode, permissions, new int[]{-1, 0});
        assertEquals(2, activity.videoListView.getAdapter().getCount());
    }
}
