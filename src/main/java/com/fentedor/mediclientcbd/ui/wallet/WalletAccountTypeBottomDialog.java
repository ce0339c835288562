/*
 * Shows a bottom sheet that asks the user to pick a wallet account type, and reports the choice
 * through OnClickListener as 1 for tv_bank_card or 2 for tv_zfb. The constructor builds everything
 * in one pass: it inflates the layout, reads the screen width, creates and sizes the Dialog, then
 * wires the three text views to this object's onClick. Any tap on one of the three views dismisses
 * the sheet. show and dismiss check isShowing, so repeated calls do nothing.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;

/**
 * 钱包账户类型选择框
 */

public class WalletAccountTypeBottomDialog implements View.OnClickListener {

    private Dialog mDialog;
    private View mView;
    private Window mWindow;
    private int mScreenWidth;
    private int mHeight;
    private Context mContext;
    private OnClickListener mOnClickListener;

    public WalletAccountTypeBottomDialog(Context context, OnClickListener onClickListener) {
        super();
        mContext = context;
        mOnClickListener = onClickListener;
        createWindow();
    }

    TextView tv_bank_card;
    TextView tv_zfb;
    TextView tv_cancel;


    /**
     * 创建dialog
     *
     * @param context
     */
    private void createDialog(Context context) {
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mWindow = mDialog.getWindow();

        // Bottom-left gravity with x and y at 0, plus a width equal to the device width, pins the
        // sheet to the bottom edge across the whole screen.
        mWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = mScreenWidth;
        // 高度大于0时使用指定高度
        if (mHeight > 0) {
            layoutParams.height = mHeight;
        }
        layoutParams.x = 0;
        layoutParams.y = 0;
        mWindow.setAttributes(layoutParams);
    }

    /**
     * 创建窗口
     */
    private void createWindow() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.dialog_wallet_account_type_view, null);
        mScreenWidth = AppUtil.getDeviceWidth(mContext);
        // This must run after mView is inflated and mScreenWidth is read, because createDialog
        // sets mView as the content and uses the width for the window.
        createDialog(mContext);

        // Views are looked up in mView, the same instance the dialog shows, so the listeners set
        // here act on what the user sees.
        initView(mView);
    }

    /**
     * 初始化view
     *
     * @param view
     */
    private void initView(View view) {
        tv_bank_card = (TextView) view.findViewById(R.id.tv_bank_card);
        tv_zfb = (TextView) view.findViewById(R.id.tv_zfb);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_bank_card.setOnClickListener(this);
        tv_zfb.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel has no branch here, so tapping tv_cancel skips the callback and only reaches the
        // dismiss below.
        if (id == R.id.tv_bank_card) {
            mOnClickListener.onClick(1);
        } else if (id == R.id.tv_zfb) {
            mOnClickListener.onClick(2);
        }
        // The sheet closes after every handled tap, whether or not a type was reported.
        dismiss();
    }


    public interface OnClickListener {
        /**
         * 1 银行卡账号
         * 2 支付宝账号
         *
         * @param type type
         */
        void onClick(int type);
    }

    /**
     * 是否可以点击取消
     *
     * @param isCanCancel isCanCancel
     */
    public void setCancelable(boolean isCanCancel) {
        if (mDialog != null) {
            mDialog.setCancelable(isCanCancel);
        }
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
