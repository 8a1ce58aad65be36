package com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.videogo.musicvideoeditor.R;

/** One text cell per string, in the given order. */
public class StringArrayAdapter extends BaseAdapter {
    public final Context context;
    public final String[] items;

    public StringArrayAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) view.findViewById(R.id.text1)).setText(items[position]);
        return view;
    }
}
