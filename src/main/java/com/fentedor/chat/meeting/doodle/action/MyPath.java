package com.fentedor.chat.meeting.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A freehand stroke of the whiteboard.
 */
public class MyPath extends Action {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyPath(float x, float y, int color, int size) {
        super(x, y, color, size);
        path.moveTo(x, y);
        path.lineTo(x, y);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMove(float x, float y) {
        path.lineTo(x, y);
        stopX = x;
        stopY = y;
    }

    @Override
    public boolean isSequentialAction() {
        return true;
    }
}
