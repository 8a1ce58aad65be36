/*
 * Keeps the watermark activity's selected view and its ordered list of watermark views in step
 * with events from those views.
 */
package com;

import com.videogo.musicvideoeditor.ui.WaterMarkVideoActivity;

public class WatermarkListener implements WaterMarkView.Listener {

    public final WaterMarkVideoActivity activity;

    public WatermarkListener(WaterMarkVideoActivity waterMarkVideoActivity) {
        this.activity = waterMarkVideoActivity;
    }

    @Override
    public void onSelected(WaterMarkView waterMarkView) {
        // The old selection leaves edit mode before the new one enters it; selectedView must
        // already be non-null when this runs.
        this.activity.selectedView.setInEdit(false);
        this.activity.selectedView = waterMarkView;
        this.activity.selectedView.setInEdit(true);
    }

    @Override
    public void onBringToFront(WaterMarkView waterMarkView) {
        // Moves the view to the end of the list: bringing A forward in [A, B, C] gives [B, C, A],
        // and a view that is already last is left where it is.
        int index = this.activity.waterMarkViews.indexOf(waterMarkView);
        if (index != this.activity.waterMarkViews.size() - 1) {
            this.activity.waterMarkViews.add(this.activity.waterMarkViews.remove(index));
        }
    }

    @Override
    public void onRemove(WaterMarkView waterMarkView) {
        this.activity.waterMarkViews.remove(waterMarkView);
        this.activity.overlayContainer.removeView(waterMarkView);
    }
}
