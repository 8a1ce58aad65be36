/*
 * Anchors the dialog window to the bottom edge and stretches it to full width, with its height
 * following the content.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/** A dialog that sits at the bottom of the screen, full width. */
public class SlideUpDialog extends Dialog {

    public SlideUpDialog(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, after super, so the layout is applied each time the dialog is shown.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
