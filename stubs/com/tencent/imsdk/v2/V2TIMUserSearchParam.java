// Stand-in for the Tencent IM SDK (not served): a user search.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMUserSearchParam {
    List<String> keywordList;
    int gender;
    long minBirthday;
    long maxBirthday;
    int searchCount;
    String searchCursor;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMinBirthday(long minBirthday) {
        this.minBirthday = minBirthday;
    }

    public void setMaxBirthday(long maxBirthday) {
        this.maxBirthday = maxBirthday;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public void setSearchCursor(String searchCursor) {
        this.searchCursor = searchCursor;
    }
}
