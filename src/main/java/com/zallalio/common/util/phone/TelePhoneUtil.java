package com.zallalio.common.util.phone;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Listens to the phone's call state for one listener at a time.
 */
public class TelePhoneUtil {

    private static TelePhoneUtil sInstance;

    private TelePhoneCallListener mCallListener;
    private TelephonyManager mTelephonyManager;

    public static synchronized TelePhoneUtil getInstance() {
        if (sInstance == null) {
            sInstance = new TelePhoneUtil();
        }
        return sInstance;
    }

    /** Replaces any earlier listener. */
    public void regsiter(Context context, TelePhoneCallListener.CallStateListener listener) {
        unregister();
        mTelephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager == null) return;
        mCallListener = new TelePhoneCallListener(listener);
        mTelephonyManager.listen(mCallListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void unregister() {
        if (mTelephonyManager != null && mCallListener != null) {
            mTelephonyManager.listen(mCallListener, PhoneStateListener.LISTEN_NONE);
        }
        mCallListener = null;
    }
}
