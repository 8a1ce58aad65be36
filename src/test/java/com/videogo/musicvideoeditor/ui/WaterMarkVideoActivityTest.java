/*
 * Robolectric tests, with native graphics, of the watermark screen. setUp makes a one-second clip
 * and registers a blank 160x120 frame for it with Robolectric's metadata retriever. It also sets
 * the static duration and AudioLibrary trim and output fields the activity reads, then launches
 * the activity with the clip's path. pick() opens a grid dialog and taps one item, and touch()
 * builds multi-pointer MotionEvents. The tests check four things: text burned into the exported
 * video, font and colour choices from the dialogs, drag, pinch and turn limits, and selecting,
 * raising and deleting sticker marks.
 */
package com.videogo.musicvideoeditor.ui;

import static com.videogo.musicvideoeditor.ui.AddStickerActivityTest.blockDiff;
import static com.videogo.musicvideoeditor.ui.AddStickerActivityTest.frame;
import static com.videogo.musicvideoeditor.ui.EditorTestMedia.makeVideo;
import static com.videogo.musicvideoeditor.ui.EditorTestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.AudioLibrary;
import com.WaterMarkView;
import com.videogo.musicvideoeditor.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterMarkVideoActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    public File video;
    public WaterMarkVideoActivity activity;

    @Before
    public void setUp() throws Exception {
        EditorTestMedia.installFfmpeg();
        video = makeVideo(folder.getRoot(), "clip.mp4", 1);
        // Robolectric's retriever returns only frames registered this way, here a blank bitmap at
        // time 1.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        VideoEditorActivity.videoDurationSeconds = 1f;
        AudioLibrary.trimStart = AudioLibrary.trimEnd = 0;
        // The exported video goes into the temporary folder, which JUnit deletes after the test.
        AudioLibrary.outputDir = folder.getRoot() + "/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterMarkVideoActivity.class)
                .putExtra("videofilename", video.getPath()).putExtra("position", 9);
        activity = Robolectric.buildActivity(WaterMarkVideoActivity.class, intent).setup().get();
    }

    /** Opens a grid dialog with the button and taps its item. */
    public void pick(int button, int position) {
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The grid is taken as the first child of the dialog's content view; the cast fails if the
        // dialog's layout has anything else first.
        GridView grid = (GridView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, position, position);
        // Runs the work the tap posted, so the chosen style is applied before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each (x, y) pair becomes one pointer, with ids 0, 1, … and pressure 1; an odd last value is
     * dropped by the integer halving. obtain gets zero times, meta state, device, edge flags,
     * source and flags, and a precision of 1.
     */
    public static MotionEvent touch(int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void textIsBurnedIntoTheVideo() throws Exception {
        activity.sampleText.setText("HELLO");
        activity.findViewById(R.id.btn_text).performClick();
        assertEquals("HELLO", activity.watermarkTextView.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // The done menu item starts the export; the share screen is awaited once the export has
        // run.
        shadowOf(activity).clickMenuItem(R.id.done);
        Intent share = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ShareVideoActvity.class.getName(), share.getComponent().getClassName());
        assertEquals(AudioLibrary.outputName, AudioLibrary.selectedTitle);
        // Before and after are each one frame grabbed from a video into the temporary folder.
        byte[] before = frame(video, folder.getRoot());
        byte[] after = frame(new File(AudioLibrary.selectedPath), folder.getRoot());
        int changed = 0;
        // Blocks every 8 px along y = 56 cross the middle of the 120 px frame. At least one must
        // change by more than 40 where the text lands, while the corner block at (4, 4) stays
        // within 10.
        for (int x = 0; x < 160; x += 8) {
            changed = Math.max(changed, blockDiff(before, after, x, 56));
        }
        assertTrue(changed > 40);
        assertTrue(blockDiff(before, after, 4, 4) < 10);
    }

    @Test
    public void fontAndColourListenersStyleTheText() {
        pick(R.id.btn_font, 2);
        assertNotNull(activity.selectedTypeface);
        assertSame(activity.selectedTypeface, activity.sampleText.getTypeface());
        assertSame(activity.selectedTypeface, activity.watermarkTextView.getTypeface());

        pick(R.id.btn_text_color, 0);
        assertEquals(Color.RED, activity.watermarkTextView.getCurrentTextColor());
        assertEquals(Color.RED, activity.sampleText.getCurrentTextColor());

        // Item 12 gives a white background at alpha 128, about half of 255, and closes the colour
        // dialog.
        pick(R.id.btn_background, 12);
        assertEquals(128, activity.watermarkView.getBackground().getAlpha());
        assertEquals(Color.WHITE, activity.selectedColor);
        assertFalse(activity.colorDialog.isShowing());
    }

    @Test
    public void touchesDragScaleWithinLimitsAndTurnWithinAHalfTurn() {
        TextView text = activity.watermarkTextView;
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 30));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 30));
        // A single-finger drag of 20 px down moves the view 20 px down.
        assertEquals(20f, text.getTranslationY(), 0.01f);
        assertSame(text, activity.selectedTextView);

        // Fingers 100 px apart along X, then each move turns them to Y: +90 degrees each time.
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                0, 0, 100, 0));
        // Scale and rotation accumulate on every move against the 100 px initial span. The first
        // move gives 1 × 100/100 = 1 and +90°. The second gives 1 × 12, capped at 10, and 180°.
        // The third gives 10 × 0.1 = 1 and 270°, wrapped to −90°. The fourth gives 1 × 0.1,
        // floored at 0.5, and 0°.
        float[][] moves = {{0, 100}, {0, 1200}, {0, 10}, {0, 10}};
        float[] scales = {1, 10, 1, 0.5f};
        float[] rotations = {90, 180, -90, 0};
        for (int i = 0; i < moves.length; i++) {
            text.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, moves[i][0], moves[i][1]));
            assertEquals(scales[i], text.getScaleX(), 0.001f);
            assertEquals(rotations[i], text.getRotation(), 0.001f);
        }
    }

    @Test
    public void imageMarksAreSelectedBroughtToFrontAndRemoved() {
        // Each sticker tap adds a mark, selects the newest one and closes the dialog.
        pick(R.id.btn_sticker, 0);
        pick(R.id.btn_sticker, 1);
        WaterMarkView first = activity.waterMarkViews.get(0);
        WaterMarkView second = activity.waterMarkViews.get(1);
        assertSame(second, activity.selectedView);
        assertFalse(activity.stickerDialog.isShowing());

        float[] corners = first.corners();
        // The midpoint of corner points 0 and 2 is the mark's centre; a touch there selects it and
        // puts it, and only it, in edit mode.
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, (corners[0] + corners[4]) / 2, (corners[1] + corners[5]) / 2));
        assertSame(first, activity.selectedView);
        assertTrue(first.inEdit && !second.inEdit);
        // A touch on the mark's second corner point moves it to the end of the list and to the top
        // of the overlay container.
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, corners[2], corners[3]));
        assertEquals(Arrays.asList(second, first), activity.waterMarkViews);
        assertSame(first, activity.overlayContainer.getChildAt(activity.overlayContainer.getChildCount() - 1));
        // A touch on its first corner point removes it from both the list and the container.
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, corners[0], corners[1]));
        assertEquals(Arrays.asList(second), activity.waterMarkViews);
        assertEquals(-1, activity.overlayContainer.indexOfChild(first));
    }
}
