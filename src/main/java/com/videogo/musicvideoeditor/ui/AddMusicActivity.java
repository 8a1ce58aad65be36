/*
 * Lets the user pick an audio track from the device's media store and preview it with a player, a
 * seek bar and a range bar. It then merges part of that track into the given video by running an
 * ffmpeg binary. onCreate binds the views and shows the video timeline, and the add button starts
 * a pick. onActivityResult turns the picked item into a file path, creates the MediaPlayer, starts
 * playback and wires the player controls. The trim and audio bounds come from static fields on
 * AudioLibrary; the done menu item fills any unset bounds with full lengths and starts
 * MergeAudioTask. A Handler polls playback once a second to move the seek bar and the time label.
 */
package com.videogo.musicvideoeditor.ui;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.AudioLibrary;
import com.RangeSeekBar;
import com.RangeChangeListener;
import com.SeekBarTouchListener;
import com.PlayButtonClickListener;
import com.RemoveAudioClickListener;
import com.TimeSetClickListener;
import com.BaseActivity;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.VideoTrim.VideoLibTrim;
import com.videogo.musicvideoeditor.Views.FBNativeBanner50;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddMusicActivity extends BaseActivity implements View.OnClickListener {
    public float audioDuration;
    public float rangeMinValue = 0;
    public boolean showRemaining;
    public String remainingTime;
    public ProgressDialog progressDialog;
    public String videoFileName;
    public int trackIndex = 0;
    /**
     * Read once, when the activity object is built, so it holds the video length in seconds as
     * VideoEditorActivity had it at that moment.
     */
    public float videoDuration = VideoEditorActivity.videoDurationSeconds;
    public int playCount = 0;
    public final Handler handler = new Handler();
    public String audioPath;
    public Uri videoUri;
    /**
     * Starts as an empty player, so onBackPressed, onDestroy and the done item can call it before
     * any track is picked.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public long currentPosition = 0;
    public ImageView btnAddAudio, btnAudioPlay;
    public TextView txtTimeSet, txtAudioPath, txtRangeStart, txtRangeEnd;
    public ImageView btnRemoveAudio;
    public LinearLayout llAudioPlayPart, llrangeSeekbarLayout, llRangeSeekbar;
    public SeekBar seekAudioBar;

    public VideoLibTrim timeLine;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the pick started in onClick. Anything else skips straight to super.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Context context = getApplicationContext();
            Uri selectedAudio = data.getData();
            String result = null;
            Cursor returnCursor = null;
            try {
                // Asks the provider only for the DATA column, which holds the file path.
                // loadInBackground runs synchronously here, on the calling thread.
                CursorLoader loader = new CursorLoader(getApplicationContext(), selectedAudio, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                returnCursor = loader.loadInBackground();

                if (returnCursor != null && returnCursor.moveToFirst()) {
                    int idx = returnCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    returnCursor.moveToFirst();
                    result = returnCursor.getString(idx);
                    returnCursor.close();
                } else {

                    // This runs when the provider returns no row. A URI whose path is an existing
                    // file is inserted into the audio store with that path as DATA, and the
                    // result is the file's path.
                    if (new File(selectedAudio.getPath()).exists()) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Audio.Media.DATA, selectedAudio.getPath());
                        context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                        result = selectedAudio.getPath();
                    }
                }
            } catch (NullPointerException e) {
                // A null URI or intent lands here and clears the path. The panels below are
                // still shown, but no player is created.
                result = null;
            } catch (Throwable e) {
                // any other failure keeps the result found so far, and is told to the user
                Toast.makeText(getApplicationContext(), R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
            } finally {
                if (returnCursor != null) {
                    returnCursor.close();
                }
            }


            // The panels are switched from the add button to the player and range bar even when no
            // path was found, so the user sees an empty player rather than the add button.
            audioPath = result;
            btnAddAudio.setVisibility(View.GONE);
            llAudioPlayPart.setVisibility(View.VISIBLE);
            llRangeSeekbar.setVisibility(View.VISIBLE);

            try {
                if (null != audioPath) {
                    // The last pick's player (or the empty one) is let go before the new one.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(audioPath));
                    if (mediaPlayer == null) {
                        // The track cannot be opened: an empty player stays, as before any pick.
                        mediaPlayer = new MediaPlayer();
                        Toast.makeText(getApplicationContext(), R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
                    }
                    txtAudioPath.setText(new File(audioPath).getName());
                    // getDuration() is in milliseconds; the float division keeps the fraction,
                    // so 185400 ms becomes 185.4 seconds.
                    audioDuration = mediaPlayer.getDuration() / 1000f;
                    // Converts back to milliseconds for display.
                    txtRangeEnd.setText(AudioLibrary.formatTime((long) (audioDuration * 1000)));
                }
            } catch (StringIndexOutOfBoundsException e) {
                Toast.makeText(getApplicationContext(), R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();

            } catch (NumberFormatException e) {
            } catch (NullPointerException e) {
                Toast.makeText(getApplicationContext(), R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
            }

            // Range Seek Bar
            RangeSeekBar rangeSeekBar = new RangeSeekBar(this.rangeMinValue, audioDuration, this);
            rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeChangeListener(this));
            llrangeSeekbarLayout = (LinearLayout) findViewById(R.id.layoutRangeSeekbar);
            llrangeSeekbarLayout.addView(rangeSeekBar);
            try {
                // The seek bar works in milliseconds, the same unit as getCurrentPosition, which
                // updateProgress writes into it.
                seekAudioBar.setMax(mediaPlayer.getDuration());
                mediaPlayer.getDuration();
                // Playback starts at once. The pause icon matches that, and updateProgress begins
                // the once-a-second tick loop, which only continues while the player is playing.
                currentPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.start();
                btnAudioPlay.setBackgroundResource(R.drawable.ic_pause);
                updateProgress();
                // These controls are wired only after a pick, each listener getting this activity,
                // so they have nothing to act on before a track exists.
                seekAudioBar.setOnTouchListener(new SeekBarTouchListener(this));
                btnAudioPlay.setOnClickListener(new PlayButtonClickListener(this));
                btnRemoveAudio.setOnClickListener(new RemoveAudioClickListener(this));
                txtTimeSet.setOnClickListener(new TimeSetClickListener(this));
            } catch (NumberFormatException e) {
            } catch (NullPointerException e) {
                Toast.makeText(getApplicationContext(), R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pausing first stops the preview from playing on after the screen closes. The flag on
     * VideoEditorActivity is set before the parent handles the back press.
     */
    public void onBackPressed() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        VideoEditorActivity.isInitialized = true;
        super.onBackPressed();
    }

    public void onDestroy() {
        // The progress ticks stop and the track's player is let go with the screen.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Builds the screen from the video path passed in the "videofilename" extra; that path feeds
     * both the timeline and the ffmpeg input.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addmusic);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle("Add Music Mp3");

        Intent intent = getIntent();
        videoFileName = intent.getStringExtra("videofilename");
        // The timeline takes a Uri, while the merge uses the raw string in videoFileName.
        videoUri = Uri.parse(videoFileName);
		/*
		 * Initialization----
		 */
        llAudioPlayPart = (LinearLayout) findViewById(R.id.llAudioPlayPart);
        llRangeSeekbar = (LinearLayout) findViewById(R.id.llrangeSeekbar);
        btnAddAudio = (ImageView) findViewById(R.id.btnAddAudioPlayer);
        txtTimeSet = (TextView) findViewById(R.id.txtTimeSet);
        btnAudioPlay = (ImageView) findViewById(R.id.btnAudioPlay);
        txtAudioPath = (TextView) findViewById(R.id.txtAudioPath);
        btnRemoveAudio = (ImageView) findViewById(R.id.btnRemoveAudio);
        seekAudioBar = (SeekBar) findViewById(R.id.seekAudioBar);
        txtRangeStart = (TextView) findViewById(R.id.txtRangeStart);
        txtRangeEnd = (TextView) findViewById(R.id.txtRangeEnd);
        timeLine = findViewById(R.id.timeLine);
        if (timeLine != null) {
            // The float seconds are truncated, so 12.7 becomes 12.
            timeLine.setMaxDuration((int) videoDuration);
            timeLine.setVideoURI(videoUri);
            timeLine.setVideoInformationVisibility(true);
        }
        // Only the add button is wired here; the play, remove and time controls wait for
        // onActivityResult.
        btnAddAudio.setOnClickListener(this);
        try {
            Drawable d = getResources().getDrawable(R.drawable.d_round_select);
            getSupportActionBar().setHomeAsUpIndicator(d);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        FBNativeBanner50 fbNativeBanner50 = findViewById(R.id.fbNativeBanner);
        // The ad container is hidden when the banner loads and shown when it fails.
        fbNativeBanner50.setLoading(new FBNativeBanner50.LoadingListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ad_container).setVisibility(View.GONE);
            }

            @Override
            public void onAdFailed() {
                findViewById(R.id.ad_container).setVisibility(View.VISIBLE);
            }
        });
    }

    public void onClick(View view) {

        if (view.getId() == R.id.btnAddAudioPlayer) {

            try {
                // Request code 1 is the value onActivityResult checks; if no app can handle the
                // pick, the exception is turned into a toast.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), 1);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
            }

        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Runs the external ffmpeg merge off the main thread. doInBackground returns the output path
     * when ffmpeg succeeded and null otherwise, so onPostExecute opens the saved list only for a
     * merged file and otherwise tells the user it failed.
     */
    public class MergeAudioTask extends AsyncTask<String, String, String> {
        /**
         * Runs on the main thread after doInBackground, getting the output path or null.
         */
        public void onPostExecute(String savedPath) {
            super.onPostExecute(savedPath);
            if (progressDialog != null) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // The dialog's window is already gone (e.g. after a rotation).
                }
            }
            if (savedPath == null) {
                Toast.makeText(getApplicationContext(), R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent resultIntent = new Intent(AddMusicActivity.this, SavedItemActivity.class);
            startActivity(resultIntent);
        }

        /**
         * Runs on the main thread before the merge. The spinner cannot be cancelled, so the user
         * waits until onPostExecute dismisses it.
         */
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(AddMusicActivity.this);
            progressDialog.setMessage("Adding Music...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);

            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        }

        /**
         * The varargs are not used. The paths come from the activity fields and the trim bounds
         * from AudioLibrary, read when the task runs, after the done item has set them.
         */
        public String doInBackground(String... args) {
            String video = videoFileName;
            String audio = audioPath;
            String output = AudioLibrary.outputPath;
            ProcessBuilder pb;
            InputStream is;
            BufferedReader in;
            Process process = null;
            try {
                // Each -ss/-t placed before an -i trims that input: the video first, then the
                // audio. Stream 0 of each input is mapped and both are stream-copied without
                // re-encoding. The output is cut again to trimDuration, and -y overwrites an
                // existing file.
                pb = new ProcessBuilder("/data/data/com.videogo.musicvideoeditor/ffmpeg", "-y", "-ss", "" + AudioLibrary.trimStart, "-t", "" + AudioLibrary.trimDuration, "-i", video,
                        "-ss", "" + AudioLibrary.audioStart, "-t", "" + AudioLibrary.audioLength, "-i", audio,
                        "-map", "0:0", "-map", "1:0", "-acodec", "copy", "-vcodec", "copy",
                        "-strict", "-2", "-t", "" + AudioLibrary.trimDuration, output);
                // Merging stderr into stdout lets one reader drain all ffmpeg output. Reading
                // until end of stream keeps the process from blocking on a full pipe before
                // waitFor.
                pb.redirectErrorStream(true);
                process = pb.start();
                is = process.getInputStream();
                in = new BufferedReader(new InputStreamReader(is));
                String line = null;
                Log.v("", "***Starting FFMPEG***");
                while ((line = in.readLine()) != null) {
                    Log.d("DD->", "***" + line + "***");
                }
                Log.d("Stop", "After While");
                // A non-zero exit status means ffmpeg wrote no usable file.
                return process.waitFor() == 0 ? output : null;
            } catch (IOException | InterruptedException e) {
                Log.v("", "Catch memory");
                e.printStackTrace();
                return null;
            } finally {
                // destroy also closes the process's streams, on every path.
                if (process != null) {
                    process.destroy();
                }
            }

        }
    }

    /**
     * Every item returns true, including ones with no case here.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Pauses the preview, builds an output name and path, fills unset trim bounds, then
            // starts the merge or asks for an audio pick.
            case R.id.done:
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                } catch (NullPointerException e) {

                }
                String baseName = null;
                try {

                    File f = new File(videoFileName);
                    baseName = f.getName();
                    // replaceAll takes a regular expression. For a name such as clip.mp4, the
                    // result is clip.
                    baseName = baseName.replaceAll(".mp4", "");
                    baseName = baseName.replaceAll(".mkv", "");
                    baseName = baseName.replaceAll(".3gp", "");
                    baseName = baseName.replaceAll(".avi", "");
                    baseName = baseName.replaceAll(".vob", "");
                } catch (Exception e) {
                    // Any failure here, such as a null videoFileName, gives the base name "Music".
                    baseName = "Music";
                }

                // The time stamp has second precision, so two saves in the same minute get
                // different paths.
                AudioLibrary.outputFileName = "Music_" + baseName + "_" + new SimpleDateFormat("HH-mm-ss_dd-MMM").format(new Date());
                // The file always gets an .mp4 extension, whatever the input container was.
                AudioLibrary.outputPath = AudioLibrary.outputDir + AudioLibrary.outputFileName + ".mp4";
                // Both values at 0 are taken to mean no trim was chosen, so the whole video is
                // used. A 30.5-second video gets trimStart 0 and trimDuration 30.5.
                if (AudioLibrary.trimStart == 0f && AudioLibrary.trimEnd == 0f) {
                    AudioLibrary.trimStart = 0f;
                    AudioLibrary.trimDuration = videoDuration;
                    AudioLibrary.trimEnd = videoDuration;
                }
                // Same rule for the audio; the default length is the whole audioDuration.
                if (AudioLibrary.audioStart == 0f && AudioLibrary.audioLength == 0f) {
                    AudioLibrary.audioStart = 0f;
                    AudioLibrary.audioLength = audioDuration;
                }
                // The merge needs a picked track; audioPath stays null until onActivityResult
                // finds one.
                if (audioPath != null) {
                    new MergeAudioTask().execute();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.toast_first_select_audio, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }

    /**
     * Adds nothing to the parent's behaviour.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Update SeekBar progress
     */
    public void updateProgress() {
        // Each call writes the current position into the seek bar. While the player is playing, it
        // schedules one tick a second later, and that tick calls updateProgress again, so the loop
        // runs until playback stops. onDestroy removes any pending tick.
        try {
            seekAudioBar.setProgress(mediaPlayer.getCurrentPosition());
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateProgress();
                        currentPosition = mediaPlayer.getCurrentPosition();
                        // The position minus the duration is negative. For example, 60000 ms into
                        // a 185400 ms track gives -125400. The minus sign is stripped from the
                        // formatted text and a single one is put back in front when remaining time
                        // is shown.
                        remainingTime = AudioLibrary.formatTimeDifference(mediaPlayer.getCurrentPosition() - mediaPlayer.getDuration());
                        String timedifference = remainingTime.replaceAll("-", "");
                        if (showRemaining)
                            txtTimeSet.setText("-" + timedifference);
                        else
                            txtTimeSet.setText(AudioLibrary.formatTime(currentPosition));
                        // Playback may have ended during the second before this tick, so the icon
                        // returns to play.
                        if (!mediaPlayer.isPlaying()) {
                            btnAudioPlay.setBackgroundResource(R.drawable.ic_play);
                        }
                    }
                }, 1000);
            } else {
                // Reached when the player is not playing: the player is paused and the bar goes
                // back to 0.
                mediaPlayer.pause();
                seekAudioBar.setProgress(0);
            }
        } catch (NumberFormatException e) {

        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
