package com.zallalio.common.widget.softkeyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Layout that watches its window for the soft keyboard: it reports when the keyboard opens (with
 * its height), when it closes, and when its height changes, so a panel below the input can take
 * the keyboard's place.
 */
public abstract class AutoHeightLayout extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Rect mRect = new Rect();
    private int mMaxVisibleHeight;
    private int mSoftKeyboardHeight;
    private boolean mSoftKeyboardPop;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        View root = getRootView();
        root.getWindowVisibleDisplayFrame(mRect);
        int visible = mRect.bottom - mRect.top;
        mMaxVisibleHeight = Math.max(mMaxVisibleHeight, visible);
        int keyboard = mMaxVisibleHeight - visible;
        // Less than a sixth of the screen is a system bar change, not a keyboard.
        boolean pop = keyboard > root.getHeight() / 6;
        if (pop) {
            if (keyboard != mSoftKeyboardHeight) {
                mSoftKeyboardHeight = keyboard;
                onSoftKeyboardHeightChanged(keyboard);
            }
            if (!mSoftKeyboardPop) {
                mSoftKeyboardPop = true;
                OnSoftPop(keyboard);
            }
        } else if (mSoftKeyboardPop) {
            mSoftKeyboardPop = false;
            OnSoftClose();
        }
    }

    public boolean isSoftKeyboardPop() {
        return mSoftKeyboardPop;
    }

    /** The keyboard opened, height px tall. */
    public void OnSoftPop(int height) {
    }

    /** The keyboard closed. */
    public void OnSoftClose() {
    }

    /** The keyboard's height is now height px (also on the first opening). */
    public abstract void onSoftKeyboardHeightChanged(int height);
}
