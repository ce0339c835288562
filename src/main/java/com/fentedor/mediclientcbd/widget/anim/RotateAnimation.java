/*
 * Flips a view half a turn about its vertical axis, sweeping from 0 to 180 degrees over 400 ms on
 * a decelerating curve.
 */
package com.fentedor.mediclientcbd.widget.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class RotateAnimation extends Animation {
    private Camera camera = new Camera();
    private int centerX, centerY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(180 * interpolatedTime);
        camera.getMatrix(matrix);
        // Camera rotates about the origin, so the matrix moves the centre to the origin first and
        // back afterwards, making the view turn in place.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // initialize receives the view's size before the first frame, so the pivot is set before
        // applyTransformation uses it; a width of 200 gives centerX 100.
        centerX = width / 2;
        // The Y pivot is the half-height, so the view turns about its true centre.
        centerY = height / 2;
        setDuration(400);
        setInterpolator(new DecelerateInterpolator());
    }

}
