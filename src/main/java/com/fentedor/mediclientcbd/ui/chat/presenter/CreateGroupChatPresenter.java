/*
 * Builds the requests that create a group chat or add members to one, and handles the model's
 * callbacks. getGroupMemberList stores the current members in groupList before it loads contacts.
 * onGetGroupMemberList then marks each contact who is already a member with status 1. groupList
 * also decides what onGetGroupSessionId does: when it is null, the session list is refreshed and
 * the chat screen opens; otherwise the view is told that members were added. bindModel must run
 * before any request, because the model is created there.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.CreateGroupData;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.chat.contract.CreateGroupChatContract;
import com.fentedor.mediclientcbd.ui.chat.model.CreateGroupChatModel;

import java.util.List;

public class CreateGroupChatPresenter extends BasePresenter<CreateGroupChatContract.view>
             implements CreateGroupChatContract.presenter, CreateGroupChatContract.callback{
    /**
     * Created in bindModel with this presenter as its callback target.
     */
    private CreateGroupChatModel mModel;
    /**
     * The existing group members; this stays null unless getGroupMemberList has been called.
     */
    private List<ChatInfoData> groupList;
    public CreateGroupChatPresenter(Context context) {
        super(context);
    }



    @Override
    public void bindModel(String userId) {
        super.bindModel(userId);
        mModel = new CreateGroupChatModel(userId,this);
    }

    @Override
    public void createChatGroup(String sessionId, List<ContactsData> data) {
        // A null or empty selection sends no request.
        if (data != null && !data.isEmpty()) {
            String[] usersList = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                // Each user id becomes a string, kept in the order of the selection.
                usersList[i] = String.valueOf(data.get(i).getUserId());
            }
            CreateGroupData createGroup = new CreateGroupData();
            // An empty sessionId leaves the session unset in the request. A non-numeric value
            // makes Long.parseLong throw NumberFormatException.
            if (!StringUtil.isEmpty(sessionId)) {
                createGroup.setSessionId(Long.parseLong(sessionId));
            }
            createGroup.setUserIds(usersList);
            // The request goes to the model as a JSON string.
            mModel.createChatGroup(JsonUtil.toJsonString(createGroup));
        }
    }

    @Override
    public void getGroupMemberList(List<ChatInfoData> data) {
        this.groupList = data;
        mModel.getGroupMemberList();
    }

    @Override
    public void onGetGroupMemberList(List<ContactsData> data) {
        if (data != null && !data.isEmpty()) {
            if (groupList != null && !groupList.isEmpty()) {
                // For each existing member, the first contact whose userId matches gets status 1,
                // and the inner search stops there. TextUtils.equals treats two nulls as equal.
                // Example: members [A, C] checked against contacts [A, B, C] mark A and C and
                // leave B unchanged.
                for (int i = 0; i < groupList.size(); i++) {
                    for (int j = 0; j < data.size(); j++) {
                        if (TextUtils.equals(groupList.get(i).getUserId(), data.get(j).getUserId())) {
                            data.get(j).setStatus(1);
                            break;
                        }
                    }
                }
            }
            // The view is updated only when the contact list has at least one entry.
            getView().showGroupMemberList(data);
        }
    }

    @Override
    public void onGetGroupSessionId(String sessionId) {
        if (!StringUtil.isEmpty(sessionId)) {
            // A null groupList means no existing members were loaded, so this result is treated as
            // a newly created group.
            if (groupList == null) {
                //刷新会话列表
                RxBus.getDefault().post("refresh_session_list", new RefreshSessionEvent(true));
                // The new chat screen opens with the session id under "sessionId", and then the
                // view is told which group was created.
                Bundle bundle = new Bundle();
                bundle.putString("sessionId", sessionId);
                ActivityStartUtil.gotoActivity(getContext(), ChattingActivity.class, bundle);
                getView().showCreateChatGroup(sessionId);
            } else {
                // When members were loaded first, only the view is told; no screen opens and no
                // refresh event is posted.
                getView().showAddGroupChat(sessionId);
            }
        }
    }
}
