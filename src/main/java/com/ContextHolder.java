/*
 * Immutable pair of an Android Context and a Settings object, both fixed at construction.
 */
package com;

import android.content.Context;

public class ContextHolder {

    public ContextHolder(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
    }

    public final Context context;
    public final Settings settings;
}
