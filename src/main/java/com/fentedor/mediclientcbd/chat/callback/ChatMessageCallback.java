/*
 * Abstract adapter giving empty bodies for every MessageCallBack method, so subclasses, such as
 * the anonymous one in IMChatInitCallBackImpl, override only what they need.
 */
package com.fentedor.mediclientcbd.chat.callback;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

import java.util.ArrayList;

/**
 * Description:  聊天消息回调封装
 */

public abstract class ChatMessageCallback implements MessageCallBack {

    /**
     * Status codes that callers can compare against the done argument.
     */
    public static final int SUCCESS = 1;
    public static final int FAILED = 2;
    public static final int NO_CONNECTION = 3;//没有连接

    /**
     * 最新消息
     */
    @Override
    public void doneMessage(ChatMessageBean messageBean) {
    }

    /**
     * 历史记录
     */
    @Override
    public void historyList(int successOrFail, ArrayList<ChatMessageBean> matchChatMessageBeens) {

    }

    @Override
    public void done(int status) {

    }
}
