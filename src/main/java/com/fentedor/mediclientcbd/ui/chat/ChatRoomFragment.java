/*
 * Runs the message list of one chat session. It shows history and new messages in a RecyclerView,
 * sends every kind of outgoing message through the presenter, and shows a tip with the unread
 * count. On start it loads the latest messages, asks for an auto-reply and an auto-send, and
 * registers on RxBus, where tagged events bring new messages, resend requests, red-packet updates
 * and redraws. Incoming messages are filtered by sessionId, so only this session's messages are
 * added and marked read. Results return through the view contract, mostly showChatMessageList,
 * whose first call after a load scrolls to the bottom and fetches unread messages.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.refresh.RecyclerRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ATMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.event.ChatMessageEvent;
import com.fentedor.mediclientcbd.data.event.ReceiveReferralEvent;
import com.fentedor.mediclientcbd.data.order.ChatGoodsData;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;
import com.fentedor.mediclientcbd.im.MessageBuilder;
import com.fentedor.mediclientcbd.im.ait.AitManager;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatRoomContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.ChatRoomPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatRoomFragment extends ChatBaseUIFragment implements RecyclerRefreshLayout.OnRefreshListener, ChatMessageAdapter.OnChatMessageCallback, ChatRoomContract.view {

    private ChatMessageAdapter mChatMessageAdapter;

    /**
     * Given to the adapter in initData as its message list.
     */
    private List<ChatMessageData> mMessageDataList = new ArrayList<>();

    /**
     * Saved instance state kept by initView, null on a fresh start; it is passed to the
     * presenter's auto-send.
     */
    private Bundle mBundle;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * 是否第一次拉取历史消息
     */
    private boolean isFirstPullHistoryMessage = true;

    /**
     * Hides the unread tip at once; showChatMessageList calls it when the presenter's scroll check
     * on the item count returns true.
     */
    private void hideUnreadMsgLayout() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 700, 0, 0);
        translateAnimation.setDuration(700);
        translateAnimation.setFillAfter(true);
        mUnreadLayout.setVisibility(View.GONE);
    }

    /**
     * Slides the tip in from 300 px to the right over 1000 ms while it fades in over the first 200
     * ms. AnimationSet(true) makes both parts share one interpolator. Nothing happens if the
     * layout is not bound.
     */
    private void showUnreadMsgLayoutAnim() {
        TranslateAnimation translateAnimation = new TranslateAnimation(300, 0, 0, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        translateAnimation.setDuration(1000);
        alphaAnimation.setDuration(200);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        if (mUnreadLayout != null) {
            mUnreadLayout.setVisibility(android.view.View.VISIBLE);
            mUnreadLayout.startAnimation(animationSet);
        }
    }

    @Override
    protected void initData() {
        // The adapter is built and attached before any presenter call, so the presenter's replies
        // find it in place.
        mChatMessageAdapter = new ChatMessageAdapter(getActivity(), mRecyclerView);

        mChatMessageAdapter.setMessageList(mMessageDataList);

        mChatMessageAdapter.setOnChatMessageCallback(this);

        mChatMessageAdapter.setInputViewCallback(this);

        mRecyclerView.setAdapter(mChatMessageAdapter);

        mPresenter.getLastChatMessageList(sessionId);

        //请求自动回复消息
        mPresenter.getAutoReplyMessage(sessionId);

        // Passes the saved state kept by initView, which is null unless the fragment is being
        // recreated.
        mPresenter.autoSendMessage(mBundle, sessionId);
    }

    @Override
    protected ChatRoomContract.presenter createPresenter() {
        return new ChatRoomPresenter(getActivity());
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView(android.view.View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mBundle = savedInstanceState;
        // Registered here and unregistered in onDestroy; the @Subscribe methods below receive
        // events only between those two calls.
        RxBus.getDefault().register(this);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mChatSwipeLayout.setOnRefreshListener(this);
        // The fragment handles the tip click itself in onClick.
        mUnreadLayout.setOnClickListener(this);
    }

    /**
     * 自动发送失败时重发发送失败的消息
     *
     * @param event
     */
    @Subscribe(tags = {@Tag("chat_send_message_auto_fail")})
    public void onAutoSendFailMeesageEvent(ChatMessageEvent event) {
        // Returns early if the event arrives before initData has built the adapter.
        if (mChatMessageAdapter == null) {
            return;
        }
        if (!mChatMessageAdapter.getFailMessageList().isEmpty()) {
            //有发送状态失败的消息请求重发
            for (ChatMessageData failMessage : mChatMessageAdapter.getFailMessageList()) {
                // Each failed message is resent with isSendSuccess false, while new messages pass
                // true.
                onResendMessage(failMessage);
            }
        }
    }

    @Override
    public void onClick(android.view.View v) {
        super.onClick(v);
        // Only the unread tip is handled here; other ids are handled by the base class call above.
        if (v.getId() == R.id.ll_unreadLayout) {
            mPresenter.onClickUnreadMessage(mUnreadLayout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Long-pressing an avatar adds that user to the @-mention list that onSendTextMessage attaches
     * to the next text message.
     */
    @Override
    public void onLongClickPortrait(String uid, String userName) {
        if (mAitManager != null) {
            mAitManager.addAitMember(uid, userName);
        }
    }

    /**
     * 新消息接受
     *
     * @param event
     */
    @Subscribe(tags = {@Tag("chat_new_message")})
    public void onNewMessageEvent(ChatMessageEvent event) {
        if (event == null) {
            return;
        }
        if (mChatMessageAdapter == null) {
            return;
        }
        if (event.getMessageData() != null) {
            // Messages from other sessions are ignored. A matching one is added together with
            // whether the list is within 600 px of its bottom, and then marked read.
            if (TextUtils.equals(sessionId, event.getMessageData().getSessionId())) {
                mChatMessageAdapter.addMessage(event.getMessageData(), isScroolBottom());
                if (mPresenter != null) {
                    mPresenter.updateMessageReadStatus(Arrays.asList(event.getMessageData()));
                }
            }
        }
    }

    /**
     * 新消息列表接受
     *
     * @param event
     */
    @Subscribe(tags = {@Tag("chat_new_message_list")})
    public void onNewMessageListEvent(ChatMessageEvent event) {
        if (event == null) {
            return;
        }
        if (mChatMessageAdapter == null) {
            return;
        }
        if (event.getMsgList() != null) {
            // Collects only the messages added to this session, so only those are marked read. If
            // none match, an empty list is still sent to the presenter.
            List<ChatMessageData> shownList = new ArrayList<>();
            for (ChatMessageData chatMessageData : event.getMsgList()) {
                if (TextUtils.equals(sessionId, chatMessageData.getSessionId())) {
                    mChatMessageAdapter.addMessage(chatMessageData, isScroolBottom());
                    shownList.add(chatMessageData);
                }
            }
            if (mPresenter != null) {
                mPresenter.updateMessageReadStatus(shownList);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads older messages anchored at the adapter's refresh message, and the
        // result returns in showChatMessageList. With no messages there is nothing to anchor on,
        // so only the spinner is stopped.
        if (!mChatMessageAdapter.isEmpty()) {
            //拉取历史消息
            ChatMessageData messageData = mChatMessageAdapter.getRefreshMessage();
            mPresenter.getHistoryChatMessageList(messageData);
        } else {
            mChatSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSendAudioMessage(String audioPath, String duration) {
        sendMessage(MessageBuilder.createAudioMessage(audioPath, duration, sessionId), true);
    }

    @Override
    public void onSendFileMessage(ChatFileMessageData chatFileMessageData) {
        sendMessage(MessageBuilder.cretateFileMessage(sessionId, chatFileMessageData), true);
    }

    @Override
    public void onSendGoods(ChatGoodsData chatGoodsData) {
        sendMessage(MessageBuilder.createGoodsMessage(sessionId, chatGoodsData), true);
    }

    @Override
    public void onSendImageMessage(String imagePath) {
        sendMessage(MessageBuilder.createImageMessage(imagePath, sessionId), true);
    }

    @Override
    public void onSendLinkMessage(String title, String link, String desc, String image) {
        sendMessage(MessageBuilder.cretaeLinkMessage(sessionId, title, link, desc, image), true);
    }


    /**
     * 发送消息
     *
     * @param event
     */
    @Subscribe(tags = {@Tag("chat_send_message")})
    public void onSendMessageEvent(ChatMessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getMessageData() != null) {
            if (TextUtils.equals(sessionId, event.getMessageData().getSessionId())) {
                // Resetting the flag makes the reload act like a first load: it scrolls to the
                // bottom and fetches unread messages again.
                isFirstPullHistoryMessage = true;
                mChatMessageAdapter.clear();
                mPresenter.getLastChatMessageList(sessionId);
            }
        }
    }

    @Subscribe(tags = {@Tag("chat_send_receive_referral_message")})
    public void onSendReceiveReferralMessage(ReceiveReferralEvent event) {
        if (event == null) return;
        // Skipped when no session id is set.
        if (!StringUtil.isEmpty(sessionId)) {
            onSendReferralMessage(event.getTitle(), event.getDetails(), event.getRouter());
        }
    }

    @Override
    public void onSendRedPacket(SendRedPacketData sendRedPacketData) {
        sendMessage(MessageBuilder.createRedPacketMessage(sendRedPacketData, sessionId), true);
    }

    @Override
    public void onSendReferralMessage(String title, String details, String router) {
        sendMessage(MessageBuilder.createReferralMessage(sessionId, title, details, router), true);
    }

    @Override
    public void onSendTextMessage(String content) {
        ChatMessageData messageData = MessageBuilder.createTextMessage(content, sessionId);
        // When users were @-mentioned, their ids go into the message's extend field as the JSON of
        // an ATMessageData.
        if (mAitManager != null && !mAitManager.getAitUserIds().isEmpty()) {
            messageData.setExtend(JsonUtil.toJsonString(new ATMessageData(mAitManager.getAitUserIds())));
        }
        sendMessage(messageData, true);
        // Cleared after sending so the next message starts with no mentions.
        resetAitManager();
    }

    @Override
    public void onSendVideoMessage(String filePath, String videoCover, int duration) {
        sendMessage(MessageBuilder.createVideoMessage(filePath, String.valueOf(duration), videoCover, sessionId), true);
    }

    @Override
    public void onShowSoftInput() {
        // Lays the list out again for its new size before scrolling to the newest message.
        mRecyclerView.requestLayout();
        mChatMessageAdapter.scrollToBottom();
    }

    @Override
    public ChatMessageAdapter getChatMessageAdapter() {
        return mChatMessageAdapter;
    }

    @Override
    public List<ChatMessageData> getChatMessageList() {
        if (mChatMessageAdapter != null) {
            return mChatMessageAdapter.getMessageList();
        }
        return null;
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showChatMessageList(List<ChatMessageData> chatMessageDataList) {
        // Stops the pull-to-refresh spinner for first loads and history loads alike, even when the
        // result is null or empty.
        mChatSwipeLayout.setRefreshing(false);
        if (chatMessageDataList != null) {
            if (!chatMessageDataList.isEmpty()) {
                mChatMessageAdapter.addMessageList(chatMessageDataList);
                mChatMessageAdapter.notifyDataSetChanged();
                // On the first load after start or after a send, unread messages are fetched and
                // the list scrolls to the bottom. The flag is then cleared so later loads count as
                // history.
                if (isFirstPullHistoryMessage) {//拉取未读消息列表
                    mPresenter.getAllUnreadMessage(sessionId);
                    isFirstPullHistoryMessage = false;
                    mChatMessageAdapter.scrollToBottom();
                } else {
                    // History loads put item size-1 at the top edge; with 20 messages loaded, item
                    // 19 is aligned to the top.
                    mLinearLayoutManager.scrollToPositionWithOffset(chatMessageDataList.size() - 1, 0);
                }
            }
        }

        // Runs even when nothing was loaded, and hides the tip only when the presenter's check on
        // the current item count returns true.
        if (mUnreadLayout.getVisibility() == android.view.View.VISIBLE) {
            if (mPresenter.scroolIsHideUnreadLayout(mChatMessageAdapter.getItemCount())) {
                hideUnreadMsgLayout();
            }
        }
    }

    @Override
    public void onClickOrderMessage(String msg) {
        mPresenter.onClickOrderMessage(msg);
    }

    @Override
    public void onClickCustomMatching(String msg) {
        mPresenter.onClickMedAissistant(msg);
    }

    /**
     * 刷新消息
     *
     * @param event
     */
    @Subscribe(tags = {@Tag("chat_notify")})
    public void onRefreshMessageEvent(ChatMessageEvent event) {
        if (event == null) {
            return;
        }
        // Redraws every row, since the event carries no detail about what changed.
        mChatMessageAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("refresh_chat_message")})
    public void onRefreshMessageListEvent(ChatMessageEvent event) {
        if (event == null) {
            return;
        }
        // Updates the red-packet message that matches the event's session and packet id to the
        // event's status.
        mChatMessageAdapter.updateRedPacketMessage(event.getSessionId(), event.getRedpacketId(), event.getStatus());

    }

    @Override
    public void onResendMessage(ChatMessageData chatMessageData) {
        // false marks this as a resend, and sendMessage passes it on to the presenter.
        sendMessage(chatMessageData, false);
    }

    private boolean isScroolBottom() {
        // range - extent - offset is the scroll distance in pixels left below the viewport. For
        // range 5000, extent 1800 and offset 2800 it is 400, which is under 600, so the list
        // counts as at the bottom.
        int range = mRecyclerView.computeVerticalScrollRange();
        int extent = mRecyclerView.computeVerticalScrollExtent();
        int offset = mRecyclerView.computeVerticalScrollOffset();
        int i = range - extent - offset;
        return i < 600;
    }

    private void sendMessage(ChatMessageData messageData, boolean isSendSuccess) {
        // isExitGroup comes from the base fragment and goes to the presenter with each send.
        mPresenter.sendMessage(messageData, isSendSuccess, isExitGroup);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void showUnreadMessageTip(int count) {
        // Puts the count into the im_new_messages format string, then slides the tip in.
        tvUnreadCount.setText(String.format(CommonUtil.getString(R.string.im_new_messages), String.valueOf(count)));
        showUnreadMsgLayoutAnim();
    }
}
