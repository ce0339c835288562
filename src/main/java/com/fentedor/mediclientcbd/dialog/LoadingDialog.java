package com.fentedor.mediclientcbd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog of the older base screens: a spinner with a message. setMessage changes the
 * message of the dialog created last.
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog current;

    private final TextView message;

    private LoadingDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        setContentView(layout);
    }

    public static LoadingDialog create(Context context) {
        current = new LoadingDialog(context);
        return current;
    }

    public static void setMessage(String text) {
        if (current != null) {
            current.message.setText(text);
        }
    }
}
