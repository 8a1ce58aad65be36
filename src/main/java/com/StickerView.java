/*
 * A WaterMarkView subclass that adds nothing beyond its constructor.
 */
package com;

import android.content.Context;

/**
 * The emoji and text sticker of AddStickerActivity: the same widget as WaterMarkView.
 */
public class StickerView extends WaterMarkView {

    public StickerView(Context context) {
        super(context);
    }
}
