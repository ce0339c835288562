/*
 * Shows a title and a two-choice toggle, left for MAN and right for WOMAN, in one of two color
 * schemes. The two-argument constructor takes state from XML attributes, and onFinishInflate draws
 * it. The one-argument constructor inflates the layout and calls onFinishInflate itself with
 * default fields. selectLeft and selectRight set the select field and recolor both options; they
 * notify the listener only when a tap has set isClick, so setGender and the initial draw stay
 * silent.
 */
package com.zallalio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fentedor.com.common.R;

public class GenderSelectView extends LinearLayout implements View.OnClickListener {
    public static final int MAN = 0;
    public static final int WOMAN = 1;
    private String title;
    /**
     * Holds MAN or WOMAN. From XML it can be any integer, and a value other than 0 or 1 draws
     * neither option as selected.
     */
    private int select;
    /**
     * 0 picks the white drawables and colors; any other value picks the black ones.
     */
    private int bgStyle;
    private TextView tvTitle;
    /**
     * Set only by onClick and cleared once the listener has been told, marking a change as coming
     * from a tap.
     */
    private boolean isClick = false;
    private TextView tvLeft, tvRight;
    private OnSelectGenderListener mOnSelectGenderListener;

    public GenderSelectView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gender_select_view, this, true);
        // With no attributes, title stays null and select and bgStyle stay 0, so the left option
        // is drawn selected in the white scheme.
        onFinishInflate();
    }

    @SuppressLint("ResourceAsColor")
    private void selectLeft() {
        select = MAN;
        tvLeft.setTextColor(ContextCompat.getColor(getContext(),R.color.color_white));
        tvLeft.setBackgroundResource(bgStyle == 0 ? R.drawable.bg_gender_white_select_left : R.drawable.bg_gender_black_select_left);
        tvRight.setTextColor(ContextCompat.getColor(getContext(),bgStyle == 0 ? R.color.color_343434 : R.color.color_7D7D7D));
        tvRight.setBackgroundResource(bgStyle == 0 ? R.drawable.bg_gender_white_no_select_right : R.drawable.bg_gender_black_no_select_right);
        // Both a listener and a pending tap are needed; the flag is reset first so each tap gives
        // one callback.
        if (mOnSelectGenderListener != null && isClick){
            isClick = false;
            mOnSelectGenderListener.onSelectGender(getContext().getResources().getString(R.string.man));
        }
    }

    @SuppressLint("ResourceAsColor")
    private void selectRight() {
        select = WOMAN;
        tvLeft.setTextColor(ContextCompat.getColor(getContext(),bgStyle == 0 ? R.color.color_343434 : R.color.color_7D7D7D));
        tvLeft.setBackgroundResource(bgStyle == 0 ? R.drawable.bg_gender_white_no_select_left : R.drawable.bg_gender_black_no_select_left);
        tvRight.setTextColor(ContextCompat.getColor(getContext(),R.color.color_white));
        tvRight.setBackgroundResource(bgStyle == 0 ? R.drawable.bg_gender_white_select_right : R.drawable.bg_gender_black_select_right);
        if (mOnSelectGenderListener != null&& isClick){
            isClick = false;
            mOnSelectGenderListener.onSelectGender(getContext().getResources().getString(R.string.woman));
        }
    }

    @Override
    public void onClick(View v) {
        isClick = true;
        if (v == tvLeft) {
            selectLeft();
        } else if (v == tvRight) {
            selectRight();
        }
    }

    @SuppressLint("ResourceType")
    public GenderSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gender_select_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenderSelectView);
        title = typedArray.getString(R.styleable.GenderSelectView_genderSelect_title);
        // Defaults to MAN when the attribute is absent.
        select = typedArray.getInteger(R.styleable.GenderSelectView_genderSelect, MAN);
        bgStyle = typedArray.getInteger(R.styleable.GenderSelectView_bgStyle,MAN);
        typedArray.recycle();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are bound only here; the one-argument constructor calls this directly.
        tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);

        tvTitle.setText(title);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),bgStyle == 0 ? R.color.color_515151 : R.color.color_4A4A4A));
        // The initial choice is drawn before the click listeners below are attached and while
        // isClick is false, so no callback fires.
        if (select == MAN) {
            selectLeft();
        } else if (select == WOMAN) {
            selectRight();
        }
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    public void setGender(int gender) {
        if (gender == MAN) {
            selectLeft();
        } else if (gender == WOMAN) {
            selectRight();
        }
    }

    /**
     * Null selects MAN; a string matching neither resource is ignored and the selection stays as
     * it was.
     */
    public void setGender(String gender) {
        if (gender == null) {
            setGender(MAN);
        } else if (gender.equals(getContext().getString(R.string.woman))) {
            setGender(WOMAN);
        } else if (gender.equals(getContext().getString(R.string.man))) {
            setGender(MAN);
        }
    }

    /**
     * Returns fixed literals rather than the resource strings that setGender(String) and the
     * listener use; any select value other than MAN reports the second literal.
     */
    public String getGender() {
        if (select == MAN) {
            return "男";
        }
        return "女";
    }

    public void setTitle(String text){
        this.tvTitle.setText(text);
    }

    public void setTitle(int text){
        this.tvTitle.setText(text);
    }

    public void setOnSelectGenderListener(OnSelectGenderListener onSelectGenderListener) {
        mOnSelectGenderListener = onSelectGenderListener;
    }

    public interface OnSelectGenderListener{
        void onSelectGender(String str);
    }
}
