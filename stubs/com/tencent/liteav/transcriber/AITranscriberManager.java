// Stand-in for the TRTC/LiteAV SDK (not served): no network, no media; live speech transcription. There is no speech to transcribe: a start
// request is answered with an error, so nothing is ever transcribed.
package com.tencent.liteav.transcriber;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AITranscriberManager {
    /** The error a start request is answered with. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    public static class TranscriberParams {
        public String sourceLanguage;
        public List<String> translationLanguages;
    }

    public static class TranscriberMessage {
        public String segmentId;
        public String speakerUserId;
        public String sourceText;
        public Map<String, String> translationTexts;
        public long timestamp;
        public boolean isCompleted;
    }

    public interface AITranscriberListener {
        void onRealtimeTranscriberStarted(String roomId, String transcriberRobotId);

        void onRealtimeTranscriberStopped(String roomId, String transcriberRobotId, int reason);

        void onRealtimeTranscriberError(String roomId, String transcriberRobotId, int error, String errorMessage);

        void onReceiveTranscriberMessage(String roomId, TranscriberMessage message);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AITranscriberListener> listeners = new ArrayList<>();

    public void addListener(AITranscriberListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startRealtimeTranscriber(TranscriberParams params) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AITranscriberListener listener : new ArrayList<>(listeners)) {
                    listener.onRealtimeTranscriberError(null, null, ERROR_NOT_AVAILABLE, "transcription is not available");
                }
            }
        });
    }

    public void stopRealtimeTranscriber(String transcriberRobotId) {
    }
}
