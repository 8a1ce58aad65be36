/*
 * Needs the activity because ConvertTask is an inner class that must be created on an instance.
 * The dialog closes before the task starts, so it does not stay on screen during the conversion.
 */
package com;

import android.app.Dialog;
import android.view.View;

import com.videogo.musicvideoeditor.ui.VideoEditorActivity;

/** Done of the convert dialog: closes it and converts to the chosen format. */
public class DialogDoneClickListener implements View.OnClickListener {
    public final VideoEditorActivity activity;
    public final Dialog dialog;

    public DialogDoneClickListener(VideoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.new ConvertTask().execute();
    }
}
