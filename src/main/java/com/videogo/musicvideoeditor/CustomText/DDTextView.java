/*
 * Draws a text change as an animation. The constructor wires an AnimatedTextView to this view's
 * own paint and to a ValueAnimator running from 0 to 1, and every frame of that animator
 * invalidates the view. While the animator runs, onDraw draws each character by hand, centring
 * both the old and the new line on the view width with their offset tables. At any other time the
 * TextView draws itself. oldText, currentText, both offset tables and matches must be filled
 * before the animator starts.
 */
package com.videogo.musicvideoeditor.CustomText;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.AnimatedTextView;
import com.CharMatch;

/**
 * Title view of the start screen. While its animatedText runs, matched characters slide from
 * their old place to their new one, the others fade out and in.
 */
public class DDTextView extends TextView {

    public AnimatedTextView animatedText = new AnimatedTextView();

    public DDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animatedText.textView = this;
        animatedText.paint = getPaint();
        animatedText.animator = ValueAnimator.ofFloat(0f, 1f);
        animatedText.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame triggers a redraw, so onDraw reads a fresh animated fraction.
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AnimatedTextView a = animatedText;
        if (!a.animator.isRunning()) {
            super.onDraw(canvas);
            return;
        }
        float progress = a.animator.getAnimatedFraction();
        float oldStart = (getWidth() - a.oldOffsets[a.oldText.length()]) / 2;
        float newStart = (getWidth() - a.newOffsets[a.currentText.length()]) / 2;
        float y = getBaseline();
        Paint paint = a.paint;
        paint.setColor(getCurrentTextColor());
        boolean[] oldMatched = new boolean[a.oldText.length()];
        boolean[] newMatched = new boolean[a.currentText.length()];
        // A matched character moves in a straight line from its old x to its new x. At progress
        // 0.5, moving from 50 to 90, it is drawn at 70.
        for (CharMatch m : a.matches) {
            oldMatched[m.oldIndex] = true;
            newMatched[m.newIndex] = true;
            float from = oldStart + a.oldOffsets[m.oldIndex];
            float to = newStart + a.newOffsets[m.newIndex];
            canvas.drawText(a.currentText, m.newIndex, m.newIndex + 1, from + (to - from) * progress, y, paint);
        }
        // Unmatched old characters fade out while unmatched new ones fade in, so the two alphas
        // always add up to about 255.
        paint.setAlpha((int) (255 * (1 - progress)));
        for (int i = 0; i < oldMatched.length; i++) {
            if (!oldMatched[i]) {
                canvas.drawText(a.oldText, i, i + 1, oldStart + a.oldOffsets[i], y, paint);
            }
        }
        paint.setAlpha((int) (255 * progress));
        for (int i = 0; i < newMatched.length; i++) {
            if (!newMatched[i]) {
                canvas.drawText(a.currentText, i, i + 1, newStart + a.newOffsets[i], y, paint);
            }
        }
        // The paint is the TextView's own, so full alpha is restored for the next normal draw.
        paint.setAlpha(255);
    }
}
