/*
 * A vertical icon-and-label item used as a meeting action button. bind sets its picture, text and
 * tint in one call and can be called again on the same view.
 */
package com.zallalio.live.ui.meeting;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.live.R;

public class ActionItemView extends LinearLayout {
    private final ImageView mIconView;
    private final TextView mLabelView;
    /**
     * Built once per view from a zero-saturation matrix, so a disabled icon is drawn in grayscale
     * instead of its own colors.
     */
    private final ColorMatrixColorFilter mGrayFilter;

    public ActionItemView(Context context) {
        this(context, null);
    }

    public ActionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_new_meeting_action_item, this, true);
        mIconView = findViewById(R.id.iv_action_icon);
        mLabelView = findViewById(R.id.tv_action_label);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        mGrayFilter = new ColorMatrixColorFilter(matrix);
    }

    public void bind(int iconResId, String label, boolean enabled, boolean active, boolean isLiveAction) {
        mIconView.setImageResource(iconResId);
        mLabelView.setText(label);
        // The filter and label color are reset first so a view that is bound again does not keep
        // the tint of its earlier state.
        mIconView.clearColorFilter();
        mLabelView.setTextColor(0xFF9BA5B8);
        // A live action and an enabled action get the same tint on icon and label. A disabled one
        // keeps the default label color and only has its icon grayed.
        if (isLiveAction) {
            mIconView.setColorFilter(0xFFE15C87);
            mLabelView.setTextColor(0xFFE15C87);
        } else if (enabled) {
            mIconView.setColorFilter(0xFFE15C87);
            mLabelView.setTextColor(0xFFE15C87);
        } else {
            mIconView.setColorFilter(mGrayFilter);
        }
        setAlpha(1f);
    }
}
