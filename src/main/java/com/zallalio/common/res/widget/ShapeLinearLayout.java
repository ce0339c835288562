package com.zallalio.common.res.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zallalio.common.res.R;

/**
 * LinearLayout with a GradientDrawable background: corner radius, stroke, fill colour or a
 * left-to-right gradient, from the spl_ attributes.
 */
public class ShapeLinearLayout extends LinearLayout {

    private float mRadius = 0;
    private int mNormalStrokeWidth = 0;
    private int mNormalStrokeColor = 0;
    private int mNormalBackgroundColor = 0;
    private int startColor = 0;
    private int endColor = 0;

    private GradientDrawable mGradientDrawable;

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout);
        mRadius = ta.getDimensionPixelSize(R.styleable.ShapeLinearLayout_spl_Radius, 0);
        mNormalStrokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeLinearLayout_spl_StrokeWidth, 0);
        mNormalStrokeColor = ta.getColor(R.styleable.ShapeLinearLayout_spl_StrokeColor, 0);
        mNormalBackgroundColor = ta.getColor(R.styleable.ShapeLinearLayout_spl_BackgroundColor, 0);
        startColor = ta.getColor(R.styleable.ShapeLinearLayout_spl_startColor, 0);
        endColor = ta.getColor(R.styleable.ShapeLinearLayout_spl_endColor, 0);
        ta.recycle();
        mGradientDrawable = new GradientDrawable();
        setBackground(mGradientDrawable);
        setStroke();
    }

    private void setStroke() {
        mGradientDrawable.setColor(mNormalBackgroundColor);
        mGradientDrawable.setCornerRadius(mRadius);
        mGradientDrawable.setStroke(mNormalStrokeWidth, mNormalStrokeColor);
        if (startColor != 0 && endColor != 0) {
            mGradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            mGradientDrawable.setColors(new int[]{startColor, endColor});
        }
    }

    /** Solid fill colour; replaces a gradient given in XML. */
    public void setNormalBackgroundColor(int normalBackgroundColor) {
        mNormalBackgroundColor = normalBackgroundColor;
        mGradientDrawable.setColor(normalBackgroundColor);
    }
}
