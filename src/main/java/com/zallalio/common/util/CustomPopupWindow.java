package com.zallalio.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow over an inflated layout, optionally dimming the activity behind it while shown.
 * Built with PopupWindowBuilder.
 */
public class CustomPopupWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final View mContentView;
    private final boolean mBackgroundDark;
    private final float mBgDarkAlpha;
    private final PopupWindow.OnDismissListener mOnDismissListener;

    private CustomPopupWindow(PopupWindowBuilder builder) {
        mContext = builder.context;
        mContentView = builder.contentView != null ? builder.contentView
                : LayoutInflater.from(mContext).inflate(builder.layoutId, null);
        mBackgroundDark = builder.backgroundDark;
        mBgDarkAlpha = builder.bgDarkAlpha;
        mOnDismissListener = builder.onDismissListener;
        mPopupWindow = new PopupWindow(mContentView, builder.width, builder.height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        if (builder.animationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
        mPopupWindow.setOnDismissListener(() -> {
            setWindowAlpha(1f);
            if (mOnDismissListener != null) mOnDismissListener.onDismiss();
        });
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) mContentView.findViewById(id);
    }

    /** The popup's width: its set width, else the measured width of its content. */
    public int getWidth() {
        int width = mPopupWindow.getWidth();
        return width > 0 ? width : mContentView.getMeasuredWidth();
    }

    public int getHeight() {
        int height = mPopupWindow.getHeight();
        return height > 0 ? height : mContentView.getMeasuredHeight();
    }

    public void setClippingEnabled(boolean enabled) {
        mPopupWindow.setClippingEnabled(enabled);
    }

    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        dimBackground();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopupWindow showAsDropDown(View anchor) {
        dimBackground();
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void dimBackground() {
        if (mBackgroundDark) setWindowAlpha(mBgDarkAlpha);
    }

    private void setWindowAlpha(float alpha) {
        if (!mBackgroundDark || !(mContext instanceof Activity)) return;
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private int layoutId;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean backgroundDark;
        private float bgDarkAlpha = 1f;
        private int animationStyle;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(int layoutId) {
            this.layoutId = layoutId;
            this.contentView = null;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            this.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        /** Alpha of the activity behind while shown, when enableBackgroundDark(true). */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopupWindow create() {
            return new CustomPopupWindow(this);
        }
    }
}
