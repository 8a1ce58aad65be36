/*
 * The null and showing checks leave alone a task whose dialog never appeared or was already
 * closed, so running late or twice does no harm.
 */
package com;

import com.videogo.musicvideoeditor.ui.VideoGalleryActivity;

/** Closes the "Loading.." dialog of a VideoLoadTask. */
public class DismissRunnable implements Runnable {
    public final VideoGalleryActivity.VideoLoadTask task;

    public DismissRunnable(VideoGalleryActivity.VideoLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.progressDialog != null && task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
    }
}
