// Stand-in for the Tencent IM SDK (not served): the join requests.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupApplicationResult {
    int unreadCount;
    List<V2TIMGroupApplication> groupApplicationList;

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<V2TIMGroupApplication> getGroupApplicationList() {
        return groupApplicationList;
    }
}
