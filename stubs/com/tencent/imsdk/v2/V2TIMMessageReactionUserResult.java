// Stand-in for the Tencent IM SDK (not served): a page of the users who gave a reaction.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageReactionUserResult {
    List<V2TIMUserInfo> userInfoList;
    int nextSeq;
    boolean isFinished;

    public List<V2TIMUserInfo> getUserInfoList() {
        return userInfoList;
    }

    public int getNextSeq() {
        return nextSeq;
    }

    public boolean getIsFinished() {
        return isFinished;
    }
}
