// Stand-in for the Tencent IM SDK (not served): a page of found group members.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMGroupMemberSearchResult {
    Map<String,List<V2TIMGroupMemberFullInfo>> memberList;
    int totalCount;
    String nextCursor;
    boolean isFinished;

    public Map<String,List<V2TIMGroupMemberFullInfo>> getMemberList() {
        return memberList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public boolean getIsFinished() {
        return isFinished;
    }

    /** The same members, one item per group. */
    public List<V2TIMGroupMemberSearchResultItem> getSearchResultItems() {
        List<V2TIMGroupMemberSearchResultItem> items = new ArrayList<>();
        if (memberList != null) {
            for (Map.Entry<String, List<V2TIMGroupMemberFullInfo>> entry : memberList.entrySet()) {
                V2TIMGroupMemberSearchResultItem item = new V2TIMGroupMemberSearchResultItem();
                item.groupID = entry.getKey();
                item.memberInfoList = entry.getValue();
                items.add(item);
            }
        }
        return items;
    }
}
