package com.dalbebex.video.player.listener;

/**
 * Receives raw integer state codes from the video view. VideoPlayerBuilder maps them to the
 * callbacks.
 */
public interface OnVideoViewStateChangeListener {

    /**
     * 播放器状态改变，全屏或者小屏状态切换
     *
     * @param playerState
     */
    void onPlayerStateChanged(int playerState);

    /**
     * 播放状态改变
     *
     * @param playState
     */
    void onPlayStateChanged(int playState);

}
