/*
 * Bottom dialog offering receive and send red-packet choices plus cancel. The constructor inflates
 * the layout, wires all three buttons to this click handler, and builds a dialog anchored at the
 * bottom-left with the screen's width. Receive or send passes that button's visible label to the
 * callback and closes the dialog; cancel, back and outside touch close it without a callback. show
 * and dismiss check whether the dialog is showing, so repeated calls do nothing.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

/**
 * @Describe Dialog弹窗调用此类
 * 优点：不需要背景遮罩层，遮罩消失;不需要处理PopupWindow的相关独有属性；
 * 缺点：需要适配生成的dialog的样式或者说弹出的位置、大小；
 */

public class RedPacketTypeWindow implements OnClickListener {
    private Context mContext;
    private View mView;
    private Dialog mDialog;
    private int mScreenWidth;
    private RedPakcetTypeCallback mPakcetTypeCallback;
    private StateButton btnReceive, btnSend, btnCancel;

    public interface RedPakcetTypeCallback {
        void onRedpakcetType(String rediPacketType);
    }

    public RedPacketTypeWindow(Context context, RedPakcetTypeCallback callback) {
        mContext = context;
        mPakcetTypeCallback = callback;
        // Read before init(), which uses it as the dialog width.
        mScreenWidth = AppUtil.getDeviceWidth(context);

        //使用buildin contentview
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.item_popup_redpacket_type_window, null);

        btnReceive = (StateButton) mView.findViewById(R.id.btn_receive);
        btnSend = (StateButton) mView.findViewById(R.id.btn_send);
        btnCancel = (StateButton) mView.findViewById(R.id.btn_cancel);

        btnReceive.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Runs after inflation because the dialog's content view is mView.
        init(context);
    }

    private void init(Context context) {
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window win = mDialog.getWindow();
        // Bottom-left gravity with x = y = 0 and the screen-wide width below makes the dialog span
        // the screen flush with its bottom edge.
        win.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = mScreenWidth;// 宽度
        lp.x = 0;// 新位置X坐标
        lp.y = 0;// 新位置Y坐标
        win.setAttributes(lp);
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_receive:
                if (null != mPakcetTypeCallback) {
                    // The callback receives the button's displayed text, so its value follows the
                    // layout's label.
                    mPakcetTypeCallback.onRedpakcetType(btnReceive.getText().toString());
                }
                dismiss();
                break;
            case R.id.btn_send:
                if (null != mPakcetTypeCallback) {
                    mPakcetTypeCallback.onRedpakcetType(btnSend.getText().toString());
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public void show() {
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
