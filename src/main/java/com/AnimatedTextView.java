package com;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A text view that animates the replacement of text.
 * Characters that are contained in both the old and the new text are matched
 * so the transition can be animated.
 */
public class AnimatedTextView extends AnimatedTextBase {

    /**
     * only used for the calculation of the animation duration.
     */
    public float baseDuration = 300.0f;

    /**
     * Animator used for the text transition
     */
    public ValueAnimator animator;
    /**
     * Current duration of animation.
     */
    public long animDuration;

    public int charsPerBaseDuration = 20; //used to calculate the animation duration

    /**
     * Height of the bounds of the current text
     */
    public int textHeight;

    /**
     * Matching characters of old and new text
     */
    public List<CharMatch> matches = new ArrayList<>();


    /**
     * Main method for initializing an animated transition to new state of text
     *
     * @param tv   has to be used on an {@link AnimatedTextView}
     * @param text Text to fill into the TextView
     */
    public static void setTextAnimated(final AnimatedTextView tv, CharSequence text) {
        tv.textView.setText(text);

        tv.oldText = tv.currentText;
        tv.currentText = text;

        tv.resetState();

        /*
         * match every character of the old text with the first unmatched equal character of the new text
         */
        tv.matches.clear();
        List<CharMatch> result = new ArrayList<>();
        Set<Integer> matchedIndices = new HashSet<>();
        CharSequence old = tv.oldText;
        CharSequence newText = tv.currentText;
        for (int o = 0; o < old.length(); o++) {
            char oldCh = old.charAt(o);
            for (int n = 0; n < newText.length(); n++) {
                char newCh = newText.charAt(n);
                if (!matchedIndices.contains(n) && oldCh == newCh) {
                    matchedIndices.add(n);
                    CharMatch cm = new CharMatch();
                    cm.oldIndex = o;
                    cm.newIndex = n;
                    result.add(cm);
                    break;
                }
            }
        }
        tv.matches.addAll(result);


        Rect bounds = new Rect();
        tv.paint.getTextBounds(tv.currentText.toString(), 0, tv.currentText.length(), bounds);
        tv.textHeight = bounds.height();

        int count = tv.currentText.length();
        if (count <= 0) {
            count = 1;
        }

        //make duration dependant on string length
        tv.animDuration = (long) (tv.baseDuration / (float) tv.charsPerBaseDuration * ((float) count - 1) + tv.baseDuration);

        tv.animator.cancel();
        tv.animator.setFloatValues(0.0f, 1.0f);
        tv.animator.setDuration(tv.animDuration);
        tv.animator.start();
    }

}
