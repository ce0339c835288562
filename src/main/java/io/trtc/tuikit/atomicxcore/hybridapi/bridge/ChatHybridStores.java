/*
 * Holds the fixed names of the stores that the hybrid bridge treats as chat stores. They are
 * exposed as string constants and as one read-only set through a single shared instance, and the
 * private constructor keeps INSTANCE the only object.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ChatHybridStores {
    public final static ChatHybridStores INSTANCE = new ChatHybridStores();
    public final static String CONTACT = "Contact";
    public final static String GROUP = "Group";
    public final static String GROUP_MEMBER = "GroupMember";
    public final static String CONVERSATION_GROUP = "ConversationGroup";
    public final static String CONVERSATION_LIST = "ConversationList";
    public final static String MESSAGE_ACTION = "MessageAction";
    public final static String MESSAGE_INPUT = "MessageInput";
    public final static String MESSAGE_LIST = "MessageList";
    public final static String SEARCH = "Search";

    /**
     * Built once at class load from literals that repeat each constant's value, so adding a store
     * means updating both the constant and this set.
     */
    private static final Set<String> chatStoreNames = SetsKt.setOf(new String[]{"Contact", "Group", "GroupMember",
            "ConversationGroup", "ConversationList", "MessageAction", "MessageInput", "MessageList", "Search"});

    private ChatHybridStores() {
    }

    public final Set<String> getChatStoreNames() {
        return chatStoreNames;
    }
}
