/*
 * Routes parsed chat events to one registered MessageHandler. Handlers are stored per message
 * class, but each registration clears the whole map first, so at most one class with one handler
 * remains. Dispatch methods look up only the ChatMessageBean.class key, and each dispatch does
 * nothing when no handler is found there.
 */
package com.fentedor.mediclientcbd.chat.message;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MessageManager {
    static ConcurrentHashMap<Class<? extends ChatMessageBean>, Set<MessageHandler>> messageHandlerRepository
            = new ConcurrentHashMap<Class<? extends ChatMessageBean>, Set<MessageHandler>>();


    public static void registerMessageHandler(Class<? extends ChatMessageBean> messageClass, MessageHandler messageHandler) {
        // Each registration removes every earlier one, whatever class it was under.
        if (messageHandlerRepository.size() > 0) {
            messageHandlerRepository.clear();
        }
        Set<MessageHandler> listeners = new HashSet<MessageHandler>();
        // After the clear the key is normally absent, so the new set is stored; putIfAbsent keeps
        // an existing set if another thread stored one first.
        Set<MessageHandler> currentHandlers = messageHandlerRepository.putIfAbsent(messageClass, listeners);
        if (currentHandlers != null) {
            listeners = currentHandlers;
        }
        listeners.add(messageHandler);
    }

    public static void processNewMessage(ChatMessageBean newMessage) {
        MessageHandler messageHandler = getMessageHandler();
        if (messageHandler != null) {
            messageHandler.processNewMessage(newMessage);
        }
    }

    public static void processUpdateChatOrderId(String serviceId) {
        MessageHandler messageHandler = getMessageHandler();
        if (messageHandler != null) {
            messageHandler.processUpdateChatOrderId(serviceId);
        }
    }

    public static void procressMessageList(List<ChatMessageBean> messageList) {
        MessageHandler messageHandler = getMessageHandler();
        if (messageHandler != null) {
            messageHandler.processMessageList(messageList);
        }
    }

    public static void confirmationMesssage(ChatMessageBean messageBean) {
        MessageHandler messageHandler = getMessageHandler();
        if (messageHandler != null) {
            messageHandler.confirmationMessage(messageBean);
        }
    }


    public static void onPullHistoryOpen() {
        MessageHandler messageHandler = getMessageHandler();
        if (messageHandler != null) {
            messageHandler.processPullHistoryOpen();
        }
    }

    /**
     * Returns the last handler the set's iteration yields, or null; handlers registered under a
     * subclass key are never found.
     */
    private static MessageHandler getMessageHandler() {
        Set<MessageHandler> messageHandlerSet = messageHandlerRepository.get(ChatMessageBean.class);
        MessageHandler messageHandler = null;
        if (messageHandlerSet == null) {
            return null;
        }
        for (MessageHandler item : messageHandlerSet) {
            messageHandler = item;
        }
        return messageHandler;
    }
}
