// Stand-in for the Tencent IM SDK (not served): a location element.
package com.tencent.imsdk.message;

public class LocationElement extends MessageBaseElement {
    public LocationElement() {
        elementType = 7;
    }
}
