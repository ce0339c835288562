// Stand-in for the iFlytek MSC speech SDK (not served): the dictation engine. There is no speech engine here: the init listener
// hears ERROR_ENGINE_NOT_AVAILABLE and startListening() answers that code, so no session starts.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {
    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(SpeechError.ERROR_ENGINE_NOT_AVAILABLE);
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Starts a session; answers 0 when it started, else an error code. */
    public int startListening(RecognizerListener listener) {
        return SpeechError.ERROR_ENGINE_NOT_AVAILABLE;
    }

    public int writeAudio(byte[] buffer, int offset, int length) {
        return SpeechError.ERROR_ENGINE_NOT_AVAILABLE;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}
