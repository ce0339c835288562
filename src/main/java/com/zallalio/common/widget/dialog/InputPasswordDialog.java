package com.zallalio.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for a numeric password of up to 6 digits, with a left (cancel) and a right (confirm)
 * button and a line that shows when the password was wrong. Its setters chain.
 */
public class InputPasswordDialog {

    private final Dialog mDialog;
    private final EditText mPasswordEdit;
    private final TextView mErrorView;
    private final TextView mLeftButton;
    private final TextView mRightButton;

    public InputPasswordDialog(Context context) {
        mDialog = new Dialog(context);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * d);
        root.setBackground(bg);
        int pad = (int) (20 * d);

        TextView title = new TextView(context);
        title.setText("请输入密码");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title, matchWrap());

        mPasswordEdit = new EditText(context);
        mPasswordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mPasswordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mPasswordEdit.setHint("4～6位数字密码");
        mPasswordEdit.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams editLp = matchWrap();
        editLp.setMargins(pad, pad / 2, pad, 0);
        root.addView(mPasswordEdit, editLp);

        mErrorView = new TextView(context);
        mErrorView.setText("密码错误，请重新输入");
        mErrorView.setTextColor(Color.parseColor("#F55541"));
        mErrorView.setGravity(Gravity.CENTER);
        mErrorView.setVisibility(View.GONE);
        root.addView(mErrorView, matchWrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad / 2, 0, 0);
        mLeftButton = newButton(context, "取消", Color.parseColor("#666666"));
        mRightButton = newButton(context, "确定", Color.parseColor("#BE3468"));
        buttons.addView(mLeftButton, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        buttons.addView(mRightButton, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        root.addView(buttons, matchWrap());

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView newButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public InputPasswordDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public InputPasswordDialog setLeftButton(View.OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
        return this;
    }

    public InputPasswordDialog setRightButton(View.OnClickListener listener) {
        mRightButton.setOnClickListener(listener);
        return this;
    }

    public String getPassword() {
        return mPasswordEdit.getText().toString();
    }

    /** Empties the input and hides the error line. */
    public void clearPassword() {
        mPasswordEdit.setText("");
        mErrorView.setVisibility(View.GONE);
    }

    /** Shows the error line and empties the input for another try. */
    public void showInputError() {
        mPasswordEdit.setText("");
        mErrorView.setVisibility(View.VISIBLE);
    }
}
