/*
 * Draws a pie chart, or a ring chart when type is 1, from a list of slices that each carry a sweep
 * angle in degrees and a color string. Callers chain the setters and then call build() so that
 * onDraw repaints with the new settings.
 */
package com.fentedor.mediclientcbd.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fentedor.mediclientcbd.R;

import util.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View
{
    private Context mContext;
    private List<PeiChartBean> mPeiChartBeans;
    private Paint mPaint;
    /**
     * Only the value 1 draws the inner circle that turns the pie into a ring; any other value
     * leaves a full pie.
     */
    private int type = -1;
    private int ringWidth = 80;
    /**
     * Holds a color resource id, not a color value; it is resolved through getResources() at draw
     * time.
     */
    private int insideColor = R.color.white;
    private float colorAlpha = 0.75f;

    public PieChartView(Context context)
    {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    private void init()
    {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(getResources().getColor(R.color.color_00C2FF_75));
        // Replaces the field default of 80 with whatever DisplayHelper.dpToPx returns for 30 on
        // this context.
        ringWidth = DisplayHelper.dpToPx(mContext, 30);
        mPeiChartBeans = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        addArcView(canvas);
    }

    private void addArcView(Canvas canvas)
    {
        // Both sides use the width, so the chart is a circle whose diameter is the view width,
        // anchored at the top-left corner.
        RectF rect = new RectF(0, 0, getWidth(), getWidth());
        // On a Canvas, 270 degrees points straight up, so the first slice starts at 12 o'clock and
        // the slices sweep clockwise.
        float startAngle = 270;
        float angle = 0;
        mPaint.setAlpha((int) (255 * (1 - colorAlpha)));
        for (int i = 0; i < mPeiChartBeans.size(); i++) {
            PeiChartBean peiChart = mPeiChartBeans.get(i);
            // Each slice starts where the previous one ended. For angles 90 and 180, the first
            // slice covers 270 to 360 and the second starts at 360.
            if (i != 0) {
                startAngle += angle;
            }
            angle = peiChart.getAngle();
            String color = peiChart.getColor();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one missing the leading '#'.
            mPaint.setColor(Color.parseColor(color));
            canvas.drawArc(rect, startAngle, angle, true, mPaint);
        }
        mPaint.setAlpha(255);
        if (type == 1) {
            mPaint.setColor(getResources().getColor(insideColor));
            // For a width of 300 and a ringWidth of 60, this circle is centred at 150 with a
            // radius of 90, which leaves a 60-pixel band of slices.
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2 - ringWidth, mPaint);
        }
    }

    public void build()
    {
        invalidate();
    }

    public PieChartView setRingWidth(int ringWidth)
    {
        this.ringWidth = ringWidth;
        return this;
    }

    public PieChartView setType(int type)
    {
        this.type = type;
        return this;
    }

    public PieChartView setInsideColor(int insideColor)
    {
        this.insideColor = insideColor;
        return this;
    }

    public PieChartView setPeiChartBeans(List<PeiChartBean> list)
    {
        // Stores the caller's list itself, so later edits to that list appear on the next redraw.
        this.mPeiChartBeans = list;
        return this;
    }

    public static class PeiChartBean
    {
        /**
         * Sweep in degrees.
         */
        private float angle;//值
        private String color;//颜色

        /**
         * @param angle 饼形图占的角度
         * @param color 饼形图颜色
         */
        public PeiChartBean(float angle, String color)
        {
            this.angle = angle;
            this.color = color;
        }

        public float getAngle()
        {
            return angle;
        }

        public String getColor()
        {
            return color;
        }

        public void setAngle(float angle)
        {
            this.angle = angle;
        }

        public void setColor(String color)
        {
            this.color = color;
        }
    }
}
