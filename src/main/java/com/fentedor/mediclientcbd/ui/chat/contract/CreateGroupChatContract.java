/*
 * Declares the MVP contract for building a group chat from chosen contacts. The presenter creates
 * a named group or turns existing members into contact data. The view shows the member list and
 * the result of a create or an add. The callback returns a session id or the converted member
 * list.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;

import java.util.List;

public class CreateGroupChatContract {

    public interface presenter extends IPresenter<view> {

        void createChatGroup(String groupName, List<ContactsData> dataList);

        /**
         * Takes ChatInfoData, while the matching result in both the callback and the view uses
         * ContactsData.
         */
        void getGroupMemberList(List<ChatInfoData> ids);
    }

    public interface view extends BaseView {
        void showGroupMemberList(List<ContactsData> dataList);

        void showCreateChatGroup(String sessionId);

        /**
         * Both result methods take a session id, but the callback has only onGetGroupSessionId, so
         * the implementation decides which one to call.
         */
        void showAddGroupChat(String sessionId);

    }

    public interface callback extends BaseCallback {
        void onGetGroupSessionId(String sessionId);

        void onGetGroupMemberList(List<ContactsData> memberList);
    }
}
