/*
 * Runs one of several ffmpeg tools over the part of a video chosen on a VideoLibTrim. The intent
 * supplies the video path and the tool position, and the position selects the title, the output
 * extension and the ffmpeg options. Done pauses the preview and starts ToolTask. On the UI thread
 * it names the output and shows a blocking dialog; in the background it builds the ffmpeg
 * arguments from AudioLibrary's trim fields; on success it passes the file to the share screen
 * through AudioLibrary. Subclasses replace only extension and toolOptions.
 */
package com.videogo.musicvideoeditor.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.AudioLibrary;
import com.BaseActivity;
import com.Checks;
import com.EditorMenuAdapter;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.VideoTrim.VideoLibTrim;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Video to MP3 (0), Video Cutter (1), Video to AAC (4), Video to WAV (7) and Video to GIF (15): the
 * chosen part of the video is written into extractDir, then the share screen opens on it.
 */
public class ExtractMusicActivity extends BaseActivity {
    public VideoLibTrim timeLine;
    public String videoFileName;
    public int position;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tooltrim);
        videoFileName = getIntent().getStringExtra("videofilename");
        // Defaults to 0, the MP3 tool, when the intent carries no position.
        position = getIntent().getIntExtra("position", 0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The position also indexes TOOLS, so it must be a valid index into that array.
        getSupportActionBar().setTitle(EditorMenuAdapter.TOOLS[position]);
        timeLine = findViewById(R.id.timeLine);
        // The editor read the duration of this video before starting the tool.
        timeLine.setMaxDuration((int) VideoEditorActivity.videoDurationSeconds);
        timeLine.setVideoURI(Uri.parse(videoFileName));
        timeLine.setVideoInformationVisibility(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.done) {
            timeLine.pauseVideo();
            new ToolTask().execute();
        }
        return true;
    }

    /**
     * Output suffix chosen by tool position; any position not listed, such as 1, writes an MP4.
     */
    public String extension() {
        switch (position) {
            case 0:
                return ".mp3";
            case 4:
                return ".aac";
            case 7:
                return ".wav";
            case 15:
                return ".gif";
            default:
                return ".mp4";
        }
    }

    /** The ffmpeg options between the input and the output; the codec follows the extension. */
    public String[] toolOptions() {
        if (position == 1) {
            // The cutter re-encodes the picture with x264 at the fastest preset and the sound as
            // AAC.
            return new String[]{"-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac"};
        } else if (position == 15) {
            // GIF output runs at 10 frames per second and is 320 pixels wide, with -1 keeping the
            // height in proportion.
            return new String[]{"-vf", "fps=10,scale=320:-1"};
        }
        // Every other tool drops the video stream with -vn and keeps only the sound.
        return new String[]{"-vn"};
    }

    /** Runs ffmpeg on the trim range behind a progress dialog; a failed run only tells the user. */
    public class ToolTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(ExtractMusicActivity.this);
            progressDialog.setMessage(getString(R.string.tool_working));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The name ends in hours-minutes-seconds followed by day and month, so runs in
            // different seconds do not overwrite each other.
            String time = new SimpleDateFormat("HH-mm-ss_dd-MMM").format(new Date());
            // The name is the tool title with spaces turned into underscores, then the video's
            // title, then the time.
            AudioLibrary.outputName = EditorMenuAdapter.TOOLS[position].replace(' ', '_') + "_"
                    + Checks.extractTitle(videoFileName, "/", ".") + "_" + time;
            // extractDir is joined with no separator, so it must end in one.
            AudioLibrary.outputPath = AudioLibrary.extractDir + AudioLibrary.outputName + extension();
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // -ss placed before -i seeks the input, -t limits the output to the trim duration in
            // seconds, and -y overwrites an existing file.
            List<String> args = new ArrayList<>(Arrays.asList("-y", "-ss", "" + AudioLibrary.trimStart,
                    "-t", "" + AudioLibrary.trimDuration, "-i", videoFileName));
            args.addAll(Arrays.asList(toolOptions()));
            args.add(AudioLibrary.outputPath);
            int exitCode = Checks.runFfmpeg(args.toArray(new String[0]));
            // A zero exit code is not enough on its own. An empty output also counts as a failure,
            // and File.length gives 0 for a missing file too.
            return exitCode == 0 && new File(AudioLibrary.outputPath).length() > 0;
        }

        @Override
        public void onPostExecute(Boolean made) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (!made) {
                Toast.makeText(getApplicationContext(), R.string.tool_failed, Toast.LENGTH_LONG).show();
                return;
            }
            // The result reaches the share screen only through these static fields, because the
            // intent carries no extras.
            AudioLibrary.selectedPath = AudioLibrary.outputPath;
            AudioLibrary.selectedTitle = AudioLibrary.outputName;
            startActivity(new Intent(getApplicationContext(), ShareVideoActvity.class));
        }
    }
}
