/*
 * Labeled pair of radio buttons inflated from a layout, built only from XML since it has just the
 * attribute constructor. The constructor reads the title, the two button labels and the starting
 * selection from attributes. onFinishInflate finds the child views and applies them.
 * getRadioSelect maps the checked button to "0" for left, "1" for right, or "" when neither is
 * checked.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import fentedor.com.common.R;

public class RadioRightView extends LinearLayout {

    private String title;
    private String leftRadioText;
    private String rightRadioText;
    private int radioSelect;

    private TextView tvTitle;
    private RadioButton rbLeft, rbRight;

    public RadioRightView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.radio_right_view, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioRightView);

        title = typedArray.getString(R.styleable.RadioRightView_radioRight_titleText);
        leftRadioText = typedArray.getString(R.styleable.RadioRightView_radioRight_leftRadioText);
        rightRadioText = typedArray.getString(R.styleable.RadioRightView_radioRight_rightRadioText);
        // The default of 2 matches neither branch in onFinishInflate, so both buttons start
        // unchecked.
        radioSelect = typedArray.getInteger(R.styleable.RadioRightView_radioRight_selectRadio, 2);


        typedArray.recycle();

    }


    /**
     * Reads the buttons' live state, so it reflects user taps as well as the initial attribute.
     */
    public String getRadioSelect() {
        if (rbLeft.isChecked()) {
            return "0";
        } else if (rbRight.isChecked()) {
            return "1";
        }
        return "";
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvTitle = findViewById(R.id.tv_title);
        rbLeft = findViewById(R.id.rb_left);
        rbRight = findViewById(R.id.rb_right);

        tvTitle.setText(title);
        rbLeft.setText(leftRadioText);
        rbRight.setText(rightRadioText);
        // Sets the checked state, which getRadioSelect
        // reads.
        if (radioSelect == 0) {
            rbLeft.setChecked(true);
        } else if (radioSelect == 1) {
            rbRight.setChecked(true);
        }


    }
}
