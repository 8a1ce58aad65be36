/*
 * Adapts a WaterMarkVideoActivity.Callback to MultiTouchListener.TouchCallback. It declares no
 * methods of its own and only keeps the callback in a final field.
 */
package com;

import com.videogo.musicvideoeditor.ui.WaterMarkVideoActivity;

public class WaterMarkCallbackAdapter implements MultiTouchListener.TouchCallback {
    public final WaterMarkVideoActivity.Callback activityCallback;

    public WaterMarkCallbackAdapter(WaterMarkVideoActivity.Callback callback) {
        this.activityCallback = callback;
    }
}
