// Stand-in for the Tencent IM SDK (not served): one key-value extension of a message.
package com.tencent.imsdk.v2;

public class V2TIMMessageExtension {
    String extensionKey;
    String extensionValue;

    public String getExtensionKey() {
        return extensionKey;
    }

    public void setExtensionKey(String extensionKey) {
        this.extensionKey = extensionKey;
    }

    public String getExtensionValue() {
        return extensionValue;
    }

    public void setExtensionValue(String extensionValue) {
        this.extensionValue = extensionValue;
    }
}
