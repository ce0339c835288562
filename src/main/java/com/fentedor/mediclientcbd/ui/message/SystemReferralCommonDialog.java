/*
 * Builds a centered alert-style dialog with a title, a subtitle, a message and up to two buttons.
 * The chainable setters fill in the text and record flags for what to display. show() then reads
 * those flags to set visibility and button backgrounds, so every setter must run before show(). If
 * no button was configured, show() adds a default positive button that only dismisses. The second
 * constructor inflates a caller-supplied layout that is expected to use the same view ids.
 */
package com.fentedor.mediclientcbd.ui.message;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;

public class SystemReferralCommonDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView tvTitle;
    private TextView txt_title_msg;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    /**
     * Used only to size the dialog at 80% of the screen width.
     */
    private Display display;
    /**
     * These five flags are set by the setters and read only by intDialogLayout during show().
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showTitleMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public SystemReferralCommonDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.system_dialog_common_layout, null);
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        txt_title_msg = (TextView) view.findViewById(R.id.txt_title_msg);
        // Every optional view starts GONE except the title, whose starting visibility comes from
        // the layout itself.
        txt_title_msg.setVisibility(View.GONE);

        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);

        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);

        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);

        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // Example: a 1080-pixel-wide display gives 864 pixels, and the cast truncates any
        // fraction. The height wraps the content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (display.getWidth() * 0.8),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lLayout_bg.setLayoutParams(params);
    }

    private void intDialogLayout() {
        // This only ever makes views visible. A view switched on for an earlier show() stays
        // visible even if its flag is later false.
        if(showTitle) tvTitle.setVisibility(View.VISIBLE);
        if(showTitleMsg) txt_title_msg.setVisibility(View.VISIBLE);
        if(showMsg) txt_msg.setVisibility(View.VISIBLE);

        // With neither button configured, the positive button gets default text and a listener
        // that only dismisses. This replaces any listener set earlier through getPosButton().
        if(!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // With both buttons, the divider is shown and the two sides get left and right
        // backgrounds.
        if (showPosBtn&&showNegBtn){
            btn_pos.setVisibility(View.VISIBLE);
            btn_neg.setVisibility(View.VISIBLE);
            img_line.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.btn_alertdialog_right);
            btn_neg.setBackgroundResource(R.drawable.btn_alertdialog_left);
        }
        // A single button gets the centered background.
        if (showPosBtn&&!showNegBtn){
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.btn_alertdialog_center);
        }
        if (!showPosBtn&&showNegBtn){
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.btn_alertdialog_center);
        }
    }

    public void dismiss() {
        // Calling this on a dialog that is not showing does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public TextView getMessageView() {
        // Marks the message as visible, so a caller who sets text directly on the returned view
        // still sees it.
        showMsg = true;
        return txt_msg;
    }

    /** Returns the button capable of firing a positive click. */
    public Button getPosButton() {
        // Does not set showPosBtn. Unless a positive or negative button is configured, show()
        // overrides any listener attached here.
        return btn_pos;
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public SystemReferralCommonDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public SystemReferralCommonDialog setMessage(CharSequence message) {
        showMsg = true;
        // Empty text keeps the previous text, but the message view is still made visible. A null
        // message throws when toString() is called.
        if (!StringUtil.isEmpty(message.toString())){
            txt_msg.setText(message);
        }
        return this;
    }
    public SystemReferralCommonDialog setNegativeButton(String text,final View.OnClickListener listener) {
        showNegBtn = true;
        // Empty text falls back to the default cancel label.
        if (StringUtil.isEmpty(text)){
            btn_neg.setText("取消");
        }else{
            btn_neg.setText(text);
        }
        // Runs the caller's listener first and then dismisses; a null listener just dismisses.
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(v);
                }
                dismiss();
            }
        });

        return this;
    }

    /**
     * @param colorRes color resource for the text
     */
    public SystemReferralCommonDialog setNegativeButtonColor(int colorRes){
        // Takes a color resource id and resolves it through ContextCompat, not a raw color value.
        btn_neg.setTextColor(ContextCompat.getColor(context,colorRes));
        return this;
    }

    public SystemReferralCommonDialog setPositiveButton(String text, String color,final View.OnClickListener listener) {
        showPosBtn = true;
        if (StringUtil.isEmpty(text)){
            btn_pos.setText("确定");
        }else{
            btn_pos.setText(text);
        }
        // Expects a color string such as "#BE3468"; Color.parseColor throws
        // IllegalArgumentException on a format it does not recognize.
        btn_pos.setTextColor(Color.parseColor(color));
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Builds the same dialog from a caller-supplied layout, which must contain the same ids.
     */
    public SystemReferralCommonDialog(Context context, int resLayout) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView(resLayout);
    }

    private void initView(int resLayout) {
        View view = LayoutInflater.from(context).inflate(resLayout, null);
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Unlike the default layout, the subtitle keeps whatever visibility the supplied layout
        // declares.
        txt_title_msg = (TextView) view.findViewById(R.id.txt_title_msg);

        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);

        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);

        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);

        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (display.getWidth() * 0.8),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lLayout_bg.setLayoutParams(params);
    }

    public SystemReferralCommonDialog setTitle(int resId) {
        showTitle = true;
        // The resource-id overload always sets the text, with no emptiness check.
        tvTitle.setText(resId);
        return this;
    }
    public SystemReferralCommonDialog setTitle(String title) {
        showTitle = true;
        if (!StringUtil.isEmpty(title)){
            tvTitle.setText(title);
        }
        return this;
    }

    public SystemReferralCommonDialog setTitleMessage(String  title) {
        showTitleMsg = true;
        if (!StringUtil.isEmpty(title)){
            txt_title_msg.setText(title);
        }
        return this;
    }

    public void show() {
        // The layout is worked out here, so setters called after show() change the text but not
        // what is visible.
        intDialogLayout();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * A String argument selects this overload, and other CharSequence values use the one above;
     * both behave the same.
     */
    public SystemReferralCommonDialog setMessage(String message) {
        showMsg = true;
        if (!StringUtil.isEmpty(message)){
            txt_msg.setText(message);
        }
        return this;
    }
}
