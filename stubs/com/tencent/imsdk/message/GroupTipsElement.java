// Stand-in for the Tencent IM SDK (not served): a group event element.
package com.tencent.imsdk.message;

public class GroupTipsElement extends MessageBaseElement {
    public GroupTipsElement() {
        elementType = 9;
    }
}
