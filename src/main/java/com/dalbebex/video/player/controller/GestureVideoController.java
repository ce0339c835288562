package com.dalbebex.video.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dalbebex.video.player.listener.VideoPlayerControl;
import com.dalbebex.video.player.player.IjkVideoView;

/**
 * A controller that answers touches: a tap shows or hides the controls, a double tap pauses or
 * plays, a long press goes to onLongPress. It keeps what the builder hands it (title, address,
 * live or simulated live, start position, callbacks).
 */
public abstract class GestureVideoController extends BaseVideoController {
    protected String mTitle;
    protected String mUrl;
    protected boolean mIsLive;
    /** Start time of a simulated live show, ms since the epoch; 0 when not simulated. */
    protected long mSimulateStartTime;
    private long mPendingSeek;

    protected VideoPlayerControl.OnShareListener mOnShareListener;
    protected VideoPlayerControl.OnClickBack mOnClickBack;
    protected VideoPlayerControl.OnSimulateCompletedRefresh mOnSimulateCompletedRefresh;

    private final GestureDetector mGestureDetector;

    public GestureVideoController(Context context) {
        this(context, null);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mShowing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mIsLive) {
                    togglePlay();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                GestureVideoController.this.onLongPress();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    protected void onLongPress() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLive() {
        mIsLive = true;
    }

    public void setSimulateLive(long startTime) {
        mIsLive = true;
        mSimulateStartTime = startTime;
    }

    /** Where playback starts; applied once the player is there. */
    public void seekTo(long progress) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(progress);
        } else {
            mPendingSeek = progress;
        }
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
        if (mediaPlayer != null && mPendingSeek > 0) {
            mediaPlayer.seekTo(mPendingSeek);
            mPendingSeek = 0;
        }
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        if (mSimulateStartTime <= 0 || mMediaPlayer == null) {
            return;
        }
        if (playState == IjkVideoView.STATE_PREPARED) {
            // A simulated live show joins where the show stands now.
            long elapsed = System.currentTimeMillis() - mSimulateStartTime;
            if (elapsed > 0) {
                mMediaPlayer.seekTo(elapsed);
            }
        } else if (playState == IjkVideoView.STATE_PLAYBACK_COMPLETED && mOnSimulateCompletedRefresh != null) {
            mOnSimulateCompletedRefresh.onSimulateCompletedRefresh();
        }
    }

    public void setOnShareListener(VideoPlayerControl.OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    public void setOnClickBack(VideoPlayerControl.OnClickBack onClickBack) {
        mOnClickBack = onClickBack;
    }

    public void setOnSimulateCompletedRefresh(VideoPlayerControl.OnSimulateCompletedRefresh refresh) {
        mOnSimulateCompletedRefresh = refresh;
    }

    protected void togglePlay() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    /** Full screen on (0) or off (1); each is ignored when already so. */
    public void doStartStopFullScreen(int type) {
        if (mMediaPlayer == null) {
            return;
        }
        if (type == 1 && mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        } else if (type == 0 && !mMediaPlayer.isFullScreen()) {
            mMediaPlayer.startFullScreen();
        }
    }

    /** Back: leaves full screen first, else hands the press to the screen. */
    protected void onBackClick() {
        if (mMediaPlayer != null && mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        } else if (mOnClickBack != null) {
            mOnClickBack.onClickBack();
        }
    }
}
