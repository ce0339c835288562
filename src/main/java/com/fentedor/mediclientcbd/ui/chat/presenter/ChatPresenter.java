/*
 * Drives the one-to-one and group chat screen by combining ChatModel requests, the local database
 * through DbOperation, and the shared ChatAdapter. start must run first: it creates the model and
 * initialises IM chat, and the methods that call model directly need it. Requests go out through
 * the model, and results come back through the onGet callbacks, which mostly forward to the view.
 * onGetChatInfo also saves the user and refreshes the adapter. Message history skips the model and
 * comes back through a callback on the conversation.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.fentedor.maxim.util.DateUtil;
import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.adapter.ChatAdapter;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.chat.ChatRoomBean;
import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;
import com.fentedor.mediclientcbd.chat.callback.ChatMessageCallback;
import com.fentedor.mediclientcbd.chat.message.MediIMConversation;
import com.fentedor.mediclientcbd.chat.utils.IMChatUtils;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.sqlite.DbOperation;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatContract;
import com.fentedor.mediclientcbd.ui.chat.model.ChatModel;
import com.fentedor.mediclientcbd.ui.neworder.OrderPayActivity;

import java.util.ArrayList;

public class ChatPresenter implements ChatContract.presenter, ChatContract.onGetChatListener {

    /**
     * Chat type strings. The public ones can be used outside this class; ChatGroupSettingPresenter
     * compares a group type against SYSMANY to detect assistant groups.
     */
    private static final String TEMPSINGLE = "tempSingle";
    private static final String SINGLE = "single";
    public static final String MANY = "many";
    public static final String SYSMANY = "sysMany";
    public static final String HIDEMANY = "hideMany";

    private ChatContract.view view;
    private ChatModel model;
    private Context mContext;
    private ChatAdapter mChatAdapter;

    public ChatPresenter(Context context, ChatContract.view view, ChatAdapter chatAdapter) {
        this.mContext = context;
        this.view = view;
        this.mChatAdapter = chatAdapter;
    }

    @Override
    public void start() {
        // The context is cast to Activity, so this presenter must be built with an Activity
        // context or start throws.
        model = new ChatModel((Activity) mContext, this);
        IMChatUtils.initChat();
    }

    @Override
    public void getChatInfo(String memberId, String orderId, String patientFamilyMemberId) {
        model.getChatInfo(memberId, orderId, patientFamilyMemberId);
    }

    @Override
    public void phoneWriteOrderId(boolean isOpen, String orderId, String hxLastId) {
        // An order id of "-1" means there is no order, and the database is updated only when
        // isOpen is also true.
        if (isOpen && !"-1".equals(orderId)) {
            DbOperation.updatePhoneWriteOrderId(orderId, hxLastId);
        }
    }

    @Override
    public void deleteSystemMessage(String orderId, String toUserName) {
        // The same "-1" value skips the delete, so no system messages are removed when there is no
        // order.
        if (!"-1".equals(orderId)) {
            DbOperation.deleteSystemMes(orderId, toUserName);
        }
    }

    @Override
    public void resetUnread(String extFromUserSessionId, String hxLastId, String opponentId) {
        // An empty session id skips the reset, so no unread request is sent without a target.
        if (!StringUtil.isEmpty(extFromUserSessionId)) {
            model.resetUnread(extFromUserSessionId, hxLastId, opponentId);
        }
    }

    @Override
    public void buyChatOrder(String toUsername, int type) {
        model.buyChatOrder(toUsername, type);
    }

    @Override
    public void createChatOrder(String toUsername, String orderId) {
        model.createChatOrder(toUsername, orderId);
    }

    @Override
    public void getOrderPrice(String toUserName, String couponId) {
        model.getOrderPrice(toUserName, couponId);
    }

    @Override
    public void getCommonChatInfo(String extFromUserSessionId) {
        model.getCommonChatInfo(extFromUserSessionId);
    }

    @Override
    public void senChatType(String extFromUserSessionId, String chatType) {
        model.sendChatType(extFromUserSessionId, chatType);
    }

    @Override
    public void noNetWorkUser(String extFromUserSessionId) {
        // Only works offline: it fills the header from the cached user record and shows nothing if
        // that record is missing. When online it does nothing.
        if (!NetWorkUtil.isAvailable(mContext)) {
            ChatUserBean userInfo = DbOperation.queryUserImage(extFromUserSessionId);
            if (userInfo != null) {
                view.showNoNetWorkUser(userInfo);
            }
        }
    }

    @Override
    public void getChatHistory(MediIMConversation conversation, String startMsgId, String timeStr, String extQueryUserSessionId, String
            extFromUserSessionId, String patientFamilyMemberId, boolean isInitLocal) {
        // Results arrive asynchronously. The callback runs the base historyList first and then
        // forwards the type and messages to the view unchanged.
        conversation.queryMessageList(startMsgId, timeStr, extQueryUserSessionId, extFromUserSessionId, patientFamilyMemberId, isInitLocal, new ChatMessageCallback() {
            @Override
            public void historyList(int type, ArrayList<ChatMessageBean> chatMessageBeanList) {
                super.historyList(type, chatMessageBeanList);
                view.showChatHistory(type, chatMessageBeanList);
            }
        });
    }

    @Override
    public void onGetChatInfo(ChatUserBean userBean) {
        // The id is overwritten with the current time in milliseconds before the user is saved
        // locally.
        userBean.setId(DateUtil.getCurrentTimeInMillis());
        DbOperation.updateChatUser(userBean);
        // The portraits and user bean are set before notifyDataSetChanged so that the redraw uses
        // the new data.
        mChatAdapter.setChatUser(userBean.getPortrait(), userBean.getPatientPortrait());
        mChatAdapter.setChatUserBean(userBean);
        mChatAdapter.notifyDataSetChanged();
        view.showChatTitle(userBean.getRealname());
        view.showVisibilityRight(userBean.getPhoneTitle(), userBean.getPhoneRouter());
    }

    @Override
    public void onGetChatOrder(boolean isPay, String orderId) {
        // When payment is still needed, the order id is passed to the pay screen under the key
        // "abstractId". Otherwise the order is reported to the view as paid.
        if (isPay) {
            Bundle bundle = new Bundle();
            bundle.putString("abstractId", orderId);
            DataManager.getInstance(mContext).gotoActivity(OrderPayActivity.class, bundle);
        } else {
            view.payOrderSuccess();
        }
    }

    @Override
    public void onGetOrderStatus(String mIllnessId, String extFromUserSessionId, boolean hasReply, String
            orderPrice, boolean notPay) {
        view.showOrderStatus(mIllnessId, extFromUserSessionId, hasReply, orderPrice, notPay);
    }

    @Override
    public void onGetOrderPrice(String orderPrice) {
        view.showOrderPrice(orderPrice);
    }

    @Override
    public void onGetCommonChatListener(ChatRoomBean chatRoomBean) {
        view.showCommonChatInfo(chatRoomBean);
    }

    @Override
    public void onGetSendChatType() {
        view.showSendChatTypeSuccess();
    }

    /**
     * Loading callbacks from the model go straight to the view.
     */
    @Override
    public void showLoading(String msg) {
        view.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }
}
