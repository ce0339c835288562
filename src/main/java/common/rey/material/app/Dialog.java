package common.rey.material.app;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Dialog with a content area and a row of negative/positive buttons. A Builder makes it and
 * hears which button was pressed (through the DialogFragment that shows it).
 */
public class Dialog extends android.app.Dialog {

    protected final FrameLayout contentFrame;
    protected final Button positiveButton;
    protected final Button negativeButton;

    public Dialog(Context context, int style) {
        super(context, style);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        contentFrame = new FrameLayout(context);
        root.addView(contentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout actions = new LinearLayout(context);
        actions.setGravity(Gravity.END);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        actions.addView(negativeButton);
        actions.addView(positiveButton);
        root.addView(actions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public Dialog positiveAction(CharSequence text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public Dialog negativeAction(CharSequence text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public Dialog contentView(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view);
        return this;
    }

    /** Makes a dialog and takes the button presses; onPositiveActionClicked/onNegativeActionClicked dismiss it. */
    public static class Builder {
        protected int style;
        protected CharSequence positive;
        protected CharSequence negative;

        public Builder() {
            this(0);
        }

        public Builder(int style) {
            this.style = style;
        }

        public Builder positiveAction(CharSequence text) {
            this.positive = text;
            return this;
        }

        public Builder negativeAction(CharSequence text) {
            this.negative = text;
            return this;
        }

        protected Dialog onBuild(Context context, int style) {
            return new Dialog(context, style);
        }

        public Dialog build(Context context, final DialogFragment fragment) {
            Dialog dialog = onBuild(context, style);
            dialog.positiveAction(positive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPositiveActionClicked(fragment);
                }
            });
            dialog.negativeAction(negative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNegativeActionClicked(fragment);
                }
            });
            return dialog;
        }

        public void onPositiveActionClicked(DialogFragment fragment) {
            fragment.dismiss();
        }

        public void onNegativeActionClicked(DialogFragment fragment) {
            fragment.dismiss();
        }
    }
}
