/*
 * Backs the member homepage screen: loading a member's profile, following, sending, accepting and
 * refusing friend requests, binding or unbinding a family doctor, and looking up a chat session
 * id. Each HTTP method builds its own RequestParams, calls the shared HttpUtil with the tag kept
 * from construction, and reports through MyHomepageContract.callback. getSessionId goes through
 * CreateSessionManager instead. Every request shows the loader in its before or start hook and
 * hides it in its after or complete hook.
 */
package com.fentedor.mediclientcbd.ui.homepage.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.homepage.contract.MyHomepageContract;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHomepageModel {
    private String tag;
    private MyHomepageContract.callback mCallback;

    public MyHomepageModel(String tag,MyHomepageContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * familyId is optional: a null or empty value leaves it out of the request, while memberId is
     * always sent.
     */
    public void getMemberInfo(String memberid,String familyId){
        RequestParams params = new RequestParams();
        params.put("memberId",memberid);
        if (!TextUtils.isEmpty(familyId)){
            params.put("familyId",familyId);
        }
        // Integer 1 is passed as SPUtil's default value, and the result is compared to 1. A stored
        // status of 1 adds identity=1, while a value such as 2 leaves it out. The if has no
        // braces, so it governs only the put on the next line.
        if (((Integer) SPUtil.get("STATUS_USER",Integer.valueOf(1))).intValue() == 1)
        params.put("identity","1");
        MaxLog.e("getMemberInfo:",params.toString());
        HttpUtil.getInstance().httGet("/user/member/info/", params, new ParseCallback<Object>() {
            @Override
            public void onSuccess(Object o, ResponseCode content, int code) {
                // The reply is read as a single JSON object and passed on without a null check.
                HomepageInfoData data = JsonUtil.getObject(content.getResponseStr(),HomepageInfoData.class);
                mCallback.onGetMemberInfo(data);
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

    public void getFollowFriend(String memberId){
        RequestParams params = new RequestParams();
        params.put("memberId",memberId);
        // This is the only request in this class sent with httPost; the others use httGet.
        HttpUtil.getInstance().httPost("/member/follower/", params, new ParseCallback() {

            @Override
            public void onSuccess(Object o, ResponseCode res, int index) {
                mCallback.onGetFollowSuccess();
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
        }, tag);
    }

    public void addFriends(String receiverid,String source){
        RequestParams params = new RequestParams();
        // The key is the lowercase "receiverid", unlike the camel-case memberId used elsewhere.
        // source is passed through unchanged.
        params.put("receiverid",receiverid);
        params.put("source",source);
        HttpUtil.getInstance().httGet("/send/friend/apply/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode res, int index) {
                mCallback.onGetAddFriendSuccess();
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
        }, tag);
    }

    /**
     * 接受好友请求
     */
    public void acceptApply(String id){
        RequestParams params = new RequestParams();
        params.put("id",id);
        HttpUtil.getInstance().httGet("/accept/friend/apply/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode res, int index) {
                mCallback.onGetAcceptApplySuccess();
            }

            @Override
            public void onAfter(int index) {
                super.onAfter(index);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int index) {
                super.onBefore(index);
                mCallback.showLoading("");
            }
        }, tag);
    }

    /**
     * 拒绝好友请求
     */
    public void refuseApply(String id){
        // Builds the same id parameter as acceptApply and differs only in the path and in which
        // success callback fires.
        RequestParams params = new RequestParams();
        params.put("id",id);
        HttpUtil.getInstance().httGet("/refuse/friend/apply/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String s, ResponseCode res, int index) {
                mCallback.onGetRefusedApplySuccess();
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
        }, tag);
    }

    public void bindingFamilyDoc(String id,String familyId){
        RequestParams params = new RequestParams();
        // The id goes out under the key "binding", and familyId is added only when it is
        // non-empty.
        params.put("binding",id);
        if (!TextUtils.isEmpty(familyId)){
            params.put("familyId",familyId);
        }
        MaxLog.d(tag+"_api","url:/update/binding/");
        MaxLog.d(tag+"_api","id:"+id);
        HttpUtil.getInstance().httGet("/update/binding/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode content, int index) {
                MaxLog.d(tag+"_api","onSuccess:"+content.getResponse());
                // The reply must be a JSON object with a "message" string. If parsing fails or the
                // key is missing, the JSONException is printed and onGetFamilyDocResult is not
                // called, so the screen gets no result for this request.
                try {
                    JSONObject mJson = new JSONObject(content.getResponseStr());
                    String message = mJson.getString("message");
                    // true marks a bind result. deleteFamilyDoc reports through the same method
                    // with false, so one handler covers both outcomes.
                    mCallback.onGetFamilyDocResult(true,message);
                } catch (JSONException e) {
                    e.printStackTrace();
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
        }, tag);
    }

    public void deleteFamilyDoc(String familyId){
        // With a null or empty familyId, the request carries no parameters at all.
        RequestParams params = new RequestParams();
        MaxLog.d(tag+"_api","url:/delete/binding/");
        if (!TextUtils.isEmpty(familyId)){
            params.put("familyId",familyId);
        }
        HttpUtil.getInstance().httGet("/delete/binding/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode content, int index) {
                MaxLog.d(tag+"_api","onSuccess:"+content.getResponse());
                try {
                    JSONObject mJson = new JSONObject(content.getResponseStr());
                    String message = mJson.getString("message");
                    // false tells the shared onGetFamilyDocResult handler that this message comes
                    // from an unbind. The same JSONException path as bindingFamilyDoc skips the
                    // callback on a malformed reply.
                    mCallback.onGetFamilyDocResult(false,message);
                }catch (JSONException e){
                    e.printStackTrace();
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
        }, tag);
    }

    public void getSessionId(String memberId){
        // The session lookup goes through CreateSessionManager rather than HttpUtil, and no tag is
        // passed. Its onStart and onComplete hooks drive the loader.
        CreateSessionManager.getInstance().queryUserSession(memberId, new OnCreateSessionCallback() {
            @Override
            public void onGetSessionId(String sessionId) {
                mCallback.onGetSessionId(sessionId);
            }

            @Override
            public void onStart() {
                mCallback.showLoading("");
            }

            @Override
            public void onComplete() {
                mCallback.hideLoading();
            }
        });
    }
}
