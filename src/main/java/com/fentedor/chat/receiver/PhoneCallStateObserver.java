package com.fentedor.chat.receiver;

import android.content.Context;
import android.media.AudioManager;

import com.fentedor.chat.common.IMChatSDKManager;

/**
 * State of the phone's own calls, read from the audio mode: ringing is an incoming call, in-call
 * or in-communication an ongoing one. A NIM call must not start or ring over them.
 */
public class PhoneCallStateObserver {

    public enum PhoneCallStateEnum {
        IDLE,
        INCOMING_CALL,
        DIALING_OUT
    }

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    private PhoneCallStateObserver() {
    }

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    public PhoneCallStateEnum getPhoneCallState() {
        Context context = IMChatSDKManager.getInstance().getContext();
        AudioManager audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return PhoneCallStateEnum.IDLE;
        }
        switch (audioManager.getMode()) {
            case AudioManager.MODE_RINGTONE:
                return PhoneCallStateEnum.INCOMING_CALL;
            case AudioManager.MODE_IN_CALL:
            case AudioManager.MODE_IN_COMMUNICATION:
                return PhoneCallStateEnum.DIALING_OUT;
            default:
                return PhoneCallStateEnum.IDLE;
        }
    }
}
