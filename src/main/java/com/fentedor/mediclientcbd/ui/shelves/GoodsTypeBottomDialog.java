/*
 * Shows a full-width dialog at the bottom of the screen with three text choices. The constructor
 * does all setup: it inflates the layout, reads the device width, builds and sizes the dialog,
 * then wires the three click handlers. Callers only call show(). Tapping goods reports type 1,
 * tapping drug reports 4, and cancel reports nothing. Every tap then dismisses the dialog.
 */
package com.fentedor.mediclientcbd.ui.shelves;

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

public class GoodsTypeBottomDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private Window mWindow;
    private View mView;
    /**
     * Read only in createDialog. While it is 0, the dialog keeps its window's own height.
     */
    private int mHeight;
    private int mScreenWidth;
    private OnClickListener mOnClickListener;

    TextView tv_goods;
    TextView tv_drug;
    TextView tv_cancel;

    public GoodsTypeBottomDialog(Context context,  OnClickListener onClickListener) {
        this.mContext = context;
        this.mOnClickListener = onClickListener;
        createWindow();
    }

    private void createDialog(Context context) {
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mWindow = mDialog.getWindow();

        // Gravity pins the dialog to the bottom-left corner, and lp.x and lp.y of 0 keep it flush
        // there, so with full screen width it spans the bottom edge.
        mWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = mScreenWidth;
        // A height is applied only when positive. For example, 0 leaves lp.height untouched.
        if (mHeight > 0) {
            lp.height = mHeight;
        }
        lp.x = 0;
        lp.y = 0;
        mWindow.setAttributes(lp);
    }

    /**
     * The order matters: mView must be inflated before createDialog uses it as content, and
     * mScreenWidth must be read before createDialog copies it into lp.width.
     */
    private void createWindow() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_goods_type_view, null);
        mScreenWidth = AppUtil.getDeviceWidth(mContext);
        createDialog(mContext);
        initView(mView);
    }

    private void initView(View view) {
        tv_goods = view.findViewById(R.id.tv_goods);
        tv_drug = view.findViewById(R.id.tv_drug);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_goods.setOnClickListener(this);
        tv_drug.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    public void dismiss(){
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // tv_cancel matches neither branch, so it only reaches dismiss() and the listener is not
        // called.
        int id = v.getId();
        if(id == R.id.tv_goods) {
            mOnClickListener.onClick(1);

        } else if (id == R.id.tv_drug) {
            mOnClickListener.onClick(4);

        }
        dismiss();
    }

    public interface OnClickListener {
        /**
         * 1是商品 4 是药品
         * @param type
         */
        public void onClick(int type);
    }

    public void setCancelable(boolean flag) {
        if (mDialog == null) {
            return;
        }
        mDialog.setCancelable(flag);
    }

    public void show() {
        // Returns early if the dialog is already visible, so calling show() repeatedly does not
        // stack shows.
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        mDialog.show();
    }

}
