/*
 * Shows every adapter item side by side in a single row and scrolls the row by shifting a pixel
 * offset. onMeasure creates all child views from the adapter whenever the child count differs from
 * the item count, then measures each child at its natural width. onLayout places the children left
 * to right, starting at the left padding minus scrollOffset. A GestureDetector turns drags into
 * scrollBy, which clamps the offset and requests a new layout, and turns a tap into
 * performItemClick on the child under its x. Views are never recycled, because getView always
 * receives null.
 */
package com.videogo.musicvideoeditor.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** An AdapterView that lays its items out in one row, scrolled by dragging; a tap clicks an item. */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * Pixels the row is shifted to the left; at 0 the first item sits at the left padding.
     */
    public int scrollOffset;
    public final GestureDetector gestureDetector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture, so the later scroll and tap events reach this
                // detector.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the finger's movement reversed: a drag to the left gives a positive dx and
                // brings later items into view.
                scrollBy((int) dx);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // The child index equals the adapter position because onMeasure adds one child
                    // per item, in order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts at the first item, and clearing the children makes the next
        // onMeasure rebuild them.
        scrollOffset = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Moves the row by dx pixels, kept between its first and its last item. */
    public void scrollBy(int dx) {
        // The right edge of the last child plus the current offset gives the unshifted row width.
        // Example: the last child ends at 500 with an offset of 100 and a width of 400, so the
        // offset can range from 0 to 200.
        int content = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() + scrollOffset;
        // When the row is narrower than the view, the upper bound is negative and max pins the
        // offset to 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset + dx, content - getWidth()));
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Views are rebuilt only when the counts differ, so changed item data with the same count
        // keeps the old views.
        if (adapter != null && getChildCount() != adapter.getCount()) {
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // An unspecified width lets each item take its natural width, since the row scrolls
            // instead of fitting the view.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The width is whatever the parent offers, and the height is the tallest child plus
        // padding, resolved against the parent's spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Items sit edge to edge with no gaps, and children off screen are laid out too.
        int left = getPaddingLeft() - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }
}
