/*
 * Starts an app update from a given download URL. execute checks the URL, deletes any earlier
 * downloaded package under the app's download path, then checks connectivity. On a mobile network
 * it first asks the user through a dialog whose confirm button calls startDownLoad; on other
 * networks it calls startDownLoad directly. startDownLoad either hands the URL and target file to
 * ForcedUpdateManager or starts DownLoadApkService with the URL and path as intent extras. execute
 * must run before startDownLoad, because it sets the path and file fields that startDownLoad
 * reads.
 */
package com.fentedor.mediclientcbd.update;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import common.dialog.MaterialDialog;

import java.io.File;

/**
 * 版本升级功能封装
 */
public class UpdateTasks {

    private Context mContext;
    /**
     * Set by execute from DataManager. startDownLoad joins it to APKNAME as a plain string, while
     * downLoadFile joins the two through File.
     */
    private String DOWNLOAD_PATH;
    private File downLoadFile;
    private String downLoadUrl;
    private static final String APKNAME = "医+.apk";
    /**
     * Chooses the download route in startDownLoad: true goes to ForcedUpdateManager, and false
     * goes to the background DownLoadApkService.
     */
    private boolean isForcedUpdate;

    public UpdateTasks(Context context,String downLoadUrl,boolean isForcedUpdate) {
        this.mContext = context;
        this.downLoadUrl = downLoadUrl;
        this.isForcedUpdate = isForcedUpdate;
    }

    public void execute() {
        if (StringUtil.isBlank(downLoadUrl)) {// url错误
            ToastUtil.showMessage(R.string.link_error);
            return;
        }
        //1.删除存储在本地的apk文件
        DOWNLOAD_PATH = DataManager.getInstance(mContext).getDownloadPath();
        downLoadFile = new File(DOWNLOAD_PATH, APKNAME);
        // The leftover package is removed before any network check, so it is gone even when the
        // update then stops for lack of network.
        if (downLoadFile.exists()) {//本地存在已下载apk，则删除。
            downLoadFile.delete();
        }
        //2.判断更新的网络状况
        if(!NetWorkUtil.isAvailable(mContext)){
            ToastUtil.showMessage(R.string.check_network);
            return;
        }
        //2.1 当前为移动网络
        if (NetWorkUtil.NetType.Mobile == NetWorkUtil.getConnectedType(mContext)) {
            showMobileNetWordDialog();
            //2.2 非移动网络直接下载
        }else{
            startDownLoad();
        }


    }

    /**
     * 提示用户是否正在使用数据网络下载
     */
    private void showMobileNetWordDialog() {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.setTitle(R.string.warm_prompt);
        dialog.setMessage(R.string.mobile_network_help);
        // With both cancel options off, only the two buttons close the dialog. Cancel just
        // dismisses it and nothing is downloaded.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startDownLoad();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void startDownLoad() {
        //开始下载
        if (isForcedUpdate){
            ForcedUpdateManager forcedUpdateManager = new ForcedUpdateManager(mContext);
            forcedUpdateManager.startUpdate(downLoadUrl,downLoadFile);
        }else {
            Intent intent = new Intent(mContext, DownLoadApkService.class);
            intent.putExtra("url", downLoadUrl);
            intent.putExtra("path", DOWNLOAD_PATH+APKNAME);
            mContext.startService(intent);
        }

    }

}
