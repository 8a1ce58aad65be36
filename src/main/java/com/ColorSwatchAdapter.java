/*
 * Shows each color as a blank square of fixed size. getView reuses the TextView built by
 * ArrayAdapter, paints its background with the color at the same position in colors, clears its
 * text and sizes it to 80 by 80 pixels. Because position indexes both lists, colors must be at
 * least as long as the adapter's list.
 */
package com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

import java.util.ArrayList;
import java.util.List;

public class ColorSwatchAdapter extends ArrayAdapter<Integer> {
    public final AddStickerActivity activity;
    public final ArrayList colors;

    public ColorSwatchAdapter(AddStickerActivity activity, Context context, int resource, List list, ArrayList colors) {
        super(context, resource, list);
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView)super.getView(position, convertView, parent);
        textView.setBackgroundColor(((Number)this.colors.get(position)).intValue());
        textView.setText("");
        // Fresh AbsListView params are set first, so the cast on the next line succeeds whatever
        // params the view had before.
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams)textView.getLayoutParams();
        AddStickerActivity.getQuality();
        // These sizes replace the MATCH_PARENT values just set.
        layoutParams.width = 80;
        layoutParams.height = 80;
        textView.setLayoutParams(layoutParams);
        textView.requestLayout();
        return textView;
    }
}
