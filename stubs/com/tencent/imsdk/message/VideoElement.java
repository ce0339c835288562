// Stand-in for the Tencent IM SDK (not served): a video element.
package com.tencent.imsdk.message;

public class VideoElement extends MessageBaseElement {
    public VideoElement() {
        elementType = 5;
    }
}
