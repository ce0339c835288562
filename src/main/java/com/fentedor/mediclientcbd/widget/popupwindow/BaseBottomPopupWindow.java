/*
 * Base for popups shown as a Dialog pinned to the bottom-left of the screen at full device width.
 * Construction inflates the subclass's layout, builds and sizes the dialog, and then calls
 * initView. Subclass views therefore exist as soon as the constructor returns, but subclass field
 * initializers and constructor bodies run only afterwards. show and dismiss act only when the
 * dialog's showing state calls for it.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;

public abstract class BaseBottomPopupWindow implements View.OnClickListener {

    protected Dialog mDialog;
    protected Context mContext;
    protected Window mWindow;

    private View mView;
    private int mScreenWidth;
    /**
     * Window height in pixels; it stays 0 with the one-argument constructor, which keeps the
     * window's default height.
     */
    private int mHeight;


    public BaseBottomPopupWindow(Context context) {
        mContext = context;
        createWindow();
    }

    public BaseBottomPopupWindow(Context context, int height) {
        mContext = context;
        mHeight = height;
        createWindow();
    }

    /**
     * Back key and outside taps close the dialog; the attributes come from the dialog window, so
     * the later cast to WindowManager.LayoutParams holds.
     */
    private void creataDialog(Context context) {
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        ViewGroup.LayoutParams params = mWindow.getAttributes();
        params.width = mScreenWidth;
        // Only a positive height overrides the window's default.
        if (mHeight > 0) {
            params.height = mHeight;
        }
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) params;
        // Zero offsets keep the window against the bottom-left corner chosen by the gravity.
        lp.x = 0;
        lp.y = 0;
        mWindow.setAttributes(lp);
    }

    private void createWindow() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the dialog becomes its container through setContentView.
        mView = inflater.inflate(getViewLayoutID(), null);
        mScreenWidth = AppUtil.getDeviceWidth(mContext);
        creataDialog(mContext);
        // initView runs last so subclasses can look up views in a layout that already sits in the
        // dialog.
        initView(mView);
    }

    protected abstract int getViewLayoutID();

    protected abstract void initView(View convertView);

    /**
     * Showing an already visible dialog is a no-op.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Dismissing a hidden dialog is a no-op.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Overrides the cancelable default set in creataDialog.
     */
    public void setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }
}
