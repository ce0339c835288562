package com.zallalio.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog over a layout of the caller's, built with Builder; the layout's views are reached by id
 * (setOnClickListener, getView).
 */
public class AlertDialog extends Dialog {

    private final ViewHelper mViewHelper;

    private AlertDialog(Context context, int themeResId, ViewHelper helper) {
        super(context, themeResId);
        mViewHelper = helper;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        mViewHelper.setOnClickListener(viewId, listener);
    }

    public void setText(int viewId, CharSequence text) {
        mViewHelper.setText(viewId, text);
    }

    /** The view of the layout with viewId, or null. */
    public <T extends View> T getView(int viewId) {
        return mViewHelper.getView(viewId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private int layoutId;
        private boolean fromBottom;
        private boolean fullWidth;
        private boolean cancelable = true;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** Shows the dialog at the bottom of the screen. */
        public Builder fromButtom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        /** Makes the dialog as wide as the screen. */
        public Builder setFullWidth() {
            this.fullWidth = true;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            ViewHelper helper = new ViewHelper(context, layoutId);
            AlertDialog dialog = new AlertDialog(context, themeResId, helper);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(helper.getContentView());
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                if (fullWidth) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (fromBottom) {
                    lp.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(lp);
            }
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
