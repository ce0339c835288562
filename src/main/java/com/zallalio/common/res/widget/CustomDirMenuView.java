/*
 * Builds a menu row with left and right labels, an optional tag, an optional right icon and two
 * divider lines. The two-argument constructor inflates the layout and copies the XML attributes
 * into fields. onFinishInflate then finds the child views and applies those fields, and the
 * setters below depend on that lookup having run. After that, callers change the right text, icon
 * and tag at runtime, and setTag hides the tag whenever either argument is null.
 */
package com.zallalio.common.res.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalio.common.res.R;

/**
 * 定向菜单点击项
 */
public class CustomDirMenuView extends RelativeLayout {

    private TextView tvLeft;
    private TextView tvRight;
    private ShapeTextView tvTag;
    private ImageView ivRight;
    private View lineTop;
    private View lineBottom;
    private String leftText;
    private float leftTextSize;
    private int leftTextColor;
    private String rightText;
    private float rightTextSize;
    private int rightTextColor;
    private int rightImg;

    /**
     * This constructor inflates the layout and reads default attributes through the
     * two-argument constructor, then runs the child lookups in onFinishInflate.
     */
    public CustomDirMenuView(Context context) {
        this(context, null);
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvTag = findViewById(R.id.tv_tag);
        ivRight = findViewById(R.id.iv_right);
        lineTop = findViewById(R.id.line_top);
        lineBottom = findViewById(R.id.line_bottom);

        tvLeft.setText(leftText);
        // getDimension gives pixels and setTextSize takes sp, so the value is divided by density.
        // For example, 48px at density 3 gives 16. Font scale is not applied. The default of 16 is
        // scaled by density first, so it also comes out as 16.
        tvLeft.setTextSize(leftTextSize / getContext().getResources().getDisplayMetrics().density);
        tvLeft.setTextColor(leftTextColor);

        tvRight.setText(rightText);
        // The right size is converted from pixels the same way as the left size.
        tvRight.setTextSize(rightTextSize / getContext().getResources().getDisplayMetrics().density);
        tvRight.setTextColor(rightTextColor);

        if (rightImg != 0) {
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(rightImg);
        } else {
            ivRight.setVisibility(GONE);
        }

    }

    /**
     * Hides the tag and also empties its text, so a later setTag must supply both the text and the
     * color again.
     */
    public void setGoneTag() {
        tvTag.setVisibility(GONE);
        tvTag.setText("");
    }

    public void setRightImage(int resId) {
        if (resId == 0) {
            ivRight.setVisibility(GONE);
        } else {
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(resId);
        }
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setTag(String tag, String bgColor) {
        if (tag != null && bgColor != null) {
            tvTag.setVisibility(VISIBLE);
            tvTag.setText(tag);
            // Color.parseColor accepts strings such as #FF5500 and throws IllegalArgumentException
            // for anything it cannot parse. A malformed color therefore fails here, after the tag
            // is already visible with its new text.
            tvTag.setNormalBackgroundColor(Color.parseColor(bgColor));
        } else {
            setGoneTag();
        }
    }

    @SuppressLint("ResourceAsColor")
    public CustomDirMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this row and findViewById
        // in onFinishInflate can reach them.
        LayoutInflater.from(context).inflate(R.layout.custom_dir_menu_view, this, true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomDirMenuView);
        leftText = ta.getString(R.styleable.CustomDirMenuView_left_text);
        leftTextSize = ta.getDimension(R.styleable.CustomDirMenuView_left_text_size, 16 * context.getResources().getDisplayMetrics().density);
        leftTextColor = ta.getColor(R.styleable.CustomDirMenuView_left_text_color, context.getResources().getColor(R.color.color_515151));
        rightText = ta.getString(R.styleable.CustomDirMenuView_right_text);
        rightTextSize = ta.getDimension(R.styleable.CustomDirMenuView_right_text_size, 16 * context.getResources().getDisplayMetrics().density);
        rightTextColor = ta.getColor(R.styleable.CustomDirMenuView_right_text_color, context.getResources().getColor(R.color.color_515151));
        // getResourceId returns 0 when right_img is absent, and onFinishInflate treats 0 as no
        // icon, hiding the image view.
        rightImg = ta.getResourceId(R.styleable.CustomDirMenuView_right_img, 0);

    }

    /**
     * colorResource is a color resource id, not a color value, and is resolved through
     * getResources before it is applied.
     */
    public void setRightText(String text, int colorResource) {
        tvRight.setText(text);
        tvRight.setTextColor(getResources().getColor(colorResource));
    }

    public String getRightText() {
        return tvRight.getText().toString();
    }

    /**
     * Only the row's clickable flag changes. The child views and their appearance stay as they
     * are.
     */
    public void setInputEnabled(boolean enabled) {
        setClickable(enabled);
    }
}
