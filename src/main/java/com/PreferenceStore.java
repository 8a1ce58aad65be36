/*
 * Holds an application context, a key, a map sorted by key and two unset string fields; it has no
 * behavior beyond construction.
 */
package com;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

public final class PreferenceStore{
    public final Context appContext;
    public final String key;
    public final Map<String, String> values;

    public String stringValueB;
    public String stringValueC;


    public PreferenceStore(Context context, String key){
        // Taking the application context avoids holding on to a shorter-lived context such as an
        // activity.
        this.appContext = context.getApplicationContext();
        this.key = key;
        this.values = new TreeMap<>();
    }
}
