/*
 * Holds title, message and cancel settings for a dialog that shows a custom layout, and offers a
 * static helper that sizes a ListView to fit all its items. Each setter stores its value in a
 * field and returns the same instance, so calls can be chained. The inner Builder creates and
 * shows an AlertDialog, puts the inflated common_dialog layout into its window and looks up the
 * title and message views. The two cancel setters also pass their flag to the Builder when
 * mBuilder is set. mAlertDialog is written by the Builder and read through the outer instance.
 */
package com.fentedor.core.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.maxim.R;

/**
 * 可以自定义标题和内容视图的alertdialog
 *
 */
public class SweetAlertDialog {

    /**
     * Used to build the dialog, inflate its layout and read the display density, so it must be
     * non-null before a Builder is made or dip2px runs.
     */
    private Context mContext;

    private CharSequence mTitle;
    private CharSequence mMessage;
    /**
     * Resource ids stay 0 until a setter is called; the CharSequence values are kept in separate
     * fields.
     */
    private int mTitleResId;
    private int mMessageResId;

    private DialogInterface.OnDismissListener mOnDismissListener;
    private Builder mBuilder;
    /**
     * Canceled-on-touch-outside flag, true by default.
     */
    private boolean mCancel = true;
    /**
     * Cancelable flag (back key), true by default.
     */
    private boolean mCancelAble = true;
    /**
     * Null until a Builder is constructed.
     */
    private AlertDialog mAlertDialog;

    public SweetAlertDialog(Context context) {
        this.mContext = context;
    }

    /**
     * A non-static inner class, so it can create the outer mAlertDialog and read mContext
     * directly.
     */
    private class Builder {
        private Window mAlertDialogWindow;
        private TextView tvTitle, tvMessage;

        /**
         * Making a Builder shows the dialog at once. The title and message views it finds are null
         * if common_dialog lacks those ids.
         */
        private Builder() {
            // 创建对话框
            mAlertDialog = new AlertDialog.Builder(mContext).create();

            // 必须调用后才能获取window
            mAlertDialog.show();

            // 清除禁止获取焦点和输入法的标志
            mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            // 设置输入模式
            mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);

            // 得到当前对话框界面
            mAlertDialogWindow = mAlertDialog.getWindow();
            // Inflated with a null root, then set as the window's whole content in place of the
            // AlertDialog's default views. It is made focusable, also in touch mode, after the
            // window flags that block focus and the input method were cleared.
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog, null);
            dialogView.setFocusable(true);
            dialogView.setFocusableInTouchMode(true);
            mAlertDialogWindow.setContentView(dialogView);

            // Looked up on the window after setContentView, so both views come from common_dialog.
            tvTitle = (TextView) mAlertDialogWindow.findViewById(R.id.tvTitle);
            tvMessage = (TextView) mAlertDialogWindow.findViewById(R.id.tvMessage);
        }

        /**
         * Writes straight to the live dialog, so it also changes a dialog that is already showing.
         */
        public void setCanceledOnTouchOutside(boolean onTouchOutside) {
            mAlertDialog.setCanceledOnTouchOutside(onTouchOutside);
        }

        public void setCancelable(boolean cancelAble) {
            mAlertDialog.setCancelable(cancelAble);
        }
    }

    public SweetAlertDialog setTitle(int titleId) {
        mTitleResId = titleId;
        if(mBuilder != null) {
        }
        return this;
    }

    public SweetAlertDialog setTitle(CharSequence title) {
        this.mTitle = title;
        if(mBuilder != null) {
        }
        return this;
    }

    public SweetAlertDialog setMessage(int messageId) {
        mMessageResId = messageId;
        if(mBuilder != null) {
        }
        return this;
    }

    public SweetAlertDialog setMessage(CharSequence message) {
        this.mMessage = message;
        if(mBuilder != null) {
        }
        return this;
    }

    /**
     * Keeps the flag and applies it to the built dialog when a Builder exists, so it can be called
     * before or after building.
     */
    public SweetAlertDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.mCancel = canceledOnTouchOutside;
        if(mBuilder != null) {
            mBuilder.setCanceledOnTouchOutside(mCancel);
        }
        return this;
    }

    public SweetAlertDialog setCancelable(boolean cancelable) {
        this.mCancelAble = cancelable;
        if(mBuilder != null) {
            mBuilder.setCancelable(cancelable);
        }
        return this;
    }

    /**
     * Only stores the listener; this method does not attach it to mAlertDialog.
     */
    public SweetAlertDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
        return this;
    }

    /**
     * Sets the ListView's height to the sum of its item heights plus the dividers between them.
     * Example: 3 items of 40 px each with 2 px dividers gives 120 + 2 × 2 = 124. A null adapter
     * leaves the view unchanged. The view must already have layout params.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A null convertView creates a fresh view for every item. measure(0, 0) uses
            // unspecified specs, so each item reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Math.max keeps the divider count at 0 for an empty adapter, which gives a height of 0.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

        listView.setLayoutParams(params);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. Example:
        // density 1.5 and 15 dp give 22.5 + 0.5 = 23.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
