/*
 * Base for drawing actions: the constructor puts start and stop at the same point, and subclasses
 * grow the shape through onMove and render it in onDraw with the stored color and size.
 */
package com.fentedor.chat.meeting.doodle.action;

import android.graphics.Canvas;
import android.graphics.Color;

abstract public class Action {

    protected float startX, startY;

    protected float stopX, stopY;

    protected int color = Color.BLACK;

    protected int size;

    Action(float x, float y, int color, int size) {
        this.startX = x;
        this.startY = y;
        this.stopX = x;
        this.stopY = y;
        this.color = color;
        this.size = size;
    }

    abstract public void onDraw(Canvas mCanvas);

    public void onStart(Canvas mCanvase) {   };

    abstract public void onMove(float x, float y);

    /**
     * Defaults to false; a subclass can override it to report otherwise.
     */
    public boolean isSequentialAction() {
        return false;
    }
}
