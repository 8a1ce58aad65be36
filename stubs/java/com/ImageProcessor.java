// Stand-in for the bundled ads SDK's image processor (blurs a bitmap into a drawable).
package com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageProcessor {
    Drawable process(Activity activity, Bitmap bitmap, boolean blur, float radius);
}
