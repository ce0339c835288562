/*
 * Talks to the server for profile completion: saveData posts caller-built parameters to the
 * profile endpoint, and uploadFile posts an image file and hands the returned URL to the listener.
 * Each request shows a loading message before it starts and hides it in onAfter. Success is
 * forwarded to the listener, while a failure only toasts the server's message.
 */
package com.fentedor.mediclientcbd.ui.login.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.login.contract.PerfectDataContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.io.File;

public class PerfectDataModel {

    private PerfectDataContract.PerfectDataListener mListener;

    public PerfectDataModel(PerfectDataContract.PerfectDataListener listener) {
        this.mListener = listener;
    }

    /**
     * <p>描述：保存资料</p>
     */
    public void saveData(RequestParams params) {
        // No keys are added here; the caller decides which fields the params carry.
        HttpUtil.getInstance().httPost(Urls.PERFECT_INFO, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                mListener.showLoading("正在保存");
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int tag) {
                mListener.onGetSuccess();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int tag) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                mListener.hideLoading();
            }
        }, "select_avatr_activity", 39);
    }

    /**
     * <p>描述：文件上传</p>
     */
    public void uploadFile(File file) {
        final RequestParams params = new RequestParams();
        // The suffix is always jpg, whatever the file's real format, and the type label is fixed,
        // so this upload path serves only the portrait.
        params.put("suffix", "jpg");
        params.put("type", "头像");
        params.put("file", file);

        HttpUtil.getInstance().httPost(Urls.UPLOAD_IMAGE_FILE, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                mListener.showLoading("正在上传");
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int tag) {
                // The URL is read from the url field of the response JSON, not from result. When
                // there is no JSON, the listener gets no portrait callback.
                if (responseCode.getResponseJson() != null) {
                    mListener.onGetPortrait(responseCode.getResponseJson().get("url").getAsString());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int tag) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                mListener.hideLoading();
            }
        }, "select_avatr_activity", 23);
    }
}
