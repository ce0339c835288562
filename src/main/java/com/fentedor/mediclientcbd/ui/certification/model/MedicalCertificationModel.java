/*
 * Fetches the certification information already submitted for the current user, and posts a new
 * submission as a JSON body; both results go to the contract callback. Both calls show a loading
 * indicator in onBefore and hide it in onAfter. The personal and other certification models in
 * this package use the same two endpoints and also map the fetched record to
 * PersonalCertificationData.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;
import com.fentedor.mediclientcbd.ui.certification.contract.MedicalCertificationContract;

public class MedicalCertificationModel {
    private MedicalCertificationContract.callback mCallback;
    private String tag;

    public MedicalCertificationModel(String tag, MedicalCertificationContract.callback callback){
        this.tag=tag;
        this.mCallback=callback;
    }

    /**
     * 获取医护个人已经提交的信息
     */
    public void getSubmitInfo(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/user/certification/info/", params, new ParseCallback() {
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
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                // The response string is mapped onto a single PersonalCertificationData object,
                // which is forwarded without a null check.
                PersonalCertificationData personalCertificationData=JsonUtil.getObject(code.getResponseStr(),PersonalCertificationData.class);
                mCallback.onGetSubmitInfo(personalCertificationData);
            }
        },tag);
    }

    /**
     * 提交个人认证信息
     */
    public void submitCertificationInfo(String infoData){
        // infoData must already be a JSON string. It becomes the request body, while params stays
        // empty.
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPostJson("/user/certification/submit/", params, infoData, new ParseCallback() {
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
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                // Nothing from the response is read; reaching success alone triggers the callback.
                mCallback.onGetSubmitInfoSuccess();
            }
        },tag);
    }
}
