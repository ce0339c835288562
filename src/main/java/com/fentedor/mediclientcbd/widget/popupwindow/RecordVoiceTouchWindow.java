/*
 * Bottom popup for hold-to-talk recording. Pressing the mic image stops any audio playback and
 * starts an AMR recording through the shared record-popup manager. Sliding the finger up past
 * about 70 dp marks the recording for cancellation, sliding back resumes it, and lifting or a
 * cancelled gesture stops it. The manager reports the finished path and duration through
 * onAudioRecordCallback, which forwards them to the listener. The close icon only dismisses the
 * window.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zallalio.common.audio.AudioRecordPopupManager;
import com.zallalio.common.audio.play.AudioPlayManager;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.util.MD5Util;
import com.fentedor.mediclientcbd.R;

import java.io.File;

/**
 * 语音录制 按住 弹窗
 */
public class RecordVoiceTouchWindow extends BaseBottomPopupWindow implements View.OnTouchListener {
    public Context mContext;
    private final String TAG = "RecordVoiceTouchWindow";
    /**
     * Slide distance in pixels, 70 dp scaled by screen density: 210 px at density 3.
     */
    private float mOffsetLimit;
    /**
     * Y position at ACTION_DOWN. It is not updated while moving, so both move checks measure the
     * total drift from the press point.
     */
    private float mLastTouchY;
    /**
     * True while in the cancel state; it makes each switch fire once rather than on every move
     * event.
     */
    private boolean mUpDirection;
    private ImageView ivRecordVoiceTouch;
    private RecordTouchEventListener mRecordTouchEventListener;
    private AudioRecordPopupManager.OnAudioRecordCallback onAudioRecordCallback = new AudioRecordPopupManager.OnAudioRecordCallback() {
        @Override
        public void onCompleteAudio(String filePath, int seconds) {
            // setRecordEventListener must have been called before a recording completes, since the
            // result is forwarded without a null check.
            mRecordTouchEventListener.onFinishedRecord(filePath, seconds);
        }
    };

    public RecordVoiceTouchWindow(Context context) {
        super(context);
        this.mContext = context;
        mOffsetLimit = 70f * mContext.getResources().getDisplayMetrics().density;
    }


    @Override
    protected int getViewLayoutID() {
        return R.layout.record_vioce_touch_popup;
    }

    @Override
    protected void initView(View view) {
        setCancelable(false);
        ivRecordVoiceTouch = view.findViewById(R.id.iv_record_voice_touch);
        // onTouch returns false, so the view's own touch handling decides whether later events
        // arrive. Making it clickable means it accepts ACTION_DOWN and keeps receiving MOVE and UP
        // for the gesture.
        ivRecordVoiceTouch.setClickable(true);
        ivRecordVoiceTouch.setOnTouchListener(this);
        ImageView ivClose = view.findViewById(R.id.iv_record_voice_close);
        ivClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_record_voice_close:
                dismiss();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }
            // Each press builds a new time-based file path and passes the popup's root view to the
            // manager.
            AudioRecordPopupManager.getInstance().startRecord(v.getRootView(), getAudioFile().getAbsolutePath(), onAudioRecordCallback);
            mLastTouchY = event.getY();
            mUpDirection = false;
            ivRecordVoiceTouch.setImageResource(R.drawable.icon_voice_touch_pressed);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example at density 3: a press at y = 800 that moves to y = 580 drifts 220 px, which
            // is more than 210, so the recording is marked for cancel.
            if (mLastTouchY - event.getY() > mOffsetLimit && !mUpDirection) {
                AudioRecordPopupManager.getInstance().willCancelRecord();
                mUpDirection = true;
                ivRecordVoiceTouch.setImageResource(R.drawable.icon_voice_touch_normal);
            } else if (event.getY() - mLastTouchY > -mOffsetLimit && mUpDirection) {
                AudioRecordPopupManager.getInstance().continueRecord();
                mUpDirection = false;
                ivRecordVoiceTouch.setImageResource(R.drawable.icon_voice_touch_pressed);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AudioRecordPopupManager.getInstance().stopRecord();
            ivRecordVoiceTouch.setImageResource(R.drawable.icon_voice_touch_normal);
        }
        return false;
    }

    public File getAudioFile() {
        // Builds a new name on every call, so calling twice gives two different files.
        return new File(FileManager.getInstance().getAudioFile(mContext), getVoiceFileName());
    }

    public String getVoiceFileName() {
        return MD5Util.MD5(String.valueOf(System.currentTimeMillis())) +
                ".amr";
    }

    public void setRecordEventListener(RecordTouchEventListener listener) {
        mRecordTouchEventListener = listener;
    }

    public interface RecordTouchEventListener {
        void onFinishedRecord(String filePath, int second);
    }

}
