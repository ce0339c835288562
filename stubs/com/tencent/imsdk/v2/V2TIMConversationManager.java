// Stand-in for the Tencent IM SDK (not served): the conversation list, kept in memory. A conversation is made by
// the first message sent in it; conversation groups are names the app gives to sets of conversations.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final List<V2TIMConversationListener> listeners = new ArrayList<>();
    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    private final List<String> conversationGroups = new ArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Records a message sent in the conversation, making the conversation if it is new. */
    void onMessage(String conversationID, V2TIMMessage message) {
        V2TIMConversation conversation = conversations.get(conversationID);
        final boolean isNew = conversation == null;
        if (isNew) {
            boolean group = message.groupID != null;
            conversation = new V2TIMConversation(conversationID, group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
            if (group) {
                conversation.groupID = message.groupID;
                V2TIMGroupInfo info = V2TIMManager.getInstance().groups.get(message.groupID);
                conversation.groupType = info != null ? info.groupType : null;
                conversation.showName = info != null ? info.groupName : message.groupID;
                conversation.faceUrl = info != null ? info.faceUrl : null;
            } else {
                conversation.userID = message.userID;
                V2TIMUserFullInfo user = V2TIMManager.getInstance().profile(message.userID);
                conversation.showName = user.nickName != null ? user.nickName : message.userID;
                conversation.faceUrl = user.faceUrl;
            }
            conversations.put(conversationID, conversation);
        }
        conversation.lastMessage = message;
        conversation.orderKey = message.timestamp;
        final List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(conversation);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
                    if (isNew) {
                        listener.onNewConversation(changed);
                    } else {
                        listener.onConversationChanged(changed);
                    }
                }
            }
        });
    }

    /** The known conversations among the ids (unknown ids are left out). */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        List<V2TIMConversation> result = new ArrayList<>();
        for (String id : conversationIDList) {
            V2TIMConversation conversation = conversations.get(id);
            if (conversation != null) {
                result.add(conversation);
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    // ----- conversation groups -----

    public void getConversationGroupList(V2TIMValueCallback<List<String>> callback) {
        V2TIMManager.succeed(callback, new ArrayList<>(conversationGroups));
    }

    public void createConversationGroup(final String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        if (groupName == null || groupName.isEmpty() || conversationGroups.contains(groupName)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "bad or existing group name " + groupName);
            return;
        }
        conversationGroups.add(groupName);
        final List<V2TIMConversation> added = new ArrayList<>();
        List<V2TIMConversationOperationResult> results = addToGroup(groupName, conversationIDList, added);
        V2TIMManager.succeed(callback, results);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
                    listener.onConversationGroupCreated(groupName, added);
                }
            }
        });
    }

    public void deleteConversationGroup(final String groupName, V2TIMCallback callback) {
        if (!conversationGroups.remove(groupName)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + groupName);
            return;
        }
        for (V2TIMConversation conversation : conversations.values()) {
            conversation.conversationGroupList.remove(groupName);
        }
        V2TIMManager.succeed(callback);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
                    listener.onConversationGroupDeleted(groupName);
                }
            }
        });
    }

    public void renameConversationGroup(final String oldName, final String newName, V2TIMCallback callback) {
        int index = conversationGroups.indexOf(oldName);
        if (index < 0 || newName == null || newName.isEmpty() || conversationGroups.contains(newName)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "cannot rename " + oldName);
            return;
        }
        conversationGroups.set(index, newName);
        for (V2TIMConversation conversation : conversations.values()) {
            int at = conversation.conversationGroupList.indexOf(oldName);
            if (at >= 0) {
                conversation.conversationGroupList.set(at, newName);
            }
        }
        V2TIMManager.succeed(callback);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
                    listener.onConversationGroupNameChanged(oldName, newName);
                }
            }
        });
    }

    public void addConversationsToGroup(final String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        if (!conversationGroups.contains(groupName)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + groupName);
            return;
        }
        final List<V2TIMConversation> added = new ArrayList<>();
        V2TIMManager.succeed(callback, addToGroup(groupName, conversationIDList, added));
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
                    listener.onConversationsAddedToGroup(groupName, added);
                }
            }
        });
    }

    public void deleteConversationsFromGroup(final String groupName, List<String> conversationIDList,
                                             V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        if (!conversationGroups.contains(groupName)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + groupName);
            return;
        }
        final List<V2TIMConversation> removed = new ArrayList<>();
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        for (String id : conversationIDList) {
            V2TIMConversation conversation = conversations.get(id);
            V2TIMConversationOperationResult result = new V2TIMConversationOperationResult();
            result.conversationID = id;
            if (conversation != null && conversation.conversationGroupList.remove(groupName)) {
                removed.add(conversation);
            } else {
                result.resultCode = V2TIMManager.ERR_NOT_FOUND;
                result.resultInfo = "not in the group";
            }
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
                    listener.onConversationsDeletedFromGroup(groupName, removed, 0);
                }
            }
        });
    }

    private List<V2TIMConversationOperationResult> addToGroup(String groupName, List<String> conversationIDList,
                                                             List<V2TIMConversation> added) {
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        if (conversationIDList == null) {
            return results;
        }
        for (String id : conversationIDList) {
            V2TIMConversation conversation = conversations.get(id);
            V2TIMConversationOperationResult result = new V2TIMConversationOperationResult();
            result.conversationID = id;
            if (conversation == null) {
                result.resultCode = V2TIMManager.ERR_NOT_FOUND;
                result.resultInfo = "no conversation " + id;
            } else if (!conversation.conversationGroupList.contains(groupName)) {
                conversation.conversationGroupList.add(groupName);
                added.add(conversation);
            }
            results.add(result);
        }
        return results;
    }

    // ----- the list itself -----

    /** The conversations, pinned first and then newest first. */
    private List<V2TIMConversation> ordered(V2TIMConversationListFilter filter) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation conversation : conversations.values()) {
            if (filter == null || filter.matches(conversation)) {
                list.add(conversation);
            }
        }
        java.util.Collections.sort(list, new java.util.Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation a, V2TIMConversation b) {
                if (a.isPinned != b.isPinned) {
                    return a.isPinned ? -1 : 1;
                }
                return Long.compare(b.orderKey, a.orderKey);
            }
        });
        return list;
    }

    private V2TIMConversationResult page(List<V2TIMConversation> list, long nextSeq, int count) {
        int from = (int) Math.min(Math.max(nextSeq, 0), list.size());
        int to = Math.min(from + Math.max(count, 0), list.size());
        return new V2TIMConversationResult(new ArrayList<>(list.subList(from, to)), to, to >= list.size());
    }

    /** A page of count conversations from position nextSeq. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.succeed(callback, page(ordered(null), nextSeq, count));
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.succeed(callback, page(ordered(filter), nextSeq, count));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation conversation = conversations.get(conversationID);
        if (conversation == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
        } else {
            V2TIMManager.succeed(callback, conversation);
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.succeed(callback, unread(null));
    }

    public void getUnreadMessageCountByFilter(V2TIMConversationListFilter filter, V2TIMValueCallback<Long> callback) {
        V2TIMManager.succeed(callback, unread(filter));
    }

    private long unread(V2TIMConversationListFilter filter) {
        long total = 0;
        for (V2TIMConversation conversation : ordered(filter)) {
            total += conversation.unreadCount;
        }
        return total;
    }

    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark,
                                 V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        for (String id : conversationIDList) {
            V2TIMConversation conversation = conversations.get(id);
            V2TIMConversationOperationResult result = new V2TIMConversationOperationResult();
            result.conversationID = id;
            if (conversation == null) {
                result.resultCode = V2TIMManager.ERR_INVALID_PARAMETERS;
                result.resultInfo = "no conversation " + id;
            } else {
                conversation.markList.remove(markType);
                if (enableMark) {
                    conversation.markList.add(markType);
                }
                changed.add(conversation);
            }
            results.add(result);
        }
        notifyChanged(changed);
        V2TIMManager.succeed(callback, results);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (conversations.remove(conversationID) == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
            return;
        }
        final List<String> ids = java.util.Collections.singletonList(conversationID);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
                    listener.onConversationDeleted(ids);
                }
            }
        });
        V2TIMManager.succeed(callback);
    }

    /** Clears the unread count of the conversation (an empty id: of all conversations). */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        List<V2TIMConversation> changed = new ArrayList<>();
        for (V2TIMConversation conversation : conversations.values()) {
            if ((conversationID == null || conversationID.isEmpty() || conversation.conversationID.equals(conversationID))
                    && conversation.unreadCount > 0) {
                conversation.unreadCount = 0;
                changed.add(conversation);
            }
        }
        notifyChanged(changed);
        V2TIMManager.succeed(callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation conversation = conversations.get(conversationID);
        if (conversation == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
            return;
        }
        conversation.isPinned = isPinned;
        notifyChanged(java.util.Collections.singletonList(conversation));
        V2TIMManager.succeed(callback);
    }

    /** Sets the draft; null or empty clears it. */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        V2TIMConversation conversation = conversations.get(conversationID);
        if (conversation == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
            return;
        }
        boolean clear = draftText == null || draftText.isEmpty();
        conversation.draftText = clear ? null : draftText;
        conversation.draftTimestamp = clear ? 0 : V2TIMManager.getInstance().getServerTime();
        notifyChanged(java.util.Collections.singletonList(conversation));
        V2TIMManager.succeed(callback);
    }

    /** The conversation's messages were cleared: its last message goes. */
    void onHistoryCleared(String conversationID) {
        V2TIMConversation conversation = conversations.get(conversationID);
        if (conversation != null) {
            conversation.lastMessage = null;
            conversation.unreadCount = 0;
            notifyChanged(java.util.Collections.singletonList(conversation));
        }
    }

    private void notifyChanged(final List<V2TIMConversation> changed) {
        if (changed.isEmpty()) {
            return;
        }
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
                    listener.onConversationChanged(changed);
                }
            }
        });
    }
}
