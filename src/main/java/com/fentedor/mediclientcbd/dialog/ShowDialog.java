/*
 * Shows a two-button MustDialog with the given message. The right button reads sign_change and
 * runs the caller's listener; the left reads sign_no_change and only dismisses. Nothing is shown
 * when context is null.
 */
package com.fentedor.mediclientcbd.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.fentedor.mediclientcbd.R;

public class ShowDialog {
    /**
     * 修改签约信息弹窗
     *
     * @param context
     * @param msg
     * @param onClickListener
     */
    public static void showSignedDialog(Context context, String msg, DialogInterface.OnClickListener onClickListener) {

        if (context != null) {
            MustDialog mustDialog = new MustDialog(context);
            mustDialog.setVisibleLeftButton(true);             //设置按钮1显示，默认false
            mustDialog.setMessage(msg);                 //设置dialog信息
            // The caller's listener gets the dialog and must dismiss it if the dialog should
            // close.
            mustDialog.setNegativeButton(R.string.sign_change, onClickListener);//设置按钮事件
            mustDialog.setLeftButton(R.string.sign_no_change, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            mustDialog.show();
        }
    }
}
