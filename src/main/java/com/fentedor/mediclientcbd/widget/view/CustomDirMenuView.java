/*
 * A menu row with a left label, a right label and an arrow image. The constructor inflates
 * item_custom_dirmenu and reads texts, colors and icons from XML attributes into fields.
 * onFinishInflate then finds the child views and applies those values, so the fields must already
 * be filled when it runs.
 */
package com.fentedor.mediclientcbd.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

public class CustomDirMenuView extends LinearLayout {
    private TextView tvLeftLable;
    private TextView tvRightLable;
    private ImageView ivArrow;

    private int imgRight;
    private int imgLeft;
    private String leftText;
    private int leftTextColor;
    private String rightText;
    private int rightTextColor;

    public CustomDirMenuView(Context context) {
        this(context, null);
        onFinishInflate();
    }

    /**
     * Inflates and reads the attributes. The one-argument constructor comes through here too and
     * then runs the lookups of onFinishInflate itself.
     */
    public CustomDirMenuView(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_custom_dirmenu, this, true);
        // Values are read by raw index 0 to 5, and each index must match the attribute's position
        // in R.styleable.CustomDirMenuView.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomDirMenuView);
        leftText = ta.getString(0);
        // The default of 0 is a fully transparent color, so an unset color makes the label text
        // invisible.
        leftTextColor = ta.getColor(1, 0);
        rightText = ta.getString(3);
        rightTextColor = ta.getColor(4, 0);
        imgRight = ta.getResourceId(5, 0);
        imgLeft = ta.getResourceId(2,0);
        // Every value is in a field by now, so the array can be returned.
        ta.recycle();
    }

    /**
     * Views are looked up here, so the setters below depend on it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvLeftLable = (TextView) findViewById(R.id.tvLeftLable);
        tvRightLable = (TextView) findViewById(R.id.tvRightLable);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);

        tvLeftLable.setText(leftText);
        tvLeftLable.setTextColor(leftTextColor);
        tvRightLable.setText(rightText);
        tvRightLable.setTextColor(rightTextColor);

        // 0 means no icon was given; imgLeft goes in the end (right) slot of the left label, after
        // its text.
        if(imgLeft != 0) {
            tvLeftLable.setCompoundDrawablesWithIntrinsicBounds(0, 0, imgLeft, 0);
        }
        if(imgRight != 0) {
            ivArrow.setImageResource(imgRight);
        }
    }

    public void setRightText(String rightText){
        if (tvRightLable != null){
            tvRightLable.setText(rightText);
        }
    }
    /**
     * INVISIBLE keeps the arrow's space in the layout, unlike GONE.
     */
    public void hideRightImg(){
        ivArrow.setVisibility(View.INVISIBLE);
    }

}
