package com.fentedor.mediclientcbd.widget.spannable;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that keeps a text at most maxLength characters long; typed or pasted text beyond
 * that is cut off.
 */
public class TextLengthFilter implements InputFilter {

    private final int maxLength;

    public TextLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= end - start) {
            return null;
        }
        return source.subSequence(start, start + keep);
    }
}
