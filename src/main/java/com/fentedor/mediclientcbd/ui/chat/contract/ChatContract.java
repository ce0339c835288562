/*
 * Groups the three interfaces of the one-to-one chat screen's presenter pattern. onGetChatListener
 * carries results from the data layer back to the presenter. view lists what the screen can
 * display, and presenter lists the requests the screen can make: chat info, orders and payment,
 * prices, message deletion, history loading, unread reset and the offline-user lookup. Several
 * results pass through unchanged. onGetOrderStatus and showOrderStatus take the same five
 * parameters, and onGetOrderPrice and showOrderPrice take the price string.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.chat.ChatRoomBean;
import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;
import com.fentedor.mediclientcbd.chat.message.MediIMConversation;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

public class ChatContract {

    /**
     * Extends BaseListener, so implementers also receive whatever shared callbacks that interface
     * declares.
     */
    public interface onGetChatListener extends BaseListener{

        void onGetCommonChatListener(ChatRoomBean chatRoomBean);

        void onGetChatInfo(ChatUserBean chatInfo);

        void onGetChatOrder(boolean isSave, String orderType);

        void onGetSendChatType();

        void onGetOrderStatus(String status, String courseAmount, boolean paid, String orderId, boolean isChat);

        void onGetOrderPrice(String goodsPrice);
    }

    /**
     * Typed to this contract's presenter, so setPresenter on an implementing screen receives a
     * ChatContract.presenter.
     */
    public interface view extends BaseView<ChatContract.presenter>{

        void showChatTitle(String title);

        void showCommonChatInfo(ChatRoomBean chatRoomBean);

        void showNoNetWorkUser(ChatUserBean chatInfo);

        void showVisibilityRight(String title, String amount);

        void showSendChatTypeSuccess();

        void showOrderStatus(String status, String courseAmount, boolean paid, String orderId, boolean isChat);

        void payOrderSuccess();

        void showOrderPrice(String goodsPrie);

        /**
         * Receives a position along with the loaded messages, so the screen can choose where to
         * place the list after history is inserted.
         */
        void showChatHistory(int showPosition, ArrayList<ChatMessageBean> messageEntities);
    }

    /**
     * Most arguments are plain strings, such as service ids, order types and sources, so callers
     * must pass the exact values the implementation expects.
     */
    public interface presenter extends BasePresenter{

        void getCommonChatInfo(String service);

        void getChatInfo(String userId, String title, String source);

        void createChatOrder(String service, String existent);

        void buyChatOrder(String type, int channel);

        void senChatType(String type, String source);

        void phoneWriteOrderId(boolean itPurchaseIVR, String stringExtra, String orderType);

        void getOrderPrice(String serviceId, String serviceName);

        void deleteSystemMessage(String objectName, String messageId);

        /**
         * isInitLocal marks the first history query of the screen.
         */
        void getChatHistory(MediIMConversation conversation, String startMsgId, String timeStr, String extQueryUserSessionId, String extFromUserSessionId, String patientFamilyMemberId, boolean isInitLocal);

        void noNetWorkUser(String userId);

        void resetUnread(String userId, String targetId, String conversationType);
    }


}
