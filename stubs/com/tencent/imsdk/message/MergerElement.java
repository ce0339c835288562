// Stand-in for the Tencent IM SDK (not served): a merged-message element.
package com.tencent.imsdk.message;

public class MergerElement extends MessageBaseElement {
    public MergerElement() {
        elementType = 10;
    }
}
