/*
 * Keeps the running state of a two-finger gesture. The caller sets prevEvent and the two active
 * pointer ids, then calls setContext with each new event to get the finger differences, focus
 * midpoint, summed pressures and rotation vector. findNewActiveIndex picks a replacement finger
 * when a tracked one lifts. reset recycles prevEvent and clears the ids for the next gesture.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

import com.videogo.musicvideoeditor.TextTouch.Vector2D;

/**
 * State of a two-finger gesture for MultiTouchListener: the two tracked pointer ids, the event the
 * gesture is measured from (prevEvent) and what setContext works out between it and the current
 * event.
 */
public class MultiTouchTracker {
    public final TrackerListener listener;
    public MotionEvent prevEvent;
    public boolean gestureInProgress;
    public boolean invalidGesture;
    /**
     * -1 means no pointer is tracked. findPointerIndex gives -1 for an id absent from an event,
     * and setContext treats that as an invalid gesture.
     */
    public int activeId0 = -1;
    public int activeId1 = -1;
    public boolean active0MostRecent;
    public float focusX;
    public float focusY;
    public float prevFingerDiffX;
    public float prevFingerDiffY;
    public float currFingerDiffX;
    public float currFingerDiffY;
    /**
     * -1 marks span and scale as not worked out; setContext only puts them back to -1.
     */
    public float prevSpan = -1;
    public float currSpan = -1;
    public float scaleFactor = -1;
    public float prevPressure;
    public float currPressure;
    public final Vector2D rotationVector = new Vector2D(0, 0);

    public MultiTouchTracker(TrackerListener listener) {
        this.listener = listener;
    }

    /**
     * Measures the two tracked fingers in prevEvent and in curr. If either is missing from one of
     * them the gesture becomes invalid.
     */
    public void setContext(View view, MotionEvent curr) {
        // Clearing these first means an early return for a missing pointer leaves no values from
        // an earlier event. prevEvent must already be set, since it is read without a null check.
        currSpan = -1;
        prevSpan = -1;
        scaleFactor = -1;
        rotationVector.set(0, 0);
        MotionEvent prev = prevEvent;
        int prevIndex0 = prev.findPointerIndex(activeId0);
        int prevIndex1 = prev.findPointerIndex(activeId1);
        int currIndex0 = curr.findPointerIndex(activeId0);
        int currIndex1 = curr.findPointerIndex(activeId1);
        if (prevIndex0 < 0 || prevIndex1 < 0 || currIndex0 < 0 || currIndex1 < 0) {
            invalidGesture = true;
            return;
        }
        // Differences run from pointer 0 to pointer 1. With pointer 0 at (100, 200) and pointer 1
        // at (300, 100), the current difference is (200, -100).
        prevFingerDiffX = prev.getX(prevIndex1) - prev.getX(prevIndex0);
        prevFingerDiffY = prev.getY(prevIndex1) - prev.getY(prevIndex0);
        currFingerDiffX = curr.getX(currIndex1) - curr.getX(currIndex0);
        currFingerDiffY = curr.getY(currIndex1) - curr.getY(currIndex0);
        rotationVector.set(currFingerDiffX, currFingerDiffY);
        // The focus is the midpoint: pointer 0 plus half the difference, so (100, 200) + (100,
        // -50) gives (200, 150).
        focusX = curr.getX(currIndex0) + currFingerDiffX * 0.5f;
        focusY = curr.getY(currIndex0) + currFingerDiffY * 0.5f;
        // Pressures are summed over both fingers, in the current event and in prevEvent alike.
        currPressure = curr.getPressure(currIndex0) + curr.getPressure(currIndex1);
        prevPressure = prev.getPressure(prevIndex0) + prev.getPressure(prevIndex1);
    }

    /** The first pointer index that is neither the other tracked pointer nor the lifted one, or -1. */
    public int findNewActiveIndex(MotionEvent event, int otherActiveId, int removedPointerIndex) {
        // Both the lifted index and the other tracked finger are skipped. With pointers at indices
        // 0, 1 and 2, the other at 0 and index 1 lifted, the result is 2. With only two pointers
        // none is left, and -1 comes back.
        int otherActiveIndex = event.findPointerIndex(otherActiveId);
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != removedPointerIndex && i != otherActiveIndex) {
                return i;
            }
        }
        return -1;
    }

    public void reset() {
        if (prevEvent != null) {
            // recycle returns the event to the pool, so the field is nulled to keep it from being
            // used again.
            prevEvent.recycle();
            prevEvent = null;
        }
        gestureInProgress = false;
        invalidGesture = false;
        activeId0 = -1;
        activeId1 = -1;
    }

    /** What is told about the gesture: MultiTouchListener.TransformState. */
    public static class TrackerListener {
    }
}
