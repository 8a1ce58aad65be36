/*
 * Binds each string to the text1 view of the simple_list_item_1 layout, one row per array entry.
 */
package com;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.videogo.musicvideoeditor.R;

/** One text cell per string, in the given order. */
public class StringArrayAdapter extends ArrayAdapter<String> {
    public StringArrayAdapter(Context context, String[] items) {
        super(context, R.layout.simple_list_item_1, R.id.text1, items);
    }
}
