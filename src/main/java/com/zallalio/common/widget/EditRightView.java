/*
 * Displays a label on the left and an EditText on the right with an optional clear icon. The
 * constructor inflates edit_right_view and reads the EditRightView attributes into fields, and
 * onFinishInflate applies them to the child views and wires up the text watcher and clear button.
 * The clear icon is visible only while isDelete is set and the field holds text, a rule applied at
 * inflation and after each text change. The stored inputLength both filters typing and caps the
 * text and hints passed through the setters.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import fentedor.com.common.R;

/**
 * 左边标题，右边输入框文本
 */
public class EditRightView extends LinearLayout {

    private boolean isEnable; //是否可以输入

    private String title; //标题文本
    private int titleColor; //标题颜色
    /**
     * Used as sp by setTextSize; defaults to 16.
     */
    private int titleSize; //标题大小
    /**
     * One of the Typeface style constants, applied on Typeface.DEFAULT.
     */
    private int titleTextStyle; //标题样式
    private String rightText; //右边输入框文本内容
    private int rightTextColor; //右边输入框文本颜色
    private String rightHint; //右边输入框文本提示内容
    /**
     * Maximum number of characters; defaults to 500.
     */
    private int inputLength; //输入内容长度
    /**
     * Whether the clear icon may appear at all.
     */
    private boolean isDelete;

    private TextView tvTitle;

    private EditText edtRight;

    private ImageView ivDelete;

    public EditRightView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.edit_right_view, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditRightView);

        isEnable = ta.getBoolean(R.styleable.EditRightView_editRight_isEnable, true);
        title = ta.getString(R.styleable.EditRightView_editRight_title);
        titleColor = ta.getColor(R.styleable.EditRightView_editRight_titleTextColor,
                ContextCompat.getColor(getContext(), R.color.color_4A4A4A));
        // Read as a plain integer, not a dimension, so the value reaches setTextSize as sp with no
        // unit conversion.
        titleSize = ta.getInt(R.styleable.EditRightView_editRight_title_size, 16);
        titleTextStyle = ta.getInt(R.styleable.EditRightView_editRight_title_textStyle, Typeface.NORMAL);
        rightText = ta.getString(R.styleable.EditRightView_editRight_rightText);
        rightTextColor = ta.getColor(R.styleable.EditRightView_editRight_rightTextColor,
                ContextCompat.getColor(getContext(), R.color.color_4A4A4A));
        rightHint = ta.getString(R.styleable.EditRightView_editRight_rightHint);
        inputLength = ta.getInteger(R.styleable.EditRightView_editRight_inputLength, 500);
        isDelete = ta.getBoolean(R.styleable.EditRightView_editRight_isDelete, false);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvTitle = (TextView) findViewById(R.id.tv_title);
        edtRight = (EditText) findViewById(R.id.edit_right);
        ivDelete = (ImageView) findViewById(R.id.iv_delete);

        // setEnabled disables the whole field, unlike setInputEnabled, which only removes
        // focusability.
        edtRight.setEnabled(isEnable);
        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);
        tvTitle.setTextSize(titleSize);
        tvTitle.setTypeface(Typeface.DEFAULT, titleTextStyle);

        edtRight.setText(rightText);
        edtRight.setTextColor(rightTextColor);
        edtRight.setHint(rightHint);
        edtRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        // The initial icon state has to be set here because the watcher is attached below and
        // never sees the initial text.
        if (isDelete && edtRight.getText().toString().length() > 0) {
            ivDelete.setVisibility(VISIBLE);
        } else {
            ivDelete.setVisibility(GONE);
        }

        edtRight.addTextChangedListener(textWatcher);

        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged, which hides the icon again.
                edtRight.setText("");
            }
        });
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
        edtRight.setEnabled(isEnable);
    }

    /**
     * TYPE_NUMBER_FLAG_DECIMAL alone carries no input class, so when passed by itself it is
     * combined with TYPE_CLASS_NUMBER; any other value, including an already combined one, is used
     * as given.
     */
    public void setInputType(int inputType) {
        if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            edtRight.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            edtRight.setInputType(inputType);
        }
    }

    /**
     * Puts the ic_required drawable at the title's right end, or removes it when 0 is passed; the
     * 2 px padding separates it from the text.
     */
    public void setIsRequired(boolean isRequired) {
        tvTitle.setCompoundDrawablePadding(2);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, isRequired ? R.drawable.ic_required : 0, 0);
    }

    /**
     * 设置右边输入框提示文本
     * @param rightHint
     */
    public void setRightHint(String rightHint) {

        // Hints longer than inputLength are cut, so a 30-character hint with a limit of 20 keeps
        // its first 20 characters.
        if (rightHint.length() > inputLength) {
            rightHint = rightHint.substring(0, inputLength);
        }
        edtRight.setHint(rightHint);
    }

    /**
     * 设置右边输入框文本
     * @param rightText
     */
    public void setRightText(String rightText) {

        // Null or empty text returns early, so this overload cannot clear the field; the int
        // overload and the clear icon can.
        if (TextUtils.isEmpty(rightText)) return;

        if (rightText.length() > inputLength) {
            rightText = rightText.substring(0, inputLength);
        }
        edtRight.setText(rightText);
    }

    /**
     * 设置左边标题文本
     * @param title
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        tvTitle.setText(resId);
    }
    /**
     * 设置右边输入框提示文本
     * @param rightHint
     */
    public void setRightHint(@StringRes int rightHint) {

        // Resolved through the context, then cut to inputLength like the String overload.
        String hint = getContext().getString(rightHint);

        if (hint.length() > inputLength) {
            hint = hint.substring(0, inputLength);
        }
        edtRight.setHint(hint);
    }

    /**
     * 设置右边输入框文本
     * @param rightText
     */
    public void setRightText(@StringRes int rightText) {

        // Unlike the String overload, empty resolved text is still set and therefore clears the
        // field.
        String text = getContext().getString(rightText);

        if (text.length() > inputLength) {
            text = text.substring(0, inputLength);
        }
        edtRight.setText(text);
    }

    /**
     * 获取当前输入框
     * @return
     */
    public EditText getEdtRight() {
        // Gives direct access to the field, for example to add further watchers or listeners.
        return this.edtRight;
    }

    /**
     * 获取输入文本
     * @return
     */
    public String getRightText() {
        return edtRight.getText().toString();
    }

    /**
     * 设置输入框是否可用
     * @param enabled
     */
    public void setInputEnabled(boolean enabled) {
        edtRight.setFocusable(enabled);
        edtRight.setFocusableInTouchMode(enabled);
    }

    /**
     * 设置输入字数
     * @param inputLength
     */
    public void setInputLength(int inputLength) {
        // Text already longer than the new limit is not trimmed, since filters act on later edits.
        // The inputLength field is updated as well, so the setRightText and setRightHint cuts
        // use the new limit.
        this.inputLength = inputLength;
        edtRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
    }

    public void setSelect(int position) {
        // position must lie between 0 and the current text length, otherwise EditText throws
        // IndexOutOfBoundsException.
        edtRight.setSelection(position);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change, including programmatic setText calls, so the clear icon stays
            // in step with the text.
            if (s.toString().length() > 0 && isDelete) {
                ivDelete.setVisibility(VISIBLE);
            } else {
                ivDelete.setVisibility(GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
