/*
 * Drives the group chat settings screen. start builds the model with this presenter as its
 * listener, so getGroupMember and exitChatGroup do nothing until start has run. getGroupMember
 * records the group type and asks the model for the members, which come back through
 * onGetGroupMember. That callback saves the add and delete router strings, shows the group name
 * and QR code, and passes the member list to the view with add and delete placeholder entries
 * appended. addOrDeleteMember later opens one of the saved routers for the placeholder that was
 * tapped.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;

import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.Parse.ParseChatMemberBean;
import com.fentedor.mediclientcbd.bean.chat.ChatMemberBean;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatGroupSettingContract;
import com.fentedor.mediclientcbd.ui.chat.model.ChatGroupSettingModel;

import java.util.List;

public class ChatGroupSettingPresenter implements ChatGroupSettingContract.presenter, ChatGroupSettingContract.onGroupListener {

    /**
     * Both routers stay null until a non-null member response arrives, and addOrDeleteMember
     * returns early while they are empty.
     */
    private String delMemberRouter;
    private String addMemberRouter;
    private Context mContext;
    private ChatGroupSettingContract.view mView;
    private ChatGroupSettingModel mModel;
    /**
     * Set on every getGroupMember call, so isAssistant reflects the most recent request.
     */
    private String groupType;//群类型，用来判断是不是助理，助理不需要显示添加和删除按钮

    public ChatGroupSettingPresenter(Context context, ChatGroupSettingContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        mModel = new ChatGroupSettingModel(mContext, this);
    }

    @Override
    public void getGroupMember(String sessionId, String groupType) {
        // Stored before the request so that the asynchronous onGetGroupMember callback sees the
        // type for this group.
        this.groupType = groupType;
        if (mModel != null) {
            mModel.getGroupMembersInfo(sessionId);
        }
    }

    @Override
    public void addOrDeleteMember(String toUsername, int type) {
        // 2 = 添加成员, 3 = 删除成员; 10007 为返回结果的请求码
        if (type == 2) {
            if (StringUtil.isEmpty(addMemberRouter)) {
                return;
            }
            // Any type other than 2 or 3 falls through both branches and opens nothing.
            Routers.open(mContext, addMemberRouter, 10007, null);
        } else if (type == 3) {
            if (StringUtil.isEmpty(delMemberRouter)) {
                return;
            }
            Routers.open(mContext, delMemberRouter, 10007, null);
        }
    }

    @Override
    public void exitChatGroup(String toUsername) {
        if (mModel != null) {
            mModel.exitGroup(toUsername);
        }
    }

    @Override
    public void onGetGroupMember(ParseChatMemberBean chatMemberBeanList) {
        // A null response leaves the old routers in place, and because dataList is then null the
        // view is not refreshed at all.
        if (chatMemberBeanList != null) {
            delMemberRouter = chatMemberBeanList.getDelMemberRouter();
            addMemberRouter = chatMemberBeanList.getAddMemberRouter();
            mView.showGroupName(chatMemberBeanList.getGroupName(), chatMemberBeanList.getGroupQr());
        }
        List<ChatMemberBean> dataList = chatMemberBeanList != null ? chatMemberBeanList.getMemberList() : null;
        if (null != dataList) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                // Type 1 marks real members, which keeps them apart from the placeholder types 2
                // and 3 that addOrDeleteMember handles.
                dataList.get(i).setType(1);
            }
            if (!isAssistant()) { //不是助理的情况下，群管理才会显示添加和删除按钮
                ChatMemberBean chatMemberBeanAdd = new ChatMemberBean();
                chatMemberBeanAdd.setType(2);
                ChatMemberBean chatMemberBeanDelete = new ChatMemberBean();
                chatMemberBeanDelete.setType(3);
                // The size is read before any placeholder is added, so it counts only real
                // members. An admin with 3 members gets 5 entries (add and delete), an admin with
                // 1 member gets 2 entries (add only), and a non-admin always gets only add.
                if (chatMemberBeanList.isAdmin()) {
                    if (dataList.size() >= 2) {
                        dataList.add(chatMemberBeanAdd);
                        dataList.add(chatMemberBeanDelete);
                    } else {
                        dataList.add(chatMemberBeanAdd);
                    }
                } else {
                    dataList.add(chatMemberBeanAdd);
                }
            }
            // The list from the response is changed in place and handed straight to the view.
            mView.showGroupMember(dataList);
        }
    }

    @Override
    public void onGetExitGroup() {
        mView.showChatExitGroup();
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    private boolean isAssistant() {
        // Null or empty group types count as not an assistant; only an exact match with SYSMANY
        // returns true.
        return !StringUtil.isEmpty(groupType) && groupType.equals(ChatPresenter.SYSMANY);
    }
}
