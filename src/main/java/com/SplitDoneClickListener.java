/*
 * Confirms a split. It works out segmentTime from the video length and the chosen splitCount,
 * closes the dialog, then starts a SplitTask.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.videogo.musicvideoeditor.ui.VideoEditorActivity;

/** Done of the split dialog: each part lasts the duration over the count, rounded up. */
public class SplitDoneClickListener implements View.OnClickListener {
    public final VideoEditorActivity activity;
    public final Dialog dialog;

    public SplitDoneClickListener(VideoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Rounding up keeps the count at most splitCount: 65 s in 2 parts gives 33 s parts.
        activity.segmentTime = (int) Math.ceil(VideoEditorActivity.videoDurationSeconds / activity.splitCount);
        // segmentTime is set before the task starts, so the task is created after it has its
        // value.
        dialog.dismiss();
        // SplitTask is an inner class, so it is created on this activity instance.
        activity.new SplitTask().execute();
    }
}
