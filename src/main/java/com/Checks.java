package com;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Path and ffmpeg helpers of the editor, and the plain checks and readers the bundled SDK code calls.
 */
public class Checks {
    public static final String FFMPEG = "/data/data/com.videogo.musicvideoeditor/ffmpeg";

    /** The file name between the last separator and the last dot: ("/a/b.mp4", "/", ".") gives "b". */
    public static String extractTitle(String path, String separator, String dot) {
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
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
            }
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Cuts start..end (seconds) out of the video and scales it to the two numbers of size
     * (width, then height), with the same codecs for every clip so they can be joined.
     */
    public static int trimAndScale(String path, String start, String end, String size, String out) {
        Matcher numbers = Pattern.compile("\\d+").matcher(size);
        numbers.find();
        String width = numbers.group();
        numbers.find();
        String height = numbers.group();
        float duration = Float.parseFloat(end) - Float.parseFloat(start);
        return runFfmpeg("-y", "-ss", start, "-i", path, "-t", "" + duration,
                "-map", "0:v:0", "-map", "0:a:0?",
                "-vf", "scale=" + width + ":" + height + ",setsar=1", "-r", "25",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-ar", "44100", "-ac", "2", out);
    }

    /** Joins clips of the same format one after another. */
    public static int concatVideos(List<String> paths, String out) throws IOException {
        File list = new File(new File(paths.get(0)).getParentFile(), "list.txt");
        try (FileWriter writer = new FileWriter(list)) {
            for (String path : paths) {
                writer.write("file '" + path.replace("'", "'\\''") + "'\n");
            }
        }
        return runFfmpeg("-y", "-f", "concat", "-safe", "0", "-i", list.getAbsolutePath(), "-c", "copy", out);
    }

    /** Lays the PNG over the video's chosen part (AudioLibrary.trimStart..trimEnd) and writes that part. */
    public static int run_addWaterMarkWithLogo(String video, String png, String out) {
        return runFfmpeg("-y", "-ss", "" + AudioLibrary.trimStart, "-t", "" + (AudioLibrary.trimEnd - AudioLibrary.trimStart),
                "-i", video, "-i", png, "-filter_complex", "[0:v][1:v]overlay=0:0", "-map", "0:a?",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", out);
    }
}
