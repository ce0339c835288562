/*
 * Checks the server for a newer app version and offers to download it. checkUpdate sends a GET to
 * BASE_URL plus CHECK_UPDATE through HttpClientUtils, passing this object as the callback, and
 * keeps the returned request id in updateId. onSuccess acts only on a successful reply whose id
 * matches that value, so checkUpdate must run first. The reply is parsed into updateInfo, the chat
 * URL is saved to preferences, and forceUpdate picks one of three cases: a toast, an optional
 * dialog or a forced dialog. Pressing the update button starts DownloadApkService with the
 * download URL.
 */
package com.fentedor.mediclientcbd.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.bean.UpdateInfo;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.service.DownloadApkService;

/**
 * 版本更新管理类
 */
public class UpdateManager implements HttpRequestCallBack {

    /**
     * Kept as an Activity because it serves as both the dialog's context and the component that
     * starts DownloadApkService.
     */
    private Activity mContext;
    /**
     * Set back to null after a button dismisses it, so a second tap on either button does nothing.
     */
    private MustDialog materialDialog;
    /**
     * Stays 0 until checkUpdate runs; each new check overwrites it, so replies to older checks are
     * ignored.
     */
    private int updateId;
    private UpdateInfo updateInfo;
    /**
     * Only read for forceUpdate 0: with false, the check finishes silently when no update exists.
     */
    private boolean isLoading;
    private SharedPreferencesUtils preferencesUtils;

    public UpdateManager(Activity context) {
        this.mContext = context;
        preferencesUtils = new SharedPreferencesUtils(mContext);
    }

    /**
     * 检查是否存在新的版本
     */
    public void checkUpdate(boolean isLoading) {
        // Stored before the request because onSuccess reads it when the reply arrives.
        this.isLoading = isLoading;
        RequestParams params = new RequestParams();
        StringBuilder url = new StringBuilder();
        url.append(UrlManager.BASE_URL).append(UrlManager.CHECK_UPDATE);
        updateId = HttpClientUtils.getInstance().httpGet(mContext, url.toString(), params, isLoading, this);
    }

    /**
     * 显示版本更新对话框
     *
     * @param isUpdate 是否强制更新
     * @param content  升级内容
     * @param url      更新下载地址
     */
    public void showUpdateDialog(final boolean isUpdate, final String content, final String url) {
        materialDialog = new MustDialog(mContext);
        materialDialog.setVisibleLeftButton(true);
        materialDialog.setMessage(content);
        materialDialog.setNegativeButton(R.string.now_updates, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Null check pairs with clearing the field below, so the service is started at
                // most once per dialog.
                if (materialDialog != null) {
                    materialDialog.dismiss();
                    materialDialog = null;
                    // The download address travels in the extra named "url".
                    Intent intent = new Intent(mContext, DownloadApkService.class);
                    intent.putExtra("url", url);
                    mContext.startService(intent);
                }
            }
        });
        // Forced update: no "later" button is added and back or outside touches cannot close the
        // dialog, so the update button is the only way out.
        if (isUpdate) {
            materialDialog.setCanceledOnTouchOutside(false);
            materialDialog.setCancelable(false);
        } else {
            materialDialog.setLeftButton(R.string.later_on, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (materialDialog != null) {
                        materialDialog.dismiss();
                        materialDialog = null;
                    }
                }
            });
        }
        // Any exception from show is printed instead of reaching the caller.
        try {
            materialDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(boolean success, String content, int id) {
        if (success && id == updateId) {
            updateInfo = JsonUtils.getUpdateInfo(content, updateInfo);
            // Runs on every matching successful reply, whatever forceUpdate holds.
            preferencesUtils.saveChatUrl(updateInfo.getChatUrl());
            StringBuilder dialogMessage = new StringBuilder();
            dialogMessage.append("最新版本:").append(updateInfo.getVersion()).append("\n")
                    .append("新版本大小:").append(updateInfo.getPackageSize()).append("\n")
                    .append("更新内容").append("\n")
                    .append(updateInfo.getUpdateContent());
            // Example: forceUpdate 2 shows the dialog that cannot be cancelled. Values other than
            // 0, 1 and 2 match no case, so nothing is shown.
            switch (updateInfo.getForceUpdate()) {
                case 0:
                    if (isLoading) {
                        ToastUtil.showMessage("你已是最新版本了");
                    }
                    break;
                case 1:
                    showUpdateDialog(false, dialogMessage.toString(), updateInfo.getDownLoadUrl());
                    break;
                case 2:
                    showUpdateDialog(true, dialogMessage.toString(), updateInfo.getDownLoadUrl());
                    break;
            }

        }
    }
}
