/*
 * Removes members from a group chat. getGroupList hands the current members to the model, and
 * onGetGroupList shows them when any come back. deleteGroupMember sends the chosen user ids and
 * the session id to the model as JSON, and onGetDeleteSuccess reports the result to the view.
 * bindModel must run before the other methods, because it creates the model.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.CreateGroupData;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.chat.contract.DeleteChatGroupMemberContract;
import com.fentedor.mediclientcbd.ui.chat.model.DeleteChatGroupMemberModel;

import java.util.List;

public class DeleteChatGroupMemberPresenter extends BasePresenter<DeleteChatGroupMemberContract.view>
             implements DeleteChatGroupMemberContract.presenter, DeleteChatGroupMemberContract.callback{
    private DeleteChatGroupMemberModel mModel;
    public DeleteChatGroupMemberPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String userId) {
        super.bindModel(userId);
        mModel = new DeleteChatGroupMemberModel(userId,this);
    }

    @Override
    public void getGroupList(List<ChatInfoData> data) {
        mModel.getGroupMemberList(data);
    }

    @Override
    public void deleteGroupMember(String sessionId, List<ChatInfoData> userList) {
        // A null or empty selection sends no delete request.
        if (userList != null && !userList.isEmpty()) {
            String[] usersList = new String[userList.size()];
            for (int i = 0; i < userList.size(); i++) {
                // User ids are converted to strings in the order of the selection.
                usersList[i] = String.valueOf(userList.get(i).getUserId());
            }
            CreateGroupData data = new CreateGroupData();
            // An empty sessionId leaves the session unset in the request. A non-numeric value
            // makes Long.parseLong throw NumberFormatException.
            if (!StringUtil.isEmpty(sessionId)) {
                data.setSessionId(Long.parseLong(sessionId));
            }
            data.setUserIds(usersList);
            mModel.deleteGroupMember(JsonUtil.toJsonString(data));
        }
    }

    @Override
    public void onGetGroupList(List<ChatInfoData> data) {
        // A null or empty member list leaves the view untouched.
        if (data != null && !data.isEmpty()) {
            getView().showGroupList(data);
        }
    }

    @Override
    public void onGetDeleteSuccess() {
        getView().showDeleteGroupSuccess();
    }
}
