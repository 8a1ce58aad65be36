package com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.videogo.musicvideoeditor.R;

/** The editor's tools, in the order VideoEditorActivity.onItemClick handles them. */
public class EditorMenuAdapter extends BaseAdapter {
    public static final String[] TOOLS = {"Video to MP3", "Video Cutter", "Slow Motion", "Fast Motion",
            "Video to AAC", "Convert Format", "Capture Snapshot", "Video to WAV", "Split Video",
            "Text on Video", "Emoji on Video", "Merge Videos", "Very Slow Motion", "Very Fast Motion",
            "Add Music", "Video to GIF"};
    public final Context context;

    public EditorMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return TOOLS.length;
    }

    @Override
    public Object getItem(int position) {
        return TOOLS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_editormenu, parent, false);
        }
        ((TextView) view.findViewById(R.id.txtTool)).setText(TOOLS[position]);
        return view;
    }
}
