/*
 * Gives a RelativeLayout a GradientDrawable background built from XML attributes: fill color,
 * corner radius, stroke, and an optional left-to-right two-color gradient. init reads the
 * attributes, installs the drawable as background, and setStroke applies the values. The public
 * setters then change the same drawable in place.
 */
package com.zallalio.common.res.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zallalio.common.res.R;

public class ShapeRelativeLayout  extends RelativeLayout {

    private float mRadius = 0;
    private int mNormalStrokeWidth = 0;
    private int mNormalStrokeColor = 0;
    private int mNormalBackgroundColor = 0;
    private int startColor = 0;
    private int endColor = 0;

    private GradientDrawable mGradientDrawable;

    private void init(Context context, AttributeSet attrs) {
        // Attributes come from the ShapeLinearLayout styleable, so XML uses the spl_ attribute
        // names.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ShapeLinearLayout);

        // Read as whole pixels, then stored as a float for setCornerRadius.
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
        // A color of 0 counts as unset here, so a gradient needs both ends nonzero. When both are
        // set, setColors overrides the solid fill applied above.
        if (startColor != 0 && endColor != 0) {
            mGradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            int [] colors = {startColor,endColor};
            mGradientDrawable.setColors(colors);
        }
    }

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * GradientDrawable.setColor switches the drawable to a single color, so this replaces any
     * gradient set from XML.
     */
    public void setNormalBackgroundColor(int mNormalBackgroundColor) {
        this.mNormalBackgroundColor = mNormalBackgroundColor;
        mGradientDrawable.setColor(mNormalBackgroundColor);
    }

    /**
     * Stroke width and color go in one call, so each stroke setter passes the other stored value.
     */
    public void setNormalStrokeColor(int mNormalStrokeColor) {
        this.mNormalStrokeColor = mNormalStrokeColor;
        mGradientDrawable.setStroke(mNormalStrokeWidth, mNormalStrokeColor);
    }

    public void setNormalStrokeWidth(int mNormalStrokeWidth) {
        this.mNormalStrokeWidth = mNormalStrokeWidth;
        mGradientDrawable.setStroke(mNormalStrokeWidth, mNormalStrokeColor);
    }

    public void setRadius(float mRadius) {
        this.mRadius = mRadius;
        mGradientDrawable.setCornerRadius(mRadius);
    }
}
