/*
 * Lets the user lay text or emoji stickers over a video preview and then burn that sticker layer
 * into the video as a watermark. The intent's "position" extra picks the mode: 9 opens a
 * full-screen text dialog and 10 opens a slide-up emoji grid. addSticker puts each new sticker on
 * the shared layer as the only one in edit. Once watermarkBitmap is set, the done menu item fills
 * in the output names in AudioLibrary's static fields and starts SaveVideoTask. That task
 * snapshots the layer, scales it to the video frame, writes it as a PNG, runs the watermark and
 * opens the share screen.
 */
package com.videogo.musicvideoeditor.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.FontStyleClickListener;
import com.ColorClickListener;
import com.GravityClickListener;
import com.AudioLibrary;
import com.Checks;
import com.FontAdapter;
import com.StickerAdapter;
import com.SlideUpDialog;
import com.StickerView;
import com.DoneClickListener;
import com.DialogKeyListener;
import com.StickerOperationListener;
import com.BaseActivity;
import com.SmileyKeyListener;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.VideoTrim.VideoLibTrim;
import com.SmileyItemClickListener;
import com.FontItemClickListener;
import com.ColorSwatchAdapter;
import com.StickerColorClickListener;
import com.KeyboardClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Handles only the add button's clicks itself; the listener classes built in onClick receive this
 * activity and work on its public fields.
 */
public class AddStickerActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	
	/**
	 * Created once in onCreate and reused by every emoji dialog that onClick opens.
	 */
	public StickerAdapter smileyAdapter;
	public RelativeLayout stickerLayout;
	public Button addButton;

	public StickerView currentSticker;
	public VideoLibTrim timeLine;

	public Bitmap watermarkBitmap;
	public ProgressDialog progressDialog;
	public Dialog dialog;
	public String videoFileName;
	public String timestamp;
	/**
	 * Every view that addSticker places, in the order they were added; the layer holds the same
	 * views.
	 */
	public ArrayList<View> stickers;
	/**
	 * Read once, when the activity object is built, from VideoEditorActivity's static duration. It
	 * is cast to int for the timeline limit, so 12.7 becomes 12, and is kept whole as the trim end
	 * when no trim was chosen.
	 */
	public float maxDuration = VideoEditorActivity.videoDurationSeconds;
	
	public ImageView keyboardButton;
	public ImageView fontStyleButton;
	public ImageView doneButton;
	public ImageView gravityButton;
	public LinearLayout fontListLayout;
	public GridView fontGrid;
	public GridView colorGrid;
	public ImageView colorButton;
	public LinearLayout colorLayout;
	public InputMethodManager inputMethodManager;
	public Typeface typeface;
	public EditText editText;
	/**
	 * Passed to FontAdapter as the font grid's items, so this order is the grid order.
	 */
	public String[] fontFiles = { "font1.ttf", "font2.ttf", "font3.ttf",
			"font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf",
			"font9.ttf", "font11.ttf", "font12.ttf", "font13.ttf",
			"font49.ttf", "font50.ttf" };

	public int selectedPosition = -1;
	/**
	 * 9 means text, 10 means emoji; any other value leaves titles at their defaults and makes the
	 * add button do nothing.
	 */
	public int mode = 0;
	public Uri videoUri;
	
	
	/**
	 * The sticker fills the whole layer and joins stickers. The previous current sticker leaves
	 * edit first, so only the newest one is in edit.
	 */
	public static void addSticker(AddStickerActivity activity, Bitmap bitmapEmoji) {
		final StickerView stickerView = new StickerView(activity);
		stickerView.setBitmap(bitmapEmoji);
		stickerView.setOperationListener(new StickerOperationListener(activity));
		activity.stickerLayout.addView(stickerView, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		activity.stickers.add(stickerView);
		if (activity.currentSticker != null) {
			activity.currentSticker.setInEdit(false);
		}
		activity.currentSticker = stickerView;
		activity.currentSticker.setInEdit(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addsticker);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setElevation(0f);
		getSupportActionBar().setTitle(getResources().getString(R.string.title_text_watermark));

		Intent intent = getIntent();
		// The same string serves as a Uri for the timeline, as a data source for
		// MediaMetadataRetriever and as a File path for the output name.
		videoFileName = intent.getStringExtra("videofilename");
		mode = intent.getIntExtra("position", 0);

		videoUri = Uri.parse(videoFileName);
		stickers = new ArrayList<View>();

		stickerLayout = (RelativeLayout) findViewById(R.id.frm_sticker);
		// The layer lies over the video preview only, so a sticker lands where it lies on the video.
		((ViewGroup) stickerLayout.getParent()).removeView(stickerLayout);
		((ViewGroup) findViewById(R.id.trimVideoView).getParent()).addView(stickerLayout);
		addButton = (Button) findViewById(R.id.btnadd);

		// Mode 9 sets the same title again; other modes keep the text-watermark title and the
		// button text from the layout.
		if (mode == 9) {
			getSupportActionBar().setTitle(getResources().getString(R.string.title_text_watermark));
			addButton.setText(R.string.btn_add_text);
		} else if (mode == 10) {
			getSupportActionBar().setTitle(getResources().getString(R.string.title_emoji_watermark));
			addButton.setText(R.string.btn_add_emoji);
		}
		addButton.setOnClickListener(this);

		timeLine = (VideoLibTrim) findViewById(R.id.timeLine);
		// The timeline is set up only if the layout has one; the rest of the screen works without
		// it.
		if (timeLine != null) {
			timeLine.setMaxDuration((int) maxDuration);
			timeLine.setVideoURI(videoUri);
			timeLine.setVideoInformationVisibility(true);
		}

		try {
			Drawable d = getResources().getDrawable(R.drawable.d_round_select);
			getSupportActionBar().setBackgroundDrawable(d);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		smileyAdapter = new StickerAdapter(this);
		if (watermarkBitmap != null) {
			watermarkBitmap.recycle();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.done:
			// Saving needs watermarkBitmap to be set; otherwise the done item does nothing and
			// still reports the event as handled.
			if (watermarkBitmap != null) {
				SimpleDateFormat df = new SimpleDateFormat("HH-mm_dd-MMM");
				Date date = new Date();
				timestamp = df.format(date);

				// Both ends at zero means no trim was chosen, so the whole clip is used: with
				// maxDuration 30, start is 0 and end and duration are both 30.
				if (AudioLibrary.trimStart == 0.0f && AudioLibrary.trimEnd == 0.0f) {
					AudioLibrary.trimStart = 0;
					AudioLibrary.trimDuration = AudioLibrary.trimEnd = maxDuration;
				}

				// SaveVideoTask.onPreExecute replaces this name with an "Emoji_" name before the
				// background work runs.
				AudioLibrary.outputName = "VidWatermark_" + timestamp;
				AudioLibrary.outputPath = AudioLibrary.outputDir + AudioLibrary.outputName + ".mp4";

				// The sticker leaves edit mode here, before onPreExecute captures the layer, so
				// the snapshot shows it out of edit.
				if (currentSticker != null) {
					currentSticker.setInEdit(false);
				}

				new SaveVideoTask().execute();
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// Sets the shared flag on VideoEditorActivity before the default back handling finishes
		// this screen.
		VideoEditorActivity.isInitialized = true;
		super.onBackPressed();
	}

	/**
	 * Writes to one fixed file, temp.png under "Video Editor/temp" in external storage, creating
	 * the folders if needed and deleting any old copy, so each save replaces the last one. Write
	 * errors are only printed, and the caller carries on.
	 */
	public static void saveTempBitmap(Bitmap bmp) {
		String path = Environment.getExternalStorageDirectory().toString()
				+ "/"
				+ "Video Editor" + "/temp/";
		File dir = new File(path);
		if (!dir.exists())
			dir.mkdirs();

		String fileName = String.format("temp.png");
		File file = new File(dir, fileName);

		if (file.exists())
			file.delete();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.PNG, getQuality(), out);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always 80. For PNG, the only format saveTempBitmap uses, Bitmap.compress ignores the quality
	 * hint because the format is lossless.
	 */
	public static int getQuality() {
		return (int) (1.0 * 80);
	}

	/**
	 * onPreExecute builds the overlay and output name on the UI thread; if the overlay can't be
	 * built, the task is cancelled and onCancelled stays on this screen. doInBackground runs the
	 * watermark. onPostExecute opens the share screen whatever that call did, since it always
	 * returns null.
	 */
	public class SaveVideoTask extends AsyncTask<String, String, String> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(AddStickerActivity.this);
			progressDialog.setMessage("Creating Video...");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.getWindow().setGravity(Gravity.CENTER);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();

			// getFrameAtTime with no time gives one frame of the video, whose size is the video's
			// pixel size. The layer is stretched from its on-screen size to that size: a 1080x608
			// layer becomes 1920x1080 for a full-HD video, and the stretch is uneven if the aspect
			// ratios differ.
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			try {
				retriever.setDataSource(videoFileName);
				Bitmap frame = retriever.getFrameAtTime();
				Bitmap layer = captureView(stickerLayout);
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(layer, frame.getWidth(),
						frame.getHeight(), false);
				saveTempBitmap(scaledBitmap);
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
				cancel(true);
			} catch (NullPointerException e2) {
				e2.printStackTrace();
				cancel(true);
			} finally {
				// Release sits in finally so the retriever is freed on success and on each caught
				// failure.
				try {
					retriever.release();
				} catch (IOException e3) {
					e3.printStackTrace();
				}
			}

			// Takes the file's base name with known video extensions removed, so "/x/clip.mp4"
			// gives "clip". replace removes each match anywhere in the name, not only at the end.
			// If videoFileName is null, new File throws and "Vid" is kept.
			String orgVideoName = "Vid";
			try {
				File file = new File(videoFileName);
				orgVideoName = file.getName();
				orgVideoName = orgVideoName.replace(".mp4", "");
				orgVideoName = orgVideoName.replace(".mkv", "");
				orgVideoName = orgVideoName.replace(".3gp", "");
				orgVideoName = orgVideoName.replace(".avi", "");
				orgVideoName = orgVideoName.replace(".vob", "");
			} catch (Exception ex) {

			}
			// Runs even after cancel(true) above, so the output names change whether or not the
			// watermark will run.
			AudioLibrary.outputName = "Emoji_" + orgVideoName + "_" + timestamp;
			AudioLibrary.outputPath = AudioLibrary.outputDir + AudioLibrary.outputName + ".mp4";
		}

		@Override
		public String doInBackground(String... params) {
			// Blocks this background thread until the watermark call returns; its outcome is not
			// checked.
			Checks.run_addWaterMarkWithLogo(videoFileName,
					AudioLibrary.storageRoot
							+ "/" + "Video Editor" + "/temp/temp.png",
					AudioLibrary.outputPath);
			return null;
		}

		@Override
		public void onPostExecute(String s) {
			super.onPostExecute(s);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// Points the shared selection at the new output so the share screen opens on it.
			AudioLibrary.selectedPath = AudioLibrary.outputPath;
			AudioLibrary.selectedTitle = AudioLibrary.outputName;
			Intent intent = new Intent(getApplicationContext(),
					ShareVideoActvity.class);
			startActivity(intent);
		}

		@Override
		public void onCancelled() {
			progressDialog.dismiss();
			Toast.makeText(AddStickerActivity.this, R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The bitmap matches the view's current size, so the view must already be laid out; with zero
	 * width or height createBitmap throws IllegalArgumentException, which SaveVideoTask catches.
	 * In ARGB_8888, pixels nothing draws on stay transparent, so only the stickers cover the
	 * video.
	 */
	public static Bitmap captureView(View view) {
		final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Drawable backgroundDrawable = view.getBackground();
		if (backgroundDrawable != null) {
			backgroundDrawable.draw(canvas);
		} else {
			canvas.drawColor(Color.TRANSPARENT);
		}
		view.draw(canvas);
		return bitmap;
	}

	@Override
	public void onClick(View v) {
		if (mode == 9) {
			dialog = new Dialog(AddStickerActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_text);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			
			inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// SHOW_FORCED raises the soft keyboard at once for the dialog's edit text.
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			// This view is never added to a layout; the font, colour and gravity listeners all
			// receive it, so they act on one shared view.
			final TextView previewText = new TextView(this);
			editText = (EditText) dialog.findViewById(R.id.edittext);
			editText.requestFocus();
			fontListLayout = (LinearLayout) dialog.findViewById(R.id.lyfontlist);
			// The font panel starts hidden, and so does the colour panel below.
			fontListLayout.setVisibility(View.GONE);
			fontGrid = (GridView) dialog.findViewById(R.id.gvfontlist);
			fontGrid.setAdapter(new FontAdapter(this, fontFiles));
			fontGrid.setOnItemClickListener(new FontItemClickListener(this, previewText));

			colorLayout = (LinearLayout) dialog.findViewById(R.id.lycolorlist);
			colorLayout.setVisibility(View.GONE);
			colorGrid = (GridView) dialog.findViewById(R.id.gvcolorlist);
			// The palette is built in four groups of fixed size: 19 full colours, 57 light
			// variants, 38 dark variants and 11 greys, 125 swatches in all.
			ArrayList<Integer> colors = new ArrayList<Integer>();
			int color;
			// full colors
			float saturation = 1.0f;
			float value = 1.0f;
			// Hue runs from 0 to 360 inclusive in steps of 20, giving 19 hues in this loop and in
			// each loop below.
			for (int i = 0; i <= 360; i = i + 20) {
				color = hsvToColor(i, saturation, value);
				colors.add(color);
			}

			// color variations
			for (int i = 0; i <= 360; i = i + 20) {
				saturation = 0.25f;
				value = 1.0f;
				color = hsvToColor(i, saturation, value);
				colors.add(color);

				saturation = 0.5f;
				value = 1.0f;
				color = hsvToColor(i, saturation, value);
				colors.add(color);

				saturation = 0.75f;
				value = 1.0f;
				color = hsvToColor(i, saturation, value);
				colors.add(color);
			}

			// dark colors
			for (int i = 0; i <= 360; i = i + 20) {
				saturation = 1.0f;
				value = 0.5f;
				color = hsvToColor(i, saturation, value);
				colors.add(color);

				saturation = 1.0f;
				value = 0.75f;
				color = hsvToColor(i, saturation, value);
				colors.add(color);
			}
			// grey scale
			for (int i = 0; i <= 10; i++) {
				saturation = 0.0f;
				value = i / 10.0f;
				color = hsvToColor(0, saturation, value);
				colors.add(color);
			}

			ColorSwatchAdapter colorAdapter = new ColorSwatchAdapter(this,
					getApplicationContext(),
					android.R.layout.simple_list_item_1, colors, colors);
			colorGrid.setAdapter(colorAdapter);
			colorGrid.setOnItemClickListener(new StickerColorClickListener(this, previewText));

			
			keyboardButton = (ImageView) dialog.findViewById(R.id.iv_keyboard);
			keyboardButton.setOnClickListener(new KeyboardClickListener(this));
			fontStyleButton = (ImageView) dialog.findViewById(R.id.iv_fontstyle);
			fontStyleButton.setOnClickListener(new FontStyleClickListener(this));
			colorButton = (ImageView) dialog.findViewById(R.id.iv_color);
			colorButton.setOnClickListener(new ColorClickListener(this));
			gravityButton = (ImageView) dialog.findViewById(R.id.iv_gravity);
			gravityButton.setOnClickListener(new GravityClickListener(this, previewText));

			final TextView txtEnteredText = (TextView) dialog.findViewById(R.id.txtEnteredText);
			// The text view handed to DoneClickListener keeps a drawing cache, so its rendered
			// image can be read from that cache.
			txtEnteredText.setDrawingCacheEnabled(true);
			
			doneButton = (ImageView) dialog.findViewById(R.id.iv_done);
			doneButton.setOnClickListener(new DoneClickListener(this, txtEnteredText));

			dialog.show();
			dialog.setOnKeyListener(new DialogKeyListener(this));
			// copyFrom keeps the dialog's current window attributes so that only the size changes;
			// the new size is applied after show.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();  
	        Window window = dialog.getWindow();  
	        lp.copyFrom(window.getAttributes());  
	        // This makes the dialog take up the full width and height
	        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  
	        lp.height = WindowManager.LayoutParams.MATCH_PARENT; 
	        window.setAttributes(lp);  
		} else if (mode == 10) {
			// The dialog height comes from the screen size. In landscape it is width / 2.1, so
			// 1920x1080 gives 914. In portrait it is height / 1.5, so 1080x1920 gives 1280.
			double scale = 1.5;
			Display dsp = getWindowManager().getDefaultDisplay();
			int w = dsp.getWidth();
			int h = dsp.getHeight();

			if (w > h) {
				scale = 2.1;
				h = (int) (w / scale);
			} else {
				scale = 1.5;
				h = (int) (h / scale);
			}
			double width;
			double height;

			dialog = new SlideUpDialog(AddStickerActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_sticker);
			dialog.setCancelable(true);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			final ViewGroup transitionsContainer = (ViewGroup) dialog
					.getWindow().getDecorView();
			// The decor view's first child holds the dialog content; it plays the slide-up
			// animation.
			final View view = transitionsContainer.getChildAt(0);
			view.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.anim_slide_up));

			// The dialog is 10 px narrower than the screen.
			width = (w - 10);
			height = h;

			// The later setLayout call with the computed size replaces this MATCH_PARENT size.
			// Clearing FLAG_DIM_BEHIND leaves the video visible behind the dialog.
			dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.getWindow().setLayout((int) width, (int) height);

			GridView smileyGridView = (GridView) dialog.findViewById(R.id.gridSmiley);
			smileyGridView.setAdapter(smileyAdapter);
			
			dialog.show();
			
			// The key and item-click listeners are set after show and receive this activity.
			dialog.setOnKeyListener(new SmileyKeyListener(this));
			smileyGridView.setOnItemClickListener(new SmileyItemClickListener(this));
		}
	}

	/**
	 * Alpha 1.0 becomes 255, so each colour is opaque: hsvToColor(120, 1, 1) gives pure green,
	 * 0xFF00FF00.
	 */
	public static int hsvToColor(float hue, float s, float v) {
		float alpha = 1.0f;
		return Color.HSVToColor((int) (alpha * 255.0f), new float[] { hue,
				s, v });
	}

}
