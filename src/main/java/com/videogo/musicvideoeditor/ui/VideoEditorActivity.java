/*
 * Hosts the video editing menu for one video file. Once storage access is granted, setupEditor
 * finds the file path in the launching intent (either a plain extra or a shared stream). It then
 * records output folders in static AudioLibrary fields, reads the duration, wires the preview
 * controls and starts a background ffmpeg install. onItemClick either opens another editor screen
 * with the file name and menu position, shows a slide-up dialog for format conversion or
 * splitting, or captures the current frame. SplitTask and ConvertTask set their output name and
 * path in AudioLibrary in onPreExecute, run ffmpeg on that path in doInBackground, and share the
 * activity's progressDialog. progressUpdater reposts itself on handler every 100 ms to keep the
 * seek bar and time labels in step with the VideoView.
 */
package com.videogo.musicvideoeditor.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.StringArrayAdapter;
import com.AudioLibrary;
import com.EditorMenuAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.SlideUpDialog;
import com.VideoTouchListener;
import com.VideoPlayToggleListener;
import com.ItemSelectListener;
import com.DialogDoneClickListener;
import com.DialogDismissTask;
import com.SplitItemClickListener;
import com.SplitDoneClickListener;
import com.BaseActivity;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.Views.HorizontalListView;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class VideoEditorActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener {
    /**
     * Set to true at the end of setupEditor, and only when a video path was found.
     */
    public static boolean isInitialized;
    /**
     * Video length in seconds, from the metadata duration in milliseconds: 95500 ms gives 95.5. It
     * is 0 when the duration cannot be parsed, and it is static, so it keeps the last opened
     * video's value.
     */
    public static float videoDurationSeconds;
    /**
     * VideoView position in milliseconds, taken at the last frame capture.
     */
    public int currentPosition;
    public MediaMetadataRetriever metadataRetriever;
    public ImageButton playButton;
    /**
     * Created with the activity on the UI thread; it runs progressUpdater, and onDestroy removes
     * that runnable from it.
     */
    public Handler handler = new Handler();
    public Uri videoUri;
    public SeekBar seekBar;
    public TextView currentTimeText;
    public VideoView videoView;
    public View rootView;
    public String videoFileName;
    /**
     * Must match the check in onRequestPermissionsResult, which is how the storage request is told
     * apart from other requests.
     */
    public int permissionRequestCode = 201;
    public ImageView thumbnailImage;
    public HorizontalListView menuList;
    public TextView durationText;
    /**
     * SplitTask passes this as the -segment_time value, which ffmpeg reads in seconds.
     */
    public int segmentTime;
    /**
     * Reset to 2 whenever the split dialog opens.
     */
    public int splitCount;
    /**
     * Shared by both tasks: each onPreExecute replaces it with a new dialog, and it is dismissed
     * in onPostExecute or in onDestroy.
     */
    public ProgressDialog progressDialog;
    public int playClickCount = 0;
    /**
     * The first entry is both the asset name and the file name under the app data directory where
     * FfmpegInstaller copies it.
     */
    public String[] ffmpegFileNames = {"ffmpeg"};
    /**
     * Includes the leading dot and is appended as is to ConvertTask's output path; opening the
     * format dialog resets it to ".avi".
     */
    public String outputExtension;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_editormenu);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Edit Video Tools");
        getSupportActionBar().setElevation(0.0F);

        // Anchor for the Snackbar shown when permission is refused.
        rootView = findViewById(R.id.editor_activity);
        Handler mHandler = new Handler();
        // The load state is checked when the runnable fires, so an ad that finishes loading during
        // the 1.5 s delay is still shown.
        mHandler.postDelayed(new Runnable()  {
            public void run() {
                if (AudioLibrary.interstitialAd != null
                        && AudioLibrary.interstitialAd.isAdLoaded()) {
                    AudioLibrary.interstitialAd.show();
                }
            }
        }, 1500);

        // From API 23 both storage permissions must be granted at run time, so setupEditor waits
        // for onRequestPermissionsResult; older versions grant them at install and set up at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                setupEditor();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        } else {
            setupEditor();
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();

        }
        // The updater reposts itself, so it would outlive the screen.
        handler.removeCallbacks(progressUpdater);
        // Null when setupEditor never got as far as creating it, for example when permission was
        // refused or no video was found. release is declared to throw IOException.
        if (metadataRetriever != null) {
            try {
                metadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // Positions 9, 10, 11 and 14 start their own intent and return; positions 5, 6 and 8 act
        // on this screen; any unmatched position does nothing. The remaining positions fall
        // through to the shared extras at the end of the method.
        if (position == 0) {
            intent = new Intent(this, ExtractMusicActivity.class);
        } else if (position == 1) {
            intent = new Intent(this, ExtractMusicActivity.class);
        } else if (position == 2) {
            intent = new Intent(this, VideoMotionActivity.class);
        } else if (position == 3) {
            intent = new Intent(this, VideoMotionActivity.class);
        } else if (position == 4) {
            intent = new Intent(this, ExtractMusicActivity.class);
        } else if (position == 5) {

            // Format-conversion dialog: the user picks a container from formats and confirms with
            // the Done button.
            SlideUpDialog slideUpDialog = new SlideUpDialog(this);
            slideUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            slideUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ViewGroup viewGroup = ((ViewGroup) slideUpDialog.getWindow().getDecorView());
            Animation animationSlideUp = AnimationUtils.loadAnimation(this, R.anim.anim_slide_up);
            // The animation goes on the decor view's first child, so the dialog content slides up
            // rather than the whole window.
            viewGroup.getChildAt(0).startAnimation(animationSlideUp);
            LayoutInflater inflater = getLayoutInflater();

            // Inflated without a parent because it becomes the dialog's content view right after.
            View dialogLayout = inflater.inflate(R.layout.dialog_convertformate, null);

            final TextView formatTextView = (TextView) dialogLayout.findViewById(R.id.tv_formatevalue);
            final String formats[] = {"avi", "mp4", "mkv", "vob"};
            HorizontalListView horizontalListView = (HorizontalListView) dialogLayout.findViewById(R.id.hlist_convert);
            horizontalListView.setAdapter(new StringArrayAdapter(this, formats));
            // The default matches the first entry of formats until ItemSelectListener records
            // another pick.
            outputExtension = ".avi";
            horizontalListView.setOnItemClickListener(new ItemSelectListener(this, formats, formatTextView));
            Button doneButton = (Button) dialogLayout.findViewById(R.id.btnDone);
            doneButton.setOnClickListener(new DialogDoneClickListener(this, slideUpDialog));

            slideUpDialog.setContentView(dialogLayout);
            slideUpDialog.show();
            return;
        } else if (position == 6) {
            // Position 6 captures the frame at the preview's current position.
            currentPosition = videoView.getCurrentPosition();
            Log.e("currentPosition", "" + currentPosition);
            // getFrameAtTime takes microseconds, so a position of 12345 ms becomes 12345000.
            Bitmap mBitmap = metadataRetriever.getFrameAtTime(currentPosition * 1000); //unit in microsecond
            // getFrameAtTime returns null when no frame can be retrieved, so nothing is shown or
            // saved.
            if (mBitmap == null) {
                Toast.makeText(this, R.string.error_something_goes_wrong, Toast.LENGTH_LONG).show();
                return;
            } else {
                // Plays a shutter sound from the raw resources.
                final MediaPlayer mMediaPlayer = MediaPlayer.create(this, R.raw.screen);
                // Each capture makes its own player, so it is released once the sound ends.
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
                mMediaPlayer.start();

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_capturesnap);
                dialog.setCancelable(true);
                ImageView imgSnapshot = (ImageView) dialog.findViewById(R.id.imgSnapshot);
                imgSnapshot.setImageBitmap(mBitmap);
                dialog.show();

                // The frame is saved after the preview dialog is shown, and DialogDismissTask
                // closes that dialog 2 s later.
                AudioLibrary.saveBitmap(mBitmap);
                Toast.makeText(this, R.string.toast_capture_snapshot, Toast.LENGTH_SHORT).show();
                // A local Handler rather than the field, so the removeCallbacks in onDestroy does
                // not cancel this dismiss.
                Handler handler = new Handler();
                handler.postDelayed(new DialogDismissTask(this, dialog), 2000);

                return;
            }
        } else if (position == 7) {
            intent = new Intent(this, ExtractMusicActivity.class);
        } else if (position == 8) {
            // Split dialog: the user picks how many parts from splitCounts and confirms with the
            // Done button.
            SlideUpDialog slideUpDialog = new SlideUpDialog(this);
            slideUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            slideUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ViewGroup viewGroup = ((ViewGroup) slideUpDialog.getWindow().getDecorView());
            Animation animationSlideUp = AnimationUtils.loadAnimation(this, R.anim.anim_slide_up);
            viewGroup.getChildAt(0).startAnimation(animationSlideUp);
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.dialog_split, null);
            final String[] splitCounts = {"2", "3", "4", "5", "6", "7", "8", "9", "10"};
            Button btnDone = (Button) dialogLayout.findViewById(R.id.btnokk2);
            TextView txtTotalTime = (TextView) dialogLayout.findViewById(R.id.txtTimetotal);
            // The duration is cast to int, so 95.5 s shows as 95.
            txtTotalTime.setText("Total Time in(dVideoCurrentTime) : " + (int) videoDurationSeconds);
            final TextView splitCountTextView = (TextView) dialogLayout.findViewById(R.id.tv_value);
            HorizontalListView horizontalListView = (HorizontalListView) dialogLayout.findViewById(R.id.hlist_split);
            horizontalListView.setAdapter(new StringArrayAdapter(this, splitCounts));
            // The default matches the first entry of splitCounts.
            splitCount = 2;
            horizontalListView.setOnItemClickListener(new SplitItemClickListener(this, splitCountTextView, splitCounts));
            btnDone.setOnClickListener(new SplitDoneClickListener(this, slideUpDialog));
            slideUpDialog.setContentView(dialogLayout);
            slideUpDialog.show();
            return;
        } else if (position == 9) {
            intent = new Intent(this, WaterMarkVideoActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("videofilename", this.videoFileName);
            startActivity(intent);
            return;
        } else if (position == 10) {
            intent = new Intent(this, AddStickerActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("videofilename", this.videoFileName);
            startActivity(intent);
            return;
        } else if (position == 11) {
            intent = new Intent(this, MergeVideoActivity.class);
            intent.putExtra("videofilename", this.videoFileName);
            startActivity(intent);
            return;
        } else if (position == 12) {
            intent = new Intent(this, VideoMotionActivity.class);
        } else if (position == 13) {
            intent = new Intent(this, VideoMotionActivity.class);
        } else if (position == 14) {
            intent = new Intent(this, AddMusicActivity.class);
            intent.putExtra("videofilename", this.videoFileName);
            startActivity(intent);
            return;
        } else if (position == 15) {
            intent = new Intent(this, ExtractMusicActivity.class);
        } else {
            return;
        }

        // Reached only by positions 0 to 4, 7, 12, 13 and 15, which all get the same two extras.
        intent.putExtra("videofilename", this.videoFileName);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the updater during a drag so it cannot overwrite the thumb position the user is
        // setting.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
        // Progress is in milliseconds because progressUpdater sets the bar's max to the video
        // duration. The updater restarts 100 ms after the seek.
        videoView.seekTo(this.seekBar.getProgress());
        handler.postDelayed(progressUpdater, 100);
    }

    /**
     * Runs once storage access is available, either from onCreate or after the permission result.
     */
    public void setupEditor() {
        try {
            final Drawable drawable = getResources().getDrawable(R.drawable.d_round_select);

            getSupportActionBar().setIcon(drawable);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // External storage root, under which four folders are created in "Video Editor".
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        AudioLibrary.storageRoot = new File(rootPath).toString();


        AudioLibrary.createDirectory("/" + "Video Editor" + "/" + AudioLibrary.convertFolder);

        AudioLibrary.createDirectory("/" + "Video Editor" + "/" + AudioLibrary.splitFolder);
        AudioLibrary.createDirectory("/" + "Video Editor" + "/" + AudioLibrary.extractFolder);
        AudioLibrary.createDirectory("/" + "Video Editor" + "/" + AudioLibrary.savedFolder);

        // Each directory string ends with "/", so the tasks can append a file name directly.
        AudioLibrary.extractDir = AudioLibrary.storageRoot + "/" + "Video Editor" + "/" + AudioLibrary.extractFolder + "/";

        AudioLibrary.convertDir = AudioLibrary.storageRoot + "/" + "Video Editor" + "/" + AudioLibrary.convertFolder + "/";

        AudioLibrary.splitDir = AudioLibrary.storageRoot + "/" + "Video Editor" + "/" + AudioLibrary.splitFolder + "/";
        AudioLibrary.outputDir = AudioLibrary.storageRoot + "/" + "Video Editor" + "/" + AudioLibrary.savedFolder + "/";

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // Intents other than SEND carry the path in "videofilename". A SEND intent with a stream
        // URI is resolved through its DATA column, or through the URI path when the query returns
        // no cursor. An empty cursor leaves the name null.
        if (!Intent.ACTION_SEND.equals(intent.getAction())) {
            videoFileName = intent.getStringExtra("videofilename");
        } else if (b != null && b.containsKey(Intent.EXTRA_STREAM)) {
            Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndex(proj[0]);
                        videoFileName = cursor.getString(column_index);
                    }
                    cursor.close();
                } else {
                    videoFileName = uri.getPath();
                }
            }
        }
        // With no video there is nothing to edit, so the editor closes.
        if (videoFileName == null) {
            Toast.makeText(this, R.string.error_something_goes_wrong, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        videoView = (VideoView) findViewById(R.id.ivPreview);
        playButton = (ImageButton) findViewById(R.id.btnPlay);
        seekBar = (SeekBar) findViewById(R.id.seekBarVideo);
        currentTimeText = (TextView) findViewById(R.id.txtTime);
        durationText = (TextView) findViewById(R.id.txtDuration);

        thumbnailImage = (ImageView) findViewById(R.id.tempImage);
        // A plain file path parses to a URI with no scheme.
        videoUri = Uri.parse(this.videoFileName);

        menuList = (HorizontalListView) findViewById(R.id.grid_menu);
        menuList.setAdapter(new EditorMenuAdapter(this));
        menuList.setOnItemClickListener(this);

        // An unreadable source throws a RuntimeException, which is swallowed so the screen still
        // opens.
        metadataRetriever = new MediaMetadataRetriever();
        try {
            metadataRetriever.setDataSource(getApplicationContext(), Uri.parse(this.videoFileName));
        } catch (RuntimeException e) {
        }

        // Long.parseLong(null) also throws NumberFormatException. In that case this static field
        // is 0, not the last video's duration.
        try {
            // The duration arrives as a millisecond string, e.g. "95500", which gives 95.5 s.
            String durationString = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            videoDurationSeconds = Long.parseLong(durationString) / 1000.0f;
        } catch (NumberFormatException e) {
            videoDurationSeconds = 0;
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Converted back to milliseconds for formatTime: 95.5 becomes 95500.
        durationText.setText("" + AudioLibrary.formatTime((long) (videoDurationSeconds * 1000)));


        this.seekBar.setOnSeekBarChangeListener(this);

        this.videoView.setOnTouchListener(new VideoTouchListener(this));

        this.playButton.setOnClickListener(new VideoPlayToggleListener(this));


        // Shared trim values are cleared so each newly opened video starts untrimmed.
        AudioLibrary.trimEnd = 0.0f;
        AudioLibrary.trimStart = 0.0f;
        AudioLibrary.offset = 0.0f;
        // Started on every setup; it copies the binary only when it is missing but runs chmod each
        // time.
        new FfmpegInstaller().execute();
        // Glide loads a still of the video into the thumbnail, with a transparent placeholder
        // until it is ready.
        Glide.with(getApplicationContext()).load(this.videoFileName).apply(new RequestOptions().placeholder(R.drawable.ic_transparent)).into(thumbnailImage);
        isInitialized = true;
        // Cleared here; ConvertTask sets it to its output when a conversion succeeds.
        AudioLibrary.selectedPath = "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button behaves like Back. Every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Left empty because progressUpdater moves the bar and seeking happens only when a drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // Setup needs exactly two results, and only the first one, for WRITE_EXTERNAL_STORAGE,
            // is checked.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupEditor();
            } else {
                // Without permission setupEditor does not run, so the preview and menu stay
                // unwired.
                Snackbar.make(rootView, R.string.permissions_not_granted, Snackbar.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The bar works in milliseconds, with max set to the video duration. Once posted, it keeps
     * running every 100 ms until its callbacks are removed from handler.
     */
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());
            seekBar.setMax(videoView.getDuration());

            handler.postDelayed(this, 100);

            durationText.setText("" + AudioLibrary.formatTime(videoView.getDuration()));
            currentTimeText.setText("" + AudioLibrary.formatTime(videoView.getCurrentPosition()));
        }
    };

    /**
     * Runs off the UI thread; its result is always null and nothing is done with it.
     */
    public class FfmpegInstaller extends AsyncTask<String, Integer, String> {

        @Override
        public String doInBackground(String... strings) {
            // copy the bundled ffmpeg binary out of the assets if it is not there yet
            if (!new File("/data/data/com.videogo.musicvideoeditor/ffmpeg").exists()) {
                // The same path as the existence check, since the first file name is "ffmpeg".
                String targetPath = "/data/data/com.videogo.musicvideoeditor/" + VideoEditorActivity.this.ffmpegFileNames[0];
                // Both streams are closed also when the copy fails.
                try (InputStream inputStream = VideoEditorActivity.this.getAssets().open(VideoEditorActivity.this.ffmpegFileNames[0]);
                     OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(new File(targetPath)))) {
                    // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the
                    // loop.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partial copy would pass the existence check above on every later run.
                    new File(targetPath).delete();
                }
            }
            try {
                // Mode 755 lets the app run the binary as a process; waitFor blocks this
                // background thread until chmod exits.
                Process chmodProcess = new ProcessBuilder("/system/bin/chmod", "755", "/data/data/com.videogo.musicvideoeditor/ffmpeg").start();
                try {
                    chmodProcess.waitFor();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Frees the finished process's resources.
                chmodProcess.destroy();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Cuts the video into parts of segmentTime seconds with ffmpeg, writing them into extractDir.
     */
    public class SplitTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... strings) {
            // Copies the fields into locals once, at the start of the background work.
            String videoFileName = VideoEditorActivity.this.videoFileName;
            int segmentTime = VideoEditorActivity.this.segmentTime;
            // Set by onPreExecute, which AsyncTask runs before doInBackground; it contains a %d
            // placeholder.
            String outputPath = AudioLibrary.outputPath;
            try {
                // The segment muxer starts a new part every segmentTime seconds. -reset_timestamps
                // 1 starts each part at time zero, -c copy avoids re-encoding, and -map 0 keeps
                // all streams. ffmpeg replaces %d with the part number counting from 0, so parts
                // are named Series_0_..., Series_1_... and so on.
                Process ffmpegProcess = new ProcessBuilder("/data/data/com.videogo.musicvideoeditor/ffmpeg", "-i", videoFileName, "-f", "segment", "-segment_time", "" + segmentTime, "-reset_timestamps", "1", "-c", "copy", "-map", "0", outputPath).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(ffmpegProcess.getInputStream()));
                Log.v("", "***Starting FFMPEG***");

                // Reading ffmpeg's merged output to end of stream drains the pipe so the process
                // cannot stall on it. It also holds doInBackground until ffmpeg closes its output.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    Log.d("", "***" + line + "***");
                }
                Log.d("Stop", "After While");
            } catch (IOException e) {
                Log.v("", "Catch memory");
                e.printStackTrace();
                // ffmpeg did not start, so no part was written.
                return e.toString();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            if (VideoEditorActivity.this.progressDialog != null && VideoEditorActivity.this.progressDialog.isShowing()) {
                VideoEditorActivity.this.progressDialog.dismiss();
            }
            // A null result means ffmpeg started, and the done message is shown; an error string
            // shows the failure message.
            Toast.makeText(getApplicationContext(), s == null ? R.string.toast_done : R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work. The spinner cannot be cancelled,
            // so it stays until onPostExecute.
            VideoEditorActivity.this.progressDialog = new ProgressDialog(VideoEditorActivity.this);
            VideoEditorActivity.this.progressDialog.setMessage("Creating Videos...");
            VideoEditorActivity.this.progressDialog.setIndeterminate(true);
            VideoEditorActivity.this.progressDialog.setCancelable(false);
            VideoEditorActivity.this.progressDialog.getWindow().setGravity(Gravity.CENTER);
            VideoEditorActivity.this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            VideoEditorActivity.this.progressDialog.show();

            // Hour-minute, then day and abbreviated month, so outputs made at different times get
            // different names.
            String currentTimeStamp = new SimpleDateFormat("HH-mm_dd-MMM").format(new Date());
            String videoFileNameWihoutExt = "Vid";
            try {
                // Strips known extensions, e.g. "clip.mp4" becomes "clip". Any exception keeps the
                // "Vid" fallback.
                videoFileNameWihoutExt = new File(VideoEditorActivity.this.videoFileName).getName().replaceAll(".mp4", "").replaceAll(".mkv", "").replaceAll(".3gp", "").replaceAll(".avi", "").replaceAll(".vob", "");
            } catch (Exception e) {
            }

            // The %d is left for ffmpeg's segment numbering.
            AudioLibrary.outputName = "Series_%d_" + videoFileNameWihoutExt + "_" + currentTimeStamp;
            // For example extractDir + "Series_%d_clip_<stamp>.mp4", where <stamp> is the time
            // string built above.
            AudioLibrary.outputPath = AudioLibrary.extractDir + AudioLibrary.outputName + ".mp4";
        }
    }

    /**
     * Re-encodes the video stream with libx264 at the ultrafast preset into the container chosen
     * in the format dialog, then opens the share screen.
     */
    public class ConvertTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... strings) {
            String videoFileName = VideoEditorActivity.this.videoFileName;
            String outputPath = AudioLibrary.outputPath;
            try {
                // -y overwrites an existing file with the same name instead of waiting for a
                // prompt.
                Process ffmpegProcess = new ProcessBuilder("/data/data/com.videogo.musicvideoeditor/ffmpeg", "-y", "-i", videoFileName, "-c:v", "libx264", "-preset", "ultrafast", outputPath).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(ffmpegProcess.getInputStream()));
                Log.v("", "***Starting FFMPEG***");

                // Draining the merged output to end of stream keeps ffmpeg from blocking on a full
                // pipe and waits for it to finish.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    Log.d("", "***" + line + "***");
                }
                Log.d("Stop", "After While");
            } catch (IOException e) {
                Log.v("", "Catch memory");
                e.printStackTrace();
                // ffmpeg did not start, so there is no output to share.
                return e.toString();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            if (VideoEditorActivity.this.progressDialog != null && VideoEditorActivity.this.progressDialog.isShowing()) {
                VideoEditorActivity.this.progressDialog.dismiss();

            }
            // A non-null result is the IOException text, so only the error message is shown.
            if (s != null) {
                Toast.makeText(getApplicationContext(), R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
                return;
            }


            // The result is handed to ShareVideoActvity through these static fields, so they must
            // be set before it starts.
            AudioLibrary.selectedPath = AudioLibrary.outputPath;
            AudioLibrary.selectedTitle = AudioLibrary.outputName;
            Intent shareIntent = new Intent(getApplicationContext(),ShareVideoActvity.class);
            startActivity(shareIntent);
            Toast.makeText(getApplicationContext(), R.string.toast_done, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            VideoEditorActivity.this.progressDialog = new ProgressDialog(VideoEditorActivity.this);
            VideoEditorActivity.this.progressDialog.setMessage("Converting...");
            VideoEditorActivity.this.progressDialog.setIndeterminate(true);
            VideoEditorActivity.this.progressDialog.setCancelable(false);
            VideoEditorActivity.this.progressDialog.getWindow().setGravity(Gravity.CENTER);
            VideoEditorActivity.this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            VideoEditorActivity.this.progressDialog.show();

            String currentTimeStamp = new SimpleDateFormat("HH-mm_dd-MMM").format(new Date());
            String videoFileNameWihoutExt = "Vid";
            try {
                videoFileNameWihoutExt = new File(VideoEditorActivity.this.videoFileName).getName().replaceAll(".mp4", "").replaceAll(".mkv", "").replaceAll(".3gp", "").replaceAll(".avi", "").replaceAll(".vob", "");
            } catch (Exception e) {
            }

            AudioLibrary.outputName = "Format_" + videoFileNameWihoutExt + "_" + currentTimeStamp;
            // The extension comes from the format dialog, e.g. ".mkv" gives
            // Format_clip_<stamp>.mkv under extractDir.
            AudioLibrary.outputPath = AudioLibrary.extractDir + AudioLibrary.outputName + VideoEditorActivity.this.outputExtension;
        }
    }

}
