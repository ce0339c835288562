package com.briladex.hybrid.indicator;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The thin horizontal bar over a loading page.
 */
public class WebIndicator extends ProgressBar implements BaseIndicatorSpec {
    public WebIndicator(Context context, int color) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        if (color != -1) {
            setProgressTintList(android.content.res.ColorStateList.valueOf(color));
        }
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }
}
