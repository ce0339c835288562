package com.dalbebex.video.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Locale;

/**
 * The layer over the video: shows and hides its controls, follows the player's states and
 * refreshes the progress once a second while shown.
 */
public abstract class BaseVideoController extends FrameLayout {
    protected static final int DEFAULT_TIMEOUT = 4000;

    protected MediaPlayerControl mMediaPlayer;
    protected boolean mShowing;
    protected int mCurrentPlayState;
    protected int mCurrentPlayerState;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            setProgress();
            if (mShowing && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** One of the IjkVideoView STATE_ codes. */
    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mShowing) {
            removeCallbacks(mShowProgress);
            post(mShowProgress);
        }
    }

    /** IjkVideoView.PLAYER_NORMAL or PLAYER_FULL_SCREEN. */
    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
    }

    public void show() {
        mShowing = true;
        showControls(true);
        removeCallbacks(mShowProgress);
        post(mShowProgress);
        removeCallbacks(mFadeOut);
        postDelayed(mFadeOut, DEFAULT_TIMEOUT);
    }

    public void hide() {
        mShowing = false;
        removeCallbacks(mFadeOut);
        removeCallbacks(mShowProgress);
        showControls(false);
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** Shows or hides the controls that come and go with a tap. */
    protected abstract void showControls(boolean show);

    /** Draws the current position and duration. */
    protected void setProgress() {
    }

    /** 65000 ms gives "01:05", an hour or more "1:01:05". */
    protected static String stringForTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
