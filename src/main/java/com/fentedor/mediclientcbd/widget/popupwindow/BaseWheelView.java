package com.fentedor.mediclientcbd.widget.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.widget.wheelview.WheelView;
import com.zallalio.common.widget.wheelview.adapter.ArrayWheelAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.databinding.ItemBasePopupWindowBinding;

import java.util.List;

/**
 * Bottom dialog with one to three wheels (ViewType) under a bar of cancel, title and confirm.
 * Subclasses fill the wheels in init(), which runs once when the dialog is built, and read the
 * choice in confirm().
 */
public abstract class BaseWheelView<T> implements View.OnClickListener {

    public enum ViewType {
        ONE, TWO, ALL
    }

    protected Context mContext;
    protected Dialog mDialog;
    protected WheelView wv_option1;
    protected WheelView wv_option2;
    protected WheelView wv_option3;

    private final TextView tvTitle;
    private final TextView tvCancel;
    private final TextView tvConfirm;

    public BaseWheelView(Context context, ViewType viewType) {
        mContext = context;
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        tvCancel = barText(context, "取消", padding);
        tvTitle = barText(context, "", padding);
        tvTitle.setGravity(Gravity.CENTER);
        tvConfirm = barText(context, "确定", padding);
        bar.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvConfirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        content.addView(bar);

        ItemBasePopupWindowBinding wheels = ItemBasePopupWindowBinding.inflate(
                android.view.LayoutInflater.from(context), content, true);
        wv_option1 = wheels.option1;
        wv_option2 = wheels.option2;
        wv_option3 = wheels.option3;
        wv_option2.setVisibility(viewType == ViewType.ONE ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(viewType == ViewType.ALL ? View.VISIBLE : View.GONE);

        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mDialog.setContentView(content);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
        }
        init();
    }

    private static TextView barText(Context context, String text, int padding) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    public abstract void init();

    public abstract void confirm();

    public abstract void cancel();

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setAdapter1(List<T> list, int index) {
        wv_option1.setAdapter(new ArrayWheelAdapter<>(list));
        wv_option1.setCurrentItem(index);
    }

    public void setAdapter2(List<T> list, int index) {
        wv_option2.setAdapter(new ArrayWheelAdapter<>(list));
        wv_option2.setCurrentItem(index);
    }

    /**
     * Text of the item on the first wheel ("" when it is empty).
     */
    public String getResult1() {
        if (wv_option1.getAdapter() == null || wv_option1.getAdapter().getItemsCount() == 0) {
            return "";
        }
        return String.valueOf(wv_option1.getAdapter().getItem(wv_option1.getCurrentItem()));
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvConfirm) {
            confirm();
        } else if (v == tvCancel) {
            cancel();
        }
    }
}
