package com.dalbebex.video.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalbebex.video.player.databinding.DkplayerLayoutSimpleControllerBinding;
import com.dalbebex.video.player.player.IjkVideoView;

/**
 * The light controller of previews: back, share, play, position and seek bar, a replay panel at
 * the end; a long press goes to OnVideoLongClick.
 */
public class SimpleVideoController extends GestureVideoController implements View.OnClickListener {
    private final DkplayerLayoutSimpleControllerBinding mBinding;
    private OnVideoLongClick mOnVideoLongClick;
    private boolean mDragging;

    public interface OnVideoLongClick {
        void onVideoLongCick(View v);
    }

    public SimpleVideoController(Context context) {
        this(context, null);
    }

    public SimpleVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DkplayerLayoutSimpleControllerBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.back.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.ivPlay.setOnClickListener(this);
        mBinding.ivReplay.setOnClickListener(this);
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
            }
        });
        showControls(false);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.back) {
            onBackClick();
        } else if (v == mBinding.ivShare) {
            if (mOnShareListener != null) {
                mOnShareListener.onShare();
            }
        } else if (v == mBinding.ivPlay) {
            togglePlay();
        } else if (v == mBinding.ivReplay && mMediaPlayer != null) {
            mMediaPlayer.replay(true);
        }
    }

    public void hideBackButton() {
        mBinding.back.setVisibility(GONE);
    }

    public ImageView getThumb() {
        return mBinding.thumb;
    }

    public void setOnVideoLongClick(OnVideoLongClick onVideoLongClick) {
        mOnVideoLongClick = onVideoLongClick;
    }

    @Override
    protected void onLongPress() {
        if (mOnVideoLongClick != null) {
            mOnVideoLongClick.onVideoLongCick(this);
        }
    }

    @Override
    protected void showControls(boolean show) {
        mBinding.topContainer.setVisibility(show ? VISIBLE : GONE);
        mBinding.bottomContainer.setVisibility(show ? VISIBLE : GONE);
        mBinding.bottomProgress.setVisibility(show || mIsLive ? GONE : VISIBLE);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        mBinding.loading.setVisibility(playState == IjkVideoView.STATE_PREPARING
                || playState == IjkVideoView.STATE_BUFFERING ? VISIBLE : GONE);
        mBinding.completeContainer.setVisibility(playState == IjkVideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
        if (playState == IjkVideoView.STATE_PLAYING) {
            mBinding.thumb.setVisibility(GONE);
        }
        mBinding.ivPlay.setSelected(playState == IjkVideoView.STATE_PLAYING);
        setProgress();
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
        mBinding.currTime.setText(stringForTime(position));
        mBinding.totalTime.setText(stringForTime(duration));
    }
}
