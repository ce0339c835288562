/*
 * Fetches the goods a member has listed and passes them to ShelvesContract.callback.
 * getChattingShelves sends memberId through the shared HttpUtil with the tag held from
 * construction. It shows the loader before the request and hides it after.
 */
package com.fentedor.mediclientcbd.ui.homepage.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.shelves.SpShelvesData;
import com.fentedor.mediclientcbd.ui.homepage.contract.ShelvesContract;

public class ShelvesModel {
    private ShelvesContract.callback mCallback;
    private String tag;

    public ShelvesModel(String tag, ShelvesContract.callback mCallback){
        this.mCallback = mCallback;
        this.tag = tag;
    }

    public void getChattingShelves(String memberId){
        RequestParams params = new RequestParams();
        params.put("memberId",memberId);
        HttpUtil.getInstance().httGet("/member/goods/list/", params, new ParseCallback<Object>() {
            @Override
            public void onSuccess(Object o, ResponseCode content, int code) {
                // Unlike the list endpoints in the other models, this reply is parsed as a single
                // SpShelvesData object and handed on without a null check.
                SpShelvesData data = JsonUtil.getObject(content.getResponseStr(),SpShelvesData.class);
                mCallback.onGetShelvesInfo(data);
            }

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
        },tag);
    }
}
