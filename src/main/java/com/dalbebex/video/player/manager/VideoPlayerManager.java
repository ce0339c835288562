/*
 * Forwards a screen's lifecycle events to the IjkVideoView it passes in: pause, resume, release
 * and back press. Each call is skipped when the view is null. The single shared instance holds no
 * state of its own.
 */
package com.dalbebex.video.player.manager;

import com.dalbebex.video.player.player.IjkVideoView;

public class VideoPlayerManager {

    private static VideoPlayerManager instance;

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    private VideoPlayerManager() {
    }

    public void onPause(IjkVideoView mVideoView) {
        if (null != mVideoView) {
            mVideoView.pause();
        }
    }

    public void onResume(IjkVideoView mVideoView) {
        if (null != mVideoView) {
            mVideoView.resume();
        }
    }

    public void onDestroy(IjkVideoView mVideoView) {
        if (null != mVideoView) {
            mVideoView.release();
        }
    }

    /**
     * Returns true when there is no view, or when the view's onBackPressed returned false. Returns
     * false when that call returned true.
     */
    public boolean onBackPressed(IjkVideoView mVideoView) {
        if (null != mVideoView) {
            return !mVideoView.onBackPressed();
        }
        return true;
    }

}
