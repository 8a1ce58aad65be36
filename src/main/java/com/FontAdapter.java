/*
 * Lists the asset font files. Each Typeface is created the first time its cell shows and is cached
 * by position, so scrolling back reuses it. convertView is recycled and cast, which requires
 * item_font's root to be a TextView. setText is never called, so each cell shows the layout's own
 * text in its font.
 */
package com;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.videogo.musicvideoeditor.R;

/**
 * One cell per font file of the assets, showing a sample in that font.
 */
public class FontAdapter extends BaseAdapter {
    public final Context context;
    public final String[] fontFiles;
    public final Typeface[] typefaces;

    public FontAdapter(Context context, String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
        this.typefaces = new Typeface[fontFiles.length];
    }

    @Override
    public int getCount() {
        return fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return fontFiles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) convertView;
        if (text == null) {
            text = (TextView) LayoutInflater.from(context).inflate(R.layout.item_font, parent, false);
        }
        if (typefaces[position] == null) {
            // Cached, so each asset is parsed at most once per position rather than on every
            // scroll.
            typefaces[position] = Typeface.createFromAsset(context.getAssets(), fontFiles[position]);
        }
        text.setTypeface(typefaces[position]);
        return text;
    }
}
