/*
 * Reuses the extract screen's trim, run and share flow, changing only the MP4 output and the
 * filters that retime picture and sound together.
 */
package com.videogo.musicvideoeditor.ui;

/**
 * Slow Motion (2, x0.5), Fast Motion (3, x2), Very Slow Motion (12, x0.25) and Very Fast Motion
 * (13, x4): the chosen part of the video at that speed, picture and sound together.
 */
public class VideoMotionActivity extends ExtractMusicActivity {

    @Override
    public String extension() {
        return ".mp4";
    }

    @Override
    public String[] toolOptions() {
        // atempo is chained for x0.25 and x4 because one filter takes 0.5 to 2.0 in older ffmpeg.
        String pts;
        String tempo;
        // setpts scales timestamps by the inverse of the speed, so x0.5 doubles them with 2.0,
        // while atempo takes the speed itself.
        if (position == 2) {
            pts = "2.0";
            tempo = "atempo=0.5";
        } else if (position == 3) {
            pts = "0.5";
            tempo = "atempo=2.0";
        } else if (position == 12) {
            pts = "4.0";
            tempo = "atempo=0.5,atempo=0.5";
        } else {
            pts = "0.25";
            tempo = "atempo=2.0,atempo=2.0";
        }
        return new String[]{"-vf", "setpts=" + pts + "*PTS", "-af", tempo,
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac"};
    }
}
