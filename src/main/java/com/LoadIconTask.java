/*
 * Looks up a bitmap in the shared BitmapCache by the owner's iconCacheKey. On a hit, it turns the
 * bitmap into a Drawable with the shared ImageProcessor, using the owner's activity and two adInfo
 * values, and posts an ImageDisplayTask to the main handler. On a miss nothing happens. The
 * requestInfo constructor argument is not kept.
 */
package com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.internal.zzi;

public final class LoadIconTask extends BaseTask {

    public final AdHolder owner;

    public LoadIconTask(AdHolder owner, RequestInfo requestInfo) {
        this.owner = owner;
    }


    @Override
    public final void loadBitmap() {
        BitmapCache bitmapCache = AppGlobals.instance.bitmapCache;
        Integer iconKey = this.owner.holder.adInfo.iconCacheKey;
        Bitmap bitmap = bitmapCache.bitmaps.get(iconKey);
        if (bitmap != null) {
            ImageProcessor imageProcessor = AppGlobals.instance.imageProcessor;
            Activity activity = this.owner.activity;
            zzi info = this.owner.holder.adInfo;
            final Drawable icon = imageProcessor.process(activity, bitmap, info.d, info.blurRadius);
            StringUtil.mainHandler.post(new ImageDisplayTask(this, icon));
        }
    }
}
