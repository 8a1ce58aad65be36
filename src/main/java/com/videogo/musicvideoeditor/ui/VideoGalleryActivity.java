/*
 * Lists the device's videos from the media store once read-storage permission is available, one
 * row per video with name, size, duration, date taken and a thumbnail. A tapped row takes one of
 * three paths: a file gone from disk has its media store row deleted; while
 * MergeVideoActivity.isPickingVideo is set, the path is returned to the calling screen after a
 * short spinner; otherwise VideoLoadTask opens VideoEditorActivity with the path. A chooser button
 * picks a video from another app, and a resolved path goes through the same task. The single
 * cursor is shared by the adapter and the click listener, so loadVideos must run before either
 * reads it.
 */
package com.videogo.musicvideoeditor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.AudioLibrary;
import com.google.android.material.snackbar.Snackbar;
import com.DismissRunnable;
import com.BaseActivity;
import com.videogo.musicvideoeditor.R;
import com.videogo.musicvideoeditor.Views.FBNativeBanner50;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class VideoGalleryActivity extends BaseActivity {

    public View rootView;
    /**
     * Scratch column index shared by the click listener and the adapter, overwritten on every
     * lookup, so it holds only the last column looked up.
     */
    public int columnIndex;
    public ListView videoListView;
    /**
     * Null until loadVideos runs the query; the list positions map one to one onto this cursor's
     * rows.
     */
    public Cursor cursor;
    /**
     * Overwritten by getView for each bound row, so it holds the path of the most recently drawn
     * row, not of any selected one.
     */
    public String currentPath;
    public ImageView iconView;
    /**
     * Must match the check in onRequestPermissionsResult, which loads videos for this code only.
     */
    public int permissionRequestCode = 4;
    public ProgressDialog mergeProgressDialog;
    /**
     * A result that arrives with this code and RESULT_OK only shows the file-not-exist toast.
     */
    public int noFileRequestCode = 2;
    /**
     * Created with the activity on the main thread, so its delayed runnables run on the UI thread
     * and may touch dialogs and finish the activity.
     */
    public final Handler handler = new Handler();
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long arg3) {
            System.gc();
            columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            // The row position equals the cursor row, because the adapter's count and getView both
            // index this same cursor.
            cursor.moveToPosition(position);
            final String path = cursor.getString(columnIndex);
            File file = new File(path);
            if (!file.exists()) {
                // Drop the stale entry from the media store
                ContentResolver cr = VideoGalleryActivity.this.getContentResolver();
                // Deletes by the row's _id, which is why the query projection includes _id.
                cr.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id=" + cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)), null);
                Toast.makeText(getApplicationContext(), R.string.error_file_not_exist, Toast.LENGTH_SHORT).show();
            } else if (MergeVideoActivity.isPickingVideo) {
                // Hand the picked video back to the merge screen
                mergeProgressDialog = new ProgressDialog(VideoGalleryActivity.this);
                mergeProgressDialog.setMessage("Wait");
                mergeProgressDialog.setIndeterminate(true);
                mergeProgressDialog.setCancelable(false);
                mergeProgressDialog.getWindow().setGravity(Gravity.CENTER);
                mergeProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mergeProgressDialog.show();
                // The result is set only after the 1500 ms delay, and the dialog is dismissed
                // before finish so it does not outlive the activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent resultintent = new Intent();
                        resultintent.putExtra("videofilemerge", path);
                        mergeProgressDialog.dismiss();
                        VideoGalleryActivity.this.setResult(Activity.RESULT_OK, resultintent);
                        finish();
                    }
                }, 1500);
            } else {
                new VideoLoadTask(path).execute();
            }
        }
    };
    /**
     * Request code for the chooser started from the dGallery button, matched in onActivityResult.
     */
    public int pickVideoRequestCode = 102;

    @Override
    public void onBackPressed() {
        // While picking for a merge, back sends result code 2, which is neither RESULT_OK nor
        // RESULT_CANCELED, with the literal string "null" as the path. setResult has to come
        // before super.onBackPressed, which finishes the activity.
        if (MergeVideoActivity.isPickingVideo) {
            Intent intent = new Intent();
            intent.putExtra("videofilemerge", "null");
            setResult(2, intent);
            super.onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videogallery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_gallery));
        getSupportActionBar().setElevation(0);
        rootView = findViewById(R.id.gallary_activity);
        // Below API 23 storage permission is granted at install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        } else {
            // The order matters: onRequestPermissionsResult checks only index 1, which here is
            // READ_EXTERNAL_STORAGE, the one checked above.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, permissionRequestCode);
        }
        // Cleared on every creation of this screen, before any video is chosen.
        AudioLibrary.isLoaded = false;
        ((FBNativeBanner50) findViewById(R.id.fbNativeBanner)).setLoading(new FBNativeBanner50.LoadingListener() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled chooser leaves the screen as it was.
        if (requestCode == pickVideoRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Turns the returned content URI into a file path. An empty result and a path with
                // no file on disk each get their own toast instead of opening the editor.
                String path = AudioLibrary.getPathFromUri(this, data.getData());
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(this, "Try Again !", Toast.LENGTH_SHORT).show();
                } else if (new File(path).exists()) {
                    new VideoLoadTask(path).execute();
                } else {
                    Toast.makeText(this, "File not Exist !", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == noFileRequestCode && resultCode == Activity.RESULT_OK) {
            Toast.makeText(getApplicationContext(), R.string.error_file_not_exist, Toast.LENGTH_LONG).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routing the up button through onBackPressed means it sets the same merge-cancel result
        // as the back key. Returning true consumes every menu item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // Videos load only when both results came back and the second (read) one is granted;
            // recent Android never grants write. A cancelled dialog gives an empty array and falls
            // to the snackbar.
            if (grantResults.length == 2 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                loadVideos();
            } else {
                Snackbar.make(rootView, R.string.permissions_not_granted, Snackbar.LENGTH_SHORT).show();
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Formats milliseconds as [h:]m:ss. Hours appear only when above zero. Only a zero minute
     * count is padded to "00". The seconds are the whole seconds of the leftover, padded to two
     * digits. Example: 90000 gives "1:30", 2000 gives "00:02", and 3630000 gives "1:00:30".
     */
    public String formatDuration(long duration) {
        try {
            String seconds;
            // Whole hours; the remainder is then always under one hour, so minutes fall in 0 to
            // 59.
            long hours = duration / 3600000;
            long remainder = duration - (3600000 * hours);
            long minutes = remainder / 60000;
            String minutesString = String.valueOf(minutes);
            if (minutesString.equals("0")) {
                minutesString = "00";
            }
            // The leftover is under 60000 ms, so five-digit zero padding puts the whole seconds in
            // the first two characters. For example, 5400 becomes "05400" and then "05".
            String secondsString = String.format(Locale.US, "%05d", remainder - (60000 * minutes));
            if (secondsString.length() >= 2) {
                seconds = secondsString.substring(0, 2);
            } else {
                seconds = "00";
            }
            StringBuilder sb = new StringBuilder();
            if (hours > 0) {
                sb.append(hours).append(":");
            }
            sb.append(minutesString).append(":").append(seconds);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void loadVideos() {
        System.gc();
        try {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.d_round_select));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // With null selection and sort order, every external video is returned in the provider's
        // default order. managedQuery ties the cursor's lifecycle to this activity.
        cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "_display_name", "_size", "duration", "datetaken"}, null, null, null);
        cursor.getCount();
        videoListView = (ListView) findViewById(R.id.dVideoListGallery);
        // The adapter and listener are attached only after the cursor exists, since both read it
        // on their first call.
        videoListView.setAdapter(new VideoListAdapter(getApplicationContext()));
        videoListView.setOnItemClickListener(itemClickListener);
        AudioLibrary.initialize(this);
        findViewById(R.id.dGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setType("video/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    // The chooser's result returns to onActivityResult under pickVideoRequestCode.
                    VideoGalleryActivity.this.startActivityForResult(Intent.createChooser(intent, "Select Video"), VideoGalleryActivity.this.pickVideoRequestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public class VideoListAdapter extends BaseAdapter {
        /**
         * Built once per adapter. The English locale fixes the month abbreviations whatever the
         * device language.
         */
        public final SimpleDateFormat dateFormat;
        public Context context;

        public VideoListAdapter(Context c) {
            context = c;
            dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view is ignored, so no view
            // holder state carries over between rows.
            View rowView = LayoutInflater.from(context).inflate(R.layout.item_videogallery, null);
            try {
                TextView viewTitle = (TextView) rowView.findViewById(R.id.txtTitle);
                TextView viewSize = (TextView) rowView.findViewById(R.id.dVideoSize);
                TextView viewDuration = (TextView) rowView.findViewById(R.id.txtDuration);
                TextView viewDate = (TextView) rowView.findViewById(R.id.txtdate);
                iconView = (ImageView) rowView.findViewById(R.id.imgIcon);

                // Each field looks up its own column and moves to the same position before
                // reading.
                columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                cursor.moveToPosition(position);
                currentPath = cursor.getString(columnIndex);
                columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                cursor.moveToPosition(position);
                viewTitle.setText(cursor.getString(columnIndex));
                columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                cursor.moveToPosition(position);
                String sizeString = cursor.getString(columnIndex);
                // Bytes are divided by 1024 as integers before the float cast. Example: 5242880
                // bytes gives 5120 KB and shows "5MB". Sizes above 2 GB parse as long.
                float sizeKb = (float) (Long.parseLong(sizeString) / 1024);
                if (sizeKb < 1024.0f) {
                    viewSize.setText("Size : " + ((int) sizeKb) + "KB");
                } else {
                    viewSize.setText("Size : " + ((int) (sizeKb / 1024.0f)) + "MB");
                }

                // Glide loads the thumbnail from the file path and shows the rotating placeholder
                // until it is ready.
                Glide.with(context).load(currentPath).apply(new RequestOptions().placeholder(R.drawable.rotate_drawable)).into(iconView);
                columnIndex = cursor.getColumnIndexOrThrow("duration");
                cursor.moveToPosition(position);
                // A missing duration gives a null string, and Long.parseLong then throws
                // NumberFormatException, which leaves this field and the date blank.
                String duration = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
                viewDuration.setText(formatDuration(Long.parseLong(duration)));
                columnIndex = cursor.getColumnIndexOrThrow("datetaken");
                cursor.moveToPosition(position);
                // datetaken holds epoch milliseconds, so it goes straight into Date.
                viewDate.setText(dateFormat.format(new Date(Long.parseLong(cursor.getString(columnIndex)))));

            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            } catch (RuntimeException e2) {
                e2.printStackTrace();
            }
            return rowView;
        }

        @Override
        public int getCount() {
            return cursor.getCount();
        }

        @Override
        public Object getItem(int location) {
            // The item is just the boxed position; the click listener reads the data from the
            // cursor itself.
            return Integer.valueOf(location);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Shows a loading dialog before the background step and opens the editor after it. The
     * background step does no work, so onPostExecute follows right after onPreExecute on the UI
     * thread.
     */
    public class VideoLoadTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;
        public String videoPath;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(VideoGalleryActivity.this);
            // If showing the dialog fails, the task still goes on to open the editor.
            try {
                progressDialog.setMessage("Loading..");
                progressDialog.setCancelable(false);
                progressDialog.show();
            } catch (Exception e) {
            }
        }

        public VideoLoadTask(String path) {
            videoPath = path;
        }

        @Override
        public String doInBackground(String[] params) {
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dismissal runs 800 ms later, while the editor is started at once below, so the
            // dialog stays up during the switch.
            new Handler().postDelayed(new DismissRunnable(this), 800);
            Activity activity = VideoGalleryActivity.this;
            Intent intent = new Intent(activity, VideoEditorActivity.class);
            intent.putExtra("videofilename", videoPath);
            // Added because the editor is started from the activity with NEW_TASK, and the path
            // travels in the videofilename extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
