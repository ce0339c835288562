// Stand-in for the Tencent IM SDK (not served): one changed group property.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    int type;
    String value;
    int intValue;
    boolean boolValue;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getIntValue() {
        return intValue;
    }

    public boolean getBoolValue() {
        return boolValue;
    }
}
