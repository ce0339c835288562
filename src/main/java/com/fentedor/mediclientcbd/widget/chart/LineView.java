/*
 * Draws one straight line that fills its view: a vertical line uses the view's width as the
 * stroke, and a horizontal line uses its height. The colour, orientation and solid or dashed style
 * come from XML attributes in the constructor or from the chained setters. The setters only update
 * the fields and the paint, so build() is what requests the redraw.
 */
package com.fentedor.mediclientcbd.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fentedor.mediclientcbd.R;

public class LineView extends View {

    /**
     * 画笔的类型属性 0：实线	1：虚线
     */
    private int lineType = 0;

    /**
     * 画线方向 0：水平	1：垂直
     */
    private int orientation = 0;

    /**
     * 画笔的颜色
     */
    private int color;

    private Paint mPaint;

    public LineView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws on a software layer, under which the dashed path effect is applied.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (orientation == 1) {
            //竖线
            mPaint.setStrokeWidth(getWidth());
            // The stroke is centred, so a width-wide stroke covers the whole view.
            canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), mPaint);
        } else {
            //横线
            mPaint.setStrokeWidth(getHeight());
            canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, mPaint);
        }
    }

    /**
     * Changes only the paint; call build() to redraw.
     */
    public LineView setColor(int color) {
        this.color = color;
        mPaint.setColor(color);
        return this;
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineView);

        // 属性下标：0 颜色，1 方向，2 类型
        lineType = array.getInteger(2, 0);
        orientation = array.getInteger(1, 0);
        color = array.getColor(0, getResources().getColor(R.color.color_4A4A4A));

        array.recycle();
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // The dash effect is chosen here and updated again by setLineType.
        // Dashes are 20px on, 15px off.
        if (lineType == 1)
            mPaint.setPathEffect(new DashPathEffect(new float[]{20, 15}, 0));

    }

    public LineView setLineType(int lineType) {
        this.lineType = lineType;
        // A null effect turns a dashed line back to solid.
        mPaint.setPathEffect(lineType == 1 ? new DashPathEffect(new float[]{20, 15}, 0) : null);
        return this;
    }

    public void build() {
        invalidate();
    }

    /**
     * Read only in onDraw, so build() is needed before the change shows.
     */
    public LineView setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }
}
