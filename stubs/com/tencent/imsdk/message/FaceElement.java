// Stand-in for the Tencent IM SDK (not served): a emoticon element.
package com.tencent.imsdk.message;

public class FaceElement extends MessageBaseElement {
    public FaceElement() {
        elementType = 8;
    }
}
