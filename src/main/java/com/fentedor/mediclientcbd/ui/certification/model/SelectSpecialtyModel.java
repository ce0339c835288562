/*
 * Loads the specialties of one department and passes them to the screen's callback.
 * getSpecialtyList sends a GET request with the department id and the tag given at construction.
 * The HTTP callback shows a loading indicator before the request and hides it afterwards. On
 * success it parses the body as a JSON array of SpecialtyData.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;
import com.fentedor.mediclientcbd.ui.certification.contract.SelectSpecialtyContract;

import java.util.List;

public class SelectSpecialtyModel {
    private  String tag;
    private  SelectSpecialtyContract.callback mCallback;

    public SelectSpecialtyModel(String tag, SelectSpecialtyContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }
    public void getSpecialtyList(String departmentId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("departmentId", departmentId);
        HttpUtil.getInstance().httGet("/user/disease/list/", requestParams, new ParseCallback(){
            @Override
            public void onAfter(int error) {
                super.onAfter(error);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int error) {
                super.onBefore(error);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object obj, ResponseCode code, int length) {
                List<SpecialtyData> specialtyDataList = JsonUtil.parseArrList(code.getResponseStr(), SpecialtyData.class);
                // The parsed list is forwarded without a null or empty check, so the callback must
                // cope with both.
                mCallback.onGetSpecialtyList(specialtyDataList);
            }
        }, tag);
    }
}
