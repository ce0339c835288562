/*
 * Row with a title on the left and a round portrait on the right, plus an arrow and a placeholder
 * text that can stand in for the portrait. The two-argument constructor inflates the layout and
 * reads the title and the default portrait drawable. onFinishInflate then finds the children and
 * shows those values. The portrait setters and setPlaceholder swap visibility between the portrait
 * and the placeholder text, so whichever was set last is shown.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.imageloader.ImageLoader;

import fentedor.com.common.R;

/**
 * <p>标签：自定义左边带文字title，右边带头像的view</p>
 * <p>描述： 头像的view</p>
 */

public class CircleImageRightView extends LinearLayout {

    private TextView tvTitle;
    private CircleImageView circlePortrait;
    private ImageView ivArrow;
    private int circleImageId;
    private String title;
    private String circleImageUrl;
    private String placeholder = "";
    private TextView placeholderTv;
    /**
     * Inflates nothing and reads no attributes, so the child fields stay null for a view built
     * this way.
     */
    public CircleImageRightView(Context context) {
        super(context);
    }

    public CircleImageRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.circle_image_right_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageRightView);
        title = typedArray.getString(R.styleable.CircleImageRightView_circleImage_titleText);
        // Defaults to the stock portrait drawable; it is also handed to the image loader along
        // with each URL.
        circleImageId = typedArray.getResourceId(R.styleable.CircleImageRightView_circleImage_circleImage, R.drawable.ic_default_portrait);
        typedArray.recycle();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = findViewById(R.id.tv_title);
        circlePortrait = findViewById(R.id.iv_portrait);
        ivArrow = findViewById(R.id.iv_arrow);
        placeholderTv = findViewById(R.id.placeholder);
        tvTitle.setText(title);
        circlePortrait.setImageResource(circleImageId);

    }


    public void setTitle(String titleStr) {
        title = titleStr;
        tvTitle.setText(title);
    }

    public void setTitle(int id) {
        title = getContext().getString(id);
        tvTitle.setText(title);
    }

    public void setCirclePortrait(String portraitUrl) {
        circleImageUrl = portraitUrl;
        ImageLoader.getInstance().loadImage(getContext(), portraitUrl, circlePortrait, circleImageId);
        placeholderTv.setVisibility(GONE);
        circlePortrait.setVisibility(VISIBLE);
    }

    /**
     * Does not touch circleImageUrl, so getCirclePortraitUrl still returns the last URL that was
     * set.
     */
    public void setCirclePortrait(int resource) {
        circlePortrait.setImageResource(resource);
        placeholderTv.setVisibility(GONE);
        circlePortrait.setVisibility(VISIBLE);
    }

    public String getCirclePortraitUrl() {
        return circleImageUrl;
    }

    public void isShowArrow(boolean isShowArrow) {
        ivArrow.setVisibility(isShowArrow ? VISIBLE : GONE);
    }

    public void setClickEnable(boolean isEnable) {
        if (isEnable) {
            setEnabled(true);
            isShowArrow(true);
        } else {
            setEnabled(false);
            isShowArrow(false);
        }
    }

    /**
     * An empty or null text is stored but leaves the current visibility alone, so it cannot bring
     * the portrait back; only the portrait setters do that.
     */
    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        if(!TextUtils.isEmpty(placeholder)){
            placeholderTv.setText(this.placeholder);
            placeholderTv.setVisibility(VISIBLE);
            circlePortrait.setVisibility(GONE);
        }

    }


}
