// Stand-in for the bundled ads SDK's cache of ad bitmaps by key.
package com;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {
    public final Map<Integer, Bitmap> bitmaps = new HashMap<>();
}
