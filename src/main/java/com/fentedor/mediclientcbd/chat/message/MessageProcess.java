/*
 * Parses raw socket text into chat events: the first character selects the event kind and the rest
 * is JSON. Parsed messages are stored through DbOperation and reported to a MessageConversation,
 * which passes them on to MessageManager. An r frame delivers room history, c a new message, a an
 * acknowledgement, s a history-pull signal and m a system notice.
 */
package com.fentedor.mediclientcbd.chat.message;

import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.bean.Parse.ParseChatMessage;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.sqlite.DbOperation;
import com.fentedor.mediclientcbd.activity.ChatingActivity;

public class MessageProcess implements MessageProcessListener {
    /**
     * Values of the numeric type field on incoming messages, mapped to MessageType below.
     */
    private int TEXT_TYPE = 1;
    private int IMAGE_TYPE = 2;
    private int VOICE_TYPE = 3;

    private MessageConversationListener conversationListener;

    public MessageProcess() {
        if (conversationListener == null)
            conversationListener = new MessageConversation();
    }

    @Override
    public void processMessage(String message) {
        // Null or blank frames are dropped before the prefix is split off.
        if (StringUtil.isBlank(message)) {
            return;
        }
        // Example: "c{...}" gives prefix "c" and body "{...}"; a one-character frame gives an
        // empty body.
        String firstLetter = message.substring(0, 1);
        String lastMessage = message.substring(1, message.length());
        MaxLog.json(firstLetter, lastMessage);
        switch (firstLetter) {
            //加入房间成功
            case "r":

                ParseChatMessage parseChatMessage = (ParseChatMessage) JsonUtil.parseObject(lastMessage, ParseChatMessage.class);
                // A join with messages stores them before forwarding; a store failure is only
                // logged, so the list is still delivered. A join without messages forwards null.
                if (parseChatMessage != null && !parseChatMessage.getMsgs().isEmpty()) {
                    try {
                        DbOperation.insertMessageList(parseChatMessage.getMsgs());
                    } catch (Exception e) {
                        MaxLog.e(e.toString());
                    }

                    conversationListener.onMessageList(parseChatMessage.getMsgs());
                } else {
                    conversationListener.onMessageList(null);
                }
                break;
            //接收到消息
            case "c":
                ChatMessageBean chatMessage = (ChatMessageBean) JsonUtil.parseObject(lastMessage, ChatMessageBean.class);
                if (chatMessage != null) {
                    // Example: type 3 becomes AudioMessageType and is marked unheard with
                    // acceptVoiceIsRead 0; any type other than 1, 2 or 3 becomes
                    // UnsupportedMessageType.
                    if (chatMessage.getType() == TEXT_TYPE) {
                        chatMessage.setMessageType(ChatMessageBean.MessageType.TextMessageType);
                    } else if (chatMessage.getType() == IMAGE_TYPE) {
                        chatMessage.setMessageType(ChatMessageBean.MessageType.ImageMessageType);
                    } else if (chatMessage.getType() == VOICE_TYPE) {
                        chatMessage.setMessageType(ChatMessageBean.MessageType.AudioMessageType);
                        chatMessage.setAcceptVoiceIsRead(0);
                    } else {
                        chatMessage.setMessageType(ChatMessageBean.MessageType.UnsupportedMessageType);
                    }
                    // Every received message gets status 2 and is stored before the listener sees
                    // it.
                    chatMessage.setStatus(2);
                    DbOperation.insertMessage(chatMessage);
                    conversationListener.onNewMessage(chatMessage);
                }
                break;
            case "a":
                // 接收到确认回复消息
                ChatMessageBean acknowledgeMessage = (ChatMessageBean) JsonUtil.parseObject(lastMessage, ChatMessageBean.class);
                if (acknowledgeMessage != null) {
                    // The server id replaces the chat id only while ChatingActivity's target user
                    // is "-1"; the acknowledgement is confirmed either way.
                    if (!StringUtil.isEmpty(acknowledgeMessage.getServeId()) && "-1".equals(ChatingActivity.getToUserName())) {
                        //更新abstractId
                        conversationListener.onUpdateChatId(acknowledgeMessage.getServeId());
                        ChatingActivity.setAbstractId(acknowledgeMessage.getServeId());
                    }
                    // 回复 发送方 消息
                    conversationListener.confirmationMessage(acknowledgeMessage);
                }
                break;

            case "s":
                //是否有更多数据
                if (conversationListener != null) {
                    conversationListener.onPullHistoryOpen();
                }

                break;

            //接收到问题补充、处方，病情
            case "m":
                MaxLog.e(lastMessage);
                // System notices are forwarded first; ext "1" then stores the notice and ext "2"
                // deletes it, while other values change nothing.
                ChatMessageBean systemMesssge = (ChatMessageBean) JsonUtil.parseObject(lastMessage, ChatMessageBean.class);
                if (systemMesssge != null) {
                    conversationListener.onNewMessage(systemMesssge);
                    if ("1".equals(systemMesssge.getExt())) {
                        DbOperation.insertSystemMessage(systemMesssge);

                    } else if ("2".equals(systemMesssge.getExt())) {
                        DbOperation.deleteSystemMessage(systemMesssge);

                    }
                }

                break;
            // q frames and any unlisted prefix are only logged and otherwise ignored.
            case "q":
                break;
        }

    }

}
