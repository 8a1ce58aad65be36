/*
 * Picks the split count from a list of numeric strings. The tapped entry is parsed into the
 * activity's splitCount and shown in countView.
 */
package com;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.videogo.musicvideoeditor.ui.VideoEditorActivity;

/** Picks the number of parts of the split dialog. */
public class SplitItemClickListener implements AdapterView.OnItemClickListener {
    public final VideoEditorActivity activity;
    public final TextView countView;
    public final String[] counts;

    public SplitItemClickListener(VideoEditorActivity activity, TextView countView, String[] counts) {
        this.activity = activity;
        this.countView = countView;
        this.counts = counts;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The array must be in the list's order, and every entry must parse as an integer or
        // parseInt throws.
        activity.splitCount = Integer.parseInt(counts[i]);
        countView.setText(counts[i]);
    }
}
