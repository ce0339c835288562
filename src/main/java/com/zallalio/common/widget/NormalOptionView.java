/*
 * Builds a settings-style row from an inflated layout: a title label, a right-hand label and an
 * optional arrow icon. The constructor reads the XML attributes into fields. onFinishInflate then
 * finds the child views and pushes those fields into them. The right-hand label shows rightText
 * when it is non-empty and otherwise falls back to rightHint in the hint color. Setters that touch
 * child views need onFinishInflate to have run first. The hint setters only store values, which
 * show up the next time the right label is redrawn.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zallalio.common.util.StringUtil;

import fentedor.com.common.R;

public class NormalOptionView extends LinearLayout {

    private float titleTextSize;  //字号
    private int titleTextColor;//字体颜色
    private int rightTextColor;//字体颜色
    private String titleText;
    private String rightHint;  //优先使用RightText
    private String rightText;
    private int rightHintColor;
    private float rightTextSize;
    private boolean isShowArrow;  //是否显示右侧箭头
    private int defaultTxtSize;   // 默认字体大小

    private TextView tvTitle, tvRight;
    private ImageView ivArrow;

    /**
     * The constructor always replaces this starting value, and uses Typeface.NORMAL when the
     * attribute is absent.
     */
    private int titleTextStyle = Typeface.BOLD; //bold:1;

    /**
     * Needs ivArrow, so it only works after onFinishInflate. GONE also removes the space the arrow
     * took in the row.
     */
    public void isShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
        ivArrow.setVisibility(isShowArrow ? View.VISIBLE : View.GONE);
    }

    public NormalOptionView(Context context) {
        this(context, null);
        // When the view is built in code, the framework does not call onFinishInflate for it. This
        // call wires up the child views and applies the defaults read by the other constructor.
        onFinishInflate();
    }

    public NormalOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Font size in whole pixels, used as the fallback for both the title and the right label.
        defaultTxtSize = context.getResources().getDimensionPixelSize(R.dimen.font_16);

        // Attaching to this makes the layout's views children of this row, so findViewById in
        // onFinishInflate can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_normal_option, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalOptionView);

        titleText = typedArray.getString(R.styleable.NormalOptionView_normalOption_titleText);
        titleTextColor = typedArray.getColor(R.styleable.NormalOptionView_normalOption_titleTextColor, ContextCompat.getColor(getContext(), R.color.color_4A4A4A));
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.NormalOptionView_normalOption_titleTextSize, defaultTxtSize);

        rightHint = typedArray.getString(R.styleable.NormalOptionView_normalOption_rightHint);
        rightHintColor = typedArray.getColor(R.styleable.NormalOptionView_normalOption_rightHintColor, ContextCompat.getColor(getContext(), R.color.color_9B9B9B));

        rightText = typedArray.getString(R.styleable.NormalOptionView_normalOption_rightText);
        rightTextColor = typedArray.getColor(R.styleable.NormalOptionView_normalOption_rightTextColor, ContextCompat.getColor(getContext(), R.color.color_4A4A4A));
        rightTextSize = typedArray.getDimensionPixelSize(R.styleable.NormalOptionView_normalOption_rightTextSize, defaultTxtSize);

        // The arrow is shown unless the attribute sets it to false.
        isShowArrow = typedArray.getBoolean(R.styleable.NormalOptionView_normalOption_isShowArrow,true);
        // A style integer passed to Typeface.defaultFromStyle, where for example 1 gives bold.
        titleTextStyle = typedArray.getInteger(R.styleable.NormalOptionView_normalOption_titleTextStyle, Typeface.NORMAL);


        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        ivArrow = findViewById(R.id.iv_arrow);

        // 初始化数据

        tvTitle.setText(titleText);
        tvTitle.setTextColor(titleTextColor);
        // The size is already in pixels from getDimensionPixelSize, so the PX unit stops it being
        // scaled a second time as sp.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        tvTitle.setTypeface(Typeface.defaultFromStyle(titleTextStyle));

        // Example: with no rightText and a hint of "Select", the label shows "Select" in
        // rightHintColor. The size below applies in both cases.
        if (StringUtil.isEmpty(rightText)) {

            tvRight.setText(rightHint);
            tvRight.setTextColor(rightHintColor);

        } else {
            tvRight.setText(rightText);
            tvRight.setTextColor(rightTextColor);

        }
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        ivArrow.setVisibility(isShowArrow ? View.VISIBLE : View.GONE);

    }

    /**
     * Ties clickability to the arrow, so a disabled row also hides its arrow.
     */
    public void setClickEnable(boolean enable) {
        if (enable) {
            setEnabled(true);
            isShowArrow(true);
        } else {
            setEnabled(false);
            isShowArrow(false);
        }
    }

    /**
     * Only stores the hint. It is shown when setRightText is next called with empty text.
     */
    public void setRightHint(String rightHint) {
        this.rightHint = rightHint;
    }

    public void setRightHint(int resId) {
        rightHint = getContext().getString(resId);
    }

    public void setRightHint(String rightHint, int colorId) {
        this.rightHint = rightHint;
        this.rightHintColor = ContextCompat.getColor(getContext(), colorId);
    }

    public void setTitle(String title) {
        titleText = title;
        tvTitle.setText(titleText);
    }

    public void setTitle(int resId) {
        titleText = getContext().getString(resId);
        tvTitle.setText(titleText);
    }

    public void setRightHint(int resId, int colorId) {
        rightHint = getContext().getString(resId);
        rightHintColor = ContextCompat.getColor(getContext(), colorId);
    }

    /**
     * Resolves the string resource and then reuses setRightText(String) to choose between text and
     * hint.
     */
    public void setRightText(int resId) {
        rightText = getContext().getString(resId);
        setRightText(rightText);
    }

    /**
     * The color argument is a resource id, resolved through ContextCompat before the text is
     * applied.
     */
    public void setRightText(String rightText, int color) {
        this.rightText = rightText;
        this.rightTextColor = ContextCompat.getColor(getContext(), color);
        setRightText(rightText);
    }

    public void setRightText(int resId, int color) {
        rightText = getContext().getString(resId);
        rightTextColor = ContextCompat.getColor(getContext(), color);
        setRightText(rightText);
    }

    public void setRightHintColor(int colorId) {
        rightHintColor = ContextCompat.getColor(getContext(), colorId);
    }

    public void setRightTextColor(int colorId) {
        rightTextColor = ContextCompat.getColor(getContext(), colorId);
        tvRight.setTextColor(rightTextColor);
    }

    /**
     * Recolors the title directly and leaves the titleTextColor field as it was.
     */
    public void setTitleTextColor(int colorId) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorId));

    }

    /**
     * Empty or null text switches the label to the stored hint and hint color. Any other text is
     * shown in rightTextColor, for example "Beijing" shows as-is.
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;

        if (StringUtil.isEmpty(rightText)) {
            tvRight.setTextColor(rightHintColor);
            tvRight.setText(rightHint);

        } else {
            tvRight.setTextColor(rightTextColor);
            tvRight.setText(rightText);

        }
    }

    /**
     * Returns the stored value, not the label's text. It stays null or empty while the hint is
     * showing.
     */
    public String getRightText() {
        return rightText;
    }
}
