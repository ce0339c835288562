/*
 * Loads a member's label list of a given type and passes it to MyContractsContract.callback.
 * getMyContractsList sends memberId and type through the shared HttpUtil with the stored tag. It
 * shows the loader before the request and hides it after. Replies are parsed into HomepageInfoData
 * items.
 */
package com.fentedor.mediclientcbd.ui.homepage.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.homepage.contract.MyContractsContract;

import java.util.List;

public class MyContractsModel {
    private String tag;
    private MyContractsContract.callback mCallback;

    public MyContractsModel(String tag, MyContractsContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void getMyContractsList(String memberId,String type){
        RequestParams params = new RequestParams();
        params.put("memberId",memberId);
        params.put("type",type);
        HttpUtil.getInstance().httGet("/user/label/list/", params, new ParseCallback<Object>() {
            @Override
            public void onSuccess(Object o, ResponseCode content, int code) {
                List<HomepageInfoData> list = JsonUtil.parseArrList(content.getResponseStr(),HomepageInfoData.class);
                // The callback fires only for a non-null list with at least one item. A reply
                // parsed to size 0 skips onGetContractList, so the screen keeps whatever it showed
                // before.
                if (list != null && list.size()>0){
                    mCallback.onGetContractList(list);
                }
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
