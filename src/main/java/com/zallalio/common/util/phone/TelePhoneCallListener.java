package com.zallalio.common.util.phone;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Turns the phone's call states into calling / hung-up events. A hang-up is reported only after a
 * call was seen.
 */
public class TelePhoneCallListener extends PhoneStateListener {

    public interface CallStateListener {
        void onCallHangUp();

        void onCalling();
    }

    private final CallStateListener mListener;
    private boolean mInCall;

    public TelePhoneCallListener(CallStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        if (mListener == null) return;
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (!mInCall) {
                    mInCall = true;
                    mListener.onCalling();
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                if (mInCall) {
                    mInCall = false;
                    mListener.onCallHangUp();
                }
                break;
        }
    }
}
