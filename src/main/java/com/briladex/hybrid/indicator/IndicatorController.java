package com.briladex.hybrid.indicator;

/**
 * Drives the progress bar from the page's loading progress.
 */
public interface IndicatorController {
    void progress(int newProgress);

    BaseIndicatorSpec offerIndicator();
}
