// Stand-in for the Tencent IM SDK (not served): the reactions of one message.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageReactionResult {
    int resultCode;
    String resultInfo;
    String msgID;
    List<V2TIMMessageReaction> reactionList;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public String getMsgID() {
        return msgID;
    }

    public List<V2TIMMessageReaction> getReactionList() {
        return reactionList;
    }
}
