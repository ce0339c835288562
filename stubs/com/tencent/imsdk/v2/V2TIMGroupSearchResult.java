// Stand-in for the Tencent IM SDK (not served): a page of found groups.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupSearchResult {
    List<V2TIMGroupInfo> groupList;
    int totalCount;
    String nextCursor;
    boolean isFinished;

    public List<V2TIMGroupInfo> getGroupList() {
        return groupList;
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

    public List<V2TIMGroupInfo> getGroupInfoList() {
        return groupList;
    }
}
