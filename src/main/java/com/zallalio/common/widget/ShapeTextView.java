/*
 * Centered text view whose background is one GradientDrawable built from four values: fill color,
 * stroke width, stroke color and corner radius. init reads these from XML and installs the
 * drawable as the background once. Each setter changes one value and calls setStroke, which pushes
 * all four onto that same drawable, so changes show without replacing the background.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import fentedor.com.common.R;

public class ShapeTextView extends AppCompatTextView {

    private float mRadius = 0;//拐角弧度

    private int mNormalStrokeWidth = 0;//描边

    private int mNormalBackgroundColor = 0;//背景颜色

    private int mNormalStrokeColor = 0;//描边颜色

    /**
     * Created before setStroke first runs, because setStroke writes to it.
     */
    private GradientDrawable mGradientDrawable;//drawable，用户动态设置各种属性

    /**
     * Takes a color int, not a resource id. A value of 0 is fully transparent.
     */
    public void setNormalBackgroundColor(int normalBackgroundColor) {
        mNormalBackgroundColor = normalBackgroundColor;
        setStroke();
    }

    public void setNormalStrokeColor(int normalStrokeColor) {
        mNormalStrokeColor = normalStrokeColor;
        setStroke();
    }

    public void setNormalStrokeWidth(int normalStrokeWidth) {
        mNormalStrokeWidth = normalStrokeWidth;
        setStroke();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        setStroke();
    }

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mGradientDrawable = new GradientDrawable();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        // Every attribute defaults to 0: a transparent fill, no stroke width and square corners.
        mNormalBackgroundColor = typedArray.getColor(R.styleable.ShapeTextView_shapeTvBackgroundColor, 0);
        mNormalStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeTextView_shapeTvStrokeWidth, 0);
        mNormalStrokeColor = typedArray.getColor(R.styleable.ShapeTextView_shapeTvStrokeColor, 0);
        // Read as whole pixels, so a fractional dimension is rounded before it becomes the corner
        // radius.
        mRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeTextView_shapeTvAngle, 0);
        setStroke();
        setBackgroundDrawable(mGradientDrawable);
        // Centers text in every instance, overriding any gravity set in XML because it runs after
        // the attributes are applied.
        setGravity(Gravity.CENTER);
        typedArray.recycle();
    }

    /**
     * Re-applies all four values each time, so the order of setter calls does not change the
     * result.
     */
    private void setStroke() {
        //设置描边颜色
        mGradientDrawable.setStroke(mNormalStrokeWidth, mNormalStrokeColor);
        //拐角弧度
        mGradientDrawable.setCornerRadius(mRadius);
        //背景颜色
        mGradientDrawable.setColor(mNormalBackgroundColor);
    }
}
