package com.fentedor.maxim.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel (emoji, more actions) that takes the soft keyboard's place below the input field;
 * KPSwitchConflictUtil shows and hides it.
 */
public class KPSwitchPanelLinearLayout extends LinearLayout {

    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
