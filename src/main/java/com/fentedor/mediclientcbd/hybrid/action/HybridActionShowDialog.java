/*
 * Turns a JSON request from the web page into a MaterialDialog with an optional title, an HTML
 * message and up to two buttons. onAction parses the params into the mHybridParamDialog field and
 * hands showDialog to OkHttpManager's delivery executor. showDialog then reads that field. Each
 * button dismisses the dialog and fires its own JS callback name through HybridJsCallBack with
 * empty data.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import android.content.Context;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.valbefen.utils.lIog.Logger;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamDialog;
import com.fentedor.mediclientcbd.widget.dialog.MaterialDialog;
import com.tencent.smtt.sdk.WebView;

public class HybridActionShowDialog extends HybridAction {

    /**
     * Shared between onAction and the click listeners, which read it at click time, so a later
     * onAction call replaces what an open dialog's buttons use.
     */
    private HybridParamDialog mHybridParamDialog;

    @Override
    public void onAction(final WebView webView, String params, String jsCallBackMethod) {
        // Empty or null params only log an error: no dialog is shown and no callback fires.
        if (!StringUtil.isEmpty(params)) {
            Logger.json(params);
            mHybridParamDialog = mGson.fromJson(params,HybridParamDialog.class);
            if (mHybridParamDialog != null) {
                MaxLog.e("TAG","线程状态" + (Looper.myLooper() == Looper.getMainLooper()));
                // The dialog is built inside the delivery executor's runnable, not on the thread
                // that called onAction.
                OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        showDialog(webView.getContext(),webView);
                    }
                });
            }
        } else {
            MaxLog.e("params isEmpty");
        }
    }

    private void showDialog(Context context, final WebView webView) {
        final MaterialDialog dialog = new MaterialDialog(context);
        // isCancel decides whether a touch outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(mHybridParamDialog.isCancel());
        if (!StringUtil.isEmpty(mHybridParamDialog.getTitle())) {
            dialog.setTitle(mHybridParamDialog.getTitle());
        }
        if (!StringUtil.isEmpty(mHybridParamDialog.getMessage())) {
            // The message is parsed as HTML, so markup such as <b>Note</b> renders bold instead of
            // showing the tags.
            dialog.setMessage(Html.fromHtml(mHybridParamDialog.getMessage()));
        }
        if (mHybridParamDialog.getRight() != null) {
            dialog.setPositiveButton(mHybridParamDialog.getRight().getButtonText(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    //回调
                    HybridJsCallBack.newInstance(webView,"",mHybridParamDialog.getRight().getCallback());
                }
            });
        }

        if (mHybridParamDialog.getLeft()!=null) {
            dialog.setNegativeButton(mHybridParamDialog.getLeft().getButtonText(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    HybridJsCallBack.newInstance(webView,"",mHybridParamDialog.getLeft().getCallback());
                }
            });
        }

        dialog.show();

    }

}
