// Stand-in for the Tencent IM SDK (not served): the reactions of a message that changed.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageReactionChangeInfo {
    String msgID;
    List<V2TIMMessageReaction> reactionList;

    public String getMessageID() {
        return msgID;
    }

    public List<V2TIMMessageReaction> getReactionList() {
        return reactionList;
    }
}
