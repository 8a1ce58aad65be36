/*
 * Shows the fixed tool names in rows of item_editormenu, writing each name into txtTool.
 */
package com;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.videogo.musicvideoeditor.R;

/** The editor's tools, in the order VideoEditorActivity.onItemClick handles them. */
public class EditorMenuAdapter extends ArrayAdapter<String> {
    /**
     * A name's position in this array is the index a click reports, so inserting or moving a name
     * shifts the handling of every later entry.
     */
    public static final String[] TOOLS = {"Video to MP3", "Video Cutter", "Slow Motion", "Fast Motion",
            "Video to AAC", "Convert Format", "Capture Snapshot", "Video to WAV", "Split Video",
            "Text on Video", "Emoji on Video", "Merge Videos", "Very Slow Motion", "Very Fast Motion",
            "Add Music", "Video to GIF"};

    public EditorMenuAdapter(Context context) {
        super(context, R.layout.item_editormenu, R.id.txtTool, TOOLS);
    }
}
