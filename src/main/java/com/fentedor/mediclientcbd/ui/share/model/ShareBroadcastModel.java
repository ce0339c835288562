/*
 * Performs the network work for publishing a broadcast and reports through a
 * ShareBroadcastContract.callback. uploadFile hands image paths to UploadFileManager and forwards
 * the resulting file keys to onGetImageList. shareBroadcast posts a caller-built JSON body to
 * /broadcast/send/ and calls onGetPublishSuccess on success. Both show the loading indicator
 * before their request and hide it afterwards.
 */
package com.fentedor.mediclientcbd.ui.share.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.share.contract.ShareBroadcastContract;

import java.util.List;

public class ShareBroadcastModel {
    private String tag;
    private ShareBroadcastContract.callback mCallback;

    public ShareBroadcastModel(String tag, ShareBroadcastContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * json is sent as the request body while params stays empty, and the tag goes with the
     * request; onAfter hides the loading that onBefore showed.
     */
    public void shareBroadcast(String json) {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPostJson("/broadcast/send/", params, json, new ParseCallback() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object result, ResponseCode code, int id) {
                mCallback.onGetPublishSuccess();
            }
        }, tag);
    }

    /**
     * The loading indicator wraps the upload; on success the super call runs first, and then the
     * key list is forwarded exactly as the manager returned it.
     */
    public void uploadFile(List<String> pathList) {
        UploadFileManager.getInstance().uploadImage(pathList, new ParseUploadCallBack() {
            @Override
            public void onSuccess(List<String> fileKeyList) {
                super.onSuccess(fileKeyList);
                mCallback.onGetImageList(fileKeyList);
            }

            @Override
            public void onAfter() {
                mCallback.hideLoading();
            }

            @Override
            public void onBefore() {
                mCallback.showLoading("");
            }
        });
    }
}
