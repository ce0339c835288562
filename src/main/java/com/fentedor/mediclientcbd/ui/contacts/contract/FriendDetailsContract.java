/*
 * MVP contract for a member's detail page. The presenter loads the details, fetches a chat
 * session, sends or answers friend requests and moves a customer in or out of the shelves list.
 * The model reports back through callback, and the presenter relays the details and friend-request
 * outcomes to the view.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.MemberInfoData;

public class FriendDetailsContract {

    /**
     * addFriend and FriendApplyContract's acceptFriendApply take a member id, while accept and
     * refuse here take an apply id.
     */
    public interface presenter extends IPresenter<view> {

        /**加载好友详情**/
        void getFriendDetails(String memId);
        //点击获取sessionID
        void clickGetSessionId(String sessionId);
        /**添加好友**/
        void addFriend(String memId, String remarks);
        /**接受加好友申请**/
        void acceptFriendApply(String applyId);
        /**拒绝加好友申请**/
        void refusedFriendApply(String applyId);

        //移入/移除上架列表
        void gotoShelves(String CustomerId, boolean isShelves);

    }

    /**
     * Each success method lets the page update after the matching presenter request.
     */
    public interface view extends BaseView{

        /**
         * Receives the MemberInfoData delivered by onGerFriendDetails.
         */
        void showFriendDetails(MemberInfoData data);
        //添加好友成功
        void addFriendSuccess();
        //接受好友申请成功
        void acceptApplySuccess();
        //拒绝好友申请成功
        void refusedApplySuccess();

    }

    /**
     * onGerFriendDetails is the callback that carries the loaded details.
     */
    public interface callback extends BaseCallback {

        /**好友详情**/
        void onGerFriendDetails(MemberInfoData bean);
        //获取用户SessionId
        void onGetSessionId(String sessionId);
        /**获取添加好友成功**/
        void onGetAddFriendSuccess();
        //接受好友申请成功
        void onGetAcceptApplySuccess();
        //拒绝好友申请成功
        void onGetRefusedApplySuccess();

    }
}
