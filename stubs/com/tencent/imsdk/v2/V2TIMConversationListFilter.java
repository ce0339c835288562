// Stand-in for the Tencent IM SDK (not served): which conversations to count.
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    int type;
    String conversationGroup;
    long markType;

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
