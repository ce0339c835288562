/*
 * Builds a form row of a title label and an input field, with an optional clear icon beside the
 * field. The constructor reads XML attributes into fields. onFinishInflate runs after the inflated
 * children exist; it finds the child views and applies those fields to them, and setters called
 * later change the views directly. The inputLength field is shared by the length filter and by the
 * text and hint setters, which cut strings to it. A text watcher keeps the clear icon shown only
 * while clearing is switched on and the field holds text.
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

import androidx.core.content.ContextCompat;

import fentedor.com.common.R;

public class EditRightViewNew extends LinearLayout {

    private String title;

    private int titleColor;

    private String rightText;

    private int rightTextColor;

    private String rightHint;

    /**
     * Read with getInt (default 16) and passed to setTextSize, which takes it as a scaled-pixel
     * size.
     */
    private int titleSize;

    /**
     * Passed as the style argument of setTypeface on the default face; the default 0 gives the
     * plain style.
     */
    private int titleTextStyle;

    /**
     * Maximum length of the field in characters; 500 when the attribute is absent.
     */
    private int inputLength;

    private EditText edtRight;

    private TextView tvTitle;

    private ImageView ivDelete;

    /**
     * When true the clear icon may appear; false when the attribute is absent.
     */
    private boolean isDelete;

    private boolean isEnable;


    public EditRightViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edit_right_view_new, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditRightView);
        isEnable = typedArray.getBoolean(R.styleable.EditRightView_editRight_isEnable, true);
        title = typedArray.getString(R.styleable.EditRightView_editRight_title);
        titleColor = typedArray.getColor(R.styleable.EditRightView_editRight_titleTextColor, ContextCompat.getColor(getContext(),R.color.color_4A4A4A));
        titleSize = typedArray.getInt(R.styleable.EditRightView_editRight_title_size, 16);
        titleTextStyle = typedArray.getInt(R.styleable.EditRightView_editRight_title_textStyle, 0);
        rightText = typedArray.getString(R.styleable.EditRightView_editRight_rightText);
        rightTextColor = typedArray.getColor(R.styleable.EditRightView_editRight_rightTextColor, ContextCompat.getColor(getContext(),R.color.color_4A4A4A));
        rightHint = typedArray.getString(R.styleable.EditRightView_editRight_rightHint);
        inputLength = typedArray.getInteger(R.styleable.EditRightView_editRight_inputLength, 500);
        isDelete = typedArray.getBoolean(R.styleable.EditRightView_editRight_isDelete, false);
        typedArray.recycle();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvTitle = findViewById(R.id.tv_title);
        edtRight = findViewById(R.id.edit_right);
        ivDelete = findViewById(R.id.iv_delete);

        edtRight.setEnabled(isEnable);

        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);
        tvTitle.setTextSize(titleSize);
        tvTitle.setTypeface(Typeface.DEFAULT, titleTextStyle);

        edtRight.setText(rightText);
        edtRight.setTextColor(rightTextColor);
        edtRight.setHint(rightHint);
        // Replaces any filters set in the layout with a single length limit.
        edtRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});

        // The initial visibility is set by hand because the watcher is attached only after the
        // setText above, so that initial text never passes through it.
        if (isDelete && edtRight.getText().toString().length() > 0) {
            ivDelete.setVisibility(VISIBLE);
        } else {
            ivDelete.setVisibility(GONE);
        }

        edtRight.addTextChangedListener(textWatcher);

        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which then hides this icon.
                edtRight.setText("");
            }
        });

    }

    public void setEnable(boolean enable){
        this.isEnable = enable;
        edtRight.setEnabled(enable);
    }


    /**
     * A value of 8192 is swapped for the decimal-number combination; any other value is passed to
     * the field unchanged.
     */
    public void setInputType(int type) {
        if (type == 8192) {
            edtRight.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        } else {
            edtRight.setInputType(type);
        }
    }

    public void setIsRequired(boolean isrequired){
        // Padding is in pixels; passing false sets the right drawable to 0, which removes the
        // marker and leaves the other sides empty.
        tvTitle.setCompoundDrawablePadding(2);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,isrequired?R.drawable.ic_required:0,0);
    }

    /**
     * Cuts the hint to inputLength; for example, a limit of 5 turns "abcdefg" into "abcde".
     */
    public void setRightHint(String hint) {
        if (hint.length() > inputLength) hint = hint.substring(0, inputLength);
        edtRight.setHint(hint);
    }

    public void setRightText(String text) {
        // A null or empty value leaves the current text in place instead of clearing it.
        if (TextUtils.isEmpty(text)) return;
        // Truncation uses the current inputLength limit.
        if (text.length() > inputLength) text = text.substring(0, inputLength);
        edtRight.setText(text);
    }

    public void setTitle(String s){
        this.tvTitle.setText(s);
    }

    public void setTitle(int id){
        this.tvTitle.setText(id);
    }

    public void setRightHint(int res) {
        String hint = getContext().getString(res);
        if (hint.length() > inputLength) hint = hint.substring(0, inputLength);
        edtRight.setHint(hint);
    }

    /**
     * Unlike the String overload, this one still applies an empty resource string.
     */
    public void setRightText(int res) {
        String text = getContext().getString(res);
        if (text.length() > inputLength) text = text.substring(0, inputLength);
        edtRight.setText(text);
    }

    public EditText getEdtRight(){
        return edtRight;
    }

    public String getRightText() {
        return edtRight.getText().toString();
    }


    /**
     * 设置是否可编辑
     * @param enabled
     */
    public void setInputEnabled(boolean enabled) {
        // Only focusability changes, so the field stays enabled but cannot take focus while this
        // is false; contrast setEnable.
        edtRight.setFocusable(enabled);
        edtRight.setFocusableInTouchMode(enabled);
    }

    public void setInputLength(int length){
        // The filter and the inputLength field used by the setRight* setters both take the new
        // limit.
        this.inputLength = length;
        // Later edits are held to the new limit; text already in the field is not cut here.
        edtRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setSelect(int position){
        // The position must lie within the current text length, or EditText throws.
        edtRight.setSelection(position);
    }

    /**
     * Built as a field initializer, so it already exists when onFinishInflate attaches it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s is the text after the change, so the icon follows every edit, including the clear
            // click.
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
