// Stand-in for the Tencent IM SDK (not served): a page of found users.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMUserSearchResult {
    List<V2TIMUserFullInfo> userList;
    int totalCount;
    String nextCursor;
    boolean isFinished;

    public List<V2TIMUserInfo> getUserList() {
        return userList == null ? null : new ArrayList<V2TIMUserInfo>(userList);
    }

    public List<V2TIMUserFullInfo> getUserProfileList() {
        return userList;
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
}
