/*
 * Callback contract for chat messages: a send status, a single latest message, and a history list
 * with a success flag.
 */
package com.fentedor.mediclientcbd.chat.callback;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

import java.util.ArrayList;

public interface MessageCallBack {

    /**
     * 消息是否发送成功
     */
    void done(int status);

    /**
     * 最新消息
     */
    void doneMessage(ChatMessageBean messageBean);

    /**
     * 历史记录
     */
    void historyList(int successOrFail, ArrayList<ChatMessageBean> matchChatMessageBeens);


}
