/*
 * Turns a grid tap into a sticker. The position indexes StickerAdapter.stickers, and that resource
 * is decoded to a bitmap. The bitmap is stored as the activity's watermarkBitmap and passed to
 * addSticker, then the dialog is dismissed.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * A tap in the emoji grid adds that sticker to the layer and closes the grid.
 */
public class SmileyItemClickListener implements AdapterView.OnItemClickListener {
    public final AddStickerActivity activity;

    public SmileyItemClickListener(AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions must follow the order of StickerAdapter.stickers; a position past its end
        // throws.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), StickerAdapter.stickers[position]);
        activity.watermarkBitmap = bitmap;
        AddStickerActivity.addSticker(activity, bitmap);
        activity.dialog.dismiss();
    }
}
