/*
 * Keeps app-wide static state that screens set and read in turn: output directories, the selected
 * file and its title, the trim and music ranges, and the lists of saved, image and editor paths.
 * Its helpers format millisecond times for display, save and list images, turn picked URIs into
 * file paths, and delete files or whole folders. interstitialAd stays null until initialize runs.
 * No field is guarded by a lock.
 */
package com;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.facebook.ads.InterstitialAd;
import com.videogo.musicvideoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The state the screens share (folders, the current paths and the chosen ranges) and the file and
 * time helpers they call.
 */
public class AudioLibrary {
    public static final String appFolder = "Video Editor";
    public static final String savedFolder = "My Creation";
    public static final String imageFolder = "Images";
    public static final String editorFolder = "Editor";
    public static final String convertFolder = "Convert";
    public static final String splitFolder = "Split";
    public static final String extractFolder = "Extract";

    /**
     * Read once when the class loads; createDirectory and saveBitmap build on it, while
     * createFolder asks Environment again on each call.
     */
    public static String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String outputDir;
    public static String extractDir;
    public static String convertDir;
    public static String splitDir;

    public static String outputPath;
    public static String outputName;
    public static String outputFileName;
    public static String selectedPath;
    public static String selectedTitle;

    /** The chosen part of the video, in seconds. */
    public static float trimStart;
    public static float trimEnd;
    public static float trimDuration;
    /** The chosen part of the music, in seconds. */
    public static float audioStart;
    public static float audioLength;
    public static float videoDuration;
    public static float offset;
    public static boolean isLoaded;

    public static final ArrayList<String> savedVideoPaths = new ArrayList<>();
    public static final ArrayList<String> imagePaths = new ArrayList<>();
    public static final ArrayList<String> editorVideoPaths = new ArrayList<>();

    public static InterstitialAd interstitialAd;

    /** Makes the interstitial shown by the editor and starts loading it. */
    public static void initialize(Context context) {
        // The placement id comes from the fb_interstitial string resource. loadAd only starts an
        // asynchronous load, so the ad is not ready when initialize returns.
        interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
    }

    /** Makes a folder under external storage, e.g. "/Video Editor/Images". */
    public static void createFolder(String relativePath) {
        // relativePath must begin with a separator because it is appended directly to the root
        // path. mkdirs also creates missing parents; its false result for an existing folder is
        // ignored.
        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + relativePath).mkdirs();
    }

    public static void createDirectory(String relativePath) {
        new File(storageRoot + relativePath).mkdirs();
    }

    /** "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatTime(long millis) {
        // Integer division drops the milliseconds. For example, 3725000 ms gives 3725 s, which
        // reaches 3600 and yields "1:02:05", while 65000 ms gives "01:05". Locale.US keeps the
        // digits ASCII.
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The time left, given as current position less duration: "-mm:ss". */
    public static String formatRemaining(long negativeMillis) {
        // Math.abs turns -65000 into 65000, giving "-01:05"; a positive input yields the same
        // text.
        return "-" + formatTime(Math.abs(negativeMillis));
    }

    public static String formatTimeDifference(long negativeMillis) {
        return formatRemaining(negativeMillis);
    }

    public static String formatDuration(long millis) {
        return formatTime(millis);
    }

    /** Saves a snapshot as PNG into the image folder and returns its path, or null on failure. */
    public static String saveBitmap(Bitmap bitmap) {
        File folder = new File(storageRoot + "/" + appFolder + "/" + imageFolder);
        folder.mkdirs();
        // The file is named after the current time in milliseconds; the mkdirs call above lets the
        // first save work before any folder exists.
        File file = new File(folder, "Image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The file path behind a picked URI: a file URI's path, or the media store's DATA column. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already carries the path; any other URI is looked up through its provider.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the _data column is requested. A provider that lacks the column either throws or
        // returns no row, and both cases end in null. try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Fills imagePaths with the folder's images, in FileComparator's order. */
    public static void loadImages(File folder) {
        imagePaths.clear();
        // listFiles returns null when the folder is missing or unreadable, which leaves imagePaths
        // empty after the clear above.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        // Sorting before the filter keeps the newest images at the front of imagePaths.
        Arrays.sort(files, new FileComparator());
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            // The lower-cased name makes the extension test case-insensitive, so "A.JPG" counts.
            if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }

    /** Deletes a folder with everything in it. */
    public static boolean deleteDirectory(File directory) {
        // Children are deleted first because File.delete fails on a non-empty folder. The returned
        // value reports only the outer folder.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        return directory.delete();
    }
}
