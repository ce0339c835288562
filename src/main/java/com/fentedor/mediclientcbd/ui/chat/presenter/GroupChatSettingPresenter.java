/*
 * Loads a group's details and members for its settings screen, and handles leaving the group.
 * getGroupMember asks the model; onGetGroupMember then shows the name, QR code and admin flag,
 * followed by the member list when there is one. leaveGroup removes the session from both local
 * caches before the model's leave request starts, so the local session is gone whatever that
 * request returns. bindModel must run first, because it creates the model.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.data.parse.ParseChatGroupData;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupChatSettingContract;
import com.fentedor.mediclientcbd.ui.chat.model.GroupChatSettingModel;

public class GroupChatSettingPresenter extends BasePresenter<GroupChatSettingContract.view>
        implements GroupChatSettingContract.presenter, GroupChatSettingContract.callback{

    private GroupChatSettingModel mModel;
    public GroupChatSettingPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String userId) {
        super.bindModel(userId);
        mModel = new GroupChatSettingModel(userId,this);
    }

    @Override
    public void getGroupMember(String sessionId) {
        mModel.getGroupMember(sessionId);
    }




    @Override
    public void leaveGroup(String sessionId) {
        //删除session
        SessionCacheManager.getInstance().deleteSession(sessionId);
        // Both caches are cleared for the same session id, so neither one keeps the group after
        // leaving.
        CreateSessionManager.getInstance().deleteCreateSession(sessionId);
        mModel.leaveGroup(sessionId);
    }

    @Override
    public void onGetGroupMember(ParseChatGroupData data) {
        if (data != null) {
            // The header is shown even when the member list is null.
            getView().showGroupInfo(data.getGroupName(), data.getGroupQr(), data.isAdmin());
            if (data.getMemberList() != null) {
                getView().showGroupMemberList(data.getMemberList());
            }
        }
    }

    @Override
    public void onGetLeaveGroup(String sessionId) {
        // The view is told about success; the returned sessionId is not passed on.
        getView().leaveGroupSuccess();
    }

}
