/*
 * Declares the MVP contract for group chat settings. The presenter loads group members by group id
 * and can leave the group. The callback returns one parsed group object and a leave message. The
 * view shows group info, members and the leave result through separate methods.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.data.parse.ParseChatGroupData;

import java.util.List;

public class GroupChatSettingContract {

    public interface presenter extends IPresenter<view> {

        void getGroupMember(String chatGroupId);

        void leaveGroup(String groupId);
    }

    public interface view extends BaseView {

        /**
         * Receives the remark, the name and an admin flag together in one call.
         */
        void showGroupInfo(String groupRemark, String groupName, boolean isAdmin);

        void showGroupMemberList(List<ChatInfoData> memberList);

        void leaveGroupSuccess();

    }

    public interface callback extends BaseCallback {

        /**
         * One parsed object arrives here, while the view has separate methods for info and
         * members.
         */
        void onGetGroupMember(ParseChatGroupData groupData);

        void onGetLeaveGroup(String msg);

    }
}
