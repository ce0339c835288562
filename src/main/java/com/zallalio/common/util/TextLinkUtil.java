package com.zallalio.common.util;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Turns the links (&lt;a href&gt;) in a TextView's text into coloured, un-underlined links that
 * report their address to a callback instead of opening a browser. Plain text is read as HTML.
 */
public class TextLinkUtil {

    public interface OnClickCallback {
        void onClick(String url);
    }

    private final TextView mTextView;
    private final int mLinkColor;
    private final OnClickCallback mCallback;

    public TextLinkUtil(TextView textView, int linkColor, OnClickCallback callback) {
        mTextView = textView;
        mLinkColor = linkColor;
        mCallback = callback;
        apply();
    }

    private void apply() {
        CharSequence text = mTextView.getText();
        Spanned spanned = text instanceof Spanned ? (Spanned) text : Html.fromHtml(text.toString());
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            final String url = span.getURL();
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mCallback != null) mCallback.onClick(url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mLinkColor);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTextView.setText(builder);
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setHighlightColor(0);
    }
}
