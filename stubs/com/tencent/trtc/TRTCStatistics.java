// Stand-in for the TRTC SDK (not served): no network or media.
package com.tencent.trtc;

public class TRTCStatistics {
    public static class TRTCLocalStatistics {
        public java.lang.Object /*FIXME*/ videoBitrate;
        public java.lang.Object /*FIXME*/ width;
        public java.lang.Object /*FIXME*/ height;
        public java.lang.Object /*FIXME*/ frameRate;
        public java.lang.Object /*FIXME*/ audioSampleRate;
        public java.lang.Object /*FIXME*/ audioBitrate;
    }
    public static class TRTCRemoteStatistics {
        public java.lang.String userId;
        public java.lang.Object /*FIXME*/ videoBitrate;
        public java.lang.Object /*FIXME*/ width;
        public java.lang.Object /*FIXME*/ height;
        public java.lang.Object /*FIXME*/ frameRate;
        public java.lang.Object /*FIXME*/ audioSampleRate;
        public java.lang.Object /*FIXME*/ audioBitrate;
    }
    public java.lang.Object /*FIXME*/ localArray;
    public java.lang.Object /*FIXME*/ remoteArray;
}
