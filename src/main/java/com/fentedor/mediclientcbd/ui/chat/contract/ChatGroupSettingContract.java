/*
 * Declares the listener, view and presenter for the group settings screen. The presenter loads
 * members, leaves the group and adds or removes members. The listener hands the parsed member data
 * and the exit result back, and the view shows the member list, the group name with its id, and
 * the exit. Unlike the other contracts here, view extends BaseView without a type argument.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import com.fentedor.mediclientcbd.bean.Parse.ParseChatMemberBean;
import com.fentedor.mediclientcbd.bean.chat.ChatMemberBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class ChatGroupSettingContract {

    public interface onGroupListener extends BaseListener{
        void onGetGroupMember(ParseChatMemberBean mParseChatMemberBean);
        void onGetExitGroup();
    }

    public interface view extends BaseView{
        void showGroupMember(List<ChatMemberBean> groupMemberList);
        void showGroupName(String groupName, String groupId);
        void showChatExitGroup();
    }

    public interface presenter extends BasePresenter{
        void getGroupMember( String groupId, String cmd);
        void exitChatGroup(String groupId);
        void addOrDeleteMember(String groupId, int type);
    }

}
