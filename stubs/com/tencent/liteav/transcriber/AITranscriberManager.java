// Stand-in for the LiteAV/TRTC SDK (not served): no network or media.
package com.tencent.liteav.transcriber;

public class AITranscriberManager {
    public static class TranscriberParams {
        public java.lang.Object /*FIXME*/ sourceLanguage;
        public java.lang.Object /*FIXME*/ translationLanguages;
    }
    public void addListener(com.tencent.liteav.transcriber.AITranscriberManager.AITranscriberListener listener) {}
    public void startRealtimeTranscriber(com.tencent.liteav.transcriber.AITranscriberManager.TranscriberParams params) {}
    public void stopRealtimeTranscriber(java.lang.String s) {}
    public static class AITranscriberListener {
    }
}
