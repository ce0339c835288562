package common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * Title/message dialog with up to two buttons. A button runs its View.OnClickListener and does
 * not close the dialog by itself: the listener calls dismiss().
 */
public class MaterialDialog {

    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private View contentView;
    private AlertDialog dialog;

    public MaterialDialog(Context context) {
        this.context = context;
    }

    public MaterialDialog setTitle(CharSequence title) {
        this.title = title;
        if (dialog != null) dialog.setTitle(title);
        return this;
    }

    public MaterialDialog setTitle(int resId) {
        return setTitle(context.getText(resId));
    }

    public MaterialDialog setMessage(CharSequence message) {
        this.message = message;
        if (dialog != null) dialog.setMessage(message);
        return this;
    }

    public MaterialDialog setMessage(int resId) {
        return setMessage(context.getText(resId));
    }

    public MaterialDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public MaterialDialog setPositiveButton(int resId, View.OnClickListener listener) {
        return setPositiveButton(context.getText(resId), listener);
    }

    public MaterialDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public MaterialDialog setNegativeButton(int resId, View.OnClickListener listener) {
        return setNegativeButton(context.getText(resId), listener);
    }

    /** A view shown below the title in place of the message (a download's progress bar). */
    public MaterialDialog setContentView(View view) {
        this.contentView = view;
        if (dialog != null) dialog.setView(view);
        return this;
    }

    public MaterialDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
        return this;
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
            if (contentView != null) builder.setView(contentView);
            if (positiveText != null) builder.setPositiveButton(positiveText, (DialogInterface.OnClickListener) null);
            if (negativeText != null) builder.setNegativeButton(negativeText, (DialogInterface.OnClickListener) null);
            dialog = builder.create();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        dialog.show();
        bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener);
        bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener);
    }

    private static void bind(Button button, View.OnClickListener listener) {
        if (button != null) button.setOnClickListener(listener);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
