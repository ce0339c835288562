// Stand-in for the Tencent IM SDK (not served): a message search.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageSearchParam {
    List<String> keywordList;
    String conversationID;
    int searchTimePosition;
    int searchTimePeriod;
    List<String> senderUserIDList;
    List<Integer> messageTypeList;
    int searchCount;
    String searchCursor;
    int pageIndex;
    int pageSize;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public void setSearchTimePosition(int searchTimePosition) {
        this.searchTimePosition = searchTimePosition;
    }

    public void setSearchTimePeriod(int searchTimePeriod) {
        this.searchTimePeriod = searchTimePeriod;
    }

    public void setSenderUserIDList(List<String> senderUserIDList) {
        this.senderUserIDList = senderUserIDList;
    }

    public void setMessageTypeList(List<Integer> messageTypeList) {
        this.messageTypeList = messageTypeList;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public void setSearchCursor(String searchCursor) {
        this.searchCursor = searchCursor;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getSearchTimePosition() {
        return searchTimePosition;
    }

    public int getSearchTimePeriod() {
        return searchTimePeriod;
    }

    public List<String> getSenderUserIDList() {
        return senderUserIDList;
    }

    public List<Integer> getMessageTypeList() {
        return messageTypeList;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public String getSearchCursor() {
        return searchCursor;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
