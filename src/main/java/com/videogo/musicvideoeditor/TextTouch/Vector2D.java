/*
 * Treats the line between two fingers as a point and measures the signed angle, in degrees, turned
 * from one such vector to another. For example, going from (1,0) to (0,1) gives 90.
 */
package com.videogo.musicvideoeditor.TextTouch;

import android.graphics.PointF;

/**
 * A 2D vector: the line between two fingers.
 */
public class Vector2D extends PointF {

    public Vector2D(float x, float y) {
        super(x, y);
    }

    /**
     * Degrees turned from vector1 to vector2, between -360 and 360.
     */
    public static float getAngle(Vector2D vector1, Vector2D vector2) {
        return (float) Math.toDegrees(Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x));
    }
}
