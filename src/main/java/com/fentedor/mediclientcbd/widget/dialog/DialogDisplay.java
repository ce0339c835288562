/*
 * Keeps one shared loading dialog and shows or hides it from any thread by handing each request to
 * HandlerUtil.runOnUiThread. The single instance holds the current LoadingDialog in
 * mLoadingDialog: dialogLoading creates or reuses it, and dialogCloseLoading dismisses and clears
 * it, so both methods depend on that field.
 */
package com.fentedor.mediclientcbd.widget.dialog;

import android.app.Activity;

import com.zallalio.common.res.widget.LoadingDialog;
import com.zallalio.common.util.HandlerUtil;

public class DialogDisplay {

    private static DialogDisplay instance;
    private LoadingDialog mLoadingDialog;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static DialogDisplay getInstance(){
        if(instance == null){
            synchronized (DialogDisplay.class){
                if(instance == null){
                    instance = new DialogDisplay();
                }
            }
        }
        return instance;
    }

    private DialogDisplay(){

    }

    //关闭加载对话框
    public void dialogCloseLoading(final Activity activity) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The activity is only checked for null, so any current dialog is dismissed
                // whatever its owner. A dialog that is not showing stays in the field, and
                // dialogLoading can reuse it.
                if (activity == null || mLoadingDialog == null) {
                    return;
                }
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
            }
        });
    }

    //显示加载对话框
    public void dialogLoading(final Activity activity, final String text) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An existing dialog is reused only when it belongs to the same activity;
                // otherwise a new one is created for the given activity.
                if (mLoadingDialog == null || mLoadingDialog.getOwnerActivity() != activity) {
                    mLoadingDialog = new LoadingDialog(activity);
                    mLoadingDialog.setOwnerActivity(activity);
                }
                mLoadingDialog.setLoadingTxt(text);
                mLoadingDialog.show();
            }
        });
    }

}
