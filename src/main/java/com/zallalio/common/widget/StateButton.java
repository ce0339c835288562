/*
 * Builds a button background from the StateButton XML attributes. setup reads the fill colors,
 * corner radius, stroke width and stroke colors into two GradientDrawables and registers them in a
 * StateListDrawable: one entry for enabled-and-pressed and one catch-all entry. The public setters
 * change those same two drawables in place, so the list does not need rebuilding. When sb_round is
 * set, onMeasure calls setRound after each measure pass, which keeps the corner radius at half the
 * measured height. Pressed colors fall back to the normal ones when they are left at 0.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import fentedor.com.common.R;

/**
 * Button whose background is a StateListDrawable of two GradientDrawables, one for
 * pressed-while-enabled and one for every other state, built from the StateButton XML attributes.
 */
public class StateButton extends AppCompatButton {
    /**
     * Two state specs. Index 0 is enabled plus pressed, and index 1 is an empty spec that matches
     * any state.
     */
    private int[][] states;
    private float mRadius = 0;
    private int mNormalStrokeWidth = 0;
    private int mNormalStrokeColor = 0;
    private int mPressedStrokeColor = 0;
    private int mNormalBackgroundColor = 0;
    private int mPressedBackgroundColor = 0;
    private boolean mRound;
    /**
     * Kept as fields so the setters can recolor these drawables in place after they are added to
     * mStateBackground.
     */
    private GradientDrawable mNormalBackground;
    private GradientDrawable mPressedBackground;
    StateListDrawable mStateBackground;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.borderlessButtonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    private void setStroke() {
        setStroke(mNormalBackground, mNormalStrokeColor, mNormalStrokeWidth);
        // The pressed drawable also takes mNormalStrokeWidth, so one width applies to both states.
        setStroke(mPressedBackground, mPressedStrokeColor, mNormalStrokeWidth);
    }

    private void setStroke(GradientDrawable gd, int StrokeColor, int StrokeWidth) {
        gd.setStroke(StrokeWidth, StrokeColor);
    }

    @SuppressWarnings("deprecation")
    private void setup(AttributeSet attrs) {
        states = new int[2][];

        // 原来的Background
        Drawable bd = getBackground();
        // An existing StateListDrawable background, for example one from a style, is reused. The
        // two new entries are appended after its own entries, and those earlier entries are
        // matched first.
        if (null != bd && bd instanceof StateListDrawable) {
            mStateBackground = (StateListDrawable) bd;
        } else {
            mStateBackground = new StateListDrawable();
        }

        mNormalBackground = new GradientDrawable();
        mPressedBackground = new GradientDrawable();

        states[0] = new int[]{android.R.attr.state_enabled,
                android.R.attr.state_pressed};
        states[1] = new int[]{};

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.StateButton);

        // 读取颜色
        mNormalBackgroundColor = typedArray.getColor(
                R.styleable.StateButton_normalBackgroundColor, 0);
        mPressedBackgroundColor = typedArray.getColor(
                R.styleable.StateButton_pressedBackgroundColor, 0);
        // A color of 0 (fully transparent) counts as unset. An explicit transparent pressed color
        // therefore also falls back to the normal color.
        if (mPressedBackgroundColor == 0) {
            // 没定义PressedSolidColor，使用SolidColor
            mPressedBackgroundColor = mNormalBackgroundColor;
        }
        mNormalBackground.setColor(mNormalBackgroundColor);
        mPressedBackground.setColor(mPressedBackgroundColor);

        // The radius is read in whole pixels, and the default of 0 gives square corners.
        mRadius = typedArray.getDimensionPixelSize(R.styleable.StateButton_corners, 0);
        mRound = typedArray.getBoolean(R.styleable.StateButton_sb_round, false);

        mNormalBackground.setCornerRadius(mRadius);
        mPressedBackground.setCornerRadius(mRadius);

        // 边
        mNormalStrokeWidth = typedArray.getDimensionPixelSize(
                R.styleable.StateButton_normalStrokeWidth, 0);

        mNormalStrokeColor = typedArray.getColor(
                R.styleable.StateButton_normalStrokeColor, 0);

        mPressedStrokeColor = typedArray.getColor(
                R.styleable.StateButton_pressedStrokeColor, 0);

        // The same 0-as-unset rule as the fill: a missing pressed stroke color reuses the normal
        // stroke color.
        if (mPressedStrokeColor == 0) {
            mPressedStrokeColor = mNormalStrokeColor;
        }
        setStroke();

        // Order matters because the first matching entry wins: pressed-and-enabled is checked
        // before the catch-all normal entry.
        mStateBackground.addState(states[0], mPressedBackground);
        mStateBackground.addState(states[1], mNormalBackground);

        setBackgroundDrawable(mStateBackground);
        setGravity(Gravity.CENTER);
        // Clears the padding that comes from the inherited button style, so the text centers over
        // the custom shape.
        setPadding(0, 0, 0, 0);

        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
       // Runs after super.onMeasure so that getMeasuredHeight is current. With mRound false this
       // only stores the flag.
       setRound(mRound);
    }

    /**
     * 积极状态下的颜色
     *
     * @param color
     *            ARGB
     */
    public void setNormalBackgroundColor(int color) {
        // Sets both states to the same color, replacing any separate pressed color read from XML.
        mNormalBackgroundColor = color;
        mPressedBackgroundColor = color;
        mNormalBackground.setColor(mNormalBackgroundColor);
        mPressedBackground.setColor(mPressedBackgroundColor);
    }

    /**
     * 积极状态下Stroke的颜色
     *
     * @param color
     *            ARGB
     */
    public void setNormalStrokeColor(int color) {
        // Like the fill setter, this also overwrites the pressed stroke color. Call
        // setPressedStrokeColor afterwards if the pressed color should differ.
        mNormalStrokeColor = color;
        mPressedStrokeColor = color;
        setStroke();
    }

    /**
     * 设置Normal状态边框宽度
     *
     * @param width
     */
    public void setNormalStrokeWidth(int width) {
        mNormalStrokeWidth = width;
        setStroke();
    }

    /**
     * 设置Pressed状态边框颜色
     *
     * @param color
     */
    public void setPressedStrokeColor(int color) {
        mPressedStrokeColor = color;
        setStroke();
    }

    /**
     * 设置边框弧度
     */
    public void setRadius(float radius) {
        // The corner radius applies equally to both states.
        mRadius = radius;
        mNormalBackground.setCornerRadius(radius);
        mPressedBackground.setCornerRadius(mRadius);
    }

    /**
     * 设置默认是否为圆角
     * @param isRound
     */
    public void setRound(boolean isRound) {
        this.mRound = isRound;
        // The value read here is the measured height. A 48 px tall button gets radius 24, which
        // gives fully rounded ends. Before the first measure the height is 0, so the radius
        // becomes 0. Passing false only clears the flag and leaves the current radius in place.
        int width = getMeasuredHeight();
        if(mRound)
            setRadius(width / 2.0f);
    }

}
