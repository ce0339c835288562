package com.fentedor.chat.avchat;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

/**
 * Call tones played while a call is set up: the ring of an incoming call and the ringback while
 * calling repeat until stopped; busy, rejected and no-answer play once.
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        CONNECTING,
        NO_RESPONSE,
        PEER_BUSY,
        PEER_REJECT,
        RING
    }

    private static final int REPEAT_MS = 3000;
    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ToneGenerator toneGenerator;
    private Runnable repeat;

    private AVChatSoundPlayer() {
    }

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
        } catch (RuntimeException e) {
            toneGenerator = null;
            return;
        }
        final int tone;
        final boolean loop;
        switch (type) {
            case RING:
                tone = ToneGenerator.TONE_SUP_RINGTONE;
                loop = true;
                break;
            case CONNECTING:
                tone = ToneGenerator.TONE_SUP_RINGTONE;
                loop = true;
                break;
            case PEER_BUSY:
                tone = ToneGenerator.TONE_SUP_BUSY;
                loop = false;
                break;
            default:
                tone = ToneGenerator.TONE_PROP_NACK;
                loop = false;
                break;
        }
        toneGenerator.startTone(tone, loop ? 1000 : 1500);
        if (loop) {
            repeat = new Runnable() {
                @Override
                public void run() {
                    synchronized (AVChatSoundPlayer.this) {
                        if (repeat == this && toneGenerator != null) {
                            toneGenerator.startTone(tone, 1000);
                            handler.postDelayed(this, REPEAT_MS);
                        }
                    }
                }
            };
            handler.postDelayed(repeat, REPEAT_MS);
        }
    }

    public synchronized void stop() {
        if (repeat != null) {
            handler.removeCallbacks(repeat);
            repeat = null;
        }
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
