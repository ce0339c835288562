// Stand-in for the Tencent IM SDK (not served): the content of a message in the SDK's own (JSON) form, as the element types
// below; the app reads them with Gson.
package com.tencent.imsdk.message;

public class MessageBaseElement {
    protected int elementType;
}
