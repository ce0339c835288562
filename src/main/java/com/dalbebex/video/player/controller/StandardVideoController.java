package com.dalbebex.video.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalbebex.video.player.databinding.DkplayerLayoutStandardControllerBinding;
import com.dalbebex.video.player.player.IjkVideoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The full controller: top bar (back, title, share, clock), bottom bar (play, position, seek bar,
 * duration, full screen), a cover picture before playing, a loading spinner and a replay panel at
 * the end.
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener {
    protected final DkplayerLayoutStandardControllerBinding mBinding;
    private boolean mTopBarGone;
    private boolean mDragging;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DkplayerLayoutStandardControllerBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.back.setOnClickListener(this);
        mBinding.completedBack.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.ivCompletedShare.setOnClickListener(this);
        mBinding.fullscreen.setOnClickListener(this);
        mBinding.ivPlay.setOnClickListener(this);
        mBinding.startPlay.setOnClickListener(this);
        mBinding.ivReplay.setOnClickListener(this);
        mBinding.ivRefresh.setOnClickListener(this);
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mMediaPlayer != null) {
                    mBinding.currTime.setText(stringForTime(mMediaPlayer.getDuration() * progress / seekBar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                if (mMediaPlayer != null) {
                    mMediaPlayer.seekTo(mMediaPlayer.getDuration() * seekBar.getProgress() / seekBar.getMax());
                }
                show();
            }
        });
        showControls(false);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.back || v == mBinding.completedBack) {
            onBackClick();
        } else if (v == mBinding.ivShare || v == mBinding.ivCompletedShare) {
            if (mOnShareListener != null) {
                mOnShareListener.onShare();
            }
        } else if (v == mBinding.fullscreen) {
            doStartStopFullScreen(mMediaPlayer != null && mMediaPlayer.isFullScreen() ? 1 : 0);
        } else if (v == mBinding.ivPlay) {
            togglePlay();
        } else if (v == mBinding.startPlay) {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        } else if (v == mBinding.ivReplay || v == mBinding.ivRefresh) {
            if (v == mBinding.ivRefresh && mOnSimulateCompletedRefresh != null) {
                mOnSimulateCompletedRefresh.onSimulateCompletedRefresh();
            } else if (mMediaPlayer != null) {
                mMediaPlayer.replay(true);
            }
        }
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        mBinding.title.setText(title);
        mBinding.completedTitle.setText(title);
    }

    @Override
    public void setLive() {
        super.setLive();
        mBinding.seekBar.setVisibility(GONE);
        mBinding.totalTime.setVisibility(GONE);
        mBinding.bottomProgress.setVisibility(GONE);
    }

    public ImageView getThumb() {
        return mBinding.thumb;
    }

    /** Hides the top bar for good (back, title, share, clock). */
    public void goneTopBar() {
        mTopBarGone = true;
        mBinding.topContainer.setVisibility(GONE);
    }

    public void goneFullscreen() {
        mBinding.fullscreen.setVisibility(GONE);
    }

    public void goneBackBtn() {
        mBinding.back.setVisibility(GONE);
        mBinding.completedBack.setVisibility(GONE);
    }

    @Override
    protected void showControls(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        if (!mTopBarGone) {
            mBinding.topContainer.setVisibility(visibility);
            if (show) {
                mBinding.sysTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
            }
        }
        mBinding.bottomContainer.setVisibility(visibility);
        mBinding.bottomProgress.setVisibility(show || mIsLive ? GONE : VISIBLE);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        boolean preparing = playState == IjkVideoView.STATE_PREPARING || playState == IjkVideoView.STATE_BUFFERING;
        mBinding.loading.setVisibility(preparing ? VISIBLE : GONE);
        mBinding.completeContainer.setVisibility(playState == IjkVideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
        mBinding.ivRefresh.setVisibility(playState == IjkVideoView.STATE_PLAYBACK_COMPLETED && mSimulateStartTime > 0 ? VISIBLE : GONE);
        boolean notStarted = playState == IjkVideoView.STATE_IDLE || playState == IjkVideoView.STATE_ERROR;
        mBinding.startPlay.setVisibility(notStarted ? VISIBLE : GONE);
        if (playState == IjkVideoView.STATE_PLAYING || playState == IjkVideoView.STATE_BUFFERED) {
            mBinding.thumb.setVisibility(GONE);
        } else if (notStarted) {
            mBinding.thumb.setVisibility(VISIBLE);
        }
        mBinding.ivPlay.setSelected(playState == IjkVideoView.STATE_PLAYING || playState == IjkVideoView.STATE_BUFFERING
                || playState == IjkVideoView.STATE_BUFFERED);
        setProgress();
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        mBinding.fullscreen.setSelected(playerState == IjkVideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    protected void setProgress() {
        if (mMediaPlayer == null || mDragging) {
            return;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        if (duration > 0) {
            int progress = (int) (position * mBinding.seekBar.getMax() / duration);
            mBinding.seekBar.setProgress(progress);
            mBinding.bottomProgress.setProgress(progress);
        }
        int buffered = mMediaPlayer.getBufferedPercentage();
        mBinding.seekBar.setSecondaryProgress(buffered * mBinding.seekBar.getMax() / 100);
        mBinding.currTime.setText(stringForTime(position));
        mBinding.totalTime.setText(stringForTime(duration));
    }
}
