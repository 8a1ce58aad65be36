/*
 * Each tap on a list item picks an output file extension by position, stores it on the editor
 * activity and shows it in the target text view.
 */
package com;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.videogo.musicvideoeditor.ui.VideoEditorActivity;

public class ItemSelectListener implements AdapterView.OnItemClickListener {

    public final String[] names;
    public final VideoEditorActivity activity;
    public final TextView targetView;

    public ItemSelectListener(VideoEditorActivity activity, String[] names, TextView targetView) {
        this.activity = activity;
        this.names = names;
        this.targetView = targetView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes names directly, so the array must follow the adapter's order; the
        // name mp4 gives the extension .mp4.
        this.activity.outputExtension = "." + this.names[i];
        this.targetView.setText(this.activity.outputExtension);
    }
}
