// Stand-in for the bundled ads SDK's native ad icon holder: the activity, the ad's options and the
// icon once loaded.
package com;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.internal.zzi;

public class AdHolder {
    public Activity activity;
    public Holder holder;
    public Drawable icon;

    public static class Holder {
        public zzi adInfo;
    }
}
