/*
 * Bottom popup for tap-to-record voice input. init() resets the counter and starts a countdown
 * whose onStart begins a WAV recording in the audio folder, and each tick updates the elapsed-time
 * label. The done button or the end of the countdown stops the recorder and the countdown and
 * closes the window. When the recorder hands back the file through onResult, the listener gets the
 * path and elapsed seconds, then the file goes to speech-to-text, whose result is also sent to the
 * listener. Close stops the recorder after detaching from it, so no file is reported.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.audio.AudioTurnTextManager;
import com.zallalio.common.audio.wav.RecordWavAudioManager;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.util.MD5Util;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.util.RxCountDownUtil;

import java.io.File;

/**
 * 语音录制 点击 弹窗
 */
public class RecordVoiceClickWindow extends BaseBottomPopupWindow implements RecordWavAudioManager.RecordResultListener {
    /**
     * Length in seconds of the countdown passed to RxCountDownUtil; recording stops when it
     * completes.
     */
    private static final int MAX_TIME = 60;// 最大录制时间
    private TextView tvTime;
    private RecordClickEventListener mRecordEventListener;
    /**
     * Elapsed seconds, written on each countdown tick and read in onResult, so the reported
     * duration is the last value shown.
     */
    private int seconds = 0;
    /**
     * Countdown handle, kept so that stopping or cancelling can pass it to destory.
     */
    private Object mDisposable;
    private RecordWavAudioManager mWavAudioManager;

    public RecordVoiceClickWindow(Context context) {
        super(context);
    }


    @Override
    protected int getViewLayoutID() {
        return R.layout.record_vioce_click_popup;
    }

    @Override
    protected void initView(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_record_voice_close);
        ShapeTextView stvDown = view.findViewById(R.id.stv_record_voice_down);
        tvTime = view.findViewById(R.id.tv_duration);
        ivClose.setOnClickListener(this);
        stvDown.setOnClickListener(this);
        setCancelable(false);
    }

    /**
     * 开始录音
     */
    public void init() {
        // Call each time recording should begin; recording itself starts only from the countdown's
        // onStart callback.
        seconds = 0;
        tvTime.setText("0:00");
        AudioTurnTextManager.getInstance().init(mContext);
        startTime();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_record_voice_down:// 结束录音
                stopRecord();
                break;
            case R.id.iv_record_voice_close:// 取消录音
                cancelRecord();
                break;
        }
    }

    private void cancelRecord() {
        if (mWavAudioManager != null) {
            // Clearing the result listener before stop keeps a cancelled recording from reaching
            // onResult and the listener.
            mWavAudioManager.setRecordResultListener(null);
            mWavAudioManager.stop();
        }
        RxCountDownUtil.getInstance().destory(mDisposable);
        dismiss();
    }


    private void startRecord() {
        if (mWavAudioManager == null) {
            mWavAudioManager = new RecordWavAudioManager();
        }
        // Re-attached on every start because cancelRecord clears it.
        mWavAudioManager.setRecordResultListener(this);
        MaxLog.d("TAG", "开始录音");
        mWavAudioManager.start(getWavAudioName());
    }

    private void stopRecord() {
        finishRecord();
        RxCountDownUtil.getInstance().destory(mDisposable);
        dismiss();
    }

    private void finishRecord() {
        if (mWavAudioManager != null) {
            mWavAudioManager.stop();
        }
    }


    @Override
    public void onResult(File file) {
        // A null file reports nothing to the listener.
        if (file != null) {
            if (mRecordEventListener != null) {
                mRecordEventListener.onFinishedRecord(file.getAbsolutePath(), seconds);
            }
            // Text recognition runs after the file has been reported, so recognizeResultCallBack
            // arrives later. A failed recognition produces no callback.
            AudioTurnTextManager.getInstance().startTurnText(file.getAbsolutePath(), new AudioTurnTextManager.OnAudioTurnTextCallback() {
                @Override
                public void onTurnTextSuccess(String text) {
                    if (mRecordEventListener != null) {
                        mRecordEventListener.recognizeResultCallBack(text);
                    }
                }

                @Override
                public void onTurnTextFail() {

                }
            });
        }
    }


    /**
     * 获取wav语音保存的文件名称
     */
    private String getWavAudioName() {
        StringBuilder builder = new StringBuilder();
        builder.append(FileManager.getInstance().getAudioFolderPath());
        // The file name is the MD5 of the current time in milliseconds, so two recordings started
        // in the same millisecond get the same name.
        builder.append(MD5Util.MD5(String.valueOf(System.currentTimeMillis())));
        builder.append(".wav");
        return builder.toString();
    }


    private void startTime() {
        mDisposable = RxCountDownUtil.getInstance().countdown(MAX_TIME, new RxCountDownUtil.CountDownCallback() {
            @Override
            public void onProcess(int second) {
                // Treats second as the time remaining. For example, second = 47 gives seconds =
                // 13, shown as "0:13"; second = 55 gives 5, shown as "0:05" thanks to the padding
                // branch.
                seconds = MAX_TIME - second;
                if (seconds < 10) {
                    tvTime.setText("0:0" + seconds);
                } else {
                    tvTime.setText("0:" + seconds);
                }
            }

            @Override
            public void onStart() {
                startRecord();
            }

            @Override
            public void onCompleted() {
                // Reaching the full time takes the same path as pressing the done button.
                stopRecord();
            }
        });
    }


    public void setRecordEventListener(RecordClickEventListener listener) {
        mRecordEventListener = listener;
    }


    public interface RecordClickEventListener {

        void recognizeResultCallBack(String result);

        void onCancelRecord();

        void onFinishedRecord(String filePath, int second);
    }

}
