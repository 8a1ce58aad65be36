/*
 * Turns touches on a view into transforms. Two fingers start a tracked gesture that scales,
 * rotates and moves the view vertically around the captured focus point. When dragging is enabled,
 * one finger slides the view vertically and each release is timed for double taps and long
 * presses. onTouch first passes every event through the MultiTouchTracker state machine, which
 * holds the two active pointer ids and a copy of the previous event. The tracker reports to a
 * TransformState that holds the baseline captured when the pair forms, and the single-finger code
 * keeps its own press fields. Every event is consumed.
 */
package com;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.videogo.musicvideoeditor.TextTouch.Vector2D;

public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Counts presses since the last double-tap check, and is reset only on a release that finds it
     * at 2.
     */
    public int tapCount = 0;
    public long downTime;
    /**
     * Press time summed over releases until a double tap clears it.
     */
    public long pressDuration;
    /**
     * Set on each press, and cleared only by a release that comes 500 ms or more after its press.
     */
    public boolean longPressPending;
    public boolean isRotateEnabled = true;
    public boolean isScaleEnabled = true;
    public boolean isDragEnabled = true;
    /**
     * Pointer that drives the one-finger drag, or -1 after a release or cancel.
     */
    public int mActivePointerId = -1;
    /**
     * Scale limits: the scale times the pinch factor is clamped to 0.5 to 10 on each move.
     */
    public float maxScale;
    public float minScale;
    public MultiTouchTracker gestureTracker;
    public TouchCallback callback;
    /**
     * Press point in view coordinates that drag offsets are measured from. It moves to the
     * remaining finger when the drag pointer lifts.
     */
    public float pressX;
    public float pressY;

    /**
     * Maps a vertical offset through the view's matrix, which ignores translation, so the offset
     * follows the view's scale and rotation before it is added. At scale 2 with no rotation, distY
     * 10 moves the view down by 20.
     */
    public static void translateView(View view, float distY) {
        float[] coords = new float[]{0.0f, distY};
        view.getMatrix().mapVectors(coords);
        view.setTranslationX(view.getTranslationX() + coords[0]);
        view.setTranslationY(view.getTranslationY() + coords[1]);
    }

    /**
     * The callback must be a WaterMarkCallbackAdapter and the view a TextView, or the casts in the
     * drag path throw.
     */
    public MultiTouchListener(boolean rot, boolean drag, boolean scale, TouchCallback callback) {
        this.maxScale = 10.0f;
        this.minScale = 0.5f;
        this.isRotateEnabled = rot;
        this.isScaleEnabled = scale;
        this.isDragEnabled = drag;
        // The tracker reports to a TransformState, which onTouch casts back from tracker.listener
        // to read the baseline.
        this.gestureTracker = new MultiTouchTracker(new TransformState());
        this.callback = callback;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // two-finger scale and rotate tracking
        MultiTouchTracker tracker = this.gestureTracker;
        // A new first finger resets the tracker, so state from an earlier gesture cannot carry
        // over.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            tracker.reset();
        }
        // An invalid gesture skips all tracker work; only the drag section below still runs.
        if (!tracker.invalidGesture) {
            if (tracker.gestureInProgress) {
                if (actionMasked == MotionEvent.ACTION_UP) {
                    tracker.reset();
                } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                    // Each move goes to the tracker before any of its values are read below.
                    tracker.setContext(view, motionEvent);
                    // ignore moves while the finger pressure drops sharply
                    if (!(tracker.currPressure / tracker.prevPressure <= 0.67F)) {
                        TransformState state = (TransformState) tracker.listener;
                        float scale;
                        if (isScaleEnabled) {
                            // -1 marks a value not yet computed. The spans are filled lazily from
                            // the finger differences and the factor is cached; spans of 100 then
                            // 150 give 1.5.
                            if (tracker.scaleFactor == -1.0F) {
                                if (tracker.currSpan == -1.0F) {
                                    float diffX = tracker.currFingerDiffX;
                                    float diffY = tracker.currFingerDiffY;
                                    tracker.currSpan = (float) Math.sqrt(diffY * diffY + diffX * diffX);
                                }
                                float currSpan = tracker.currSpan;
                                if (tracker.prevSpan == -1.0F) {
                                    float diffX = tracker.prevFingerDiffX;
                                    float diffY = tracker.prevFingerDiffY;
                                    tracker.prevSpan = (float) Math.sqrt(diffY * diffY + diffX * diffX);
                                }
                                tracker.scaleFactor = currSpan / tracker.prevSpan;
                            }
                            scale = tracker.scaleFactor;
                        } else {
                            scale = 1.0F;
                        }
                        float deltaY = 0.0F;
                        // The angle is measured from the rotation vector captured when the pair
                        // formed to the tracker's current one.
                        float deltaAngle = isRotateEnabled ? Vector2D.getAngle(state.rotationVector, tracker.rotationVector) : 0.0F;
                        if (isDragEnabled) {
                            // Only the vertical change of the focus against the captured baseline
                            // is used for dragging.
                            deltaY = tracker.focusY - state.focusY;
                        }
                        float pivotX = state.focusX;
                        float pivotY = state.focusY;
                        // Mapping the origin before and after the pivot change, then subtracting
                        // the shift from translation, cancels the jump a new pivot would cause on
                        // a scaled or rotated view.
                        if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                            // keep the view in place while its pivot moves
                            float[] prevPoint = {0.0F, 0.0F};
                            view.getMatrix().mapPoints(prevPoint);
                            view.setPivotX(pivotX);
                            view.setPivotY(pivotY);
                            float[] currPoint = {0.0F, 0.0F};
                            view.getMatrix().mapPoints(currPoint);
                            float offsetY = currPoint[1] - prevPoint[1];
                            view.setTranslationX(view.getTranslationX() - (currPoint[0] - prevPoint[0]));
                            view.setTranslationY(view.getTranslationY() - offsetY);
                        }
                        translateView(view, deltaY);
                        // Scale 8 times factor 1.5 is 12, which is clamped to 10; 0.6 times 0.5 is
                        // 0.3, which is raised to 0.5. Both axes get the same value, so the view
                        // keeps its proportions.
                        float newScale = Math.max(minScale, Math.min(maxScale, view.getScaleX() * scale));
                        view.setScaleX(newScale);
                        view.setScaleY(newScale);
                        float rotation = view.getRotation() + deltaAngle;
                        // Keeps the rotation within -180 to 180: 170 plus 20 gives 190, which is
                        // stored as -170.
                        if (rotation > 180.0F) {
                            rotation -= 360.0F;
                        } else if (rotation < -180.0F) {
                            rotation += 360.0F;
                        }
                        view.setRotation(rotation);
                    }
                } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                    tracker.reset();
                } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    // A further finger while two are tracked: the tracker is reset, whichever of
                    // the old pair was added more recently stays first, and the new finger becomes
                    // second.
                    int activeId0 = tracker.activeId0;
                    int activeId1 = tracker.activeId1;
                    tracker.reset();
                    tracker.prevEvent = MotionEvent.obtain(motionEvent);
                    tracker.activeId0 = !tracker.active0MostRecent ? activeId1 : activeId0;
                    tracker.activeId1 = motionEvent.getPointerId(motionEvent.getActionIndex());
                    tracker.active0MostRecent = false;
                    // If the kept pointer is gone or is the new finger, another is picked. The
                    // baseline is then captured again so the new pair starts without a jump.
                    if (motionEvent.findPointerIndex(tracker.activeId0) < 0 || tracker.activeId0 == tracker.activeId1) {
                        tracker.activeId0 = motionEvent.getPointerId(tracker.findNewActiveIndex(motionEvent, tracker.activeId1, -1));
                    }
                    tracker.setContext(view, motionEvent);
                    ((TransformState) tracker.listener).capture(view, tracker);
                    tracker.gestureInProgress = true;
                } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                    int pointerCount = motionEvent.getPointerCount();
                    int actionIndex = motionEvent.getActionIndex();
                    int pointerId = motionEvent.getPointerId(actionIndex);
                    boolean gestureEnded;
                    // With more than two fingers, lifting one of the active pair swaps in another
                    // finger; a negative index means none is left and the gesture ends.
                    if (pointerCount > 2) {
                        int activeId0 = tracker.activeId0;
                        gestureEnded = false;
                        boolean replaced = false;
                        if (pointerId == activeId0) {
                            int newIndex = tracker.findNewActiveIndex(motionEvent, tracker.activeId1, actionIndex);
                            if (newIndex < 0) {
                                gestureEnded = true;
                            } else {
                                tracker.activeId0 = motionEvent.getPointerId(newIndex);
                                tracker.active0MostRecent = true;
                                replaced = true;
                            }
                        } else if (pointerId == tracker.activeId1) {
                            int newIndex = tracker.findNewActiveIndex(motionEvent, activeId0, actionIndex);
                            if (newIndex < 0) {
                                gestureEnded = true;
                            } else {
                                tracker.activeId1 = motionEvent.getPointerId(newIndex);
                                tracker.active0MostRecent = false;
                                replaced = true;
                            }
                        }
                        // After a swap the baseline is captured again from the new pair.
                        if (replaced) {
                            tracker.prevEvent = MotionEvent.obtain(motionEvent);
                            tracker.setContext(view, motionEvent);
                            ((TransformState) tracker.listener).capture(view, tracker);
                            tracker.gestureInProgress = true;
                        }
                        // The stored copy is recycled and replaced with this event, so the next
                        // move compares against it.
                        tracker.prevEvent.recycle();
                        tracker.prevEvent = MotionEvent.obtain(motionEvent);
                        tracker.setContext(view, motionEvent);
                    } else {
                        // With two fingers or fewer, lifting one ends the two-finger gesture.
                        gestureEnded = true;
                    }
                    // The focus is read from the finger still down, and that finger becomes the
                    // first active pointer after the reset.
                    if (gestureEnded) {
                        tracker.setContext(view, motionEvent);
                        int activeId = tracker.activeId0;
                        if (pointerId == activeId) {
                            activeId = tracker.activeId1;
                        }
                        int activeIndex = motionEvent.findPointerIndex(activeId);
                        tracker.focusX = motionEvent.getX(activeIndex);
                        tracker.focusY = motionEvent.getY(activeIndex);
                        tracker.reset();
                        tracker.activeId0 = activeId;
                        tracker.active0MostRecent = true;
                    }
                }
            } else if (actionMasked == MotionEvent.ACTION_DOWN) {
                // One finger only records its id; nothing is transformed until a second finger
                // arrives.
                tracker.activeId0 = motionEvent.getPointerId(0);
                tracker.active0MostRecent = true;
            } else if (actionMasked == MotionEvent.ACTION_UP) {
                tracker.reset();
            } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                // A second finger starts the gesture: any older stored event is recycled, a copy
                // of this one is kept, and the focus and rotation baseline are captured.
                MotionEvent prevEvent = tracker.prevEvent;
                if (prevEvent != null) {
                    prevEvent.recycle();
                }
                tracker.prevEvent = MotionEvent.obtain(motionEvent);
                int actionIndex = motionEvent.getActionIndex();
                int activeIndex0 = motionEvent.findPointerIndex(tracker.activeId0);
                tracker.activeId1 = motionEvent.getPointerId(actionIndex);
                // If the first pointer is missing or is the finger just added, another one is
                // chosen.
                if (activeIndex0 < 0 || activeIndex0 == actionIndex) {
                    tracker.activeId0 = motionEvent.getPointerId(tracker.findNewActiveIndex(motionEvent, tracker.activeId1, -1));
                }
                tracker.active0MostRecent = false;
                tracker.setContext(view, motionEvent);
                ((TransformState) tracker.listener).capture(view, tracker);
                tracker.gestureInProgress = true;
            }
        }
        // With dragging disabled the event is still consumed, but tap timing and dragging are
        // skipped.
        if (!this.isDragEnabled) {
            return true;
        }

        view.getId();
        // ANDing getAction with getActionMasked leaves just the masked action.
        switch (motionEvent.getAction() & motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Press point and time feed the drag offsets and the release timing below.
                pressX = motionEvent.getX();
                pressY = motionEvent.getY();
                mActivePointerId = motionEvent.getPointerId(0);
                this.downTime = System.currentTimeMillis();
                tapCount++;
                if (!longPressPending) {
                    longPressPending = true;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                mActivePointerId = -1;
                // Adds this press's length to what is left from earlier presses: a 100 ms tap then
                // an 80 ms tap total 180 ms.
                pressDuration = System.currentTimeMillis() - downTime + pressDuration;
                long totalDuration = pressDuration;

                // double tap
                if (tapCount == 2) {
                    // Every second release clears the counter and the total. A total of 180 ms
                    // stops here, while 450 ms falls through to the move case.
                    tapCount = 0;
                    pressDuration = 0;

                    if (totalDuration <= 400) {
                        break;
                    }
                } else {
                    if (longPressPending) {
                        // A release 500 ms or more after its press clears the pending flag and
                        // stops here. A shorter release falls through into the move case.
                        if (System.currentTimeMillis() - downTime >= 500) {
                            // long press
                            longPressPending = false;
                            break;
                        }
                    }
                }
            }
            case MotionEvent.ACTION_MOVE: {
                // Only the tracked drag pointer moves the view.
                final int pointerIndex = motionEvent.findPointerIndex(mActivePointerId);
                if (pointerIndex != -1) {
                    float x = motionEvent.getX(pointerIndex);
                    float y = motionEvent.getY(pointerIndex);
                    Log.i("Test:  x=", x + " y=" + y);
                    // move
                    view.getId();
                    ((WaterMarkCallbackAdapter) callback).activityCallback.activity.selectedTextView = (TextView) view;
                    // The view has just been stored as the activity's selected text view through
                    // the callback. The drag applies only when no two-finger gesture is under way,
                    // so the two handlers never both move the view on one event.
                    if (!this.gestureTracker.gestureInProgress)
                        translateView(view, y - pressY);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = -1;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // The lifted pointer's index comes from the action bits. If it was the drag
                // pointer, the drag switches to the other of the first two pointers and the press
                // point is rebased there, so the offset starts fresh.
                final int pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = motionEvent.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    pressX = motionEvent.getX(newPointerIndex);
                    pressY = motionEvent.getY(newPointerIndex);
                    mActivePointerId = motionEvent.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        return true;
    }

    public interface TouchCallback {
    }

    /**
     * Baseline captured when a pair of fingers forms. Move handling measures rotation and vertical
     * drag from it and uses its focus as the pivot.
     */
    public class TransformState extends MultiTouchTracker.TrackerListener {
        public float focusX;
        public float focusY;
        public Vector2D rotationVector;

        private TransformState() {
            this.rotationVector = new Vector2D(0.0f, 0.0f);
        }

        /**
         * Copies the tracker's focus and loads its rotation vector into this object's own vector;
         * always returns true.
         */
        public boolean capture(View view, MultiTouchTracker multiTouchTracker) {
            this.focusX = multiTouchTracker.focusX;
            this.focusY = multiTouchTracker.focusY;
            this.rotationVector.set(multiTouchTracker.rotationVector);
            return true;
        }
    }

}
