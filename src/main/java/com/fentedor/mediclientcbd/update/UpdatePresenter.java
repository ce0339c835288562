/*
 * Decides what to do with the server's update info. start must run before checkUpdate, since it
 * creates the UpdateModel that checkUpdate calls. Without network the check is skipped and no
 * loading callbacks fire. From the first entry of the returned list, a non-blank chat URL is saved
 * to temporary preferences, and forceUpdate then picks the outcome: 0 gives an already-latest
 * toast, 2 a dialog with no skip button that is made non-cancelable, and any other value a dialog
 * with a skip button. Choosing update runs UpdateTasks with the download URL.
 */
package com.fentedor.mediclientcbd.update;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.UpdateInfoBean;
import com.fentedor.mediclientcbd.utils.SPUtils;

import common.dialog.UpdateTipDialog;

import java.util.List;

/**
 * 更新
 */
public class UpdatePresenter implements UpdateContract.presenter, UpdateContract.onCheckUpdateListener {

    private UpdateContract.view view;
    private Context mContext;
    private UpdateModel updateModel;
    public UpdatePresenter (Context context, UpdateContract.view view) {
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void start() {
        updateModel = new UpdateModel(this);
    }

    @Override
    public void checkUpdate() {
        // Offline checks return quietly, and the model's onBefore and onAfter are never reached.
        if (NetWorkUtil.isAvailable(mContext)) {
            updateModel.update();
        }
    }


    @Override
    public void onSuccess(List<UpdateInfoBean> beanList) {
        if (beanList != null && beanList.size() > 0) {
            // Only the first entry counts, and an empty or null list produces no dialog or toast.
            UpdateInfoBean bean = beanList.get(0);
            Log.d("TAG", String.valueOf(bean.getChatUrl()));
            if (!StringUtil.isBlank(bean.getChatUrl())) {
                SPUtils.saveTempData(mContext, "chat_url", bean.getChatUrl());
            }
            showUpdateDialog(bean);
        }
    }


    private void showUpdateDialog (final UpdateInfoBean bean) {
        if (bean.getForceUpdate() == 0) {
            view.showToast("已经是最新版本^_^");
        } else {
            final UpdateTipDialog dialog = new UpdateTipDialog(mContext);
            dialog.setTitle("新版本升级");
            StringBuilder content = new StringBuilder();
            content.append("最新版本:").append(bean.getVersion()).append("\n");
            content.append("新版本大小:").append(bean.getPackageSize()).append("\n");
            content.append("更新内容").append("\n");
            content.append(bean.getUpdateContent());
            dialog.setMessage(content.toString());
            // Example: forceUpdate 1 gets a skip button that just closes the dialog, while
            // forceUpdate 2 gets none and the dialog is made non-cancelable.
            if (bean.getForceUpdate() != 2) {
                dialog.setButtonSkip(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.setCancelable(false);
            }
            dialog.setButonUpdate("立即更新", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Only the value 2 marks the download as forced, so a value of 1 starts an
                    // ordinary download.
                    boolean isForcedUpdate = false;
                    if (bean.getForceUpdate() == 2) {
                        isForcedUpdate = true;
                    }
                    UpdateTasks tasks = new UpdateTasks(mContext, bean.getDownLoadUrl(), isForcedUpdate);
                    tasks.execute();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void showLoading(String message) {
        // Loading state from the model passes straight to the view, which hands it to
        // UpdateManager's callback.
        view.showLoading(message);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }
}
