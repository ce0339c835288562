// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_CONVERSATION_MARK_TYPE_STAR = 926;
    public static final int V2TIM_CONVERSATION_MARK_TYPE_UNREAD = 442;
    public static final int V2TIM_CONVERSATION_MARK_TYPE_FOLD = 255;
    public static final int V2TIM_CONVERSATION_MARK_TYPE_HIDE = 855;
    public java.lang.String getConversationID() { return null; }
    public java.util.List<com.tencent.imsdk.v2.V2TIMGroupAtInfo> getGroupAtInfoList() { return null; }
    public java.util.List<java.lang.Long> getMarkList() { return null; }
    public int getUnreadCount() { return 0; }
    public int getType() { return 0; }
    public java.lang.String getGroupType() { return null; }
    public java.lang.String getFaceUrl() { return null; }
    public java.lang.String getShowName() { return null; }
    public com.tencent.imsdk.v2.V2TIMMessage getLastMessage() { return null; }
    public java.lang.String getDraftText() { return null; }
    public java.lang.Object /*FIXME*/ getDraftTimestamp() { return null; }
    public boolean isPinned() { return false; }
    public long getOrderKey() { return 0L; }
    public java.lang.Object /*FIXME*/ getRecvOpt() { return null; }
    public java.util.List<java.lang.String> getConversationGroupList() { return null; }
}
