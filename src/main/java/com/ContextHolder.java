package com;

import android.content.Context;

public class ContextHolder {

    public ContextHolder(Context c, Settings s) {
        this.context = c;
        this.settings = s;
    }

    public final Context context;
    public final Settings settings;
}
