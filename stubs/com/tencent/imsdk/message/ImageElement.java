// Stand-in for the Tencent IM SDK (not served): a picture element.
package com.tencent.imsdk.message;

public class ImageElement extends MessageBaseElement {
    public ImageElement() {
        elementType = 3;
    }
}
