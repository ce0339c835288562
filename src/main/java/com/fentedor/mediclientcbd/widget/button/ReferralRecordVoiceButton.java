/*
 * A press-and-hold button that records a voice clip. Pressing down starts recording into a new
 * .amr file through AudioRecordPopupManager. Sliding up past about 70 dp arms cancellation,
 * sliding back resumes recording, and lifting the finger or a cancelled gesture stops it. The
 * manager reports the finished clip through onCompleteAudio, which passes the path and length in
 * seconds to the RecordEventListener. Without the record-audio permission, a press asks for the
 * permission instead of recording.
 */
package com.fentedor.mediclientcbd.widget.button;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zallalio.common.audio.AudioRecordPopupManager;
import com.zallalio.common.audio.play.AudioPlayManager;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.res.widget.IconButton;
import com.zallalio.common.util.MD5Util;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.permission.PermissionUtil;

import java.io.File;

/**
 * 语音按钮
 * */
public class ReferralRecordVoiceButton extends IconButton implements View.OnTouchListener, AudioRecordPopupManager.OnAudioRecordCallback {

    private final String[] AUDIO_PERMISSION = {Manifest.permission.RECORD_AUDIO};
    private RecordEventListener mRecordEventListener;
    private float mOffsetLimit;
    private float mLastTouchY;
    private boolean mUpDirection;

    public ReferralRecordVoiceButton(Context context) {
        this(context, null);
    }

    public ReferralRecordVoiceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferralRecordVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts 70 dp to pixels, so at density 3 the finger must travel 210 px upward to arm
        // cancellation.
        mOffsetLimit = 70 * dm.density;
        setOnTouchListener(this);
    }

    @Override
    public void onCompleteAudio(String path, int seconds) {
        if (null != mRecordEventListener) mRecordEventListener.onFinishedRecord(path, seconds);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The permission is checked only on ACTION_DOWN, and the request passes no callback, so
        // the user must press again after granting it.
        if (!PermissionUtil.hasPermissions(getContext(), AUDIO_PERMISSION) && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            PermissionUtil.applyPermissiom(getContext(), AUDIO_PERMISSION, null);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Any audio that is playing is stopped before recording starts.
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }
            // Each press records into a fresh file named from the current time, and the popup is
            // anchored to the root view.
            AudioRecordPopupManager.getInstance().startRecord(view.getRootView(), getAudioFile().getAbsolutePath(), this);
            // The press position is the reference point for every later move.
            mLastTouchY = motionEvent.getY();
            mUpDirection = false;
            setBackground(ContextCompat.getDrawable(getContext(), R.color.color_93234E));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Cancellation is armed once the finger rises more than mOffsetLimit above the press
            // point, and mUpDirection stops the call from repeating on each move. Example: a press
            // at y 900 with a limit of 210 arms it at y 680.
            if (mLastTouchY - motionEvent.getY() > mOffsetLimit && !mUpDirection) {
                AudioRecordPopupManager.getInstance().willCancelRecord();
                mUpDirection = true;
                setBackground(ContextCompat.getDrawable(getContext(), R.color.color_BE3468));
            } else if (motionEvent.getY() - mLastTouchY > -(mOffsetLimit) && mUpDirection) {
                AudioRecordPopupManager.getInstance().continueRecord();
                mUpDirection = false;
                setBackground(ContextCompat.getDrawable(getContext(), R.color.color_93234E));
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // Up and cancel are handled alike: the manager is told to stop whichever state the
            // slide left it in.
            AudioRecordPopupManager.getInstance().stopRecord();
            setBackground(ContextCompat.getDrawable(getContext(), R.color.color_BE3468));
        }
        // Returning false lets the button's own touch handling run as well.
        return false;
    }

    /**
     * Each call builds a new name, so two calls return different files; the recording path is
     * fixed only when ACTION_DOWN passes it to the manager.
     */
    public File getAudioFile() {
        return new File(FileManager.getInstance().getAudioFile(getContext()), getVoiceFileName());
    }

    public String getVoiceFileName() {
        // The name is the MD5Util digest of the millisecond clock plus .amr, so calls made in
        // different milliseconds get different names.
        return MD5Util.MD5(String.valueOf(System.currentTimeMillis())) + ".amr";
    }

    public void setRecordEventListener(RecordEventListener listener) {
        mRecordEventListener = listener;
    }

    public interface RecordEventListener {
        public void onFinishedRecord(String path, int seconds);
    }
}
