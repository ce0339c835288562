/*
 * Declares the calls behind the member details screen. The presenter fetches a member's details,
 * their chat session id, or sends a friend request. The listener hands each result back, and the
 * view displays it. view is typed to EditGroupNameContract's presenter, which is why
 * GroupMemberDetailsActivity's setPresenter takes that type.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import com.fentedor.mediclientcbd.bean.chat.GroupMemberDetailsBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class GroupMemberDetailsContract {

    /**
     * Shares its name with the listener in EditGroupNameContract; each is nested in its own
     * contract class, so the two do not clash.
     */
    public interface onGetEditGroupNameListener extends BaseListener{
        void onGetMemberDetails(GroupMemberDetailsBean memberDetailsBean);
        void onGetMemberSessionId(String sessionId);
        void onGeAddFriendSuccess();
    }

    public interface view extends BaseView<EditGroupNameContract.presenter>{
        void showMemberDetails(GroupMemberDetailsBean memberDetailsBean);
        void showMemberSessionId(String sessionId);
        void addFriendSuccess();
    }

    public interface presenter extends BasePresenter{
        void getMemberDetails(String  memberId);
        void getMemberSessionId(String  memberId);
        void addFriend(String  memberId, String id, String remarks);
    }

}
