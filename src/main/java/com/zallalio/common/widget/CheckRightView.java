/*
 * Row with a title and a check image that flips between two drawables when the image is tapped.
 * The constructor inflates the layout and reads the title, initial state and both drawables from
 * XML attributes. The child views are only looked up and filled in onFinishInflate, so the setters
 * rely on that having run.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fentedor.com.common.R;

/**
 * <p>标签：自定义带点击的右view</p>
 * <p>描述： 带点击的view</p>
 */

public class CheckRightView extends LinearLayout implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivCheck;
    private String title;
    private boolean isCheck;
    private int checkTrueImg;
    private int checkFalseImg;

    public CheckRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.check_right_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckRightView);
        title = typedArray.getString(R.styleable.CheckRightView_checkRight_title);
        isCheck = typedArray.getBoolean(R.styleable.CheckRightView_checkRignt_check, false);
        // Both drawables fall back to the default selection drawables when the attributes are
        // absent.
        checkFalseImg = typedArray.getResourceId(R.styleable.CheckRightView_checkRight_checkFalseImg, R.drawable.ic_select_members_not_click);
        checkTrueImg = typedArray.getResourceId(R.styleable.CheckRightView_checkRight_checkTrueImg, R.drawable.ic_select_members_selected);
        typedArray.recycle();
    }

    /**
     * Only toggles the stored state and the image; no outside listener is told of the change.
     */
    @Override
    public void onClick(View v) {
        isCheck = !isCheck;
        ivCheck.setImageResource(isCheck ? checkTrueImg : checkFalseImg);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = findViewById(R.id.tv_title);
        ivCheck = findViewById(R.id.iv_check);
        tvTitle.setText(title);
        ivCheck.setImageResource(isCheck ? checkTrueImg : checkFalseImg);
        ivCheck.setOnClickListener(this);
    }


    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
        ivCheck.setImageResource(isCheck ? checkTrueImg : checkFalseImg);
    }


    /**
     * Only changes the shown text; the title field read from the attributes stays as it was.
     */
    public void setTitle(String titleStr) {
        tvTitle.setText(titleStr);
    }

    public void setTitle(int id) {
        tvTitle.setText(id);
    }

    /**
     * 获得选中状态
     */
    public boolean getCheck() {
        return isCheck;
    }

    /**
     * With clickability off, taps on the image no longer reach onClick, so the state can then only
     * change through setCheck.
     */
    public void setInputEnabled(boolean isEnabled) {
        ivCheck.setClickable(isEnabled);
    }
}
