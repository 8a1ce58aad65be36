/*
 * Draws a horizontal track with two circular thumbs and maps touches along it to fractions from 0
 * to 1. toValue scales a fraction back into the min to max span, in the same number type as min. A
 * touch picks a thumb on down, then moves it on down, move and up. Each time, min is kept at or
 * below max, the view redraws and the listener is told. Height is fixed by the thumb radius; width
 * comes from the parent, or 200 px when unspecified.
 */
package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range between min and max. Dragging a thumb moves the value
 * nearest to the finger; the other thumb bounds it. The listener hears every change.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeChangedListener<T> {
        void onRangeChanged(RangeSeekBar<?> rangeSeekBar, T min, T max);
    }

    /**
     * Kept only for its runtime type, which toValue uses to build results of the same Number
     * class.
     */
    private final T absoluteMin;
    private final double min, max;
    /**
     * Thumb positions as fractions of the track, always with normalizedMin no greater than
     * normalizedMax.
     */
    private double normalizedMin = 0d, normalizedMax = 1d;
    private boolean draggingMin;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener<T> listener;

    public RangeSeekBar(T min, T max, Context context) {
        super(context);
        this.absoluteMin = min;
        this.min = min.doubleValue();
        this.max = max.doubleValue();
        // 12 dp: on a density-2 screen the radius is 24 px, so onMeasure makes the view 50 px
        // tall.
        this.radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeChangedListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 200 : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (radius * 2 + 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.GRAY);
        // The track is inset by the radius at each end, so thumbs at 0 and 1 are drawn whole.
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.rgb(51, 181, 229));
        canvas.drawLine(toX(normalizedMin), y, toX(normalizedMax), y, paint);
        paint.setColor(Color.rgb(0, 90, 140));
        canvas.drawCircle(toX(normalizedMin), y, radius, paint);
        canvas.drawCircle(toX(normalizedMax), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps finger x onto the track and clamps it to 0..1. With width 248 and radius 24, x =
        // 124 gives (124 - 24) / 200 = 0.5.
        double value = Math.max(0d, Math.min(1d, (event.getX() - radius) / (getWidth() - 2 * radius)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The min thumb is taken when it is at least as near as max and the finger is not
                // past max. With both thumbs at 0.5, a touch at 0.3 drags min and one at 0.7 drags
                // max. There is no break, so the down event falls through and moves the thumb at
                // once.
                draggingMin = Math.abs(value - normalizedMin) <= Math.abs(value - normalizedMax) && value <= normalizedMax;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggingMin) {
                    // Clamping against the other thumb lets the thumbs meet but never cross.
                    normalizedMin = Math.min(value, normalizedMax);
                } else {
                    normalizedMax = Math.max(value, normalizedMin);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, toValue(normalizedMin), toValue(normalizedMax));
                }
                return true;
        }
        // Other actions, such as cancel, go to View's default handling.
        return super.onTouchEvent(event);
    }

    private float toX(double normalized) {
        return (float) (radius + normalized * (getWidth() - 2 * radius));
    }

    /** The value of a thumb in the number type the bar was made with. */
    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        // With min 0, max 60 and fraction 0.25, v is 15.0; an Integer bar rounds it to 15.
        double v = min + normalized * (max - min);
        if (absoluteMin instanceof Integer) return (T) Integer.valueOf((int) Math.round(v));
        if (absoluteMin instanceof Long) return (T) Long.valueOf(Math.round(v));
        if (absoluteMin instanceof Double) return (T) Double.valueOf(v);
        // Anything not Integer, Long or Double is returned as a Float.
        return (T) Float.valueOf((float) v);
    }
}
