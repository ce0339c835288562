/*
 * Loads the current real-name verification record and submits a new one made of a name and an
 * image file, reporting each outcome to the contract callback. Both requests call showLoading in
 * onBefore and hideLoading in onAfter, and both pass the tag field to HttpUtil. Unlike the models
 * that parse the raw response string, these callbacks are typed, so the parsed object arrives
 * directly in onSuccess.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.certification.IdentityAuthInfoData;
import com.fentedor.mediclientcbd.ui.certification.contract.IdentityAuthenticationContract;

import java.io.File;

public class IdentityAuthenticationModel {
    private String tag;
    private IdentityAuthenticationContract.callback mCallback;

    public IdentityAuthenticationModel(String tag, IdentityAuthenticationContract.callback callback){
        this.tag=tag;
        this.mCallback=callback;
    }

    /**
     * 加载认证详情
     */
    public void loadIndentityInfo(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/realname/info/", params, new ParseCallback<IdentityAuthInfoData>() {
            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(IdentityAuthInfoData o, ResponseCode code, int requestCode) {
                // The already parsed IdentityAuthInfoData is forwarded as received.
                mCallback.onGetIdentityAuthInfo(o);
            }
        },tag);
    }
    /**
     * Posts the name under "realname" and the file under "file", with "suffix" fixed to "jpg"
     * whatever the file's actual type.
     */
    public void submit(String realName, File file) {
        RequestParams params = new RequestParams();
        params.put("realname",realName);
        params.put("file",file);
        params.put("suffix","jpg");
        HttpUtil.getInstance().httPost("/realname/certification/", params, new ParseCallback<String>() {
            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String o, ResponseCode code, int requestCode) {
                // Only success is reported; the response value in o is not read.
                mCallback.onGetSubmitSuccess();
            }
        },tag);
    }
}
