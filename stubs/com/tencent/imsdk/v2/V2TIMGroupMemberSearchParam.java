// Stand-in for the Tencent IM SDK (not served): a group member search.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberSearchParam {
    List<String> keywordList;
    List<String> groupIDList;
    int keywordListMatchType;
    int searchCount;
    String searchCursor;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setGroupIDList(List<String> groupIDList) {
        this.groupIDList = groupIDList;
    }

    public void setKeywordListMatchType(int keywordListMatchType) {
        this.keywordListMatchType = keywordListMatchType;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public void setSearchCursor(String searchCursor) {
        this.searchCursor = searchCursor;
    }
}
