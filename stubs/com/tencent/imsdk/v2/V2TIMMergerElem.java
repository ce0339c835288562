// Stand-in for the Tencent IM SDK (not served): a message that merges several messages.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMergerElem extends V2TIMElem {
    String title;
    List<String> abstractList;
    List<V2TIMMessage> messages;

    /** The messages merged into this one. */
    public void downloadMergerMessage(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (messages == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no merged messages");
        } else {
            V2TIMManager.succeed(callback, new java.util.ArrayList<>(messages));
        }
    }

    public String getTitle() {
        return title;
    }

    public List<String> getAbstractList() {
        return abstractList;
    }
}
