/*
 * Lets the user lay a movable text and image stickers over a video preview, then burns that layer
 * into the video with ffmpeg. The overlay container is moved under the preview's parent so it
 * covers the VideoView. MultiTouchListener drags the text view, stickers go into the same
 * container, and buttons open grid dialogs for text, font, colours and stickers. Done takes the
 * selected sticker out of edit mode, selects the full length when no range was set, names the
 * output and runs SaveVideoTask. That task snapshots the overlay at the video's frame size into a
 * PNG for ffmpeg, and the result reaches the share screen through AudioLibrary's static fields.
 */
package com.videogo.musicvideoeditor.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.AudioLibrary;
import com.BaseActivity;
import com.Checks;
import com.ColorItemClickListener;
import com.ColorSwatchAdapter;
import com.FontAdapter;
import com.FontSelectListener;
import com.MultiTouchListener;
import com.StickerGridAdapter;
import com.WaterMarkCallbackAdapter;
import com.WaterMarkColorClickListener;
import com.WaterMarkView;
import com.WatermarkListener;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.VideoTrim.VideoLibTrim;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Text on video (position 9 of the editor): a text and image marks laid over the video, saved into
 * it over the trim range.
 */
public class WaterMarkVideoActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    public int selectedColor;
    public View watermarkView;
    public TextView watermarkTextView;
    public TextView selectedTextView;
    public EditText sampleText;
    public Typeface selectedTypeface;
    /**
     * Font files offered by the font grid, passed to FontAdapter in this order.
     */
    public String[] fontPaths = {"font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf", "font5.ttf",
            "font6.ttf", "font7.ttf", "font8.ttf", "font9.ttf"};
    public Dialog colorDialog;
    public Dialog stickerDialog;
    /**
     * The one sticker in edit mode. A newly added sticker takes it over, and Done clears it so the
     * snapshot has no sticker in edit mode.
     */
    public WaterMarkView selectedView;
    /**
     * Every sticker added, in order of adding; each one is also a child of overlayContainer.
     */
    public ArrayList<WaterMarkView> waterMarkViews = new ArrayList<WaterMarkView>();
    public FrameLayout overlayContainer;
    /**
     * Swatch colours: twelve hues followed by white, gray and black, built in onCreate.
     */
    public ArrayList<Integer> colors = new ArrayList<Integer>();
    public VideoLibTrim timeLine;
    public String videoFileName;
    public ProgressDialog progressDialog;

    /** What MultiTouchListener reaches the screen through. */
    public static class Callback {
        public final WaterMarkVideoActivity activity;

        public Callback(WaterMarkVideoActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark);
        getSupportActionBar().setTitle(R.string.title_text_watermark);
        videoFileName = getIntent().getStringExtra("videofilename");

        overlayContainer = (FrameLayout) findViewById(R.id.overlay_container);
        // The layer lies over the video preview only, so a mark lands where it lies on the video.
        ((ViewGroup) overlayContainer.getParent()).removeView(overlayContainer);
        ((ViewGroup) findViewById(R.id.trimVideoView).getParent()).addView(overlayContainer);
        watermarkTextView = (TextView) findViewById(R.id.txt_watermark);
        // The text's half transparent background is drawn behind the text itself.
        watermarkView = watermarkTextView;
        // Only the text view gets touch handling here; each sticker gets its own listener when it
        // is added.
        watermarkTextView.setOnTouchListener(new MultiTouchListener(true, true, true,
                new WaterMarkCallbackAdapter(new Callback(this))));
        sampleText = (EditText) findViewById(R.id.edt_watermark);
        int[] buttons = {R.id.btn_text, R.id.btn_font, R.id.btn_text_color, R.id.btn_background, R.id.btn_sticker};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        // Steps of 30 degrees give twelve hues from 0 to 330, all at full saturation and value.
        for (int hue = 0; hue < 360; hue += 30) {
            colors.add(AddStickerActivity.hsvToColor(hue, 1.0f, 1.0f));
        }
        colors.add(Color.WHITE);
        colors.add(Color.GRAY);
        colors.add(Color.BLACK);

        timeLine = (VideoLibTrim) findViewById(R.id.timeLine);
        timeLine.setMaxDuration((int) VideoEditorActivity.videoDurationSeconds);
        timeLine.setVideoURI(Uri.parse(videoFileName));
        timeLine.setVideoInformationVisibility(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_text) {
            // The typed text reaches the overlay only when this button is pressed, not while
            // typing.
            watermarkTextView.setText(sampleText.getText());
        } else if (id == R.id.btn_font) {
            showGrid(new FontAdapter(this, fontPaths), new FontSelectListener(this, watermarkTextView));
        } else if (id == R.id.btn_text_color) {
            // The text colour listener receives the input field, not the overlay text view.
            showGrid(swatches(), new WaterMarkColorClickListener(this, sampleText));
        } else if (id == R.id.btn_background) {
            colorDialog = showGrid(swatches(), new ColorItemClickListener(this));
        } else if (id == R.id.btn_sticker) {
            // Stored so onItemClick can dismiss it, since this screen is itself the sticker grid's
            // listener.
            stickerDialog = showGrid(new StickerGridAdapter(this), this);
        }
    }

    public ColorSwatchAdapter swatches() {
        // The adapter's activity is only read by the text sticker screen.
        return new ColorSwatchAdapter(null, this, android.R.layout.simple_list_item_1, colors, colors);
    }

    public Dialog showGrid(ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        GridView grid = new GridView(this);
        // Every grid, whether fonts, swatches or stickers, has five columns.
        grid.setNumColumns(5);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(listener);
        dialog.setContentView(grid);
        dialog.show();
        // Returned so callers can keep the dialog and dismiss it later.
        return dialog;
    }

    /** A tap in the sticker grid adds that image mark, selected, over the others. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WaterMarkView mark = new WaterMarkView(this);
        // The grid position indexes stickerResIds, so the grid must show the images in the same
        // order.
        mark.setBitmap(BitmapFactory.decodeResource(getResources(), StickerGridAdapter.stickerResIds[position]));
        mark.setOperationListener(new WatermarkListener(this));
        // Each mark gets the full size of the container.
        overlayContainer.addView(mark, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        waterMarkViews.add(mark);
        // Only one mark is in edit mode at a time: the previous one leaves edit mode before the
        // new one enters it.
        if (selectedView != null) {
            selectedView.setInEdit(false);
        }
        selectedView = mark;
        selectedView.setInEdit(true);
        // stickerDialog is set in onClick before this grid can deliver a tap.
        stickerDialog.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            if (selectedView != null) {
                selectedView.setInEdit(false);
            }
            // No trim chosen: the whole video.
            if (AudioLibrary.trimStart == 0.0f && AudioLibrary.trimEnd == 0.0f) {
                // trimEnd and trimDuration both get the full length while trimStart stays 0.
                // Example: a 30.5 s video gives a range from 0 to 30.5.
                AudioLibrary.trimDuration = AudioLibrary.trimEnd = VideoEditorActivity.videoDurationSeconds;
            }
            AudioLibrary.outputName = "TextWatermark_" + new SimpleDateFormat("HH-mm-ss_dd-MMM").format(new Date());
            // outputDir is joined with no separator, so it must end in one. The file is written
            // there, not into extractDir.
            AudioLibrary.outputPath = AudioLibrary.outputDir + AudioLibrary.outputName + ".mp4";
            new SaveVideoTask().execute();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed, so the flag is already true when the screen is left.
        VideoEditorActivity.isInitialized = true;
        super.onBackPressed();
    }

    /** Captures the overlay at the video's frame size, burns it in with ffmpeg, then shares. */
    public class SaveVideoTask extends AsyncTask<String, String, String> {
        /**
         * Fixed path of the overlay PNG that the ffmpeg run reads.
         */
        public String pngPath = Environment.getExternalStorageDirectory() + "/Video Editor/temp/temp.png";

        @Override
        public void onPreExecute() {
            // Indeterminate and not cancelable, so the user waits until the task ends.
            progressDialog = ProgressDialog.show(WaterMarkVideoActivity.this, null, "Creating Video...", true, false);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoFileName);
            // With no time given, the retriever returns a representative frame, and only its width
            // and height are used.
            Bitmap frame = retriever.getFrameAtTime();
            // release sits in a try because newer SDKs declare it to throw IOException.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Capture and scaling run here on the UI thread, before the background step needs the
            // PNG. Scaling to the frame size keeps each mark at the same relative place; a 540 by
            // 300 layer over a 1920 by 1080 video becomes 1920 by 1080.
            Bitmap layer = AddStickerActivity.captureView(overlayContainer);
            AddStickerActivity.saveTempBitmap(Bitmap.createScaledBitmap(layer, frame.getWidth(), frame.getHeight(), true));
        }

        @Override
        public String doInBackground(String... params) {
            // Runs in the background on the video path, the PNG and the output path set on Done.
            Checks.run_addWaterMarkWithLogo(videoFileName, pngPath, AudioLibrary.outputPath);
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            progressDialog.dismiss();
            // As in the extract screen, the share screen receives the result only through these
            // static fields.
            AudioLibrary.selectedPath = AudioLibrary.outputPath;
            AudioLibrary.selectedTitle = AudioLibrary.outputName;
            startActivity(new Intent(getApplicationContext(), ShareVideoActvity.class));
        }
    }
}
