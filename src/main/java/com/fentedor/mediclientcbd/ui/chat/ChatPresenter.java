/*
 * Connects the chat screen to ChatModel, the local database and the conversation history. Screen
 * requests either go to the model, become guarded local database updates, or query a
 * MediIMConversation. Model results come back through the onGetChatListener methods, which update
 * the adapter and the view. start() must run before any model-backed call, since it creates the
 * model and starts the chat service.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.fentedor.maxim.util.DateUtil;
import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.adapter.ChatAdapter;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;
import com.fentedor.mediclientcbd.chat.ChatService;
import com.fentedor.mediclientcbd.chat.callback.ChatMessageCallback;
import com.fentedor.mediclientcbd.chat.message.MediIMConversation;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.sqlite.DbOperation;
import com.fentedor.mediclientcbd.ui.neworder.OrderPayActivity;

import java.util.ArrayList;

public class ChatPresenter implements ChatContract.presenter, ChatContract.onGetChatListener {
    private ChatContract.view view;
    private Context mContext;
    private ChatAdapter mChatAdapter;
    private ChatModel model;

    /**
     * The model is not created here; start() must run before any call that reaches it.
     */
    public ChatPresenter(Context context, ChatContract.view view, ChatAdapter chatAdapter) {
        this.mContext = context;
        this.view = view;
        this.mChatAdapter = chatAdapter;
    }

    @Override
    public void start() {
        // The cast means the context given to the constructor must be an Activity.
        model = new ChatModel((Activity) mContext, this);
        ChatService.startChatService(mContext);
    }

    @Override
    public void getChatInfo(String memberId, String abstractId, String familyMemberId) {
        model.getChatInfo(memberId, abstractId, familyMemberId);
    }


    @Override
    public void phoneWriteOrderId(boolean isAIDoctor, String abstractId, String fromUser) {
        // An abstractId of "-1" skips the database write, as in deleteSystemMessage.
        if (isAIDoctor && !"-1".equals(abstractId)) {
            DbOperation.updatePhoneWriteOrderId(abstractId, fromUser);
        }
    }

    @Override
    public void deleteSystemMessage(String abstractId, String fromUser) {
        if (!"-1".equals(abstractId)) {
            DbOperation.deleteSystemMes(abstractId, fromUser);
        }
    }

    @Override
    public void resetUnread(String memberId, String abstractId) {
        // An empty abstractId sends no reset request.
        if (!StringUtil.isEmpty(abstractId)) {
            model.resetUnread(memberId, abstractId);
        }
    }

    @Override
    public void buyChatOrder(String abstractId, int couponId) {
        model.buyChatOrder(abstractId, couponId);
    }

    @Override
    public void createChatOrder(String memberId, String abstractId) {
        model.createChatOrder(memberId, abstractId);
    }

    @Override
    public void getOrderPrice(String abstractId, String voucherId) {
        model.getOrderPrice(abstractId, voucherId);
    }

    @Override
    public void noNetWorkUser(String fromUser) {
        // Reads the local table only while offline; online, user data comes from getChatInfo
        // through onGetChatInfo.
        if (!NetWorkUtil.isAvailable(mContext)) {
            ChatUserBean chatUserBean = DbOperation.queryUserImage(fromUser);
            if (chatUserBean != null) {
                view.showNoNetWorkUser(chatUserBean);
            }
        }
    }

    @Override
    public void getChatHistory(MediIMConversation mediConversation, String toDocUid, String abstractId, String toUsername, String type, String noticeId, boolean isFirstQuery) {
        // The list arrives later in historyList, with the request code set by whatever delivers
        // it, and is passed straight to the view.
        mediConversation.queryMessageList(toDocUid, abstractId, toUsername, type, noticeId, isFirstQuery, new ChatMessageCallback() {
            @Override
            public void historyList(int requestCode, ArrayList<ChatMessageBean> list) {
                super.historyList(requestCode, list);
                view.showChatHistory(requestCode, list);
            }
        });
    }

    @Override
    public void onGetChatInfo(ChatUserBean user) {
        // Gives the user a new id from the current time in milliseconds before saving it locally.
        user.setId(DateUtil.getCurrentTimeInMillis());
        DbOperation.updateChatUser(user);
        mChatAdapter.setChatUser(user.getPortrait(), user.getPatientPortrait());
        mChatAdapter.setChatUserBean(user);
        // Redraws the list so messages pick up the new portraits.
        mChatAdapter.notifyDataSetChanged();
        view.showChatTitle(user.getRealname());
        view.showVisibilityRight(user.getPhoneTitle(), user.getPhoneRouter());
    }

    @Override
    public void onGetChatOrder(boolean isNeedPay, String abstractId) {
        // When payment is needed, the pay screen opens with the abstractId in its bundle;
        // otherwise the view gets payOrderSuccess.
        if (isNeedPay) {
            Bundle bundle = new Bundle();
            bundle.putString("abstractId", abstractId);
            DataManager.getInstance(mContext).gotoActivity(OrderPayActivity.class, bundle);
        } else {
            view.payOrderSuccess();
        }

    }

    @Override
    public void onGetOrderStatus(String description, String sessionId, boolean isNeedPay, String price, boolean hasCoupons) {
        view.showOrderStatus(description, sessionId, isNeedPay, price, hasCoupons);
    }

    @Override
    public void onGetOrderPrice(String price) {
        view.showOrderPrice(price);
    }

    /**
     * Loading calls from the model are forwarded unchanged to the view.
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
