// Stand-in for the LiteAV/TRTC SDK (not served): no network or media.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {
    public static class TXVoiceChangerType {
        public static class TXLiveVoiceChangerType_0 {
        }
        public static class TXLiveVoiceChangerType_1 {
        }
        public static class TXLiveVoiceChangerType_2 {
        }
        public static class TXLiveVoiceChangerType_3 {
        }
        public static class TXLiveVoiceChangerType_4 {
        }
        public static class TXLiveVoiceChangerType_5 {
        }
        public static class TXLiveVoiceChangerType_6 {
        }
        public static class TXLiveVoiceChangerType_7 {
        }
        public static class TXLiveVoiceChangerType_8 {
        }
        public static class TXLiveVoiceChangerType_9 {
        }
        public static class TXLiveVoiceChangerType_10 {
        }
        public static class TXLiveVoiceChangerType_11 {
        }
    }
    public static class TXVoiceReverbType {
        public static class TXLiveVoiceReverbType_0 {
        }
        public static class TXLiveVoiceReverbType_1 {
        }
        public static class TXLiveVoiceReverbType_2 {
        }
        public static class TXLiveVoiceReverbType_3 {
        }
        public static class TXLiveVoiceReverbType_4 {
        }
        public static class TXLiveVoiceReverbType_5 {
        }
        public static class TXLiveVoiceReverbType_6 {
        }
        public static class TXLiveVoiceReverbType_7 {
        }
    }
    public void setVoiceChangerType(com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceChangerType tXVoiceChangerType) {}
    public void setVoiceReverbType(com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceReverbType tXVoiceReverbType) {}
    public void enableVoiceEarMonitor(boolean b) {}
    public void setVoiceEarMonitorVolume(int i) {}
}
