package com.fentedor.mediclientcbd.room.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal title bar container of the image selection page.
 */
public class TitleBarLayout extends LinearLayout {

    public TitleBarLayout(Context context) {
        super(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
