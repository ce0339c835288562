// Stand-in for the Tencent IM SDK (not served): a friend search.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendSearchParam {
    List<String> keywordList;
    boolean isSearchUserID;
    boolean isSearchNickName;
    boolean isSearchRemark;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setSearchUserID(boolean isSearchUserID) {
        this.isSearchUserID = isSearchUserID;
    }

    public void setSearchNickName(boolean isSearchNickName) {
        this.isSearchNickName = isSearchNickName;
    }

    public void setSearchRemark(boolean isSearchRemark) {
        this.isSearchRemark = isSearchRemark;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }
}
