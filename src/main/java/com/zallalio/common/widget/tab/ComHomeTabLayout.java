package com.zallalio.common.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab bar of the home screen: home, messages and mine. The messages tab carries an unread
 * count badge (showCenterTip). Tapping a tab selects it and tells the OnTabSelectListener.
 */
public class ComHomeTabLayout extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    private static final String[] TITLES = {"首页", "消息", "我的"};
    private static final int CENTER = 1;

    private final TextView[] mTabs = new TextView[TITLES.length];
    private final TextView mBadge;
    private final int mSelectColor = Color.parseColor("#BE3468");
    private final int mUnselectColor = Color.parseColor("#8A8A8A");
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public ComHomeTabLayout(Context context) {
        this(context, null);
    }

    public ComHomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float d = getResources().getDisplayMetrics().density;
        TextView badge = null;
        for (int i = 0; i < TITLES.length; i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(context);
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (i == CENTER) {
                badge = new TextView(context);
                badge.setTextColor(Color.WHITE);
                badge.setTextSize(10);
                badge.setGravity(Gravity.CENTER);
                badge.setMinWidth((int) (16 * d));
                badge.setPadding((int) (4 * d), 0, (int) (4 * d), 0);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.parseColor("#F55541"));
                bg.setCornerRadius(8 * d);
                badge.setBackground(bg);
                badge.setVisibility(GONE);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * d),
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                lp.leftMargin = (int) (22 * d);
                lp.topMargin = (int) (4 * d);
                cell.addView(badge, lp);
            }
            cell.setOnClickListener(v -> setCurrentTab(position));
            mTabs[i] = tab;
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mBadge = badge;
        updateSelectTab(0);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Selects position and tells the listener. */
    public void setCurrentTab(int position) {
        updateSelectTab(position);
        if (mListener != null) mListener.onTabSelect(position);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /** Shows position as selected without telling the listener. */
    public void updateSelectTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(i == position ? mSelectColor : mUnselectColor);
        }
    }

    /** Unread count on the messages tab; 0 hides it, more than 99 shows "99+". */
    public void showCenterTip(int count) {
        if (count <= 0) {
            mBadge.setVisibility(GONE);
        } else {
            mBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            mBadge.setVisibility(VISIBLE);
        }
    }
}
