// Stand-in for the bundled ads SDK's main-thread task that hands the loaded icon to its holder.
package com;

import android.graphics.drawable.Drawable;

public class ImageDisplayTask implements Runnable {
    public final LoadIconTask task;
    public final Drawable drawable;

    public ImageDisplayTask(LoadIconTask task, Drawable drawable) {
        this.task = task;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        task.owner.icon = drawable;
    }
}
