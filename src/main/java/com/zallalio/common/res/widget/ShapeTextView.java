/*
 * Draws a text view over a GradientDrawable with fill color, stroke and rounded corners taken from
 * XML. It uses one radius for all corners, or four separate ones when shapeAlone is true. init
 * reads the attributes and calls setStroke, which rebuilds the drawable's state from the fields.
 * Every public setter changes a field and calls setStroke again, so the chosen corner mode is
 * kept.
 */
package com.zallalio.common.res.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zallalio.common.res.R;

public class ShapeTextView  extends AppCompatTextView {

    private float mRadius = 0;
    private float topLeft = 0;
    private float topRight = 0;
    private float bottomLeft = 0;
    private float bottomRight = 0;
    private boolean isAloneRadius = false;
    private int mNormalStrokeWidth = 0;
    private int mNormalStrokeColor = 0;
    private int mNormalBackgroundColor = 0;

    private GradientDrawable mGradientDrawable;

    private void init(AttributeSet attrs) {
        // Created first because setStroke and setBackgroundDrawable below use it.
        mGradientDrawable = new GradientDrawable();
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.ShapeTextView);

        mNormalBackgroundColor = ta.getColor(
                R.styleable.ShapeTextView_shapeTvBackgroundColor, 0);
        mNormalStrokeWidth = ta.getDimensionPixelSize(
                R.styleable.ShapeTextView_shapeTvStrokeWidth, 0);
        mNormalStrokeColor = ta.getColor(
                R.styleable.ShapeTextView_shapeTvStrokeColor, 0);
        // All radii are read as whole pixels.
        mRadius = ta.getDimensionPixelSize(
                R.styleable.ShapeTextView_shapeTvAngle, 0);
        topLeft = ta.getDimensionPixelSize(R.styleable.ShapeTextView_shapeTopLeft, 0);
        topRight = ta.getDimensionPixelSize(R.styleable.ShapeTextView_shapeTopRight, 0);
        bottomLeft = ta.getDimensionPixelSize(R.styleable.ShapeTextView_shapeBottomLeft, 0);
        bottomRight = ta.getDimensionPixelSize(R.styleable.ShapeTextView_shapeBottomRight, 0);
        isAloneRadius = ta.getBoolean(R.styleable.ShapeTextView_shapeAlone,false);
        setStroke();
        setBackgroundDrawable(mGradientDrawable);
        // This runs after the super constructor, so it replaces any gravity given in XML and the
        // text starts centered.
        setGravity(Gravity.CENTER);
        ta.recycle();
    }

    private void setStroke() {
        mGradientDrawable.setStroke(mNormalStrokeWidth, mNormalStrokeColor);
        mGradientDrawable.setColor(mNormalBackgroundColor);
        // Per-corner mode takes precedence over mRadius, so setRadius has no visible effect while
        // isAloneRadius is true.
        if (isAloneRadius) {
            // setCornerRadii takes an x and a y radius per corner, in the order top-left,
            // top-right, bottom-right, bottom-left. For example, topLeft 8 fills indices 0 and 1
            // with 8, giving a circular corner.
            float[] radius = new float[8];
            radius[0] = radius[1] = topLeft;
            radius[2] = radius[3] = topRight;
            radius[4] = radius[5] = bottomRight;
            radius[6] = radius[7] = bottomLeft;
            mGradientDrawable.setCornerRadii(radius);
        } else {
            mGradientDrawable.setCornerRadius(mRadius);
        }
    }

    public ShapeTextView(Context context) {
        this(context,null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setNormalBackgroundColor(int mNormalBackgroundColor) {
        this.mNormalBackgroundColor = mNormalBackgroundColor;
        setStroke();
    }

    public void setNormalStrokeColor(int mNormalStrokeColor) {
        this.mNormalStrokeColor = mNormalStrokeColor;
        setStroke();
    }

    public void setNormalStrokeWidth(int mNormalStrokeWidth) {
        this.mNormalStrokeWidth = mNormalStrokeWidth;
        setStroke();
    }

    public void setRadius(float mRadius) {
        this.mRadius = mRadius;
        setStroke();
    }

}
