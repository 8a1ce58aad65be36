/*
 * Sets the activity's backPressedOnce flag back to false whenever this Runnable runs.
 */
package com;

import com.videogo.musicvideoeditor.ui.AlphaStartActivity;

public class StartupFlagResetter implements Runnable {

    public final AlphaStartActivity activity;

    public StartupFlagResetter(AlphaStartActivity alphaStartActivity) {
        this.activity = alphaStartActivity;
    }

    @Override
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
