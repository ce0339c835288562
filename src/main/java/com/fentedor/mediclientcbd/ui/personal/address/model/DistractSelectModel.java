/*
 * Fetches the districts of one city over HTTP and hands them to a DistractSelectContract callback.
 * Each call shows a loading indicator through the callback before the request and hides it
 * afterwards, then parses the response text into DistractList items on success.
 */
package com.fentedor.mediclientcbd.ui.personal.address.model;

import com.zallalio.common.city.model.DistractList;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.personal.address.contract.DistractSelectContract;

import java.util.List;

public class DistractSelectModel {

    private String tag;
    private DistractSelectContract.callback mCallback;

    public DistractSelectModel(String tag, DistractSelectContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Sends the city id as the cityId query parameter.
     */
    public void onLoadDistractList(String cityId) {
        RequestParams params = new RequestParams();
        params.put("cityId", cityId);
        HttpUtil.getInstance().httGet("/user/district/list/", params, new ParseCallback<String>() {

            @Override
            public void onBefore(int requestId) {
                super.onBefore(requestId);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestId) {
                // The list is parsed from the raw response text rather than the typed data
                // argument; with no response code nothing is parsed and the callback is not
                // called.
                if (responseCode != null) {
                    List<DistractList> list = JsonUtil.parseArrList(responseCode.getResponseStr(), DistractList.class);
                    mCallback.onGetCityList(list);
                }
            }
        }, tag);
    }
}
