/*
 * Backs a group member's detail screen with three requests keyed by the member id: fetching the
 * member's details, fetching the one-to-one chat session id with that member, and sending a friend
 * request. Each builds RequestParams, sends them through the shared HttpUtil instance tagged with
 * the context's simple class name, and wraps the request in the listener's showLoading and
 * hideLoading. Results reach the listener only on success, and for the first two only when the
 * parsed value is non-null; the friend request carries no data.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import android.content.Context;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.GroupMemberDetailsBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupMemberDetailsContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class GroupMemberDetailsModel {

    private Context mContext ;
    private GroupMemberDetailsContract.onGetEditGroupNameListener mListener;
    private String tag ;

    public GroupMemberDetailsModel(Context context, GroupMemberDetailsContract.onGetEditGroupNameListener listener) {
        this.mContext = context;
        this.mListener = listener;
        // Taking the class name of the context means a null context fails at construction.
        tag = mContext.getClass().getSimpleName();
    }

    /**
     * 获取群成员详情
     * @param memberId
     */
    public void getMemberDetails(String memberId) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        HttpUtil.getInstance().httGet(Urls.GROUP_MEMBER_DETAILS, params, new ParseCallBack<GroupMemberDetailsBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(GroupMemberDetailsBean groupMemberDetailsBean, ResponseCode responseCode, int id) {
                if(groupMemberDetailsBean != null){
                    mListener.onGetMemberDetails(groupMemberDetailsBean);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(R.string.apply_friend_failure);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, tag);
    }


    /**
     * 获取单聊sessionId
     * @param memberId
     */
    public void getMemberSessionId(String memberId) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        // Unlike getMemberDetails, the callback is untyped and the response is parsed by hand.
        HttpUtil.getInstance().httGet(Urls.GET_MEMBER_SESSIONID, params, new ParseCallBack() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");

            }

            @Override
            public void onSuccess(Object o, ResponseCode responseCode, int id) {
                // The session id is read from the sessionId field of the raw response; when it is
                // null the listener is not called.
                String sessionId = JsonUtil.getKeyString(responseCode.getResponseStr(), "sessionId");
                if (sessionId != null) {
                    mListener.onGetMemberSessionId(sessionId);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, tag);
    }

    /**
     * 添加好友
     * @param memberId
     * @param id
     * @param applyWay
     */
    public void addFriends(String memberId, String id, String applyWay) {
        RequestParams params = new RequestParams() ;
        // The target member goes under "to" and the id argument under "toId"; applyWay is passed
        // through unchanged.
        params.put("to", memberId);
        params.put("toId", id);
        params.put("applyWay", applyWay);
        // Inside these callbacks, id is the callback's int argument, which hides this method's id
        // string.
        HttpUtil.getInstance().httPost(Urls.APPLY_ADD_FRIENDS_INFO, params, new ParseCallBack() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(Object o, ResponseCode responseCode, int id) {
                mListener.onGeAddFriendSuccess();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                // Failure shows a fixed string resource instead of the server's message.
                ToastUtil.showMessage(R.string.apply_friend_failure);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, tag);
    }
}
