/*
 * Drives AddStickerActivity, which places emoji or text stickers over a video and, on done, writes
 * a new video with them drawn in. setUp builds a real one-second clip with ffmpeg and resets
 * AudioLibrary's static paths. open launches the activity in a given mode, and withEmoji adds one
 * emoji through the picker dialog. Burned-in results are checked by decoding first frames to raw
 * RGB and comparing 8x8 blocks: the centre must change while a corner must not.
 */
package com.videogo.musicvideoeditor.ui;

import static com.videogo.musicvideoeditor.ui.EditorTestMedia.makeVideo;
import static com.videogo.musicvideoeditor.ui.EditorTestMedia.run;
import static com.videogo.musicvideoeditor.ui.EditorTestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import com.AudioLibrary;
import com.StickerView;
import com.videogo.musicvideoeditor.VideoTrim.VideoLibTrim;
import com.videogo.musicvideoeditor.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddStickerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    public File video;

    @Before
    public void setUp() throws Exception {
        EditorTestMedia.installFfmpeg();
        video = makeVideo(folder.getRoot(), "clip.mp4", 1);
        // Gives the metadata retriever a blank 160x120 bitmap for the clip's path, the same size
        // as the clip's frames.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        VideoEditorActivity.videoDurationSeconds = 1f;
        AudioLibrary.trimStart = AudioLibrary.trimEnd = 0;
        AudioLibrary.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        AudioLibrary.outputDir = folder.getRoot() + "/";
        // Cleared so doneWithNothingAddedDoesNothing can tell that no output was written.
        AudioLibrary.outputPath = null;
    }

    /**
     * The "position" extra selects what the add button offers: the tests use 10 for emoji and 9
     * for text.
     */
    public AddStickerActivity open(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddStickerActivity.class)
                .putExtra("videofilename", video.getPath()).putExtra("position", mode);
        return Robolectric.buildActivity(AddStickerActivity.class, intent).setup().get();
    }

    public AddStickerActivity withEmoji(AddStickerActivity activity) {
        activity.addButton.performClick();
        ((GridView) activity.dialog.findViewById(R.id.gridSmiley)).performItemClick(null, 0, 0);
        // Runs posted main-thread work so the new sticker is in place before the caller looks at
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The first frame of a video as rgb24 bytes. */
    public static byte[] frame(File video, File dir) throws Exception {
        // Named after the video so frames of different videos in one folder don't clash; -y
        // overwrites an earlier extraction.
        File raw = new File(dir, video.getName() + ".rgb");
        run("ffmpeg", "-v", "error", "-y", "-i", video.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24",
                raw.getPath());
        // For the 160x120 clips here that is 160*120*3 = 57600 bytes.
        return Files.readAllBytes(raw.toPath());
    }

    /** Mean difference of the 8x8 blocks at (x, y) of two 160-wide rgb24 frames. */
    public static int blockDiff(byte[] a, byte[] b, int x, int y) {
        int sum = 0;
        for (int row = y; row < y + 8; row++) {
            // Pixel (col, row) starts at byte (row*160 + col)*3, so each block row is 24
            // consecutive bytes; x + 8 must stay within 160 and y + 8 within the frame height.
            for (int i = (row * 160 + x) * 3; i < (row * 160 + x + 8) * 3; i++) {
                sum += Math.abs((a[i] & 0xFF) - (b[i] & 0xFF));
            }
        }
        // Divides by the 192 values summed, giving a mean difference per channel value in 0..255.
        return sum / (8 * 8 * 3);
    }

    @Test
    public void emojiIsBurnedIntoTheVideoWhereItLies() throws Exception {
        final AddStickerActivity activity = withEmoji(open(10));
        assertEquals(1, activity.stickers.size());
        assertFalse(activity.dialog.isShowing());
        // The sticker is dragged from where it lies to the middle of the video preview.
        int[] preview = new int[2], layer = new int[2];
        VideoLibTrim.videoView.getLocationInWindow(preview);
        activity.stickerLayout.getLocationInWindow(layer);
        float[] corners = activity.currentSticker.corners();
        // corners holds x,y pairs, and pairs 0 and 2 are opposite corners, so their midpoint is
        // the sticker's centre.
        float x = (corners[0] + corners[4]) / 2, y = (corners[1] + corners[5]) / 2;
        // The preview's centre, moved from window coordinates into stickerLayout's coordinates by
        // subtracting the layer's window offset.
        float toX = preview[0] - layer[0] + VideoLibTrim.videoView.getWidth() / 2f;
        float toY = preview[1] - layer[1] + VideoLibTrim.videoView.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            boolean down = action == MotionEvent.ACTION_DOWN;
            // The down event lands on the sticker's centre to grab it; the move and up events
            // carry it to the target.
            activity.currentSticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, down ? x : toX, down ? y : toY, 0));
        }

        shadowOf(activity).clickMenuItem(R.id.done);
        // Polls until the save has finished and the share activity has been started.
        Intent share = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ShareVideoActvity.class.getName(), share.getComponent().getClassName());
        assertEquals(AudioLibrary.outputPath, AudioLibrary.selectedPath);
        byte[] before = frame(video, folder.getRoot());
        byte[] after = frame(new File(AudioLibrary.selectedPath), folder.getRoot());
        // Block (76, 56) covers pixels 76..83 by 56..63 at the frame's centre, where the emoji was
        // dropped, so it must differ strongly; block (4, 4) near a corner must stay close to the
        // source.
        assertTrue(blockDiff(before, after, 76, 56) > 40);
        assertTrue(blockDiff(before, after, 4, 4) < 10);
    }

    @Test
    public void aVideoSharedIntoTheEditorGetsItsEmojiSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video));
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, send).setup().get();
        // Menu position 10 opens the sticker screen for the shared video.
        editor.menuList.performItemClick(null, 10, 10);
        Intent emoji = shadowOf(editor).getNextStartedActivity();
        AddStickerActivity activity = withEmoji(Robolectric.buildActivity(AddStickerActivity.class, emoji).setup().get());
        shadowOf(activity).clickMenuItem(R.id.done);
        waitFor(() -> shadowOf(activity).getNextStartedActivity());
        // The output lands in outputDir, not beside the shared file, and is not empty.
        assertTrue(AudioLibrary.selectedPath.startsWith(AudioLibrary.outputDir));
        assertTrue(new File(AudioLibrary.selectedPath).length() > 0);
    }

    @Test
    public void textBecomesAStickerInTheChosenColourAndFont() {
        AddStickerActivity activity = open(9);
        activity.addButton.performClick();
        activity.editText.setText("Hi");
        // The font button shows the font list, and the colour button hides it again.
        activity.fontStyleButton.performClick();
        assertEquals(View.VISIBLE, activity.fontListLayout.getVisibility());
        activity.fontGrid.performItemClick(null, 1, 1);
        activity.colorButton.performClick();
        assertEquals(View.GONE, activity.fontListLayout.getVisibility());
        activity.colorGrid.performItemClick(null, 0, 0);
        activity.doneButton.performClick();

        assertFalse(activity.dialog.isShowing());
        // The chosen font is applied to the edit field.
        assertSame(activity.typeface, activity.editText.getTypeface());
        assertEquals(1, activity.stickers.size());
        Bitmap text = activity.watermarkBitmap;
        boolean red = false;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                // The text bitmap must contain at least one pixel exactly equal to Color.RED, the
                // colour picked at grid index 0.
                red |= text.getPixel(x, y) == Color.RED;
            }
        }
        assertTrue(red);
    }

    @Test
    public void removeHandleDeletesTheSticker() {
        AddStickerActivity activity = withEmoji(open(10));
        StickerView sticker = activity.currentSticker;
        float[] corners = sticker.corners();
        // A touch down on the first corner hits the remove handle, which deletes the sticker and
        // clears currentSticker.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, corners[0], corners[1], 0));
        assertTrue(activity.stickers.isEmpty());
        assertEquals(0, activity.stickerLayout.getChildCount());
        assertNull(activity.currentSticker);
    }

    @Test
    public void doneWithNothingAddedDoesNothing() {
        AddStickerActivity activity = open(10);
        // Done with no sticker starts nothing and leaves outputPath null.
        shadowOf(activity).clickMenuItem(R.id.done);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(AudioLibrary.outputPath);
    }
}
