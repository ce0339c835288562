/*
 * Turns system call signals into two codes, 3 for connected and 4 for disconnected, and sends them
 * to a single CallStateListener. On API level 31 and later it watches AudioManager mode changes.
 * On older releases it registers a PhoneStateListener with TelephonyManager for call-state events.
 * The constructor registers whichever listener applies, and destroy unregisters that same one. If
 * no application context is available, the constructor returns without registering anything.
 */
package com.tencent.cloud.tuikit.engine.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.base.Log;

import java.util.concurrent.TimeUnit;

public class CallStateMonitor {
    private static final String TAG              = "CallStateMonitor";
    /**
     * These two codes are the only values either inner listener passes to CallStateListener.
     */
    private static final int    CALL_STATE_CONNECTED     = 3;
    private static final int    CALL_STATE_DISCONNECTED  = 4;
    /**
     * The constructor and destroy both compare SDK_INT with this level, so destroy removes the
     * same kind of listener the constructor added.
     */
    private static final int    ANDROID_BUILD_VERSION_S  = 31;

    private AudioManager                    mAudioManager;

    private TelephonyManager                mTelephonyManager;
    private TelephonyStateListener          mTelephonyStateListener;

    private AudioModeListener               mAudioModeListener;

    // 通话状态监听器
    //
    // Call state listener
    public interface CallStateListener {
        void onCallStateChanged(int callState);
    }

    public CallStateMonitor(CallStateListener listener) {
        Context context = ContextUtils.getApplicationContext();
        if (context == null) {
            Log.e(TAG, "CallStateMonitor init failed. Context is null");
            return;
        }
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_VERSION_S) {
            mAudioModeListener = new AudioModeListener(listener);
            // The main executor delivers mode-change callbacks on the main thread.
            mAudioManager.addOnModeChangedListener(context.getMainExecutor(), mAudioModeListener);
        } else {
            mTelephonyStateListener = new TelephonyStateListener(listener);
            mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            mTelephonyManager.listen(mTelephonyStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public void destroy() {
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_VERSION_S) {
            mAudioManager.removeOnModeChangedListener(mAudioModeListener);
        } else if (mTelephonyManager != null) {
            mTelephonyManager.listen(mTelephonyStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyStateListener.cancelCallEndTimeout();
        }
    }

    @SuppressLint("NewApi")
    private static class AudioModeListener implements AudioManager.OnModeChangedListener {

        private final CallStateListener mListener;
        /**
         * Records that connected was reported, so disconnected is sent once per call; a non-call
         * mode with no earlier call mode, such as at startup, reports nothing.
         */
        private boolean                 mInCall = false;

        public AudioModeListener(CallStateListener listener) {
            mListener = listener;
        }

        @Override
        public void onModeChanged(int mode) {
            // Ringtone mode counts as connected as well as in-call mode.
            if (mode == AudioManager.MODE_RINGTONE || mode == AudioManager.MODE_IN_CALL) {
                mInCall = true;
                mListener.onCallStateChanged(CALL_STATE_CONNECTED);
            } else if (mInCall) {
                mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                mInCall = false;
            }
        }
    }

    @SuppressWarnings("deprecation")
    private class TelephonyStateListener extends PhoneStateListener {
        private final CallStateListener mListener;
        /**
         * 5 seconds, which is 5000 ms.
         */
        private final long   CALL_END_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        private Runnable mCallEndTimeoutTask;

        public TelephonyStateListener(CallStateListener listener) {
            mListener = listener;
        }

        private void cancelCallEndTimeout() {
            if (mCallEndTimeoutTask != null) {
                mHandler.removeCallbacks(mCallEndTimeoutTask);
                mCallEndTimeoutTask = null;
            }
        }

        /**
         * Replaces any pending task; the task runs once, 5000 ms after OFFHOOK, and reports
         * disconnected only if the phone is IDLE by then.
         */
        private void scheduleCallEndTimeout() {
            cancelCallEndTimeout();
            mCallEndTimeoutTask = new Runnable() {
                @Override
                public void run() {
                    if (mTelephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                        // Clears the field so a later cancel does not try to remove a task that
                        // has already run.
                        cancelCallEndTimeout();
                        mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    }
                }
            };
            mHandler.postDelayed(mCallEndTimeoutTask, CALL_END_TIMEOUT_MS);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // States other than IDLE and OFFHOOK, such as RINGING, are ignored. IDLE reports
            // disconnected even when no call was connected before.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    cancelCallEndTimeout();
                    mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    mListener.onCallStateChanged(CALL_STATE_CONNECTED);
                    scheduleCallEndTimeout();
                    break;
            }
        }
    }
}
