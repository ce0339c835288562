/*
 * Loads the friend application list and accepts single applications over HTTP, passing results and
 * loading state to the FriendApplyContract.callback given at construction. Each request carries
 * the tag, shows the loading indicator in onBefore and hides it in onAfter.
 */
package com.fentedor.mediclientcbd.ui.contacts.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.FriendApplyData;
import com.fentedor.mediclientcbd.ui.contacts.contract.FriendApplyContract;

import java.util.List;

public class FriendApplyModel {

    /**
     * Receives every result and loading change; it is used without a null check.
     */
    private FriendApplyContract.callback mCallback;
    private String tag;

    public FriendApplyModel(String tag, FriendApplyContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * Sends no parameters. An empty response string skips onGetApplyList, so the caller gets no
     * list in that case.
     */
    public void getApplyList() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/friend/apply/list/",params,new ParseCallback<String>(){
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                if(!StringUtil.isEmpty(responseCode.getResponseStr())){
                    List<FriendApplyData> dataList = JsonUtil.parseArrList(responseCode.getResponseStr(),FriendApplyData.class);
                    mCallback.onGetApplyList(dataList);
                }
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        },tag);
    }

    /**
     * Sends the application id as the id parameter. onGetAcceptApplySuccess is called for any
     * success response without reading its content. The handler's int id shadows this String id,
     * which is already in params.
     */
    public void acceptApply(String id) {
        RequestParams params = new RequestParams();
        params.put("id",id);
        HttpUtil.getInstance().httGet("/accept/friend/apply/",params,new ParseCallback<String>(){
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                mCallback.onGetAcceptApplySuccess();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        },tag);
    }

}
