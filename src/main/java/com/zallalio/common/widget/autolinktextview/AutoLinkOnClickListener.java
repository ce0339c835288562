package com.zallalio.common.widget.autolinktextview;

/**
 * Told the kind and the text of a link tapped in an AutoLinkTextView.
 */
public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
