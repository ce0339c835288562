/*
 * Fetches the family member list with a parameterless GET, parses the raw response as a JSON array
 * of FamilyData and passes the result to the MyFamilyContract callback. A loading indicator is
 * shown before the request and hidden after it.
 */
package com.fentedor.mediclientcbd.ui.family.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.personal.FamilyData;
import com.fentedor.mediclientcbd.ui.family.contract.MyFamilyContract;

import java.util.List;

public class MyFamilyModel {

    /**
     * The presenter, which receives the list and the loading show/hide calls.
     */
    private MyFamilyContract.callback mCallback;
    /**
     * Sent with the request; it is set by the presenter's bindModel.
     */
    private String tag;

    public MyFamilyModel(String tag, MyFamilyContract.callback callback) {

        this.tag = tag;
        this.mCallback = callback;

    }

    public void loadFamilyList() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/search/family/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String o, ResponseCode responseCode, int type) {
                // An empty response string means the callback is never called, so the presenter
                // receives nothing.
                if (!StringUtil.isEmpty(responseCode.getResponseStr())) {
                    // The presenter checks the parsed list for null before showing it.
                    List<FamilyData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), FamilyData.class);
                    mCallback.onGetFamilyList(list);
                }
            }

            @Override
            public void onBefore(int type) {
                super.onBefore(type);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int type) {
                super.onAfter(type);
                mCallback.hideLoading();
            }
        }, tag);
    }

}
