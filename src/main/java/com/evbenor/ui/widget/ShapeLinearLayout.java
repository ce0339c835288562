package com.evbenor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evbenor.ui.R;

/**
 * LinearLayout with a rounded, stroked or gradient background from its spl_ attributes.
 */
public class ShapeLinearLayout extends LinearLayout {

    private float mRadius = 0;
    private int mNormalStrokeWidth = 0;
    private int mNormalStrokeColor = 0;
    private int mNormalBackgroundColor = 0;
    private int startColor = 0;
    private int endColor = 0;

    private GradientDrawable mGradientDrawable;

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ShapeLinearLayout);

        // The pixel size is a whole number, stored as a float for setCornerRadius.
        mRadius = ta.getDimensionPixelSize(
                R.styleable.ShapeLinearLayout_spl_Radius, 0);

        mNormalStrokeWidth = ta.getDimensionPixelSize(
                R.styleable.ShapeLinearLayout_spl_StrokeWidth, 0);

        mNormalStrokeColor = ta.getColor(
                R.styleable.ShapeLinearLayout_spl_StrokeColor, 0);

        mNormalBackgroundColor = ta.getColor(
                R.styleable.ShapeLinearLayout_spl_BackgroundColor, 0);
        startColor = ta.getColor(R.styleable.ShapeLinearLayout_spl_startColor, 0);
        endColor = ta.getColor(R.styleable.ShapeLinearLayout_spl_endColor, 0);

        mGradientDrawable = new GradientDrawable();
        setBackground(mGradientDrawable);
        setStroke();
        ta.recycle();
    }

    private void setStroke() {
        mGradientDrawable.setColor(mNormalBackgroundColor);
        mGradientDrawable.setCornerRadius(mRadius);
        mGradientDrawable.setStroke(mNormalStrokeWidth, mNormalStrokeColor);
        // A gradient is applied only when both colors are nonzero. A fully transparent black
        // endpoint (0) therefore cannot be given. setColors replaces the solid background color
        // set above.
        if (startColor != 0 && endColor != 0) {
            mGradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            int [] colors = {startColor,endColor};
            mGradientDrawable.setColors(colors);
        }
    }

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
}
