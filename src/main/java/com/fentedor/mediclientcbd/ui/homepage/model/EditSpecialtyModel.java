/*
 * Fetches the specialty choices for a department and saves the user's selection, reporting through
 * EditSpecialtyContract.callback. getSpecialtyList sends departmentId and parses the reply into
 * SpecialtyData items. submitSpecialty posts a JSON string the caller has already built. Both
 * share the tag from construction and wrap their request with showLoading and hideLoading.
 */
package com.fentedor.mediclientcbd.ui.homepage.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditSpecialtyContract;

import java.util.List;

public class EditSpecialtyModel {
    private String tag;
    private EditSpecialtyContract.callback mCallback;

    public EditSpecialtyModel(String tag,EditSpecialtyContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void getSpecialtyList(String departmentId){
        RequestParams params = new RequestParams();
        params.put("departmentId",departmentId);
        HttpUtil.getInstance().httGet("/user/disease/list/", params, new ParseCallback<Object>() {
            @Override
            public void onSuccess(Object o, ResponseCode content, int code) {
                // The reply is parsed as a JSON array of SpecialtyData and forwarded without a
                // null or size check.
                List<SpecialtyData> list = JsonUtil.parseArrList(content.getResponseStr(),SpecialtyData.class);
                mCallback.onGetSpecialtyList(list);
            }

            @Override
            public void onAfter(int index) {
                super.onAfter(index);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int index) {
                super.onBefore(index);
                mCallback.showLoading("");
            }
        },tag);

    }

    /**
     * param is used verbatim as the JSON body and is not validated here. The RequestParams passed
     * alongside stays empty.
     */
    public void submitSpecialty(String param){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPostJson("/user/specialty/update/",params,param,new ParseCallback<Object>() {
            @Override
            public void onBefore(int index) {
                super.onBefore(index);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int index) {
                super.onAfter(index);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(Object o, ResponseCode res, int index) {
                // Success reuses the onGetEditInfoSuccess signal, and the response body is not
                // read.
                mCallback.onGetEditInfoSuccess();
            }

        },tag);
    }
}
