// Stand-in for the Tencent IM SDK (not served): follows the messages of all conversations.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }

    public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageExtensionsChanged(String msgID, List<V2TIMMessageExtension> extensions) {
    }

    public void onRecvMessageExtensionsDeleted(String msgID, List<String> extensionKeys) {
    }

    public void onRecvMessageReactionsChanged(List<V2TIMMessageReactionChangeInfo> changeInfos) {
    }

    public void onGroupMessagePinned(String groupID, V2TIMMessage message, boolean isPinned, V2TIMGroupMemberInfo opUser) {
    }
}
