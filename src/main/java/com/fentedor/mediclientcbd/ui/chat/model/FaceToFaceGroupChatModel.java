/*
 * Handles face-to-face group chats over HTTP: creating one at the caller's coordinates with a
 * code, listing who has entered a group, and joining one by id. Each call shows the loading
 * indicator in onBefore and hides it in onAfter, then reports through the
 * FaceToFaceGroupChatContract callback. Ids and member lists are read from the raw response text
 * with JsonUtil rather than from the generic result, and the tag travels with every request.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.ui.chat.contract.FaceToFaceGroupChatContract;

import java.util.List;

public class FaceToFaceGroupChatModel {

    private FaceToFaceGroupChatContract.callback mCallback;
    private String tag;

    public FaceToFaceGroupChatModel(String tag, FaceToFaceGroupChatContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void createFaceToFaceGroupChat(String nickName, double longitude, double latitude) {
        RequestParams params = new RequestParams();
        // Coordinates become text by string concatenation, so 116.397 is sent as "116.397"; the
        // nickName parameter is sent as the "code" field.
        params.put("longitude", "" + longitude);
        params.put("latitude", "" + latitude);
        params.put("code", nickName);
        HttpUtil.getInstance().httPost("/group/signal/", params, new ParseCallback() {

            @Override
            public void onSuccess(Object result, ResponseCode responseCode, int reqcode) {
                // The new group's "id" field is read from the response text and passed on as is.
                String responseId = JsonUtil.getJsonString(responseCode.getResponseStr(), "id");
                mCallback.onGetFaceToFaceGroupSuccess(responseId);
            }

            @Override
            public void onBefore(int reqcode) {
                super.onBefore(reqcode);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int reqcode) {
                super.onAfter(reqcode);
                mCallback.hideLoading();
            }
        }, tag);
    }

    public void getGroupInputList(String groupId) {
        RequestParams params = new RequestParams();
        params.put("id", groupId);
        HttpUtil.getInstance().httGet("/signal/members/", params, new ParseCallback() {

            @Override
            public void onSuccess(Object result, ResponseCode responseCode, int reqcode) {
                // The response text is parsed as an array of MemberInfoData and handed on without
                // filtering.
                List<MemberInfoData> memberList = JsonUtil.parseArrList(responseCode.getResponseStr(),
                        MemberInfoData.class);
                mCallback.onGetGroupMemberListSuccess(memberList);
            }

            @Override
            public void onBefore(int reqcode) {
                super.onBefore(reqcode);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int reqcode) {
                super.onAfter(reqcode);
                mCallback.hideLoading();
            }
        }, tag);
    }

    public void joinFaceToFaceGroup(String code) {
        RequestParams params = new RequestParams();
        // The code argument travels as the "id" parameter; the callback receives the id returned
        // by the server, not the code that was sent.
        params.put("id", code);
        HttpUtil.getInstance().httPost("/face/group/join/", params, new ParseCallback() {

            @Override
            public void onSuccess(Object result, ResponseCode responseCode, int reqcode) {
                String id = JsonUtil.getJsonString(responseCode.getResponseStr(), "id");
                mCallback.onGetGroupIdSuccess(id);
            }

            @Override
            public void onBefore(int reqcode) {
                super.onBefore(reqcode);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int reqcode) {
                super.onAfter(reqcode);
                mCallback.hideLoading();
            }
        }, tag);
    }

}
