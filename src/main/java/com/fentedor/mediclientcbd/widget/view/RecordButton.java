/*
 * Hold-to-talk button that records a clip while pressed and hands the finished file to a
 * RecordEventListener. ACTION_DOWN runs startRecord, an Rx chain that plays a start sound,
 * prepares and starts the shared AudioRecorder into a new file, plays a ready sound, then streams
 * volume levels to RecordDialog. Moving outside the button (with DISTANCE_Y_CANCEL of vertical
 * slack) sets the cancel state, so that ACTION_UP runs cancelRecord instead of releaseRecord;
 * ACTION_CANCEL always cancels. mAudioFile links these steps: it is set when recording is
 * prepared, cleared once delivered, and deleted on cancel or when a clip is too short.
 */
package com.fentedor.mediclientcbd.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fentedor.maxim.util.MD5Util;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.core.ui.dialog.RecordDialog;

import common.audio.AudioRecorder;
import common.audio.PlayConfig;
import common.audio.RxAmplitude;
import common.audio.RxAudioPlayer;

import java.io.File;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 录音
 */
public class RecordButton extends TextView implements AudioRecorder.OnErrorListener {

    /**
     * 当前录制状态
     */
    private int mCurrentState = STATE_NORMAL;
    /**
     * 正常状态
     */
    private static final int STATE_NORMAL = 1;
    /**
     * 取消录制状态
     */
    private static final int STATE_CANCEL = 2;
    /**
     * 取消录音Y的距离
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    /**
     * 录制流程的订阅
     */
    private Subscription mRecordSubscription;
    /**
     * Recorder and player are shared instances from getInstance, not owned by this view.
     */
    private AudioRecorder mAudioRecorder;
    private DataManager mDataManager;
    private RxAudioPlayer mRxAudioPlayer;
    /**
     * The clip being recorded; set by getAudioFile and nulled after handing it to the listener, so
     * deleteFile then leaves it alone.
     */
    private File mAudioFile;

    /**
     * Milliseconds between starting the recorder and showing the dialog.
     */
    public static final int SHOW_INDICATOR_DELAY_MILLIS = 10;
    /**
     * A stopRecord result below this deletes the file, so clips of 0 seconds are discarded.
     */
    public static final int MIN_AUDIO_LENGTH_SECONDS    = 1;
    public static final int MAX_AUDIO_LENGTH_SECONDS    = 60;
    /**
     * From this elapsed second on, the dialog shows MAX minus progress, so progress 55 shows 5.
     */
    public static final int SHOW_COUNT_DOWN_SECONDS     = 50;


    private RecordDialog mRecordDialog;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private RecordEventListener recordEventListener;

    public void setRecordEventListener(RecordEventListener recordEventListener) {
        this.recordEventListener = recordEventListener;
    }

    public interface RecordEventListener {
        void onFinishedRecord(String audioPath, int secs);
    }

    /**
     * Registers this view as the recorder's error listener; onError takes no action.
     */
    private void init() {
        mDataManager = DataManager.getInstance(getContext());
        mAudioRecorder = AudioRecorder.getInstance();
        mRxAudioPlayer = RxAudioPlayer.getInstance();

        mAudioRecorder.setOnErrorListener(this);
        mRecordDialog = new RecordDialog(getContext());
        setBackgroundResource(R.drawable.bg_chatting_voice);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are relative to this view, which lets wantToCancel compare them with 0, the
        // width and the height.
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press that StringUtils.isFastClick flags starts nothing, yet its ACTION_UP
                // still runs releaseRecord or cancelRecord.
                if (!StringUtils.isFastClick()){
                    startRecord();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (wantToCancel(x, y)) {
                    mCurrentState = STATE_CANCEL;
                    mRecordDialog.moveCancel();
                } else {
                    mCurrentState = STATE_NORMAL;
                    mRecordDialog.recording();

                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrentState == STATE_NORMAL) {
                    releaseRecord();
                }else if (mCurrentState == STATE_CANCEL){
                    cancelRecord();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelRecord();
                break;
        }

        // Consuming every event keeps the rest of the gesture (MOVE, UP) coming to this view.
        return true;
    }

    /**
     * 检查是否取消录制
     *
     * @param x
     * @param y
     * @return
     */
    private boolean wantToCancel(int x, int y) {
        // Cancels outside the horizontal bounds, or more than DISTANCE_Y_CANCEL beyond the top or
        // bottom; with height 100, y=-60 and y=151 cancel, y=-40 does not.
        return x < 0 || x > getWidth() || y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL;
    }

    private void startRecord() {

        setText(R.string.loosen_end);
        setBackgroundResource(R.drawable.bg_chat_voice_pressed);
        // Kept so that resetRecord can stop the whole chain, including the level stream, when the
        // finger lifts.
        mRecordSubscription =
                Single.just(true).subscribeOn(Schedulers.io())
                        .flatMap(new Func1<Boolean, Single<Boolean>>() {
                            @Override
                            public Single<Boolean> call(Boolean aBoolean) {
                                return mRxAudioPlayer.play(PlayConfig.res(getContext(), R.raw.audio_record_start).build());
                            }
                        }).map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // getAudioFile makes a fresh file name and overwrites mAudioFile on every
                        // recording.
                        return mAudioRecorder.prepareRecord(1, 3, 1, 8000, 64, getAudioFile());
                    }
                }).map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // postDelayed queues the dialog on the view's UI thread
                        // SHOW_INDICATOR_DELAY_MILLIS later.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRecordDialog.showDialog();
                            }
                        },SHOW_INDICATOR_DELAY_MILLIS);//延时弹框
                        return mAudioRecorder.startRecord();
                    }
                }).flatMap(new Func1<Boolean, Single<Boolean>>() {// 录音启动成功 播放声音
                    @Override
                    public Single<Boolean> call(Boolean aBoolean) {
                        return mRxAudioPlayer.play(PlayConfig.res(getContext(), R.raw.audio_record_ready).build());
                    }
                })
                .toObservable()
                .flatMap(new Func1<Boolean, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Boolean aBoolean) {
                        // Turns the chain into a stream of volume levels; each one drives the UI
                        // update below on the main thread.
                        return RxAmplitude.from(mAudioRecorder);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer level) {
                        // 更新录音时音量大小和时间时间
                        int leveler = level;
                        // Read as elapsed seconds, going by the comparisons with the second-based
                        // constants.
                        int progress = mAudioRecorder.progress();
                        // 更新音量
                        mRecordDialog.updateLeavel(leveler);
                        if (progress >= SHOW_COUNT_DOWN_SECONDS) {
                            // 更新倒计时的录制时间
                            mRecordDialog.showCountdown(MAX_AUDIO_LENGTH_SECONDS - progress);

                            // Equality is exact, so the automatic stop happens only on an update
                            // where progress is exactly 60.
                            if (progress == MAX_AUDIO_LENGTH_SECONDS) {
                                // 录制时长达到最大值，松开手指，完成录制
                                releaseRecord();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void releaseRecord() {
        // Resetting first unsubscribes the level stream and dismisses the dialog before the end
        // sound plays and the recorder stops.
        resetRecord();

        mRxAudioPlayer.play(PlayConfig.res(getContext(), R.raw.audio_record_end).build())
                .doOnSuccess(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                    }
                })
                .subscribeOn(Schedulers.io())
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // Example: stopRecord returning 0 deletes the file and skips the listener;
                        // 5 hands the path and 5 to the listener.
                        int seconds = mAudioRecorder.stopRecord();
                        boolean isRecorded;
                        if (seconds < MIN_AUDIO_LENGTH_SECONDS) {
                            // 录音太短
                            deleteFile();
                            isRecorded = false;
                        } else {
                            // 可以发送消息
                            if (recordEventListener != null && mAudioFile != null){
                                recordEventListener.onFinishedRecord(mAudioFile.getAbsolutePath(), seconds);
                                mAudioFile = null;
                            }
                            isRecorded =  true;
                        }
                        return isRecorded;
                    }
                })
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean added) {
                        if (added) {
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 取消录制
     */
    private void cancelRecord() {
        // Stops the subscription and the recorder, then removes the partial file that mAudioFile
        // points to.
        resetRecord();
        mAudioRecorder.stopRecord();
        deleteFile();
    }

    /**
     * 初始化录制参数
     */
    private void resetRecord() {
        mRecordDialog.dismissDialog();
        setText(R.string.press_say);
        setBackgroundResource(R.drawable.bg_chatting_voice);
        mCurrentState = STATE_NORMAL;

        // The null check is needed because UP and CANCEL can arrive when no recording was started.
        if (mRecordSubscription != null && !mRecordSubscription.isUnsubscribed()) {
            mRecordSubscription.unsubscribe();
            mRecordSubscription = null;
        }
    }

    @Override
    public void onError(@AudioRecorder.Error int error) {
    }



    /**
     * 获取录音文件
     *
     * @return
     */
    public File getAudioFile() {
        // Each call makes a new name, and mAudioFile tracks only the latest one.
        mAudioFile = new File(mDataManager.getAudioPath(),
                getVoiceFileName());
        return mAudioFile;
    }

    public String getVoiceFileName() {
        // Name is the MD5 of the current time in milliseconds with an .amr extension.
        return MD5Util.MD5(String.valueOf(System.currentTimeMillis())) + ".amr";
    }

    /**
     * 删除录音文件
     */
    public void deleteFile() {
        // Nothing happens when the clip was already delivered (null) or no file was written.
        if (mAudioFile != null && mAudioFile.exists()) {
                MaxLog.d("TAG", "删除地址" + mAudioFile.getAbsolutePath());
                mAudioFile.delete();
        }
    }
}
