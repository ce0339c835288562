package com.dalbebex.video.player.listener;

/**
 * 播放器的播放状态变化监听
 */
public interface PlayerEventListener {

    /**
     * 当播放出错时会回调该方法，
     */
    void onError();

    /**
     * 播放完成状态
     */
    void onCompletion();

    /**
     * video size改变时会回调，
     *
     * @param width
     * @param height
     */
    void onVideoSizeChanged(int width, int height);


    /**
     * Called when the player has finished preparing the source. The onInfo codes are ijkplayer's
     * own what/extra values.
     */
    void onPrepared();

    /**
     * info returns while loading, speed info and start auto play while finish buffering
     *
     * @param extra extra infomations of ijkplayer
     */
    void onInfo(int what, int extra);

}
