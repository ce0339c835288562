// Stand-in for the Tencent IM SDK (not served): a voice message.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    String uuid;
    int dataSize;
    int duration;

    public String getPath() {
        return path;
    }

    public String getUuid() {
        return uuid;
    }

    public int getDataSize() {
        return dataSize;
    }

    public int getDuration() {
        return duration;
    }
}
