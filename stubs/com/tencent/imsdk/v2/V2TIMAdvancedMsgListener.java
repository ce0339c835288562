// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMAdvancedMsgListener {
    public void onGroupMessagePinned(java.lang.String s, com.tencent.imsdk.v2.V2TIMMessage v2TIMMessage, boolean b, com.tencent.imsdk.v2.V2TIMGroupMemberInfo info) {}
    public void onRecvC2CReadReceipt(java.util.List list) {}
    public void onRecvMessageExtensionsChanged(java.lang.String s, java.util.List list) {}
    public void onRecvMessageExtensionsDeleted(@org.jetbrains.annotations.NotNull java.lang.String s, @org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onRecvMessageModified(@org.jetbrains.annotations.NotNull com.tencent.imsdk.v2.V2TIMMessage v2TIMMessage) {}
    public void onRecvMessageReactionsChanged(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onRecvMessageReadReceipts(@org.jetbrains.annotations.NotNull java.util.List list) {}
    public void onRecvMessageRevoked(java.lang.String s, com.tencent.imsdk.v2.V2TIMUserFullInfo info, java.lang.String s2) {}
    public void onRecvNewMessage(@org.jetbrains.annotations.NotNull com.tencent.imsdk.v2.V2TIMMessage v2TIMMessage) {}
}
