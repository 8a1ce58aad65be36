/*
 * Helpers for the editor tests. They make short real clips with the ffmpeg command-line tool and
 * read single values back with ffprobe. They also wait on background tasks by pumping the main
 * looper, where those tasks post their results. MediaProvider answers media store queries from a
 * static row table that each test fills, and it remembers the selection of the last delete.
 */
package com.videogo.musicvideoeditor.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Tiny videos made with ffmpeg, ffprobe answers, and waiting for the ffmpeg AsyncTasks. */
public class EditorTestMedia {

    /** Installs the ffmpeg asset as the editor does when it opens (its FfmpegInstaller). */
    public static void installFfmpeg() {
        // get() alone creates the activity object without running any lifecycle step; the
        // installer's background method is then called directly on the test thread, so the asset
        // is in place when this returns.
        Robolectric.buildActivity(VideoEditorActivity.class).get().new FfmpegInstaller().doInBackground();
    }

    /** A 160x120 video at 25 fps (a key frame every 5) with a tone. */
    public static File makeVideo(File dir, String name, int seconds) throws Exception {
        File out = new File(dir, name);
        // "-g 5" at 25 fps puts a key frame every 0.2 s; "-t" caps the output at the given seconds
        // and "-shortest" ends it when the first input runs out.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25", "-f", "lavfi",
                "-i", "sine", "-t", "" + seconds, "-c:v", "libx264", "-g", "5", "-pix_fmt", "yuv420p", "-c:a", "aac",
                "-shortest", out.getPath());
        return out;
    }

    /** ffprobe's value of one entry, e.g. "format=duration" or "stream=codec_type". */
    public static String probe(File file, String entry) throws Exception {
        // csv=p=0 prints only the values, without the section name; quotes are removed and outer
        // whitespace trimmed, so a duration comes back as a bare number.
        return run("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", file.getPath()).replace("\"", "").trim();
    }

    public static String run(String... command) throws IOException, InterruptedException {
        // Standard error is merged into standard output, so ffmpeg's error messages show up in the
        // returned text.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (InputStream in = process.getInputStream(); Scanner scanner = new Scanner(in).useDelimiter("\\A")) {
            // The "\A" delimiter makes the whole stream one token, so next() reads all output at
            // once, and no output gives an empty string; the output is read before waitFor, so the
            // process never blocks on a full pipe.
            String output = scanner.hasNext() ? scanner.next() : "";
            process.waitFor();
            return output;
        }
    }

    /** Runs the main looper until the answer is not null (background tasks post their results there). */
    public static <T> T waitFor(Callable<T> answer) throws Exception {
        // Up to 600 rounds 25 ms apart, about fifteen seconds in all, draining the main looper
        // before each check.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = answer.call();
            // Boolean.FALSE counts as no answer yet, so a Callable<Boolean> condition works too.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(25);
        }
        fail("timed out");
        return null;
    }

    /** The media store ("media"): answers every query with the rows given, records deletes. */
    public static class MediaProvider extends ContentProvider {
        public static final String[] COLUMNS = {"_id", "_data", "_display_name", "_size", "duration", "datetaken"};
        /**
         * Static and shared by every provider instance; tests set the rows before the screen
         * queries, each row in COLUMNS order.
         */
        public static Object[][] rows = {};
        public static String deleted;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and sort order are ignored, so every query gets all the rows.
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Keeps only the selection of the last delete and always reports one row deleted.
            deleted = selection;
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
