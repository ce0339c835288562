/*
 * Keeps the layout square by measuring it with the width constraint for both dimensions.
 */
package com.zallalio.common.res.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout  extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height means an exact width of 300 px also yields a height
        // of 300 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


}
