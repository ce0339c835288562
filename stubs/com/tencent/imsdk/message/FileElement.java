// Stand-in for the Tencent IM SDK (not served): a file element.
package com.tencent.imsdk.message;

public class FileElement extends MessageBaseElement {
    public FileElement() {
        elementType = 6;
    }
}
