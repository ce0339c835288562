package com.zallalio.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fentedor.com.common.R;

/**
 * Prompt dialog: optional title, a message and up to two buttons (a button shows once set).
 * Tapping a button dismisses the dialog and then runs its listener.
 * With a layout of the caller's, the views are the layout's tv_title, txt_msg, btn_pos
 * (positive) and btn_neg (negative), as the privacy layout's binding names them.
 */
public class CommonDialog extends android.app.Dialog {

    private TextView mTitleView;
    private TextView mMessageView;
    private TextView mPositiveButton;
    private TextView mNegativeButton;

    public CommonDialog(Context context) {
        super(context);
        init(buildDefaultView(context));
    }

    public CommonDialog(Context context, int layoutId) {
        super(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        mTitleView = view.findViewById(R.id.tv_title);
        mMessageView = view.findViewById(R.id.txt_msg);
        mPositiveButton = view.findViewById(R.id.btn_pos);
        mNegativeButton = view.findViewById(R.id.btn_neg);
        init(view);
    }

    private void init(View content) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }

    private View buildDefaultView(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * d);
        root.setBackground(bg);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(17);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setPadding((int) (16 * d), (int) (20 * d), (int) (16 * d), 0);
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMessageView = new TextView(context);
        mMessageView.setTextSize(15);
        mMessageView.setTextColor(Color.parseColor("#666666"));
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setPadding((int) (20 * d), (int) (20 * d), (int) (20 * d), (int) (20 * d));
        root.addView(mMessageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E1E1E1"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * d))));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegativeButton = newButton(context, d, Color.parseColor("#666666"));
        mPositiveButton = newButton(context, d, Color.parseColor("#BE3468"));
        buttons.addView(mNegativeButton, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        buttons.addView(mPositiveButton, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView newButton(Context context, float d, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setVisibility(View.GONE);
        return button;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
            mTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    public CommonDialog setMessage(CharSequence message) {
        if (mMessageView != null) {
            mMessageView.setText(message);
            mMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }

    public TextView getMessageView() {
        return mMessageView;
    }

    public CommonDialog setPositiveButton(String text) {
        return setPositiveButton(text, null);
    }

    public CommonDialog setPositiveButton(String text, View.OnClickListener listener) {
        bindButton(mPositiveButton, text, listener);
        return this;
    }

    public CommonDialog setNegativeButton(String text) {
        return setNegativeButton(text, null);
    }

    public CommonDialog setNegativeButton(String text, View.OnClickListener listener) {
        bindButton(mNegativeButton, text, listener);
        return this;
    }

    /** Text colour of the positive button, as a colour resource. */
    public CommonDialog setPosButtonColor(int colorRes) {
        if (mPositiveButton != null) mPositiveButton.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** Text colour of the negative button, as a colour resource. */
    public CommonDialog setNegativeButtonColor(int colorRes) {
        if (mNegativeButton != null) mNegativeButton.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    private void bindButton(TextView button, String text, final View.OnClickListener listener) {
        if (button == null) return;
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
    }
}
