// Stand-in for the Tencent IM SDK (not served): the found members of one group.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberSearchResultItem {
    String groupID;
    List<V2TIMGroupMemberFullInfo> memberInfoList;

    public String getGroupID() {
        return groupID;
    }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
