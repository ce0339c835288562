/*
 * Searches hospitals by name with a single GET request and hands the parsed list to the contract
 * callback, showing no loading indicator.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.certification.HospitalData;
import com.fentedor.mediclientcbd.ui.certification.contract.SearchHospitalContract;

import java.util.List;

public class SearchHospitalModel {
    private String tag;
    private SearchHospitalContract.callback mCallback;

    public SearchHospitalModel(String tag, SearchHospitalContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }


    public void searchHospital(String name) {
        RequestParams params = new RequestParams();
        // The name is sent as given, with no trimming or empty check, so an empty string is passed
        // through to the request.
        params.put("name",name);
        HttpUtil.getInstance().httGet("/user/hospital/search/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                // Each array element is parsed into HospitalData, and the list is forwarded
                // without a null or empty check.
                List<HospitalData> hospitalDataList = JsonUtil.parseArrList(code.getResponseStr(), HospitalData.class);
                mCallback.onGetSearchHospital(hospitalDataList);
            }
        }, tag);
    }
}
