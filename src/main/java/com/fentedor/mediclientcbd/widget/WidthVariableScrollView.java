package com.fentedor.mediclientcbd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal strip of selected members: it grows with its content up to two thirds of the
 * screen width, leaving room for the search field beside it, and scrolls beyond that.
 */
public class WidthVariableScrollView extends HorizontalScrollView {

    public WidthVariableScrollView(Context context) {
        super(context);
    }

    public WidthVariableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthVariableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
