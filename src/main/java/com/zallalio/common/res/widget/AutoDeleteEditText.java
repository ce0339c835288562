/*
 * Wraps an EditText and a delete icon from an inflated layout, applies styling attributes from
 * XML, and lets the user clear the field with one tap. All three constructors end in the
 * three-argument one. It calls init to inflate the layout, read the attributes into fields, and
 * register this object as the text, focus and click listener, and then applies the fields through
 * setUp. The icon shows only while the field has focus and holds text. Focus changes set that
 * state, text changes refresh it while focused, and a tap on the icon posts a task that clears the
 * text, which in turn hides the icon.
 */
package com.zallalio.common.res.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallalio.common.res.R;

/**
 * @Description 自动清除的EditText
 */
public class AutoDeleteEditText extends LinearLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    private EditText mEditText;
    private ImageView ivDelete;
    private boolean isSingle;
    private int inputType;
    private int maxLength;
    private int textSize = 0;
    private int textColor = 0;
    private int hintColor = 0;
    private boolean isTop = false;
    private float paddingTop = 0;
    private String hint;
    /**
     * Last focus state reported by onFocusChange. afterTextChanged reads it, so text set from code
     * while the field is unfocused does not reveal the icon.
     */
    private boolean hasFocus;

    public AutoDeleteEditText(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_auto_delete_edittext, this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.AutoDeleteEditText);

        // getDimension returns pixels, which is why setUp applies the size with COMPLEX_UNIT_PX. A
        // value of 0 means the attribute was absent.
        textSize = (int) typedArray.getDimension(R.styleable.AutoDeleteEditText_ad_TextSize, 0);
        textColor = typedArray.getColor(R.styleable.AutoDeleteEditText_ad_TextColor, 0);
        hintColor = typedArray.getColor(R.styleable.AutoDeleteEditText_ad_HintColor, 0);
        isTop = typedArray.getBoolean(R.styleable.AutoDeleteEditText_ad_top, false);
        paddingTop = typedArray.getDimension(R.styleable.AutoDeleteEditText_ad_paddingTop, 0);
        hint = typedArray.getString(R.styleable.AutoDeleteEditText_ad_hint);
        isSingle = typedArray.getBoolean(R.styleable.AutoDeleteEditText_ad_single, false);
        // Reads the standard android:inputType attribute. A value of 0 is treated as not set and
        // leaves the layout's input type in place.
        inputType = typedArray.getInt(R.styleable.AutoDeleteEditText_android_inputType, 0);
        maxLength = typedArray.getInt(R.styleable.AutoDeleteEditText_ad_length, 0);

        mEditText = findViewById(R.id.edt_content);
        mEditText.addTextChangedListener(this);
        mEditText.setOnFocusChangeListener(this);

        ivDelete = findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(this);

        setUp();
        typedArray.recycle();
    }

    private void setUp() {

        if (mEditText == null) return;
        // Each attribute is applied only when it differs from its zero or empty default, so
        // otherwise the layout's own values stay in effect.
        if (textSize > 0) {
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (textColor != 0) {
            mEditText.setTextColor(textColor);
        }
        if (hintColor != 0) {
            mEditText.setHintTextColor(hintColor);
        }
        if (isTop) {
            mEditText.setGravity(Gravity.TOP);
            // Left, right and bottom padding are reset to 0, so isTop replaces any padding the
            // layout gave the field.
            mEditText.setPadding(0, (int) paddingTop, 0, 0);
        }
        if (!TextUtils.isEmpty(hint)) {
            mEditText.setHint(hint);
        }
        // Unlike the other attributes this one is always applied, so a missing ad_single attribute
        // still calls setSingleLine(false).
        mEditText.setSingleLine(isSingle);
        if (maxLength > 0) {
            // Replaces every existing filter on the field with a single length limit. For example,
            // ad_length 11 stops input at 11 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            mEditText.setFilters(filters);
        }
        if (inputType != 0) {
            mEditText.setInputType(inputType);
        }
    }

    public AutoDeleteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoDeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(hasFocus){
            // INVISIBLE rather than GONE keeps the icon's space in the row, so the text area keeps
            // its width while the icon toggles.
            if (s.toString().length() > 0) {
                ivDelete.setVisibility(VISIBLE);
            } else {
                ivDelete.setVisibility(INVISIBLE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_delete) {

            Log.d("TAG", "清除输入内容");
            // Clearing is posted to run after the click has been handled. The resulting
            // afterTextChanged call then hides the icon while the field is focused.
            post(new Runnable() {
                @Override
                public void run() {
                    mEditText.getText().clear();
                }
            });
        }

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;

        // Uses the wrapper's getText, which returns an empty string when the inner EditText is
        // missing.
        if (hasFocus && !TextUtils.isEmpty(AutoDeleteEditText.this.getText())) {
            ivDelete.setVisibility(VISIBLE);
        } else {
            ivDelete.setVisibility(INVISIBLE);
        }
    }


    /**
     * Exposes the inner field so callers can add listeners or change settings beyond the
     * attributes handled here.
     */
    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText != null ? mEditText.getText().toString() : "";
    }

    public void setEditText(String text) {
        // Null or empty text is ignored, so this method cannot clear the field. After setting, the
        // cursor moves to the end: text of length 5 puts the selection at 5.
        if (mEditText != null && !TextUtils.isEmpty(text)) {
            mEditText.setText(text);
            mEditText.setSelection(mEditText.getText().toString().length());
        }
    }
}
