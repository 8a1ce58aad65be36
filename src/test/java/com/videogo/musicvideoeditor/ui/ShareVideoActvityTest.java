/*
 * Robolectric tests for ShareVideoActvity, which shows the file named by AudioLibrary.selectedPath
 * and selectedTitle; open sets these statics before building the activity. Real media made with
 * ffmpeg through EditorTestMedia, or blank files of exact sizes, check the title, duration, size
 * label and thumbnail. clickCard and the share buttons check the started intents and their
 * FileProvider content URIs. setUp clears FileProvider's root cache and creates the saved folder
 * under "Video Editor" on this test's storage.
 */
package com.videogo.musicvideoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.AudioLibrary;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.facebook.ads.AdSettings;
import com.videogo.musicvideoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoActvityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;

    @Before
    public void setUp() {
        // FileProvider keeps its roots from the first test; each test has its own storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // This path must match the provider root behind the expected URIs, which end in
        // external_files/Video%20Editor/My%20Creation.
        dir = new File(Environment.getExternalStorageDirectory(), "Video Editor/" + AudioLibrary.savedFolder);
        dir.mkdirs();
    }

    private ShareVideoActvity open(File file) {
        // These are set before the build; the assertions right after setup already expect the
        // title and size taken from them.
        AudioLibrary.selectedPath = file.getPath();
        AudioLibrary.selectedTitle = file.getName();
        ShareVideoActvity activity = Robolectric.buildActivity(ShareVideoActvity.class).setup().get();
        // Idling runs the work queued during setup before any check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(ShareVideoActvity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the intent recorded for the card tap, or null when nothing was started.
     */
    private Intent clickCard(ShareVideoActvity activity) {
        activity.findViewById(R.id.dCardView).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void videoShowsTitleDurationSizeAndOpensInViewer() throws Exception {
        File video = EditorTestMedia.makeVideo(dir, "clip.mp4", 2);
        // probe returns the container's duration in seconds; multiplying by 1000 and rounding
        // gives milliseconds, for example 2.0 s becomes 2000 ms and shows as "00:02".
        long ms = Math.round(Double.parseDouble(EditorTestMedia.probe(video, "format=duration")) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(video.getPath())),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
        ShareVideoActvity activity = open(video);

        assertEquals("clip.mp4", text(activity, R.id.dVideoTitle));
        assertEquals("00:02", text(activity, R.id.dVideoDuration));
        // For files up to 1024 KB the label is the byte length divided by 1024 in integer
        // division, followed by " KB".
        assertEquals(video.length() / 1024 + " KB", text(activity, R.id.txtsize));
        // A Glide target tag on the thumbnail shows that a load was started into it.
        assertNotNull(activity.thumb.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // With testFill off, no ad fills and the container stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_container).getVisibility());

        Intent view = clickCard(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("content://com.videogo.musicvideoeditor.provider/external_files/Video%20Editor/My%20Creation/clip.mp4",
                view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void audioShowsMusicPlaceholderWithoutDuration() throws Exception {
        File tone = new File(dir, "tone.mp3");
        // ffmpeg writes a 1 s sine tone; -y lets it overwrite an earlier file.
        EditorTestMedia.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine", "-t", "1", tone.getPath());
        ShareVideoActvity activity = open(tone);

        assertEquals(View.GONE, activity.findViewById(R.id.dVideoDuration).getVisibility());
        // Real pixels, so that the mp3 fails to decode as it does on a device and the placeholder stays.
        Bitmap shown = ((BitmapDrawable) activity.thumb.getDrawable()).getBitmap();
        // sameAs compares pixels, so the thumbnail must still be the ic_music bitmap.
        assertTrue(shown.sameAs(((BitmapDrawable) activity.getDrawable(R.drawable.ic_music)).getBitmap()));
        assertEquals("audio/*", clickCard(activity).getType());
    }

    @Test
    public void gifShowsItsFramesWithoutDuration() throws Exception {
        File gif = new File(dir, "clip.gif");
        // A 1 s, 80x60 test pattern at 5 frames per second, written as a GIF.
        EditorTestMedia.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=80x60:rate=5", "-t", "1",
                gif.getPath());
        ShareVideoActvity activity = open(gif);

        assertEquals(View.GONE, activity.findViewById(R.id.dVideoDuration).getVisibility());
        // waitFor polls until the thumbnail holds a GifDrawable.
        EditorTestMedia.waitFor(() -> activity.thumb.getDrawable() instanceof GifDrawable);
        assertEquals("video/*", clickCard(activity).getType());
    }

    @Test
    public void sizeLabelIsWholeKbUpTo1024ThenWholeMb() throws Exception {
        // Trace: 1,048,576 bytes is exactly 1024 KB and stays in KB. 1025 × 1024 bytes is 1025 KB,
        // which exceeds 1024 KB and becomes 1025/1024 = 1 MB. 5,000,000 bytes is 4882 KB, which
        // becomes 4 MB by integer division.
        long[] sizes = {1024 * 1024, 1025 * 1024, 5000000};
        String[] labels = {"1024 KB", "1 MB", "4 MB"};
        for (int i = 0; i < sizes.length; i++) {
            File file = new File(dir, "file" + i + ".bin");
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(sizes[i]);
            }
            ShareVideoActvity activity = open(file);
            assertEquals(labels[i], text(activity, R.id.txtsize));
            // A .bin file gets the ic_launcher placeholder as its thumbnail.
            assertEquals(R.drawable.ic_launcher, shadowOf(activity.thumb.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void shareButtonsSendToTheirAppOrSayItIsMissing() throws Exception {
        File video = EditorTestMedia.makeVideo(dir, "clip.mp4", 1);
        // With activity checks on, a start with no matching activity fails, so the first tap
        // reports the app as missing.
        shadowOf(app).checkActivities(true);
        ShareVideoActvity activity = open(video);
        int[] buttons = {R.id.ll_facebook, R.id.ll_whatsapp, R.id.ll_instagram};
        String[] packages = {"com.facebook.katana", "com.whatsapp", "com.instagram.android"};
        String[] missing = {"Facebook doesn't installed", "Whatsapp doesn't installed", "Instagram doesn't installed"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());

            ComponentName share = new ComponentName(packages[i], packages[i] + ".Share");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("video/*");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
            activity.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(packages[i], sent.getPackage());
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(Uri.parse("content://com.videogo.musicvideoeditor.provider/external_files/Video%20Editor/My%20Creation/clip.mp4"),
                    sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // Checks are turned off so the chooser can start with no registered handler.
        shadowOf(app).checkActivities(false);
        activity.findViewById(R.id.ll_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void homeOpensSavedItemsAndFinishesUpLeaves() throws Exception {
        File video = EditorTestMedia.makeVideo(dir, "clip.mp4", 1);
        ShareVideoActvity activity = open(video);
        // d_home opens SavedItemActivity with HOME set to true and finishes this screen; the up
        // button (android.R.id.home) only finishes it.
        shadowOf(activity).clickMenuItem(R.id.d_home);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedItemActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("HOME", false));
        assertTrue(activity.isFinishing());

        ShareVideoActvity other = open(video);
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }

    @Test
    public void bannerShowsTheAdContainerWhenAnAdFills() throws Exception {
        // testFill is static, so it is reset in finally to keep the no-fill default for other
        // tests.
        AdSettings.testFill = true;
        try {
            ShareVideoActvity activity = open(EditorTestMedia.makeVideo(dir, "clip.mp4", 1));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_container).getVisibility());
            // The filled banner adds one child to fbNativeBanner.
            assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.fbNativeBanner)).getChildCount());
        } finally {
            AdSettings.testFill = false;
        }
    }
}
