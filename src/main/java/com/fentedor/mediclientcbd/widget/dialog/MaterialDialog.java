package com.fentedor.mediclientcbd.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog: optional title, message (or a custom view) and up to two buttons, each
 * with its own click listener; a button is shown only once it is set.
 */
public class MaterialDialog {

    private final Context context;
    private final Dialog dialog;
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final LinearLayout content;
    private final TextView btnNegative;
    private final TextView btnPositive;

    public MaterialDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        int padding = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        tvMessage = new TextView(context);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMessage.setPadding(0, padding / 2, 0, padding / 2);
        content.addView(tvMessage);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        btnNegative = button();
        btnPositive = button();
        buttons.addView(btnNegative);
        buttons.addView(btnPositive);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
    }

    private TextView button() {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#D43E72"));
        tv.setPadding(dp(12), dp(10), dp(12), dp(10));
        tv.setVisibility(View.GONE);
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(int resId) {
        tvMessage.setText(resId);
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }

    /**
     * Shows the view in place of the message.
     */
    public void setView(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    public void setPositiveButton(int resId, View.OnClickListener listener) {
        setPositiveButton(context.getString(resId), listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        btnPositive.setText(text);
        btnPositive.setOnClickListener(listener);
        btnPositive.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(int resId, View.OnClickListener listener) {
        setNegativeButton(context.getString(resId), listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        btnNegative.setText(text);
        btnNegative.setOnClickListener(listener);
        btnNegative.setVisibility(View.VISIBLE);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
