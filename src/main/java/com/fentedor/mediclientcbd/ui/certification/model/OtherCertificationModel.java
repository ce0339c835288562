/*
 * Serves the other-certification form: it loads organisation attribute options, loads the user's
 * previously submitted certification and submits a new one as JSON. The fetch and the submit use
 * the same endpoints and data type as the personal and medical models, and wrap their requests in
 * showLoading and hideLoading. The attribute lookup shows no indicator. All results go to the
 * contract callback given at construction.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;
import com.fentedor.mediclientcbd.ui.certification.contract.OtherCertificationContract;

import java.util.List;

public class OtherCertificationModel {
    private String tag;
    private OtherCertificationContract.callback mCallback;

    public OtherCertificationModel(String tag, OtherCertificationContract.callback callback){
        this.tag=tag;
        this.mCallback=callback;
    }

    /**
     * Sends type as the only query parameter and forwards the response parsed as a list of
     * strings.
     */
    public void getOrganizeAttribute(String type) {
        RequestParams params = new RequestParams();
        params.put("type",type);
        HttpUtil.getInstance().httGet("/user/hospital/attribute/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                List<String> strings = JsonUtil.parseArrList(code.getResponseStr(), String.class);
                mCallback.onGetAttributeList(strings);
            }
        }, tag);
    }

    /**
     * Fetches the submitted certification record and maps the response to
     * PersonalCertificationData, the same type the personal form uses.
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
                // There is no null check, so whatever JsonUtil.getObject returns is forwarded to
                // onGetSubmitInfo.
                PersonalCertificationData personalCertificationData=JsonUtil.getObject(code.getResponseStr(),PersonalCertificationData.class);
                mCallback.onGetSubmitInfo(personalCertificationData);
            }
        },tag);
    }

    /**
     * 提交认证信息
     */
    public void submitCertificationInfo(String jsonString){
        RequestParams params = new RequestParams();
        // jsonString is the full request body. Unlike the personal and organisation models, this
        // class runs no image upload before the post.
        HttpUtil.getInstance().httPostJson("/user/certification/submit/", params, jsonString, new ParseCallback() {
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
            public void onSuccess(Object result, ResponseCode code, int requestCode) {
                // The response body is ignored, and success alone reaches the callback.
                mCallback.onGetSubmitInfoSuccess();
            }
        },tag);
    }
}
