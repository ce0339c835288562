// Stand-in for the Tencent IM SDK (not served): a voice element.
package com.tencent.imsdk.message;

public class SoundElement extends MessageBaseElement {
    public SoundElement() {
        elementType = 4;
    }
}
