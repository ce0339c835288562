/*
 * Wraps the two group-settings requests for a chat group: loading its member list and leaving the
 * group. Each call builds RequestParams with the session id sent as "groupId", hands them to the
 * shared HttpUtil instance, and reports results through the listener given at construction. Both
 * requests are tagged with the simple class name of the constructing context.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import android.content.Context;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseChatMemberBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatGroupSettingContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class ChatGroupSettingModel {

    private Context mContext;
    private ChatGroupSettingContract.onGroupListener mListener;
    /**
     * Request tag shared by both calls from this model, set once in the constructor.
     */
    private String tag ;

    public ChatGroupSettingModel(Context context, ChatGroupSettingContract.onGroupListener listener) {
        this.mContext = context ;
        this.mListener = listener ;
        // Calls getClass on the context, so a null context fails here; an instance of a class
        // named GroupSettingActivity gives the tag "GroupSettingActivity".
        tag = mContext.getClass().getSimpleName();
    }

    /**
     * 获取群成员信息
     * @param sessionId
     */
    public void getGroupMembersInfo(String sessionId) {
        RequestParams params = new RequestParams();
        params.put("groupId", sessionId);

        // The member list arrives already parsed as ParseChatMemberBean and goes to the listener
        // without a null check; onBefore and onAfter wrap the request in the listener's loading
        // indicator, and a failure only shows the server message.
        HttpUtil.getInstance().httGet(Urls.GET_GROUP_MEMBERS, params, new ParseCallBack<ParseChatMemberBean>() {

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(ParseChatMemberBean parseChatMemberBean, ResponseCode responseCode, int id) {
                mListener.onGetGroupMember(parseChatMemberBean);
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
     * Leaves the group named by sessionId. Only a successful response reaches the listener, and
     * onFailure shows the response message.
     */
    public void exitGroup(String sessionId) {
        RequestParams params = new RequestParams();
        params.put("groupId", sessionId);
        // Unlike getGroupMembersInfo, no loading indicator is shown around this request.
        HttpUtil.getInstance().httPost(Urls.EXIT_CHAT_GROUP, params, new ParseCallBack() {
            @Override
            public void onSuccess(Object o, ResponseCode responseCode, int id) {
                mListener.onGetExitGroup();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, tag);
    }
}
