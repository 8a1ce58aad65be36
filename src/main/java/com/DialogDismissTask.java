/*
 * Suits delayed posting: it skips a finishing activity, whose dialog window may already be going
 * away, and skips a dialog that is already closed.
 */
package com;

import android.app.Activity;
import android.app.Dialog;

/** Closes a dialog later, unless its screen is already gone. */
public class DialogDismissTask implements Runnable {
    public final Activity activity;
    public final Dialog dialog;

    public DialogDismissTask(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
