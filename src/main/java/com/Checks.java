/*
 * Static helpers of two kinds. The editor helpers drive the bundled ffmpeg binary: runFfmpeg
 * starts it and waits, while trimAndScale, concatVideos and run_addWaterMarkWithLogo build its
 * arguments, the last one reading the trim range from AudioLibrary. The rest are null and state
 * checks, ad logging, reads of an offline statistics table, and a reader for parcels whose fields
 * carry size headers. For those parcels, readHeaderEnd opens an object, each read method consumes
 * one field given its header, and finishHeader confirms that the reads stopped at the end.
 */
package com;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Path and ffmpeg helpers of the editor, and the plain checks and readers the bundled SDK code calls.
 */
public class Checks {
    /**
     * Absolute path of the executable in the app's private data folder; runFfmpeg places it first
     * in every command.
     */
    public static final String FFMPEG = "/data/data/com.videogo.musicvideoeditor/ffmpeg";

    /** The file name between the last separator and the last dot: ("/a/b.mp4", "/", ".") gives "b". */
    public static String extractTitle(String path, String separator, String dot) {
        // lastIndexOf gives -1 when the separator is absent, so start becomes 0 for a
        // one-character separator. When there is no dot, end is -1, and everything from start is
        // returned.
        int start = path.lastIndexOf(separator) + separator.length();
        int end = path.lastIndexOf(dot);
        return end > start ? path.substring(start, end) : path.substring(start);
    }

    /** Runs ffmpeg with the arguments, drains its merged output and returns its exit code. */
    public static int runFfmpeg(String... args) {
        String[] command = new String[args.length + 1];
        command[0] = FFMPEG;
        System.arraycopy(args, 0, command, 1, args.length);
        try {
            // Merging stderr into stdout lets one loop drain all output. Without draining, a full
            // pipe would block ffmpeg and waitFor would never return.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
            }
            // Returns ffmpeg's own exit code; -1 means the process could not start or the wait was
            // interrupted.
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Cuts start..end (seconds) out of the video and scales it to the two numbers of size
     * (width, then height, each rounded down to even as the encoder needs), with the same codecs
     * for every clip so they can be joined.
     */
    public static int trimAndScale(String path, String start, String end, String size, String out) {
        // The first two digit runs are taken, so "1280x720" gives 1280 and 720. & ~1 clears the
        // low bit, so 721 becomes 720. A size with fewer than two numbers makes group() throw
        // IllegalStateException.
        Matcher numbers = Pattern.compile("\\d+").matcher(size);
        numbers.find();
        int width = Integer.parseInt(numbers.group()) & ~1;
        numbers.find();
        int height = Integer.parseInt(numbers.group()) & ~1;
        // With end "12.5" and start "2", the duration is 10.5 seconds, which is passed to -t.
        float duration = Float.parseFloat(end) - Float.parseFloat(start);
        // -ss placed before -i seeks within the input. "0:a:0?" maps audio only if the input has
        // any. The fixed frame rate, codecs, sample rate and channel count make every output
        // joinable by stream copy.
        return runFfmpeg("-y", "-ss", start, "-i", path, "-t", "" + duration,
                "-map", "0:v:0", "-map", "0:a:0?",
                "-vf", "scale=" + width + ":" + height + ",setsar=1", "-r", "25",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-ar", "44100", "-ac", "2", out);
    }

    /** Joins clips of the same format one after another. */
    public static int concatVideos(List<String> paths, String out) throws IOException {
        // The list file is written into the first clip's folder; paths must not be empty, or
        // get(0) throws.
        File list = new File(new File(paths.get(0)).getParentFile(), "list.txt");
        try (FileWriter writer = new FileWriter(list)) {
            for (String path : paths) {
                // Each single quote becomes '\'' so the concat demuxer reads a name such as
                // it's.mp4 correctly.
                writer.write("file '" + path.replace("'", "'\\''") + "'\n");
            }
        }
        // -safe 0 permits absolute paths in the list, and -c copy joins the clips without
        // re-encoding, which needs the matching formats that trimAndScale produces.
        return runFfmpeg("-y", "-f", "concat", "-safe", "0", "-i", list.getAbsolutePath(), "-c", "copy", out);
    }

    /** Lays the PNG over the video's chosen part (AudioLibrary.trimStart..trimEnd) and writes that part. */
    public static int run_addWaterMarkWithLogo(String video, String png, String out) {
        // The seek and the duration apply only to the video input because they come before its -i;
        // "0:a?" keeps the video's audio when there is any.
        return runFfmpeg("-y", "-ss", "" + AudioLibrary.trimStart, "-t", "" + (AudioLibrary.trimEnd - AudioLibrary.trimStart),
                "-i", video, "-i", png, "-filter_complex", "[0:v][1:v]overlay=0:0", "-map", "0:a?",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", out);
    }

    /** Returns value, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Throws when a builder's required part was not set. */
    public static <T> void checkSet(T value, Class<T> type) {
        // The message names the type, so a missing String gives "java.lang.String must be set".
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /** The row of offline_signal_statistics for 0 failed_requests, 1 total_requests, 2 last_successful_request_time. */
    public static Cursor queryStatistic(SQLiteDatabase db, int statistic) {
        // An index outside 0..2 throws ArrayIndexOutOfBoundsException.
        String name = new String[]{"failed_requests", "total_requests", "last_successful_request_time"}[statistic];
        return db.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", new String[]{name},
                null, null, null);
    }

    /** The value of the statistic (see queryStatistic), or 0 when it has no row. */
    public static int readStatistic(SQLiteDatabase db, int statistic) {
        Cursor cursor = queryStatistic(db, statistic);
        // Only the first matching row counts.
        int value = cursor.moveToNext() ? cursor.getInt(cursor.getColumnIndexOrThrow("value")) : 0;
        cursor.close();
        return value;
    }

    /**
     * Parcel fields are an int header, (size << 16) | id, then size bytes; when the upper 16 bits are
     * all set, the size follows in the next int. Returns the size and leaves the parcel at the data.
     */
    private static int fieldSize(Parcel parcel, int header) {
        // Header 0x00080003 gives size 8 from its upper bits, while header 0xFFFF0003 makes the
        // next int the size.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads an object header (id 20293) and returns the parcel position where the object ends. */
    public static int readHeaderEnd(Parcel parcel) {
        int header = parcel.readInt();
        int size = fieldSize(parcel, header);
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        // The end is counted from just past the header and any size int, so data starting at 100
        // with size 24 ends at 124.
        return parcel.dataPosition() + size;
    }

    /** Checks that the object's fields ended exactly at end. */
    public static void finishHeader(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        // Skips the field's bytes without reading them.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        // The size is consumed and ignored; the field is read as one int.
        fieldSize(parcel, header);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    /** A field of size 0 is null. */
    public static String readString(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        // start is taken after the size, so the setDataPosition below lands at the field's end
        // however much readString consumed.
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The creator reads from the current position; moving to start + size afterwards keeps the
        // next field aligned.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Waits for the result and returns its value; a failure comes back unchecked. */
    public static <T> T resolve(PendingResult<T> result) {
        try {
            return result.get();
        } catch (InterruptedException | ExecutionException e) {
            // The caught exception is kept as the cause.
            throw new IllegalStateException(e);
        }
    }
}
