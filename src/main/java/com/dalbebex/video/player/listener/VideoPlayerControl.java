/*
 * Callback interfaces that a screen implements and hands to VideoPlayerBuilder. The builder passes
 * the back, share and simulate-refresh callbacks to the controller, and calls the screen and
 * play-state callbacks itself when the view reports a change.
 */
package com.dalbebex.video.player.listener;

public class VideoPlayerControl {

    /**
     * 模拟直播回放刷新
     */
    public interface OnSimulateCompletedRefresh {
        void onSimulateCompletedRefresh();
    }

    /**
     * 点击返回键
     */
    public interface OnClickBack {
        void onClickBack();
    }

    /**
     * 全屏or小屏
     */
    public interface OnScreenChanged {
        /**
         * VideoPlayerBuilder calls onFullScreen for player state 11 and onNormalScreen for player
         * state 10.
         */
        void onFullScreen();

        void onNormalScreen();
    }

    /**
     * 播放状态改变
     */
    public interface OnPlayStateChanged {
        // 播放错误
        void onPlayError();

        /**
         * Called for play state 2.
         */
        void onPlayPrepared();

        //  正在播放
        void onPlayPlaying();

        // 播放暂停
        void onPlayPause();

        // 播放完成
        void onPlayCompleted();
    }

    /**
     * 点击分享按钮
     */
    public interface OnShareListener {
        void onShare();
    }


}
