/*
 * Robolectric tests drive SavedItemActivity against real files on this test's emulated external
 * storage. setUp clears FileProvider's static root cache, finds the saved and image folders under
 * AudioLibrary.appFolder, and grants both storage permissions. The make helper creates files of a
 * given size and age. The open helper builds the activity and drains the main looper so the lists
 * are filled. The tab helper finds a tab fragment by class. Each test then checks the static lists
 * AudioLibrary fills (savedVideoPaths, imagePaths, editorVideoPaths) and the views of the
 * creations tab (AudioPlayerFragment) and the images tab (ImageTabFragment). Because those lists
 * are static, every assertion relies on open having rescanned first.
 */
package com.videogo.musicvideoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.AudioLibrary;
import com.AudioPlayerFragment;
import com.ImageTabFragment;
import com.videogo.musicvideoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SavedItemActivityTest {
    /**
     * The Robolectric application, used to grant or deny permissions and to look up strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt in every setUp, so each test works on the folders of its own storage root.
     */
    private File saved, images;

    @Before
    public void setUp() {
        // FileProvider keeps its roots from the first test; each test has its own storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        File root = new File(Environment.getExternalStorageDirectory(), AudioLibrary.appFolder);
        saved = new File(root, AudioLibrary.savedFolder);
        images = new File(root, AudioLibrary.imageFolder);
        // Both permissions are granted up front so open() scans at once; the permission test later
        // denies write to override this.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A file of the given size, last modified at the given second. */
    private File make(File dir, String name, long bytes, long second) throws Exception {
        // The folders may not exist yet; the return value is ignored, so an existing folder is
        // fine.
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        file.setLastModified(second * 1000);
        return file;
    }

    private SavedItemActivity open() {
        // setup() runs create, start and resume; idling the main looper then runs the work queued
        // during setup, so the static lists are filled before any assertion.
        SavedItemActivity activity = Robolectric.buildActivity(SavedItemActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Searches the support fragment manager's fragments and throws an AssertionError naming the
     * class when no tab matches, so a missing tab fails the test instead of yielding null.
     */
    private <T extends Fragment> T tab(SavedItemActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type);
    }

    @Test
    public void scanListsFilesOver1KbNewestFirstAndDeletesTheRest() throws Exception {
        // Trace: old (2048 bytes), edge (1025) and new (4096) are kept, while tiny (1024) is
        // deleted, so only files strictly over 1024 bytes stay. The survivors are ordered newest
        // first by timestamp: new at 3000, edge at 2000, old at 1000. Tiny, at 4000, would lead
        // the list if it were kept.
        File old = make(saved, "old.mp4", 2048, 1000);
        File edge = make(saved, "edge.wav", 1025, 2000);
        File fresh = make(saved, "new.mp3", 4096, 3000);
        File tiny = make(saved, "tiny.mp4", 1024, 4000);
        File png = make(images, "a.png", 2000, 1000);
        File jpg = make(images, "b.jpg", 2000, 2000);
        // This file is the same size as the images and dated between them, yet it is absent from
        // imagePaths, so only the png and jpg files count.
        make(images, "notes.txt", 2000, 3000);

        open();

        assertEquals(Arrays.asList(fresh.getPath(), edge.getPath(), old.getPath()), AudioLibrary.savedVideoPaths);
        assertFalse(tiny.exists());
        assertEquals(Arrays.asList(jpg.getPath(), png.getPath()), AudioLibrary.imagePaths);
        // The scan also creates the editor folder beside the saved folder.
        assertTrue(new File(saved.getParentFile(), AudioLibrary.editorFolder).isDirectory());
    }

    @Test
    public void tabsHaveTitlesAndValuePicksTheStartingTab() {
        // A "Value" extra of 1 opens the second page.
        SavedItemActivity activity = Robolectric.buildActivity(SavedItemActivity.class,
                new Intent(app, SavedItemActivity.class).putExtra("Value", 1)).setup().get();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The tabs of this tabLayout are TextViews: index 0 is the creations tab and index 1 is
        // the images tab.
        assertEquals("My Creation", ((TextView) activity.tabLayout.getTabAt(0)).getText().toString());
        assertEquals("Images", ((TextView) activity.tabLayout.getTabAt(1)).getText().toString());
    }

    @Test
    public void emptyFoldersShowTheEmptyTextAndTheButtonOpensTheGallery() {
        SavedItemActivity activity = open();
        // setUp made no files, so both tabs show txtNoVideo.
        assertEquals(View.VISIBLE, tab(activity, AudioPlayerFragment.class).getView().findViewById(R.id.txtNoVideo).getVisibility());
        assertEquals(View.VISIBLE, tab(activity, ImageTabFragment.class).getView().findViewById(R.id.txtNoVideo).getVisibility());
        // getNextStartedActivity returns the intent Robolectric recorded for the gallery screen.
        activity.startAppButton.performClick();
        assertEquals(VideoGalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionShowsToastGrantedOneScans() throws Exception {
        // Only write is denied; read is still granted from setUp, yet open() asks again with
        // request code 4.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File video = make(saved, "clip.mp4", 4096, 1000);
        SavedItemActivity activity = open();
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The permission names are left null; the test drives the outcome through the grant codes
        // alone.
        activity.onRequestPermissionsResult(4, new String[2], denied);
        assertEquals("Permission Not Granted", ShadowToast.getTextOfLatestToast());

        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(4, new String[2], granted);
        // After the grant, idling lets the scan run, so the file made before open() reaches both
        // the static list and the list adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(video.getPath()), AudioLibrary.savedVideoPaths);
        assertEquals(1, tab(activity, AudioPlayerFragment.class).audioList.getCount());
    }

    @Test
    public void creationTapPlaysInTheDialogAndTheMenuPlaysSharesDeletes() throws Exception {
        File first = make(saved, "first.mp4", 4096, 2000);
        File second = make(saved, "second.mp3", 4096, 1000);
        // The shadow player is given a 5000 ms track with no preparation delay, so first.mp4 can
        // prepare and play at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        SavedItemActivity activity = open();
        AudioPlayerFragment creations = tab(activity, AudioPlayerFragment.class);
        ListView list = creations.audioList;
        assertEquals(View.GONE, creations.getView().findViewById(R.id.txtNoVideo).getVisibility());
        // first.mp4 is newer (2000 against 1000), so it sits in row 0.
        assertEquals("first.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.txtAudioTitle)).getText().toString());

        // Tapping row 0 opens the player dialog and starts the fragment's shared mediaPlayer.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Dialog player = ShadowDialog.getLatestDialog();
        assertEquals("first.mp4", ((TextView) player.findViewById(R.id.txtAudioTitle)).getText().toString());
        assertTrue(creations.mediaPlayer.isPlaying());
        // After 2.1 s of looper time, the elapsed position shows as mm:ss.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        assertEquals("00:02", creations.timeText.getText().toString());
        // Tapping txttime switches the label to the remaining time, shown with a leading minus
        // sign.
        player.findViewById(R.id.txttime).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals("-00:02", creations.timeText.getText().toString());
        player.findViewById(R.id.btnplay).performClick();   // pauses after the time toggle too
        assertFalse(creations.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(3100, creations.seekBar.getProgress());   // the pending tick keeps the paused place
        // The back key dismisses the player dialog.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(player.isShowing());

        // A track that can't be decoded: the old player is released and the load toast shows.
        ShadowMediaPlayer.addException(DataSource.toDataSource(second.getPath()), new java.io.IOException());
        MediaPlayer old = creations.mediaPlayer;
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        assertEquals(app.getString(R.string.error_audio_load_failed), ShadowToast.getTextOfLatestToast());

        // Opens row 1's popup once per item, choosing play and then share; each recorded intent
        // must carry the matching action.
        String[] expected = {Intent.ACTION_VIEW, Intent.ACTION_CHOOSER};
        int[] items = {R.id.play, R.id.share};
        Intent[] started = new Intent[2];
        for (int i = 0; i < items.length; i++) {
            list.getChildAt(1).findViewById(R.id.imgIconshare).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // The listener is called directly with the menu item, as a tap on that item would.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(items[i]));
            started[i] = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i], started[i].getAction());
        }
        // The FileProvider URI of second.mp3, with the spaces in the folder names escaped as %20.
        String uri = "content://com.videogo.musicvideoeditor.provider/external_files/Video%20Editor/My%20Creation/second.mp3";
        assertEquals(uri, started[0].getData().toString());   // play hands a player the content URI
        // The flag lets the receiving app read the content URI.
        assertTrue((started[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The chooser wraps the send intent in EXTRA_INTENT, and its stream extra carries the same
        // URI.
        Intent share = started[1].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        list.getChildAt(1).findViewById(R.id.imgIconshare).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        // Delete goes through a confirmation dialog; delete_yes removes the file and rescans,
        // leaving only first.mp4.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        assertFalse(second.exists());
        assertEquals(Arrays.asList(first.getPath()), AudioLibrary.savedVideoPaths);
    }

    @Test
    public void imageTapOpensThePagerSharesAndDeleteLeavesTheRest() throws Exception {
        // Images are ordered newest first, so the grid shows c, b, a and position 1 is b.png.
        File newest = make(images, "c.png", 2000, 3000);
        File middle = make(images, "b.png", 2000, 2000);
        File oldest = make(images, "a.jpg", 2000, 1000);
        // The test provider is registered under the MediaStore authority so it can record the
        // selection used by the delete.
        Robolectric.setupContentProvider(EditorTestMedia.MediaProvider.class, MediaStore.AUTHORITY);
        SavedItemActivity activity = open();
        // Switching to the images page and idling lets the grid lay out its children before they
        // are tapped.
        activity.viewPager.setCurrentItem(1);
        ImageTabFragment snapshots = tab(activity, ImageTabFragment.class);
        GridView grid = snapshots.gridView;
        shadowOf(Looper.getMainLooper()).idle();

        // Position 1 opens the pager dialog on b.png; its title shows the name without the
        // extension.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager pager = dialog.findViewById(R.id.viewPager);
        assertEquals("b", ((TextView) dialog.findViewById(R.id.txtImageTitle)).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        dialog.findViewById(R.id.right_arrow).performClick();
        assertEquals(2, pager.getCurrentItem());
        // On the last page, index 2, the right arrow is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.right_arrow).getVisibility());
        dialog.findViewById(R.id.left_arrow).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Two left taps from page 2 end on page 0, c.png, the newest image.
        dialog.findViewById(R.id.left_arrow).performClick();   // share and delete act on the page shown

        dialog.findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.videogo.musicvideoeditor.provider/external_files/Video%20Editor/Images/c.png",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        dialog.findViewById(R.id.btndeleteImage).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button deletes the file and asks MediaStore to delete rows matching DATA=?.
        // The list is then rescanned, the grid shrinks to 2 items and the pager dialog closes.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newest.exists());
        assertEquals(MediaStore.Images.Media.DATA + "=?", EditorTestMedia.MediaProvider.deleted);
        assertTrue(middle.exists() && oldest.exists());
        assertEquals(Arrays.asList(middle.getPath(), oldest.getPath()), AudioLibrary.imagePaths);
        assertEquals(2, snapshots.gridView.getAdapter().getCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void scanListsTheEditorFolderVideos() throws Exception {
        // The editor folder follows the same rule: the 2048-byte clip is listed and the 1024-byte
        // one is not.
        File editor = new File(saved.getParentFile(), AudioLibrary.editorFolder);
        File clip = make(editor, "clip.mp4", 2048, 1000);
        make(editor, "tiny.mp4", 1024, 2000);
        open();
        assertEquals(Arrays.asList(clip.getPath()), AudioLibrary.editorVideoPaths);
    }
}
