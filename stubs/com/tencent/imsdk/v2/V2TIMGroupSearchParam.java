// Stand-in for the Tencent IM SDK (not served): a group search.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupSearchParam {
    List<String> keywordList;
    int keywordListMatchType;
    int searchCount;
    String searchCursor;
    boolean isSearchGroupID;
    boolean isSearchGroupName;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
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

    public List<String> getKeywordList() {
        return keywordList;
    }

    public int getKeywordListMatchType() {
        return keywordListMatchType;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public String getSearchCursor() {
        return searchCursor;
    }

    public void setSearchGroupID(boolean isSearchGroupID) {
        this.isSearchGroupID = isSearchGroupID;
    }

    public void setSearchGroupName(boolean isSearchGroupName) {
        this.isSearchGroupName = isSearchGroupName;
    }
}
