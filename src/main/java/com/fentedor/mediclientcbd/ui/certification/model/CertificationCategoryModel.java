/*
 * Requests the list of certification types and passes it to the contract callback, showing a
 * loading indicator before the request and hiding it in the after-request hook.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.certification.CertificationListData;
import com.fentedor.mediclientcbd.ui.certification.contract.CertificationCategoryContract;

import java.util.List;

/**
 * 选择认证类型
 */

public class CertificationCategoryModel {
    private CertificationCategoryContract.callback mCallback;
    private String tag;
    public CertificationCategoryModel(String tag,CertificationCategoryContract.callback callback){
        this.mCallback=callback;
        this.tag=tag;
    }

    /**
     * 获取认证类型
     */
    public void getCertificationList(){
        RequestParams params = new RequestParams();
        // The request carries no parameters, so the RequestParams object stays empty.
        HttpUtil.getInstance().httGet("/user/certification/list/", params, new ParseCallback() {
            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                // This clears the indicator set in onBefore; it sits in onAfter rather than
                // onSuccess.
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                List<CertificationListData> certificationListDataList = JsonUtil.parseArrList(code.getResponseStr(), CertificationListData.class);
                // A null or empty list is dropped and the callback is not called, so the screen
                // keeps whatever it showed before.
                if (certificationListDataList!=null&&certificationListDataList.size()>0){
                    mCallback.onGetCertificationListSuccess(certificationListDataList);
                }
            }
        },tag);
    }
}
