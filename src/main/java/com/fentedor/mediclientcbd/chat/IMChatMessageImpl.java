/*
 * Receives chat SDK socket events. A new message is parsed from JSON, given a MessageType based on
 * its numeric type, stored in the database and then passed to a MessageHandler. A history list is
 * parsed and bulk-inserted. The remaining callbacks only log or do nothing.
 */
package com.fentedor.mediclientcbd.chat;

import android.content.Context;

import com.android.chat.callback.IMChatMessageHandler;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.bean.Parse.ParseChatMessage;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.chat.message.MessageHandler;
import com.fentedor.mediclientcbd.sqlite.DbOperation;

/**
 * Function: im聊天消息实现类,回调新收到的消息
 */

public class IMChatMessageImpl extends IMChatMessageHandler {

    /**
     * Wire type codes checked in onNewMessage; any other code becomes UnsupportedMessageType.
     */
    private int TEXT_TYPE = 1;//文字
    private int IMAGE_TYPE = 2;//图片
    private int VOICE_TYPE = 3;//语音

    /**
     * Overwritten on each incoming message, so it holds only the latest one.
     */
    private ChatMessageBean mChatMessageBean;
    private MessageHandler mMessageHandler;

    public IMChatMessageImpl(Context mContext) {
        mMessageHandler = new MessageHandler(mContext);
    }

    @Override
    public void onNewMessage(Context mContext, String message) {
        MaxLog.d("TAG", "收到新消息");
        MaxLog.json(message);
        // If parsing yields null, the message is dropped without being stored or handled.
        mChatMessageBean = JsonUtil.parseObject(message, ChatMessageBean.class);

        if (mChatMessageBean != null) {
            if (mChatMessageBean.getType() == TEXT_TYPE) {
                mChatMessageBean.setMessageType(ChatMessageBean.MessageType.TextMessageType);
            } else if (mChatMessageBean.getType() == IMAGE_TYPE) {
                mChatMessageBean.setMessageType(ChatMessageBean.MessageType.ImageMessageType);
            } else if (mChatMessageBean.getType() == VOICE_TYPE) {
                // Voice messages also get their accept-read flag set to 0 on arrival.
                mChatMessageBean.setMessageType(ChatMessageBean.MessageType.AudioMessageType);
                mChatMessageBean.setAcceptVoiceIsRead(0);
            } else {
                mChatMessageBean.setMessageType(ChatMessageBean.MessageType.UnsupportedMessageType);
            }
            // The message is inserted into the database before processNewMessage is called.
            mChatMessageBean.setStatus(2);
            DbOperation.insertMessage(mChatMessageBean);
            //处理消息
            mMessageHandler.processNewMessage(mChatMessageBean);
        }
    }

    /**
     * 系统消息
     */
    @Override
    public void onSystemMessage(Context mContext, String message) {
    }

    /**
     * Confirmations are only logged; no stored message state changes here.
     */
    @Override
    public void onConfirMessage(String message) {
        MaxLog.d("TAG", "确认消息");
        MaxLog.json(message);

    }

    @Override
    public void onMessageList(String message) {
        MaxLog.d("TAG", "消息列表");
        MaxLog.json(message);
        ParseChatMessage parseChatMessage = JsonUtil.parseObject(message, ParseChatMessage.class);
        // An empty batch is skipped; failures during the bulk insert are logged and swallowed, so
        // they do not escape the socket callback.
        if (parseChatMessage != null && !parseChatMessage.getMsgs().isEmpty()) {
            try {
                DbOperation.insertMessageList(parseChatMessage.getMsgs());
            } catch (Exception e) {
                MaxLog.e(e.toString());
            }
        }
    }


    @Override
    public void onOpen() {
        MaxLog.d("TAG", "WebSocket 连接成功");
    }

    @Override
    public void onReconnect() {
        MaxLog.d("TAG", "WebSocket 进行重连");
    }

    @Override
    public void onDestorty() {
        MaxLog.d("TAG", "WebSocket 销毁了");
    }




}
