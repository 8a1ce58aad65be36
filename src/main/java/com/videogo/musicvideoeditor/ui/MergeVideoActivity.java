/*
 * Lets the user collect up to five video clips, set a trim range for each on one shared timeline,
 * and join them into a single file. Five lists in mergeData hold each clip's path, start and end
 * seconds, width and height at the same index. addVideo appends to all five lists, and
 * saveTrimTimes writes back the times of the clip being left. Pressing done picks one output size
 * from all the clips. A chain of tasks then trims and scales each clip into a temp file in turn,
 * and finally joins those temp files. The temp folder is emptied when the screen opens and again
 * after each merge.
 */
package com.videogo.musicvideoeditor.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.AudioLibrary;
import com.Checks;
import com.BaseActivity;
import com.MergeData;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.VideoTrim.VideoLibTrim;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MergeVideoActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Static flag: onClick sets it when the gallery is opened, and onActivityResult clears it on
     * any return with request code 2.
     */
    public static boolean isPickingVideo;
    public ImageButton addVideoButton;
    public View firstVideoSlot;
    public View secondVideoSlot;
    public View thirdVideoSlot;
    public View fourthVideoSlot;
    public View fifthVideoSlot;
    public ImageView thumbnail1;
    public ImageView thumbnail2;
    public ImageView thumbnail3;
    public ImageView thumbnail4;
    public ImageView thumbnail5;
    public VideoLibTrim timeLine;
    public ProgressDialog progressDialog;
    public String mergeParams;
    /**
     * Scratch values for the clip most recently read by readVideoMetadata; addVideo and
     * selectVideo read them right after that call.
     */
    public float videoDurationSec;
    public double scaleRatio;
    public String videoFileName;
    public Uri videoUri;
    public float startTime = 0.0f;
    /**
     * Index of the clip shown on the timeline, whose trim range saveTrimTimes writes back before a
     * switch or a merge.
     */
    public int selectedIndex;
    /**
     * Index of the clip the merge task chain is working on; StartMergeTask resets it to 0 and each
     * task's onPostExecute advances it.
     */
    public int currentIndex;
    public String selectedFile;
    public int videoHeight;
    public int videoWidth;
    public MergeData mergeData = new MergeData();

    /**
     * Copies AudioLibrary.trimStart and trimEnd, cut to int, into slot i of the start and end
     * lists. Removing and then inserting at i replaces the element, so both lists keep their
     * length. i must be below the list size, or remove throws IndexOutOfBoundsException.
     */
    public void saveTrimTimes(int i)
    {
        mergeData.startTimes.remove(i);
        mergeData.startTimes.add(i, (int) AudioLibrary.trimStart);
        mergeData.endTimes.remove(i);
        mergeData.endTimes.add(i, (int) AudioLibrary.trimEnd);
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_videomerge);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_merge_video));
        getSupportActionBar().setElevation(0.0f);
        try
        {
            Drawable drawable = getResources().getDrawable(R.drawable.d_round_select);
            getSupportActionBar().setBackgroundDrawable(drawable);
        } catch (Resources.NotFoundException e)
        {
            e.printStackTrace();
        }
        Intent intent = getIntent();
        videoFileName = intent.getStringExtra("videofilename");
        videoUri = Uri.parse(videoFileName);
        // Empties every list before the launch clip is added, so that clip sits at index 0 and all
        // lists stay aligned.
        mergeData.videoPaths.clear();
        mergeData.startTimes.clear();
        mergeData.endTimes.clear();
        mergeData.tempPaths.clear();
        mergeData.widths.clear();
        mergeData.heights.clear();
        // The metadata must be read before addVideo, which stores the duration and size this call
        // leaves in the fields.
        readVideoMetadata(videoFileName);
        addVideo(videoFileName);
        firstVideoSlot = findViewById(R.id.mvideopath1);
        secondVideoSlot = findViewById(R.id.mvideopath2);
        thirdVideoSlot = findViewById(R.id.mvideopath3);
        fourthVideoSlot = findViewById(R.id.mvideopath4);
        fifthVideoSlot = findViewById(R.id.mvideopath5);
        thumbnail1 = (ImageView) firstVideoSlot.findViewById(R.id.videopath);
        thumbnail2 = (ImageView) secondVideoSlot.findViewById(R.id.videopath);
        thumbnail3 = (ImageView) thirdVideoSlot.findViewById(R.id.videopath);
        thumbnail4 = (ImageView) fourthVideoSlot.findViewById(R.id.videopath);
        thumbnail5 = (ImageView) fifthVideoSlot.findViewById(R.id.videopath);
        addVideoButton = (ImageButton) findViewById(R.id.btnaddvideo);
        addVideoButton.setOnClickListener(this);
        firstVideoSlot.setOnClickListener(this);
        secondVideoSlot.setOnClickListener(this);
        thirdVideoSlot.setOnClickListener(this);
        fourthVideoSlot.setOnClickListener(this);
        fifthVideoSlot.setOnClickListener(this);
        if (mergeData.videoPaths.size() == 1)
        {
            Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(0)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail1);
        }
        // Puts the last clip, here the only one at index 0, on the timeline; selectVideo reads the
        // start and end lists, so it has to follow addVideo.
        ArrayList<String> paths = mergeData.videoPaths;
        String lastPath = paths.get(paths.size() - 1);
        selectVideo(lastPath, mergeData.videoPaths.size() - 1);
        // Clears any temp files left from earlier work, then recreates the empty folder.
        new TempDirCreatorTask().execute();
    }

    /**
     * Deletes the temp folder off the main thread, then recreates it in onPostExecute on the main
     * thread, leaving an empty folder for the Vid_n clips.
     */
    public class TempDirCreatorTask extends AsyncTask<String, Integer, String>
    {
        protected void onPostExecute(String str)
        {
            super.onPostExecute(str);
            String tempDir = AudioLibrary.storageRoot + "/Video Editor/temp/";
            File file = new File(tempDir);
            if (!file.exists())
            {
                // File.mkdir creates only the last folder of the path, so the parent folders must
                // already exist.
                new File(AudioLibrary.storageRoot + "/Video Editor/temp/").mkdir();
            }
        }

        protected String doInBackground(String... params)
        {
            String tempDir = AudioLibrary.storageRoot + "/Video Editor/temp/";
            AudioLibrary.deleteDirectory(new File(tempDir));
            return null;
        }
    }

    public void onResume()
    {
        super.onResume();
    }

    public void onPause()
    {
        super.onPause();
    }

    public void onBackPressed()
    {
        VideoEditorActivity.isInitialized = true;
        super.onBackPressed();
    }

    /**
     * Appends the new clip at the same index in all five lists, with a range from startTime to the
     * whole duration, both cut to whole seconds: a 12.5 s clip gets 0 to 12. It reads the fields
     * filled by readVideoMetadata, so that call must come first.
     */
    public void addVideo(String path)
    {
        mergeData.videoPaths.add(path);
        mergeData.startTimes.add((int) startTime);
        mergeData.endTimes.add((int) videoDurationSec);
        mergeData.widths.add(videoWidth);
        mergeData.heights.add(videoHeight);
    }

    /**
     * Fills videoDurationSec, videoWidth and videoHeight for the given clip. The duration
     * is read in milliseconds, so 12500 becomes 12.5 s. A null path, an unreadable
     * source, a missing duration (NumberFormatException is an IllegalArgumentException) or a null
     * frame leaves some or all fields at the previous clip's values.
     */
    public void readVideoMetadata(String path)
    {
        if (path != null)
        {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try
            {
                retriever.setDataSource(getApplicationContext(), Uri.parse(path));
                float durationMs = (float) Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                Bitmap frame = retriever.getFrameAtTime();
                videoWidth = frame.getWidth();
                videoHeight = frame.getHeight();
                // The frame is needed only for its size, so its memory is freed at once.
                frame.recycle();
                videoDurationSec = durationMs / 1000.0f;
            } catch (IllegalArgumentException ignored)
            {
            } catch (NullPointerException ignored)
            {
            } finally
            {
                try
                {
                    retriever.release();
                } catch (IOException ignored)
                {
                }
            }
        }

    }

    /**
     * Handles the clip picked in the gallery; request code 2 matches the one onClick sends.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2)
        {
            // Every return from the gallery ends the pick, also one without a clip or an intent.
            isPickingVideo = false;
            if (intent == null)
            {
                return;
            }
            selectedFile = intent.getStringExtra("videofilemerge");
            // A result of six characters or fewer adds no clip.
            if (selectedFile.length() > 6)
            {
                readVideoMetadata(selectedFile);
                addVideo(selectedFile);
                ArrayList<String> paths = mergeData.videoPaths;
                // The new clip becomes the selected one on the timeline.
                selectVideo(paths.get(paths.size() - 1), mergeData.videoPaths.size() - 1);
                if (mergeData.videoPaths.size() == 1)
                {
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(0)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail1);
                } 
                // Each branch reloads the thumbnails of every clip so far and makes the newest
                // clip's slot visible; earlier slots were shown by earlier adds. With one clip,
                // only the check above loads the first thumbnail.
                if (mergeData.videoPaths.size() == 2)
                {
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(0)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail1);
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(1)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail2);
                    secondVideoSlot.setVisibility(View.VISIBLE);
                } else if (mergeData.videoPaths.size() == 3)
                {
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(0)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail1);
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(1)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail2);
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(2)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail3);
                    thirdVideoSlot.setVisibility(View.VISIBLE);
                } else if (mergeData.videoPaths.size() == 4)
                {
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(0)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail1);
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(1)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail2);
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(2)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail3);
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(3)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail4);
                    fourthVideoSlot.setVisibility(View.VISIBLE);
                } else
                {
                    // onClick starts a pick only while there are fewer than five clips, so this
                    // path ends with at most five.
                    if (mergeData.videoPaths.size() != 5)
                    {
                        return;
                    }
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(0)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail1);
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(1)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail2);
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(2)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail3);
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(3)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail4);
                    Glide.with(getApplicationContext()).load(mergeData.videoPaths.get(4)).apply(RequestOptions.placeholderOf(R.drawable.ic_overlay)).into(thumbnail5);
                    fifthVideoSlot.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Points the timeline at clip i. The maximum duration is clip i's own, read here and truncated
     * to whole seconds; the bars show the range kept for clip i.
     */
    public void selectVideo(String path, int i)
    {
        selectedIndex = i;
        videoUri = Uri.parse(path);
        readVideoMetadata(path);
        timeLine = (VideoLibTrim) findViewById(R.id.timeLine);
        if (timeLine != null)
        {
            timeLine.setMaxDuration((int) videoDurationSec);
            // The bars count in milliseconds while the lists hold seconds, so a start of 3 s
            // becomes 3000.
            timeLine.startBar.setProgress(mergeData.startTimes.get(i) * 1000);
            timeLine.endBar.setProgress(mergeData.endTimes.get(i) * 1000);
            timeLine.setVideoURI(videoUri);
            timeLine.setVideoInformationVisibility(true);
        }
    }

    public void onClick(View view)
    {
        if (view.getId() == R.id.btnaddvideo)
        {
            // Stores the range of the clip on screen before the gallery opens, so that edit is
            // kept.
            saveTrimTimes(selectedIndex);
            // Stops the preview before leaving for the gallery.
            if (VideoLibTrim.videoView.isPlaying())
            {
                timeLine.pauseVideo();
            }
            // Five clips fill all five slots, so a sixth is refused.
            if (mergeData.videoPaths.size() < 5)
            {
                Intent intent = new Intent(this, VideoGalleryActivity.class);
                isPickingVideo = true;
                startActivityForResult(intent, 2);
            } else
            {
                Toast.makeText(getApplicationContext(), "Maximum 5 video Merge..", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.mvideopath1)
        {
            // A slot click acts only when a clip exists at that index, and it saves the current
            // clip's range before the timeline switches; a click on an empty slot does nothing.
            if (mergeData.videoPaths.size() >= 1)
            {
                saveTrimTimes(selectedIndex);
                selectVideo(mergeData.videoPaths.get(0), 0);
            }
        } else if (view.getId() == R.id.mvideopath2)
        {
            if (mergeData.videoPaths.size() >= 2)
            {
                saveTrimTimes(selectedIndex);
                selectVideo(mergeData.videoPaths.get(1), 1);
            }
        } else if (view.getId() == R.id.mvideopath3)
        {
            if (mergeData.videoPaths.size() >= 3)
            {
                saveTrimTimes(selectedIndex);
                selectVideo(mergeData.videoPaths.get(2), 2);
            }
        } else if (view.getId() == R.id.mvideopath4)
        {
            if (mergeData.videoPaths.size() >= 4)
            {
                saveTrimTimes(selectedIndex);
                selectVideo(mergeData.videoPaths.get(3), 3);
            }
        } else if (view.getId() == R.id.mvideopath5 && mergeData.videoPaths.size() == 5)
        {
            saveTrimTimes(selectedIndex);
            selectVideo(mergeData.videoPaths.get(4), 4);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        int id = menuItem.getItemId();
        if (id == android.R.id.home)
        {
            onBackPressed();
        } else if (id == R.id.done)
        {
            // Stores the range of the clip on screen, which no switch has saved yet.
            saveTrimTimes(selectedIndex);
            try
            {
                // Scans every clip for the smallest and largest width and height; each of these
                // may come from a different clip.
                int minWidth = mergeData.widths.get(0);
                int maxWidth = mergeData.widths.get(0);
                for (int i = 0; i < mergeData.widths.size(); i++)
                {
                    if (mergeData.widths.get(i) < minWidth)
                    {
                        minWidth = mergeData.widths.get(i);
                    }
                    if (mergeData.widths.get(i) > maxWidth)
                    {
                        maxWidth = mergeData.widths.get(i);
                    }
                }
                int minHeight = mergeData.heights.get(0);
                int maxHeight = mergeData.heights.get(0);
                for (int i = 0; i < mergeData.heights.size(); i++)
                {
                    if (mergeData.heights.get(i) < minHeight)
                    {
                        minHeight = mergeData.heights.get(i);
                    }
                    if (mergeData.heights.get(i) > maxHeight)
                    {
                        maxHeight = mergeData.heights.get(i);
                    }
                }
                // Output size is derived from the smallest side, scaled by the largest clip's aspect ratio
                double ratio = (double) maxWidth / maxHeight;
                scaleRatio = ratio;
                // Landscape example: a largest size of 1920 by 1080 gives a ratio of 1.777…, and a
                // smallest height of 720 gives a width of (int)(720 * 1.777…) = 1280. Portrait
                // example: 720 by 1280 gives 0.5625, the smallest width of 480 becomes the height,
                // and the width becomes (int)(480 * 0.5625) = 270. At a ratio of exactly 1, both
                // smallest sides are kept.
                if (ratio > 1.0d)
                {
                    minWidth = (int) (minHeight * ratio);
                } else
                {
                    if (ratio < 1.0d)
                    {
                        minHeight = minWidth;
                        minWidth = (int) (minHeight * ratio);
                    }
                }
                // The first number is the width, scaled by the ratio from the side picked by the
                // branch above, and the second that side as the height. The whole string goes
                // unchanged as the scaling argument to every Checks.trimAndScale call, so it must
                // be set before StartMergeTask runs.
                mergeParams = minWidth + "dSharedPreferences" + minHeight;
            } catch (ArithmeticException e)
            {
                e.printStackTrace();
            }
            // The chain needs at least two clips, because StartMergeTask always hands on to a
            // ProcessVideoTask for index 1.
            if (mergeData.videoPaths.size() > 1)
            {
                new StartMergeTask().execute();
            } else
            {
                Toast.makeText(getApplicationContext(), "At leaset two video selected..", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    /**
     * One link of the chain: onPreExecute names the temp file Vid_<currentIndex>.mp4 and records
     * it, doInBackground trims and scales that clip into it, and onPostExecute moves to the next
     * index. With three clips, StartMergeTask handles index 0, ProcessVideoTask handles 1 and 2,
     * and MergeVideosTask then joins Vid_0, Vid_1 and Vid_2 in that order.
     */
    public class ProcessVideoTask extends AsyncTask<String, Integer, String>
    {
        protected void onPreExecute()
        {
            super.onPreExecute();
            // AudioLibrary.outputPath is a shared static. It is set here on the main thread before
            // doInBackground reads it, and each task starts only after the one before it has
            // finished, so each clip gets its own path.
            AudioLibrary.outputPath = AudioLibrary.storageRoot + "/Video Editor/temp/Vid_" + currentIndex + ".mp4";
            mergeData.tempPaths.add(AudioLibrary.outputPath);
        }

        protected void onPostExecute(String str)
        {
            super.onPostExecute(str);
            currentIndex++;
            // When currentIndex reaches the clip count, every clip has a temp file and the join
            // starts.
            if (mergeData.videoPaths.size() > currentIndex)
            {
                new ProcessVideoTask().execute();
            } else
            {
                new MergeVideosTask().execute();
            }
        }

        protected String doInBackground(String... params)
        {
            String videoPath = mergeData.videoPaths.get(currentIndex);
            // Start and end seconds are passed as decimal strings, so 3 and 12 become "3" and
            // "12".
            Checks.trimAndScale(videoPath, "" + mergeData.startTimes.get(currentIndex), "" + mergeData.endTimes.get(currentIndex), mergeParams, AudioLibrary.outputPath);
            return null;
        }
    }

    public class MergeVideosTask extends AsyncTask<String, Integer, String>
    {
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The name is built from the current hour, minute, day and month in the pattern
            // HH-mm_dd-MMM.
            AudioLibrary.outputName = "VidMerge_" + new SimpleDateFormat("HH-mm_dd-MMM").format(new Date());
            // outputPath now points at the final file; the temp files are already listed in
            // tempPaths.
            AudioLibrary.outputPath = AudioLibrary.outputDir + AudioLibrary.outputName + ".mp4";
        }

        protected void onPostExecute(String str)
        {
            super.onPostExecute(str);
            if (progressDialog != null)
            {
                progressDialog.dismiss();
            }
            // The temp folder is emptied whether or not the join worked.
            new TempDirCreatorTask().execute();
            if (str != null)
            {
                Toast.makeText(getApplicationContext(), R.string.error_something_goes_wrong, Toast.LENGTH_SHORT).show();
                return;
            }
            // The share screen reads the finished file's path and name from these AudioLibrary
            // fields.
            AudioLibrary.selectedPath = AudioLibrary.outputPath;
            AudioLibrary.selectedTitle = AudioLibrary.outputName;
            startActivity(new Intent(getApplicationContext(), ShareVideoActvity.class));
        }

        protected String doInBackground(String... params)
        {
            try
            {
                // Any failure is caught here, so onPostExecute still dismisses the dialog and
                // clears the temp folder; it opens the share screen only after a join that worked.
                if (Checks.concatVideos(mergeData.tempPaths, AudioLibrary.outputPath) != 0)
                {
                    return "failed";
                }
            } catch (Throwable th)
            {
                th.printStackTrace();
                return "failed";
            }
            return null;
        }
    }

    /**
     * First link of the chain: it resets currentIndex to 0, shows a dialog that stays up for the
     * whole chain, and trims clip 0 into Vid_0.mp4. It passes on to ProcessVideoTask without
     * checking the clip count.
     */
    public class StartMergeTask extends AsyncTask<String, Integer, String>
    {
        protected void onPreExecute()
        {
            super.onPreExecute();
            currentIndex = 0;
            // The user cannot cancel this dialog; only MergeVideosTask.onPostExecute dismisses it.
            progressDialog = new ProgressDialog(MergeVideoActivity.this);
            progressDialog.setTitle("Merge Videos...");
            progressDialog.setMessage("Sit back and relax. This may take Min while, depending on file size.");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            AudioLibrary.outputPath = AudioLibrary.storageRoot + "/Video Editor/temp/Vid_" + currentIndex + ".mp4";
            // A new merge joins only its own temp clips, not those of an earlier press of done.
            mergeData.tempPaths.clear();
            mergeData.tempPaths.add(AudioLibrary.outputPath);
        }

        protected void onPostExecute(String str)
        {
            super.onPostExecute(str);
            currentIndex++;
            new ProcessVideoTask().execute();
        }

        protected String doInBackground(String... params)
        {
            String videoPath = mergeData.videoPaths.get(currentIndex);
            Checks.trimAndScale(videoPath, "" + mergeData.startTimes.get(currentIndex), "" + mergeData.endTimes.get(currentIndex), mergeParams, AudioLibrary.outputPath);
            return null;
        }
    }
}
