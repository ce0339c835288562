/*
 * Draws a button background that swaps between two rounded, stroked shapes: one for the
 * pressed-and-enabled state and one for every other state. setup reads colors, stroke and radius
 * from the StateButton styleable into the two GradientDrawables and installs them in a
 * StateListDrawable. The public setters later change those same drawables in place. When round
 * mode is on, each measure pass resets the corner radius to half the measured height, so the ends
 * become semicircles.
 */
package com.fentedor.mediclientcbd.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import androidx.annotation.FloatRange;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;

import com.fentedor.mediclientcbd.R;

public class StateButton extends AppCompatButton {
    private float mRadius = 0;
    private int mNormalStrokeWidth = 0;

    private int mNormalStrokeColor = 0;
    private int mPressedStrokeColor = 0;
    private int mNormalBackgroundColor = 0;
    private int mPressedBackgroundColor = 0;

    /**
     * Selector state sets: index 0 holds the pressed set, and index 1 is empty, which matches any
     * state and so acts as the fallback.
     */
    private int[][] states;
    /**
     * Reused from the inherited background when that is already a StateListDrawable, so its
     * existing entries stay ahead of the two appended here.
     */
    StateListDrawable mStateBackground;
    //圆形button
    private boolean mRound;
    private GradientDrawable mNormalBackground;
    private GradientDrawable mPressedBackground;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup(attrs);
    }

    @SuppressWarnings({ "deprecation", "unchecked" })
    private void setup(AttributeSet attrs) {
        states = new int[2][];
        Drawable drawable = getBackground();
        if (drawable != null && drawable instanceof StateListDrawable) {
            mStateBackground = (StateListDrawable) drawable;
        } else {
            mStateBackground = new StateListDrawable();
        }

        mNormalBackground = new GradientDrawable();
        mPressedBackground = new GradientDrawable();
        // StateListDrawable returns the first entry whose states all match, so this pressed entry
        // is added before the catch-all normal one and needs the view both enabled and pressed.
        states[0] = new int[] { android.R.attr.state_enabled, android.R.attr.state_pressed };

        states[1] = new int[] {};
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StateButton);

        // styleable indices: 0 stroke width, 1 stroke color, 2 pressed stroke color,
        // 3 background color, 4 pressed background color, 5 radius, 6 round
        mNormalBackgroundColor = a.getColor(3, 0);
        mPressedBackgroundColor = a.getColor(4, 0);
        // A pressed color of 0 counts as unset and falls back to the normal color, so a
        // transparent pressed fill can only come from XML if the normal fill is transparent too.
        if (mPressedBackgroundColor == 0) {
            mPressedBackgroundColor = mNormalBackgroundColor;
        }
        mNormalBackground.setColor(mNormalBackgroundColor);
        mPressedBackground.setColor(mPressedBackgroundColor);

        mRadius = a.getDimensionPixelSize(5, 0);
        mRound = a.getBoolean(6, false);
        mNormalBackground.setCornerRadius(mRadius);
        mPressedBackground.setCornerRadius(mRadius);

        mNormalStrokeWidth = a.getDimensionPixelSize(0, 0);
        mNormalStrokeColor = a.getColor(1, 0);
        mPressedStrokeColor = a.getColor(2, 0);
        // Same fallback as the fill: an unset pressed stroke color copies the normal one.
        if (mPressedStrokeColor == 0) {
            mPressedStrokeColor = mNormalStrokeColor;
        }
        // Both shapes get the normal stroke width; only the stroke color differs by state.
        setStroke();
        mStateBackground.addState(states[0], mPressedBackground);
        mStateBackground.addState(states[1], mNormalBackground);
        // Replaces any background and clears padding, so the text is placed only by center gravity
        // inside the shape.
        this.setBackgroundDrawable(mStateBackground);
        this.setGravity(Gravity.CENTER);
        this.setPadding(0, 0, 0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Round mode is reapplied after every measure because the radius depends on the measured
        // height; for example, a height of 96 px gives a radius of 48 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setRound(mRound);
    }

    private void setStroke() {
        setStroke(mNormalBackground, mNormalStrokeColor, mNormalStrokeWidth);
        setStroke(mPressedBackground, mPressedStrokeColor, mNormalStrokeWidth);
    }

    private void setStroke(GradientDrawable mBackground, int mStrokeColor, int mStrokeWidth) {
        mBackground.setStroke(mStrokeWidth, mStrokeColor);
    }

    public void setRadius(@FloatRange(from = 0) float radius) {
        this.mRadius = radius;
        mNormalBackground.setCornerRadius(mRadius);
        mPressedBackground.setCornerRadius(mRadius);
    }

    /**
     * Only turning round on changes the radius; turning it off keeps the last radius. Before the
     * first measure the measured height is 0, so the radius is 0 until onMeasure reapplies it.
     */
    public void setRound(boolean round) {
        mRound = round;
        int height = getMeasuredHeight();
        if (mRound) {
            setRadius(height / 2f);
        }
    }

    /**
     * Also overwrites the pressed stroke color, so a distinct pressed color must be set afterwards
     * with setPressedStrokeColor.
     */
    public void setNormalStrokeColor(int color) {
        this.mNormalStrokeColor = color;
        this.mPressedStrokeColor = color;
        setStroke();
    }

    public void setPressedStrokeColor(int color) {
        this.mPressedStrokeColor = color;
        setStroke();
    }

    //单位像素
    public void setNormalStrokeWidth(int width) {
        this.mNormalStrokeWidth = width;
        setStroke();
    }

    /**
     * Like setNormalStrokeColor, this also replaces the pressed fill, and no setter here gives the
     * pressed fill its own color again.
     */
    public void setNormalBackgroundColor(int normalBackgroundColor) {
        mNormalBackgroundColor = normalBackgroundColor;
        mPressedBackgroundColor = normalBackgroundColor;
        mNormalBackground.setColor(mNormalBackgroundColor);
        mPressedBackground.setColor(mPressedBackgroundColor);
    }
}
