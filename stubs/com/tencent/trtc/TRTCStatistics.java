// Stand-in for the TRTC/LiteAV SDK (not served): no network, no media; the audio/video statistics of a room.
package com.tencent.trtc;

import java.util.ArrayList;

public class TRTCStatistics {
    public ArrayList<TRTCLocalStatistics> localArray = new ArrayList<>();
    public ArrayList<TRTCRemoteStatistics> remoteArray = new ArrayList<>();

    public static class TRTCLocalStatistics {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int streamType;
    }

    public static class TRTCRemoteStatistics {
        public String userId;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int streamType;
    }
}
