/*
 * An InputFilter that limits text to digits and one decimal point, with at most POINTER_LENGTH
 * characters after the point (two by default). filter returns an empty string to reject the typed
 * text, the source itself to accept it, or a replacement such as "0." or "0" to keep the text from
 * starting with a point.
 */
package com.fentedor.mediclientcbd.widget.edittext;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputMoney implements InputFilter {
    public static final int DEFAULT_POINTER_LENGTH = 2;
    private int POINTER_LENGTH = DEFAULT_POINTER_LENGTH;
    private static final String POINTER = ".";
    private Pattern mPattern;
    private EditText mEditText;


    /**
     * 小数点输入框
     *
     * @param editText
     */
    public InputMoney(EditText editText) {
        mEditText = editText;
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        String source = charSequence.toString();
        String destStr = dest.toString();
        // An empty source means a deletion. Deleting the first character of "5.3" would leave
        // ".3", so "0" is put in its place; any other deletion is allowed.
        if (TextUtils.isEmpty(source)) {
            if (dstart == 0 && dend == 1 && destStr.indexOf(POINTER) == 1) {
                return "0";
            }
            return "";
        }
        Matcher matcher = mPattern.matcher(charSequence);
        if (destStr.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                // A second point is refused unless the range being replaced itself holds the
                // existing point.
                if (source.contains(POINTER) && !destStr.substring(dstart, dend).contains(POINTER)) {
                    return "";
                }
                int index = destStr.indexOf(POINTER);
                // This counts the point plus the characters after it. For "12.34" the index is 2
                // and the length is 5, giving 3, which is over the default of 2. Typing after the
                // point is then refused, while typing at or before index 2 still goes through.
                int mPointerLength = destStr.trim().length() - index;
                if (mPointerLength > POINTER_LENGTH) {
                    if (dstart > index) {
                        return "";
                    }
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // A point typed at the very start becomes "0.", so the text never begins with a
                // point.
                if (POINTER.equals(source) && dstart == 0) {
                    return "0.";
                }
            }
        }
        String value = source;
        return value;
    }

    public void setPointerLength(int pointerLength) {
        this.POINTER_LENGTH = pointerLength;
    }

}
