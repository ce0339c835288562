// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMConversationListener {
    public void onConversationChanged(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onConversationDeleted(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onConversationGroupCreated(java.lang.String s, java.util.List list) {}
    public void onConversationGroupDeleted(java.lang.String s) {}
    public void onConversationGroupNameChanged(java.lang.String s, java.lang.String s2) {}
    public void onConversationsAddedToGroup(java.lang.String s, java.util.List list) {}
    public void onConversationsDeletedFromGroup(java.lang.String s, java.util.List list, int i) {}
    public void onNewConversation(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onSyncServerFailed() {}
    public void onSyncServerFinish() {}
    public void onSyncServerStart() {}
    public void onTotalUnreadMessageCountChanged(long l) {}
    public void onUnreadMessageCountChangedByFilter(com.tencent.imsdk.v2.V2TIMConversationListFilter v2TIMConversationListFilter, long l) {}
}
