// Stand-in for the Tencent IM SDK (not served): a voice message.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    String uuid;
    int dataSize;
    int duration;

    /** Turns the voice into text; there is no speech service here, so the callback hears an error. */
    public void convertVoiceToText(String language, V2TIMValueCallback<String> callback) {
        V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no speech-to-text service");
    }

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

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        copy(this.path, path, callback);
    }
}
