// Stand-in for the bundled ads SDK's utilities: main-thread handler, connectivity, strings.
package com;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class StringUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /** The SDK's version string for this app. */
    public abstract String compose(Context context, String version);
}
