// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public com.tencent.imsdk.v2.V2TIMSoundElem getSoundElem() { return null; }
    public java.lang.String getLocalCustomData() { return null; }
}
