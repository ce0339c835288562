// Stand-in for the Tencent IM SDK (not served): a custom element.
package com.tencent.imsdk.message;

public class CustomElement extends MessageBaseElement {
    public CustomElement() {
        elementType = 2;
    }
}
