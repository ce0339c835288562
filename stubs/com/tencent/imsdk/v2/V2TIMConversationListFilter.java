// Stand-in for the Tencent IM SDK (not served): which conversations to count.
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    int type;
    String conversationGroup;
    long markType;
    Boolean hasUnreadCount;
    Boolean hasGroupAtInfo;

    public int getConversationType() {
        return type;
    }

    public void setConversationType(int type) {
        this.type = type;
    }

    public void setConversationGroup(String conversationGroup) {
        this.conversationGroup = conversationGroup;
    }

    public void setMarkType(long markType) {
        this.markType = markType;
    }

    public void setHasUnreadCount(boolean hasUnreadCount) {
        this.hasUnreadCount = hasUnreadCount;
    }

    public void setHasGroupAtInfo(boolean hasGroupAtInfo) {
        this.hasGroupAtInfo = hasGroupAtInfo;
    }

    /** Whether the conversation is one this filter counts. */
    boolean matches(V2TIMConversation conversation) {
        if (type != 0 && conversation.type != type) {
            return false;
        }
        if (conversationGroup != null && !conversationGroup.isEmpty() && !conversation.conversationGroupList.contains(conversationGroup)) {
            return false;
        }
        if (markType != 0 && !conversation.markList.contains(markType)) {
            return false;
        }
        if (hasUnreadCount != null && (conversation.unreadCount > 0) != hasUnreadCount) {
            return false;
        }
        return hasGroupAtInfo == null || !conversation.groupAtInfoList.isEmpty() == hasGroupAtInfo;
    }

    public int getType() {
        return type;
    }

    public String getConversationGroup() {
        return conversationGroup;
    }

    public long getMarkType() {
        return markType;
    }
}
