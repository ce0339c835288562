package com.zallalio.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list of options (e.g. copy, forward); tapping one dismisses the dialog and reports its index
 * and text.
 */
public class OptionsPopupDialog extends Dialog {

    public interface OnOptionsItemClickListener {
        void onOptionsClick(int which, Object data);
    }

    private OnOptionsItemClickListener mListener;

    private OptionsPopupDialog(Context context, final String[] options) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * d);
        root.setBackground(bg);
        for (int i = 0; i < options.length; i++) {
            final int which = i;
            TextView item = new TextView(context);
            item.setText(options[i]);
            item.setTextSize(16);
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding((int) (20 * d), 0, (int) (20 * d), 0);
            item.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) mListener.onOptionsClick(which, options[which]);
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * d)));
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7f);
            window.setAttributes(lp);
        }
    }

    public static OptionsPopupDialog newInstance(Context context, String[] options) {
        return new OptionsPopupDialog(context, options == null ? new String[0] : options);
    }

    public void setOnOptionsItemClickListener(OnOptionsItemClickListener listener) {
        mListener = listener;
    }
}
