/*
 * A press-and-hold record button: a LinearLayout holding one image that records audio while
 * touched. On ACTION_DOWN, an Rx chain on the io scheduler plays a start sound, prepares the
 * recorder with a new file, schedules the indicator dialog, starts recording and plays a ready
 * sound. It then streams amplitude levels to the main thread to update the dialog, showing a
 * countdown near the limit. Dragging out of bounds switches to the cancel state, and lifting keeps
 * or discards the clip. releaseRecord stops the recorder, deletes clips that are too short and
 * reports the rest to the listener. setAudioPath must be called before recording.
 */
package com.fentedor.core.ui.view;

import android.content.Context;
import android.media.MediaRecorder;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentedor.core.ui.dialog.RecordDialog;
import com.fentedor.maxim.R;
import com.fentedor.maxim.util.MD5Util;
import com.fentedor.maxim.util.log.MaxLog;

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

public class RecordImageView extends LinearLayout implements AudioRecorder.OnErrorListener{

    /**
     * Set when recording starts; releaseRecord and cancelRecord do nothing while it is null.
     */
    private Subscription mRecordSubscription;
    private RxAudioPlayer mRxAudioPlayer;
    /**
     * The current recording's file, replaced by each getAudioFile call and set to null once it has
     * been reported.
     */
    private File mAudioFile;
    private AudioRecorder mAudioRecorder;
    /**
     * Holds STATE_NORMAL or STATE_CANCEL and decides what ACTION_UP does.
     */
    private int mCurrentState = STATE_NORMAL;
    private static final int STATE_NORMAL = 0x01;
    private static final int STATE_CANCEL = 0x02;
    private RecordDialog mRecordDialog;
    /**
     * Compared with progress(). From 50, the dialog counts down 60 − progress (10 at 50, 0 at 60),
     * and progress equal to 60 releases the recording.
     */
    public static final int MAX_AUDIO_LENGTH_SECONDS = 60;
    public static final int MIN_AUDIO_LENGTH_SECONDS = 1;
    /**
     * Pixel tolerance above and below the view before a drag counts as cancel.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    public static final int SHOW_COUNT_DOWN_SECONDS = 50;
    public static final int SHOW_INDICATOR_DELAY_MILLIS = 10;
    private String mAudioPath;
    private RecordEventListener recordEventListener;
    public void setRecordEventListener(RecordEventListener recordEventListener) {
        this.recordEventListener = recordEventListener;
    }

    public RecordImageView(Context context) {
        super(context);
        init();
    }

    public RecordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Shared instances. The error listener is set here, set again on attach and cleared on
        // detach.
        mAudioRecorder = AudioRecorder.getInstance();
        mRxAudioPlayer = RxAudioPlayer.getInstance();
        mAudioRecorder.setOnErrorListener(this);
        mRecordDialog = new RecordDialog(getContext());
        //初始化第一个view
        AppCompatImageView mImageView = new AppCompatImageView(getContext());
        mImageView.setImageResource(R.drawable.ic_record_svg);

        setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mImageView, layoutParams);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAudioRecorder.setOnErrorListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        mAudioRecorder.setOnErrorListener(null);
        super.onDetachedFromWindow();
    }


    /**
     * Always returns true, so after ACTION_DOWN the view keeps getting MOVE and UP. ACTION_CANCEL
     * discards the recording. Any other action only calls resetRecord: nothing is reported and
     * the file is not deleted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are relative to this view and go negative when the finger is left of or
        // above it.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();

                break;

            case MotionEvent.ACTION_MOVE:
                //拖动手指位置
                if (wantToCancel(x, y)) {
                    // The state is set on every move, so the last position before ACTION_UP
                    // decides the outcome.
                    mCurrentState = STATE_CANCEL;
                    mRecordDialog.moveCancel();
                } else {
                    mCurrentState = STATE_NORMAL;
                    mRecordDialog.recording();
                }

                break;

            case MotionEvent.ACTION_UP:
                //开始抬起执行
                if (mCurrentState == STATE_NORMAL) {
                    releaseRecord();
                } else if (mCurrentState == STATE_CANCEL) {
                    cancelRecord();
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                cancelRecord();
                break;
            default:
                resetRecord();
                break;
        }

        return true;
    }

    //判断是否想取消
    private boolean wantToCancel(int x, int y) {
        // Example for a 100×80 view: y = −40 or y = 130 keeps recording, while y = −51, y = 131 or
        // x = −1 cancels. The horizontal bounds have no tolerance.
        return x < 0 || x > getWidth()
                || y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL;
    }


    private void startRecord() {
        // Each step runs only after the previous Single succeeds. If any step fails, the error
        // action prints the stack trace, and no later step or amplitude update runs.
        mRecordSubscription = Single.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Single<Boolean>>() {
                    @Override
                    public Single<Boolean> call(Boolean ignored) {
                        return mRxAudioPlayer.play(
                                PlayConfig.res(getContext(), R.raw.audio_record_start).build());
                    }
                })
                .doOnSuccess(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean ignored) {
                    }
                })
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean ignored) {
                        // getAudioFile creates a new file name and stores it in mAudioFile. A
                        // failed prepare throws, which ends the chain through the error action.
                        boolean prepared = mAudioRecorder.prepareRecord(MediaRecorder.AudioSource.MIC,
                                MediaRecorder.OutputFormat.MPEG_4,
                                MediaRecorder.AudioEncoder.AAC,
                                192000,
                                192000,
                                getAudioFile());
                        if (!prepared) {
                            throw new IllegalStateException("prepareRecord failed");
                        }
                        return true;
                    }
                })
                .doOnSuccess(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean ignored) {
                    }
                })
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean ignored) {
                        // Posting through the view's handler shows the dialog on the main thread
                        // 10 ms later. The startRecord result is passed on, but the next step
                        // ignores it.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRecordDialog.showDialog();
                            }
                        }, SHOW_INDICATOR_DELAY_MILLIS);
                        return mAudioRecorder.startRecord();
                    }
                })
                .flatMap(new Func1<Boolean, Single<Boolean>>() {
                    @Override
                    public Single<Boolean> call(Boolean ignored) {
                        return mRxAudioPlayer.play(
                                PlayConfig.res(getContext(), R.raw.audio_record_ready).build());
                    }
                })
                .doOnSuccess(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean ignored) {
                    }
                })
                .doOnSuccess(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {

                    }
                })
                .toObservable()
                .flatMap(new Func1<Boolean, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Boolean aBoolean) {
                        // Switching to an Observable lets the stream of amplitude levels follow,
                        // one subscriber call per level.
                        return RxAmplitude.from(mAudioRecorder);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                               @Override
                               public void call(final Integer leveler) {
                                   // Runs on the main thread because of observeOn. The UI update
                                   // is posted again to run after the current message.
                                   final int progress = mAudioRecorder.progress();
                                   post(new Runnable() {
                                       @Override
                                       public void run() {
                                           mRecordDialog.updateLeavel(leveler);
                                           if (progress >= SHOW_COUNT_DOWN_SECONDS) {
                                               mRecordDialog.showCountdown(MAX_AUDIO_LENGTH_SECONDS - progress);
                                               // Auto-release fires only when progress equals 60
                                               // exactly.
                                               if (progress == MAX_AUDIO_LENGTH_SECONDS) {
                                                   releaseRecord();
                                               }
                                           }
                                       }
                                   });
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
    }

    /**
     * resetRecord runs first, so amplitude updates and the dialog stop before the end sound plays.
     * The recorder is then stopped on the io scheduler. A duration below 1 deletes the file and
     * becomes 0, so nothing is reported.
     */
    private void releaseRecord() {
        if (mRecordSubscription == null) {
            return;
        }
        resetRecord();
        mRxAudioPlayer
                .play(PlayConfig.res(getContext(), R.raw.audio_record_end).build())
                .doOnSuccess(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean ignored) {
                    }
                })
                .subscribeOn(Schedulers.io())
                .map(new Func1<Boolean, Integer>() {
                    @Override
                    public Integer call(Boolean ignored) {
                        int duration = mAudioRecorder.stopRecord();
                        if (duration < MIN_AUDIO_LENGTH_SECONDS) {
                            deleteFile();
                            duration = 0;
                        }

                        return duration;
                    }
                })
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                               @Override
                               public void call(Integer duration) {
                                   if (duration > 0 && recordEventListener != null && mAudioFile != null) {
                                       recordEventListener.onFinishedRecord(mAudioFile.getAbsolutePath(), duration);
                                       // Cleared after reporting, so a later deleteFile cannot
                                       // remove the file the listener received.
                                       mAudioFile = null;
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
    }

    /**
     * Discards the recording in progress: the updates stop, the recorder stops and the current
     * file is deleted.
     */
    private void cancelRecord() {
        // The recorder is stopped on the calling thread, which is the touch thread when called
        // from onTouchEvent.
        if (mRecordSubscription == null) {
            return;
        }
        resetRecord();
        mAudioRecorder.stopRecord();
        deleteFile();
    }

    /**
     * Dismisses the dialog and resets the state on every call, even when no recording is running.
     */
    private void resetRecord() {
        mRecordDialog.dismissDialog();
        mCurrentState = STATE_NORMAL;
        if (mRecordSubscription != null && !mRecordSubscription.isUnsubscribed()) {
            mRecordSubscription.unsubscribe();
            mRecordSubscription = null;
        }

    }




    @Override
    public void onError(@AudioRecorder.Error int error) {


    }


    public interface RecordEventListener {

        void onFinishedRecord(String audioPath, int recordTime);
    }
    /**
     * The directory for new recordings; getAudioFile reads it.
     */
    public void setAudioPath(String mAudioPath) {
        this.mAudioPath = mAudioPath;

    }

    /**
     * Each call makes a new name and overwrites mAudioFile, so a second call during one recording
     * would point deleteFile and releaseRecord at a different file.
     */
    public File getAudioFile() {
        this.mAudioFile = new File(mAudioPath, getVoiceFileName());
        return mAudioFile;
    }
    public String getVoiceFileName(){
        // The name is the MD5 of the current time in milliseconds plus ".amr", so two calls in the
        // same millisecond give the same name.
        return MD5Util.MD5(String.valueOf(System.currentTimeMillis())) + ".amr";
    }

    /**
     * 删除file
     */
    public void deleteFile() {

        // Deletes only the file in mAudioFile, and only if it exists, logging its path first.
        if (mAudioFile != null && mAudioFile.exists()) {
            MaxLog.d("TAG","删除地址"+mAudioFile.getAbsolutePath());
            mAudioFile.delete();
        }
    }
}
