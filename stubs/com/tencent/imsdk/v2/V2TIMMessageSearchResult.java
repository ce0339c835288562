// Stand-in for the Tencent IM SDK (not served): found messages, by conversation.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageSearchResult {
    int totalCount;
    List<V2TIMMessageSearchResultItem> messageSearchResultItems;
    String searchCursor;

    public int getTotalCount() {
        return totalCount;
    }

    public List<V2TIMMessageSearchResultItem> getMessageSearchResultItems() {
        return messageSearchResultItems;
    }

    public String getSearchCursor() {
        return searchCursor;
    }
}
