// Stand-in for the Tencent IM SDK (not served): a user search.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMUserSearchParam {
    List<String> keywordList;
    int gender;
    int minBirthday;
    int maxBirthday;
    int searchCount;
    String searchCursor;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMinBirthday(int minBirthday) {
        this.minBirthday = minBirthday;
    }

    public void setMaxBirthday(int maxBirthday) {
        this.maxBirthday = maxBirthday;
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

    public int getGender() {
        return gender;
    }

    public int getMinBirthday() {
        return minBirthday;
    }

    public int getMaxBirthday() {
        return maxBirthday;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public String getSearchCursor() {
        return searchCursor;
    }
}
