package com.briladex.hybrid.indicator;

/**
 * Hands out the progress bar of a web page's layout (null when it has none).
 */
public interface IWebIndicator {
    BaseIndicatorSpec offer();
}
