package com.briladex.hybrid.indicator;

/**
 * A page-load progress bar.
 */
public interface BaseIndicatorSpec {
    void show();

    void hide();

    void setProgress(int newProgress);
}
