/*
 * A TextView that always reports itself focused, so a single-line marquee keeps scrolling without
 * real focus.
 */
package com.dalbebex.video.player.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The three constructors only pass their arguments through to AppCompatTextView.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 因为 TextView 没有 isFocused 会直接调用 View 的，这样强制实现 跑马灯效果
     * <p>
     * TextView控件需要单一行从左到右顺序移动，必须在isFocused()返回true情况下才会有效果。
     */
    @Override
    public boolean isFocused() {
        // Because this returns true unconditionally, any code that checks focus on this view also
        // sees true.
        return true;
    }
}
