// Stand-in for the Tencent IM SDK (not served): a message that merges several messages.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMergerElem extends V2TIMElem {
    String title;
    List<String> abstractList;

    public String getTitle() {
        return title;
    }

    public List<String> getAbstractList() {
        return abstractList;
    }
}
