/*
 * A text view that colors the first occurrence of a substring within its text. It falls back to
 * plain text when the content or substring is empty, or when the substring is absent.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HighlightTextView extends AppCompatTextView {

    public HighlightTextView(Context context) {
        super(context);
    }

    public HighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 高亮设置
     *
     * @param content        原始文本
     * @param highlightStr   高亮显示的字
     * @param highlightColor 高亮颜色
     */
    public void setHighlightText(String content, String highlightStr, int highlightColor) {
        if (TextUtils.isEmpty(content) || content.length() <= 0) {
            setText("");
            return;
        }
        if (TextUtils.isEmpty(highlightStr) || highlightStr.length() <= 0) {
            setText(content);
            return;
        }
        // indexOf is case-sensitive and finds only the first match; for example, "banana" with
        // "an" gives start 1, so characters 1 to 2 are colored and the second "an" is not.
        int highlightStart = content.indexOf(highlightStr);
        //若原始文本中不包含高亮字，直接设置原始文本
        if (highlightStart < 0) {
            setText(content);
            return;
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(highlightColor);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        // The end index is exclusive, and inclusive flags on both ends make the span grow if text
        // is later inserted at its edges.
        stringBuilder.setSpan(colorSpan, highlightStart, highlightStart + highlightStr.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setText(stringBuilder);
    }

}
