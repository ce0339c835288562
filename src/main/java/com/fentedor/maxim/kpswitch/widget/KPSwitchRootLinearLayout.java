package com.fentedor.maxim.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root layout of a screen with a keyboard/panel switch; it resizes with the window.
 */
public class KPSwitchRootLinearLayout extends LinearLayout {

    public KPSwitchRootLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
