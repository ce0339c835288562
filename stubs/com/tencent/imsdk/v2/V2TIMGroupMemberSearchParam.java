// Stand-in for the Tencent IM SDK (not served): a group member search.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberSearchParam {
    List<String> keywordList;
    List<String> groupIDList;
    int keywordListMatchType;
    int searchCount;
    String searchCursor;
    boolean isSearchMemberUserID;
    boolean isSearchMemberNickName;
    boolean isSearchMemberRemark;
    boolean isSearchMemberNameCard;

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

    public List<String> getKeywordList() {
        return keywordList;
    }

    public List<String> getGroupIDList() {
        return groupIDList;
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

    public void setSearchMemberUserID(boolean isSearchMemberUserID) {
        this.isSearchMemberUserID = isSearchMemberUserID;
    }

    public void setSearchMemberNickName(boolean isSearchMemberNickName) {
        this.isSearchMemberNickName = isSearchMemberNickName;
    }

    public void setSearchMemberRemark(boolean isSearchMemberRemark) {
        this.isSearchMemberRemark = isSearchMemberRemark;
    }

    public void setSearchMemberNameCard(boolean isSearchMemberNameCard) {
        this.isSearchMemberNameCard = isSearchMemberNameCard;
    }
}
