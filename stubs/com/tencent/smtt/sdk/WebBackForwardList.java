// Stand-in for the Tencent X5/TBS browser SDK (not served): the WebView's history, handed on to the system WebView's.
package com.tencent.smtt.sdk;

import android.webkit.WebHistoryItem;

public class WebBackForwardList extends android.webkit.WebBackForwardList {
    private final android.webkit.WebBackForwardList list;

    WebBackForwardList(android.webkit.WebBackForwardList list) {
        this.list = list;
    }

    @Override
    public WebHistoryItem getCurrentItem() {
        return list.getCurrentItem();
    }

    @Override
    public int getCurrentIndex() {
        return list.getCurrentIndex();
    }

    @Override
    public WebHistoryItem getItemAtIndex(int index) {
        return list.getItemAtIndex(index);
    }

    @Override
    public int getSize() {
        return list.getSize();
    }

    @Override
    protected WebBackForwardList clone() {
        return this;
    }
}
