/*
 * Phone-number input that tracks an area code and reports each change to an optional callback. The
 * callback gets the current text and a flag that turns true once the length reaches the area
 * code's threshold. For "+86" the input is capped at 11 characters and longer text is cut down.
 * For other codes the length filter is removed and the threshold is 6. The constructor applies
 * "+86" before any callback can be set, so the first report comes on the next edit or the next
 * setPhoneCode call.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zallalio.common.util.StringUtil;

public class PhoneEditText extends AppCompatEditText implements TextWatcher {

    /**
     * The area code for which the 11-character rules apply.
     */
    private String CHINA = "+86";
    private String areaCode;

    public void setCallback(InputLengthCallback callback) {
        mCallback = callback;
    }

    private InputLengthCallback mCallback;

    public PhoneEditText(Context context) {
        this(context, null);

    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

    }

    private void addFocusListener() {
        // A click reports focus as true even when the field already has focus, so the callback
        // also hears about repeated taps.
        setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onFocusChange(true);
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> {
            if (mCallback != null) {
                mCallback.onFocusChange(hasFocus);
            }
        });
    }

    private void init() {
        addTextChangedListener(this);
        setPhoneCode(CHINA);
        addFocusListener();


    }


    /**
     * A length of 6 means no limit here: it clears every filter instead of adding a 6-character
     * cap.
     */
    private void setInputLength(int length) {
        if (length == 6) {
            setFilters(new InputFilter[]{});
        } else {
            setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(length)
            });
        }
    }

    /**
     * Does nothing until a callback is set.
     */
    private void updateInputLength() {
        if (mCallback == null)
            return;

        int currentLen = getText().toString().length();
        // Example: with "+86" and 10 digits the flag is false, and at 11 it becomes true. With any
        // other code it becomes true from 6 characters.
        if (TextUtils.equals(CHINA, areaCode)) {
            if (currentLen >= 11) {
                mCallback.onTextChanged(getTextPnone(), true);
            } else {
                mCallback.onTextChanged(getTextPnone(), false);
            }
        } else {
            if (currentLen >= 6) {
                mCallback.onTextChanged(getTextPnone(), true);
            } else {
                mCallback.onTextChanged(getTextPnone(), false);
            }

        }

    }

    /**
     * Empty codes are ignored, so the previous area code and filter stay in place.
     */
    public void setPhoneCode(String phoneCode) {

        if (StringUtil.isEmpty(phoneCode)) {
            return;
        }
        areaCode = phoneCode;
        if (TextUtils.equals(CHINA, phoneCode)) {
            setInputLength(11);

            String inputPhone = getTextPnone();

            // setText resets the text through the new filter and moves the cursor to the end. Each
            // setText also fires afterTextChanged, which reports the new length.
            if (inputPhone.length() == 11) {
                setText(inputPhone);
                setSelection(getTextPnone().length());
            } else if (inputPhone.length() > 11) {
                setText(inputPhone.substring(0, 11));
                setSelection(getTextPnone().length());
            }
        } else {
            setInputLength(6);
        }

        // Reports again because the threshold may have changed even when the text did not.
        updateInputLength();

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including setText calls made by this class.
        updateInputLength();
    }

    public String getTextPnone() {
        return getText().toString();
    }

    /**
     * show is true once the length reaches the threshold for the current area code.
     */
    public interface InputLengthCallback {
        void onTextChanged(String inputNumber, boolean show);

        void onFocusChange(boolean hasFocus);
    }


}
