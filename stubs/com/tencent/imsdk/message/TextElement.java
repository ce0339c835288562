// Stand-in for the Tencent IM SDK (not served): a text element.
package com.tencent.imsdk.message;

public class TextElement extends MessageBaseElement {
    public TextElement() {
        elementType = 1;
    }
}
