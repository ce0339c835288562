/*
 * Declares the three sides of the chat screen's MVP wiring. view is what the screen shows: title,
 * header action, order status and price, history and offline user data. presenter is what the
 * screen asks for, and onGetChatListener is how the model returns results. ChatPresenter
 * implements both presenter and onGetChatListener, so model results pass through it to the view.
 */
package com.fentedor.mediclientcbd.ui.chat;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;
import com.fentedor.mediclientcbd.chat.message.MediIMConversation;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

public class ChatContract {

    public interface view extends BaseView<presenter> {
        /**
         * 显示聊天顶部信息
         */
        void showChatTitle(String title);

        /**
         * 显示右上方事件
         *
         * @param Content
         * @param RouterUrl
         */
        void showVisibilityRight(String Content, String RouterUrl);

        /**
         * 显示订单状态
         *
         * @param description
         * @param sessionId
         * @param isNeedPay
         * @param price
         * @param hasCoupons  是否有卷
         */
        void showOrderStatus(String description, String sessionId, boolean isNeedPay, String price, boolean hasCoupons);

        /**
         * 显示订单价格
         *
         * @param price
         */
        void showOrderPrice(String price);

        void payOrderSuccess();

        /**
         * requestCode comes from ChatMessageCallback.historyList; the pull broadcast receiver
         * always sends 1.
         */
        void showChatHistory(int requestCode, ArrayList<ChatMessageBean> list);

        /**
         * 无网络时显示本地用户信息
         *
         * @param user
         */
        void showNoNetWorkUser(ChatUserBean user);
    }

    public interface presenter extends BasePresenter {

        /**
         * 获取聊天人信息
         *
         * @param memberId  会员ID
         * @param abstractId
         */
        void getChatInfo(String memberId, String abstractId, String familyMemberId);

        /**
         * ChatPresenter writes the local order id only for an AI doctor and an abstractId other
         * than "-1".
         */
        void phoneWriteOrderId(boolean isAIDoctor, String abstractId, String fromUser);

        /**
         * Nothing is deleted when abstractId is "-1".
         */
        void deleteSystemMessage(String abstractId, String fromUser);

        /**
         * 重置未读消息
         */
        void resetUnread(String memberId, String abstractId);

        /**
         * A couponId of 0 means no coupon, and ChatModel then leaves that parameter out.
         */
        void buyChatOrder(String abstractId, int couponId);

        /**
         * The result arrives through onGetOrderStatus.
         */
        void createChatOrder(String memberId, String abstractId);

        /**
         * The result arrives through onGetOrderPrice.
         */
        void getOrderPrice(String abstractId, String voucherId);

        /**
         * Shows locally stored user data, and does so only while the network is unavailable.
         */
        void noNetWorkUser(String toUser);

        /**
         * 获取消息历史记录
         *
         * @param toUsername
         */
        void getChatHistory(MediIMConversation mediIMConversation, String toDocUid, String abstractId, String toUsername, String type, String noticeId, boolean isSign);

    }

    public interface onGetChatListener extends BaseListener {
        /**
         * 获取聊天人信息
         *
         * @param user
         */
        void onGetChatInfo(ChatUserBean user);

        /**
         * 获取订单
         *
         * @param isNeedPay
         * @param abstractId
         */
        void onGetChatOrder(boolean isNeedPay, String abstractId);

        /**
         * 获取订单状态
         *
         * @param description
         * @param sessionId
         * @param isNeedPay
         * @param price
         * @param hasCoupons
         */
        void onGetOrderStatus(String description, String sessionId, boolean isNeedPay, String price, boolean hasCoupons);

        /**
         * 获取订单价格
         */
        void onGetOrderPrice(String price);
    }
}
