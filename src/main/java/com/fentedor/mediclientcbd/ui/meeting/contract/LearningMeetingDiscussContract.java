/*
 * Declares the three roles of the meeting discussion chat: the view shows message lists, resets
 * and exposes its ChatMessageAdapter, and the presenter sends messages, pages through a
 * conversation and bans or unbans chat by key. The model reports the message list through calback.
 */
package com.fentedor.mediclientcbd.ui.meeting.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;

import java.util.List;

public class LearningMeetingDiscussContract {

    public interface view extends BaseView {
        /*刷新聊天列表*/
        void showChatMessageList(List<ChatMessageData> messageList);
        void reset();
        /*获取消息列表适配器*/
        ChatMessageAdapter getChatMessageAdapter();
    }

    public interface presenter extends IPresenter<view> {
        /*发送消息*/
        void sendMessage(ChatMessageData data , boolean isAnchor);
        /*刷新聊天室列表*/
        void refreshMessageList(String conversationId, ChatMessageData morePoint);
        /*取消禁言*/
        void onHandleRelieveChat(String randomKey);
        //禁言
        void onHandleBannedChat(String randomKey);
    }

    public interface calback extends BaseCallback {
        void onGetChatMessageList(List<ChatMessageData> messageList);
    }
}
