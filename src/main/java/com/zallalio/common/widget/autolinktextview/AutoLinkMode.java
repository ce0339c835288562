package com.zallalio.common.widget.autolinktextview;

/**
 * Kinds of text that AutoLinkTextView turns into links.
 */
public enum AutoLinkMode {
    /** Phone numbers. */
    MODE_PHONE,
    /** Web addresses. */
    MODE_URL,
    /** Matches of the view's custom pattern. */
    MODE_CUSTOM
}
