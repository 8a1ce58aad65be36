// Stand-in for the bundled ads SDK's background task.
package com;

public abstract class BaseTask implements Runnable {
    @Override
    public void run() {
        loadBitmap();
    }

    public abstract void loadBitmap();
}
