/*
 * Measures the old and the new text of a change into per-character x offsets for an animated text
 * view. paint must be set and oldText and currentText assigned before resetState runs, because
 * offsets reads the glyph widths from paint. The handler runs posted work on the main thread,
 * where the view may be touched.
 */
package com;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * State of a text transition: the view, its paint, the old and the new text and where each
 * character of them sits.
 */
public class AnimatedTextBase {

    public TextView textView;
    public Paint paint;
    public Handler handler = new Handler(Looper.getMainLooper());
    public CharSequence oldText = "";
    public CharSequence currentText = "";

    /**
     * x of each character from the start of its text; the last entry is the width of the text.
     */
    public float[] oldOffsets = {0f};
    public float[] newOffsets = {0f};

    /**
     * Measures the old and the new text for the transition that starts now.
     */
    public void resetState() {
        oldOffsets = offsets(oldText);
        newOffsets = offsets(currentText);
    }

    /**
     * Builds prefix sums of the glyph widths. For "ab" with widths 5 and 7 the result is {0, 5,
     * 12}. Empty text gives {0}, which is the same as the initial arrays.
     */
    public float[] offsets(CharSequence text) {
        float[] widths = new float[text.length()];
        paint.getTextWidths(text.toString(), widths);
        float[] offsets = new float[text.length() + 1];
        for (int i = 0; i < widths.length; i++) {
            offsets[i + 1] = offsets[i] + widths[i];
        }
        return offsets;
    }
}
