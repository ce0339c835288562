/*
 * Fetches a member's details, sends a friend application, accepts or refuses one, and looks up a
 * chat session. Every result and loading change goes to the FriendDetailsContract.callback set in
 * the constructor. Each HTTP request carries the tag, shows the loading indicator in onBefore and
 * hides it in onAfter. The success callbacks for accept, add and refuse fire without inspecting
 * the response.
 */
package com.fentedor.mediclientcbd.ui.contacts.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.ui.contacts.contract.FriendDetailsContract;

public class FriendDetailsModel {

    private FriendDetailsContract.callback mCallback;
    private String tag;

    public FriendDetailsModel(String tag, FriendDetailsContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }


    /**
     * Sends the same request used to accept in the application list: the application id goes out
     * as id, and the handler's int id shadows it.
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

    /**
     * The member id goes out as receiverid, and source is passed through unchanged; both are put
     * without any empty check.
     */
    public void addFriends(String MemberId, String source) {
        RequestParams params = new RequestParams();
        params.put("receiverid",MemberId);
        params.put("source",source);
        HttpUtil.getInstance().httGet("/send/friend/apply/",params,new ParseCallback<String>(){
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                mCallback.onGetAddFriendSuccess();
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

    public void getFriendDetails(String id) {
        RequestParams params = new RequestParams();
        params.put("id",id);
        // The ParseCallback type argument is MemberInfoData, so onSuccess receives a parsed object
        // instead of a raw string, and that object is forwarded as given.
        HttpUtil.getInstance().httGet("/friend/detail/",params,new ParseCallback<MemberInfoData>(){
            @Override
            public void onSuccess(MemberInfoData data, ResponseCode responseCode, int id) {
                mCallback.onGerFriendDetails(data);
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

    //refuse 拒絕

    public void refuseApply(String id) {
        // Refuses the application with the given id, sent as id, and reports
        // onGetRefusedApplySuccess on any success response.
        RequestParams params = new RequestParams();
        params.put("id",id);
        HttpUtil.getInstance().httGet("/refuse/friend/apply/",params,new ParseCallback<String>(){
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                mCallback.onGetRefusedApplySuccess();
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
     * Passes returnData straight to queryUserSession. onStart shows the loading indicator,
     * onComplete hides it, and the session id is forwarded unchanged.
     */
    public void getSessionId(String returnData) {
        CreateSessionManager.getInstance().queryUserSession(returnData, new OnCreateSessionCallback() {
            @Override
            public void onStart() {
                FriendDetailsModel.this.mCallback.showLoading("");
            }

            @Override
            public void onComplete() {
                FriendDetailsModel.this.mCallback.hideLoading();
            }

            @Override
            public void onGetSessionId(String sessionId) {
                FriendDetailsModel.this.mCallback.onGetSessionId(sessionId);
            }
        });
    }
}
