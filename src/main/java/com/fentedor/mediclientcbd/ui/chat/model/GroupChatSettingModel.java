/*
 * Sends the group-settings network requests: a GET for the member list of a session and a POST
 * that leaves a session's group. Each request carries the session id as "sessionId" and the tag
 * given at construction. It shows the callback's loader in onBefore and hides it in onAfter. Only
 * onSuccess reports a result to the contract callback, since no failure hook is overridden here.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.parse.ParseChatGroupData;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupChatSettingContract;

public class GroupChatSettingModel {

    private String tag;
    private GroupChatSettingContract.callback mCallback;

    public GroupChatSettingModel(String tag, GroupChatSettingContract.callback callback){
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * The response is parsed as ParseChatGroupData and handed to onGetGroupMember unchanged, null
     * included.
     */
    public void getGroupMember(String sessionId){
        RequestParams params = new RequestParams();
        params.put("sessionId", sessionId);
        HttpUtil.getInstance().httGet("/group/members/", params, new ParseCallback<ParseChatGroupData>(){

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
            public void onSuccess(ParseChatGroupData parseData, ResponseCode response, int id) {

                mCallback.onGetGroupMember(parseData);
            }
        }, tag);
    }

    /**
     * sessionId is final so the anonymous callback can echo it to onGetLeaveGroup, because the
     * String body the server returns is ignored.
     */
    public void leaveGroup(final String sessionId){
        RequestParams params = new RequestParams();
        params.put("sessionId", sessionId);
        HttpUtil.getInstance().httPost("/group/leave/", params, new ParseCallback<String>(){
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

                mCallback.onGetLeaveGroup(sessionId);
            }
        }, tag);
    }
}
