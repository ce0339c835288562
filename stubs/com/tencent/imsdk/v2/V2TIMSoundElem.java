// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {
    public void convertVoiceToText(java.lang.String s, com.tencent.imsdk.v2.V2TIMValueCallback<java.lang.String> callback) {}
}
