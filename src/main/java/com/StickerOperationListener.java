/*
 * Passes sticker callbacks on to AddStickerActivity. Selecting moves edit mode from the old
 * current sticker to the new one. Bring to front moves the view to the end of the stickers list.
 * Removal drops it from the list and the layout, and clears currentSticker if it was that view.
 */
package com;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * Keeps AddStickerActivity's current sticker and sticker list in step with what is done on a
 * sticker.
 */
public class StickerOperationListener implements WaterMarkView.Listener {
    public final AddStickerActivity activity;

    public StickerOperationListener(AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(WaterMarkView view) {
        if (activity.currentSticker != null) {
            activity.currentSticker.setInEdit(false);
        }
        // The cast expects every view reporting here to be a StickerView.
        activity.currentSticker = (StickerView) view;
        activity.currentSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(WaterMarkView view) {
        // Removing then adding puts the view last, matching its new place on top.
        activity.stickers.remove(view);
        activity.stickers.add(view);
    }

    @Override
    public void onRemove(WaterMarkView view) {
        activity.stickers.remove(view);
        activity.stickerLayout.removeView(view);
        // The reference is cleared so a removed view is not put out of edit on the next selection.
        if (activity.currentSticker == view) {
            activity.currentSticker = null;
        }
    }
}
