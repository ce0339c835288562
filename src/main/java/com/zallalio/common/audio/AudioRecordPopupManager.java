package com.zallalio.common.audio;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallalio.common.log.MaxLog;

import java.io.File;

/**
 * Records a voice message (AMR) while the record button is held, with a hint window in the middle
 * of the screen. Moving the finger up switches to "release to cancel"; releasing then discards the
 * clip. A clip shorter than a second is discarded; one reaching 60 seconds ends by itself. A kept
 * clip is reported with its length in seconds.
 * The steps are states (idle, recording, about to cancel) that handle the button's messages.
 */
public class AudioRecordPopupManager {

    public interface OnAudioRecordCallback {
        void onCompleteAudio(String filePath, int seconds);
    }

    private static final int MSG_START = 1;
    private static final int MSG_WILL_CANCEL = 2;
    private static final int MSG_CONTINUE = 3;
    private static final int MSG_STOP = 4;
    private static final int MSG_DESTROY = 5;
    private static final int MAX_SECONDS = 60;

    private static final AudioRecordPopupManager INSTANCE = new AudioRecordPopupManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IAudioState mIdleState = new IdleState();
    private final IAudioState mRecordState = new RecordState();
    private final IAudioState mCancelState = new CancelState();
    private IAudioState mState = mIdleState;

    private View mRootView;
    private String mFilePath;
    private OnAudioRecordCallback mCallback;
    private MediaRecorder mRecorder;
    private long mStartTime;
    private PopupWindow mPopup;
    private TextView mHintView;

    private final Runnable mTimeout = () -> sendMessage(MSG_STOP);

    public static AudioRecordPopupManager getInstance() {
        return INSTANCE;
    }

    /** Starts recording into filePath; root is any view of the window the hint shows over. */
    public void startRecord(View root, String filePath, OnAudioRecordCallback callback) {
        mRootView = root;
        mFilePath = filePath;
        mCallback = callback;
        sendMessage(MSG_START);
    }

    public void willCancelRecord() {
        sendMessage(MSG_WILL_CANCEL);
    }

    public void continueRecord() {
        sendMessage(MSG_CONTINUE);
    }

    /** The button was released. */
    public void stopRecord() {
        sendMessage(MSG_STOP);
    }

    /** Ends any recording without reporting it (e.g. the screen closes). */
    public void destroyRecord() {
        sendMessage(MSG_DESTROY);
    }

    private void sendMessage(int what) {
        AudioStateMessage msg = AudioStateMessage.obtain();
        msg.what = what;
        mState.handleMessage(msg);
    }

    private void setState(IAudioState state) {
        mState = state;
        state.enter();
    }

    private class IdleState extends IAudioState {
        @Override
        void enter() {
            mHandler.removeCallbacks(mTimeout);
            dismissHint();
        }

        @Override
        void handleMessage(AudioStateMessage msg) {
            if (msg.what == MSG_START && startRecorder()) {
                showHint();
                mHandler.postDelayed(mTimeout, MAX_SECONDS * 1000L);
                setState(mRecordState);
            }
        }
    }

    private class RecordState extends IAudioState {
        @Override
        void enter() {
            setHint("手指上滑，取消发送", Color.TRANSPARENT);
        }

        @Override
        void handleMessage(AudioStateMessage msg) {
            switch (msg.what) {
                case MSG_WILL_CANCEL:
                    setState(mCancelState);
                    break;
                case MSG_STOP:
                    finish(true);
                    break;
                case MSG_DESTROY:
                    finish(false);
                    break;
            }
        }
    }

    private class CancelState extends IAudioState {
        @Override
        void enter() {
            setHint("松开手指，取消发送", Color.parseColor("#F55541"));
        }

        @Override
        void handleMessage(AudioStateMessage msg) {
            switch (msg.what) {
                case MSG_CONTINUE:
                    setState(mRecordState);
                    break;
                case MSG_STOP:
                case MSG_DESTROY:
                    finish(false);
                    break;
            }
        }
    }

    private boolean startRecorder() {
        try {
            File file = new File(mFilePath);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            MediaRecorder recorder = new MediaRecorder();
            mRecorder = recorder;
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mFilePath);
            recorder.prepare();
            recorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            return true;
        } catch (Exception e) {
            MaxLog.e("AudioRecordPopupManager", "record failed: " + e.getMessage());
            releaseRecorder();
            return false;
        }
    }

    /** Stops recording; keep reports the clip when it is at least a second long. */
    private void finish(boolean keep) {
        long elapsed = SystemClock.elapsedRealtime() - mStartTime;
        int seconds = (int) Math.min(MAX_SECONDS, (elapsed + 500) / 1000);
        boolean stopped = releaseRecorder();
        boolean report = keep && stopped && elapsed >= 1000;
        if (!report) {
            new File(mFilePath).delete();
        }
        OnAudioRecordCallback callback = mCallback;
        String path = mFilePath;
        mCallback = null;
        setState(mIdleState);
        if (report && callback != null) {
            callback.onCompleteAudio(path, seconds);
        }
    }

    /** True when the recorder stopped cleanly (the file is a usable clip). */
    private boolean releaseRecorder() {
        if (mRecorder == null) return false;
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        mRecorder.release();
        mRecorder = null;
        return ok;
    }

    private void showHint() {
        if (mRootView == null) return;
        float d = mRootView.getResources().getDisplayMetrics().density;
        mHintView = new TextView(mRootView.getContext());
        mHintView.setTextColor(Color.WHITE);
        mHintView.setTextSize(14);
        mHintView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * d);
        mHintView.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#B3000000"));
        bg.setCornerRadius(8 * d);
        mHintView.setBackground(bg);
        int size = (int) (150 * d);
        mPopup = new PopupWindow(mHintView, size, size, false);
        if (mRootView.getWindowToken() != null) {
            mPopup.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        }
    }

    private void setHint(String text, int highlight) {
        if (mHintView == null) return;
        mHintView.setText(text);
        mHintView.setTextColor(highlight == Color.TRANSPARENT ? Color.WHITE : highlight);
    }

    private void dismissHint() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        mPopup = null;
        mHintView = null;
    }
}
