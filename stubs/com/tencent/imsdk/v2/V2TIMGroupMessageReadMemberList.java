// Stand-in for the Tencent IM SDK (not served): a page of members who read (or did not read) a group message.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMessageReadMemberList {
    List<V2TIMGroupMemberInfo> memberInfoList;
    long nextSeq;
    boolean isFinished;

    public List<V2TIMGroupMemberInfo> getMemberInfoList() {
        return memberInfoList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return isFinished;
    }
}
