/*
 * Draws a bitmap through one matrix that holds its position, scale and rotation. place centres it
 * once the view has a size. corners and onBitmap map between bitmap and view coordinates for the
 * frame and for hit testing. onTouchEvent picks a mode on finger down, changes the matrix on each
 * move relative to the last point, and tells the listener of selection, removal and bring to
 * front, so the listener must be set before touches arrive.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap laid over the video. It fills its parent and draws the bitmap through a matrix. In edit
 * mode a frame is drawn with three corner handles: remove (top left), bring to front (top right)
 * and scale/rotate (bottom right). A finger on the bitmap selects and drags it. Touches that miss
 * the bitmap and its handles go to the views below.
 */
public class WaterMarkView extends View {

    public interface Listener {
        void onSelected(WaterMarkView view);

        void onBringToFront(WaterMarkView view);

        void onRemove(WaterMarkView view);
    }

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    /**
     * Draws the frame and enables the three handles.
     */
    public boolean inEdit;
    /**
     * Makes place run only once, so later size changes keep the user's moves. setBitmap clears it
     * so a new bitmap is centred.
     */
    public boolean placed;
    public Listener listener;
    /** 0 idle, 1 dragging, 2 scaling and rotating from the corner handle. */
    public int mode;
    public float lastX;
    public float lastY;
    public final float handleRadius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaterMarkView(Context context) {
        super(context);
        // 10 dp: at density 3 the handles have a 30 px radius for both drawing and hit testing.
        handleRadius = 10 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        // With no size yet, place returns at once, and onSizeChanged places the bitmap later.
        place(getWidth(), getHeight());
        invalidate();
    }

    public void setOperationListener(Listener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place(w, h);
    }

    /** Centres the bitmap the first time the view has a size, shrunk to fit if it is larger. */
    public void place(int w, int h) {
        // A zero width or height means the view has not been laid out yet.
        if (placed || w == 0 || h == 0) {
            return;
        }
        // The scale never exceeds 1. A 2000x1000 bitmap in a 1000x800 view gives min(1, 0.5, 0.8)
        // = 0.5, so it is drawn 1000x500 and offset by (0, 150).
        float s = Math.min(1f, Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()));
        matrix.setScale(s, s);
        // postTranslate applies after the scale, so the offset is in view pixels.
        matrix.postTranslate((w - bitmap.getWidth() * s) / 2, (h - bitmap.getHeight() * s) / 2);
        placed = true;
    }

    /** The bitmap's corners in view coordinates: top left, top right, bottom right, bottom left. */
    public float[] corners() {
        float[] p = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        // mapPoints transforms the x, y pairs in place.
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = corners();
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                // Modulo 8 wraps the last edge from bottom left back to top left.
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            // Red for remove, green for bring to front and blue for scale and rotate, at the first
            // three corners in the order corners returns.
            canvas.drawCircle(p[0], p[1], handleRadius, paint);
            paint.setColor(Color.GREEN);
            canvas.drawCircle(p[2], p[3], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[4], p[5], handleRadius, paint);
        }
    }

    public boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius;
    }

    public boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // The inverse maps a view point back into bitmap pixels, so a scaled or rotated bitmap is
        // tested against its true shape, not a bounding box.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested before the bitmap, in this order, so a handle overlapping the
                // bitmap or another handle wins: remove, then front, then scale.
                float[] p = corners();
                if (inEdit && near(x, y, p[0], p[1])) {
                    listener.onRemove(this);
                    // Returning true keeps the gesture, but mode stays idle, so the moves that
                    // follow change nothing.
                    return true;
                } else if (inEdit && near(x, y, p[2], p[3])) {
                    bringToFront();
                    listener.onBringToFront(this);
                    return true;
                } else if (inEdit && near(x, y, p[4], p[5])) {
                    // The handle works only on a sticker already in edit, so selection is not
                    // reported again.
                    mode = 2;
                } else if (onBitmap(x, y)) {
                    mode = 1;
                    listener.onSelected(this);
                } else {
                    // Returning false on down means this view gets no more of the gesture, so it
                    // goes to the views below.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // Dragging shifts the matrix by the finger's movement since the last event.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == 2) {
                    float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(c);
                    // Scale is the ratio of finger distances from the bitmap centre: moving from
                    // 100 px to 150 px away gives 1.5.
                    float s = (float) (Math.hypot(x - c[0], y - c[1]) / Math.hypot(lastX - c[0], lastY - c[1]));
                    // Rotation is the change in the finger's angle around the centre: moving from
                    // straight right to straight below turns it by 90 degrees.
                    float degrees = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0])
                            - Math.atan2(lastY - c[1], lastX - c[0]));
                    // Both steps pivot on the bitmap centre, so the centre stays where it is.
                    matrix.postScale(s, s, c[0], c[1]);
                    matrix.postRotate(degrees, c[0], c[1]);
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the gesture.
                mode = 0;
                break;
        }
        // Stored after every handled event, so each move is measured from the one before.
        lastX = x;
        lastY = y;
        return true;
    }
}
