/*
 * Loads a group session's details with a GET to "/get/session/info/" and joins the session with a
 * POST to "/group/join/". Both requests send the session id under the key "id", not "sessionId" as
 * the other group models do. Both carry the constructor's tag and toggle the callback's loader in
 * onBefore and onAfter.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.chat.contract.JoinChatGroupContract;

public class JoinChatGroupModel {

    private String tag;
    private JoinChatGroupContract.callback mCallback;

    public JoinChatGroupModel(String tag, JoinChatGroupContract.callback callback){
        this.tag = tag;
        this.mCallback = callback;
    }

    public void getGroupInfo(String sessionId){
        RequestParams params = new RequestParams();
        params.put("id", sessionId);
        HttpUtil.getInstance().httGet("/get/session/info/", params, new ParseCallback<ChatInfoData>(){

            @Override
            public void onAfter(int id) {
                super.onAfter(id);

                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);

                mCallback.showLoading("");
            }

            // The parsed ChatInfoData, possibly null, goes straight to onGetGroupInfo without
            // checks.
            @Override
            public void onSuccess(ChatInfoData parseData, ResponseCode response, int id) {

                mCallback.onGetGroupInfo(parseData);
            }
        }, tag);
    }

    /**
     * Success is reported with the caller's own sessionId, kept final for the anonymous callback,
     * because the String response body is ignored. A failed join produces no callback from this
     * class.
     */
    public void joinGroupChat(final String sessionId){
        RequestParams params = new RequestParams();
        params.put("id", sessionId);
        HttpUtil.getInstance().httPost("/group/join/", params, new ParseCallback<String>(){
            @Override
            public void onAfter(int id) {
                super.onAfter(id);

                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);

                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String parseData, ResponseCode response, int id) {

                mCallback.onGetJoinChatGroup(sessionId);
            }
        }, tag);
    }

}
