/*
 * Holds a view and a text until it runs, then hands both to the static
 * AnimatedTextView.setTextAnimated, on whichever thread runs it.
 */
package com;

/**
 * Posted to the animator's handler to start a transition to the given text.
 */
public class AnimatedTextRunnable implements Runnable {

    public final AnimatedTextView animatedView;
    public final CharSequence text;

    public AnimatedTextRunnable(AnimatedTextView animatedView, CharSequence text) {
        this.animatedView = animatedView;
        this.text = text;
    }

    @Override
    public void run() {
        AnimatedTextView.setTextAnimated(animatedView, text);
    }
}
