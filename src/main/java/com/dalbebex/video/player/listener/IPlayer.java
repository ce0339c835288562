package com.dalbebex.video.player.listener;

import com.dalbebex.video.player.controller.GestureVideoController;
import com.dalbebex.video.player.manager.VideoPlayerBuilder;
import com.dalbebex.video.player.player.IjkVideoView;

import java.util.LinkedHashMap;

/**
 * Fluent setup contract: every setter returns the builder so calls can chain, and start() applies
 * what was collected.
 */
public interface IPlayer {
    /**
     * 播放地址 -- 唯一
     *
     * @param url
     * @return
     */
    VideoPlayerBuilder url(String url);

    /**
     * 播放地址 -- 唯一
     *
     * @param urls
     * @return
     */
    VideoPlayerBuilder urls(LinkedHashMap<String, String> urls);

    /**
     * 播放界面的title -- 唯一
     *
     * @param title
     * @return
     */
    VideoPlayerBuilder title(String title);

    /**
     * 播放控制器 -- 唯一
     *
     * @return
     */
    VideoPlayerBuilder controller(GestureVideoController controller);

    /**
     * 传入播放器控件对象 -- 唯一
     *
     * @param videoView
     * @return
     */
    VideoPlayerBuilder videoView(IjkVideoView videoView);

    /**
     * 直播模式 or 回放模式
     * <p>
     * 0：结点回放或者视频点播
     * 1：直播
     * 2：模拟直播
     *
     * @param playType
     * @return
     */
    VideoPlayerBuilder playType(int playType);

    /**
     * 节点回放视频跳转到progress的时候
     *
     * @param progress
     * @return
     */
    VideoPlayerBuilder progress(long progress);

    /**
     * 模拟直播：开始时间戳
     *
     * @param startTime
     * @return
     */
    VideoPlayerBuilder startTime(long startTime);

    /**
     * 点击返回键
     *
     * @param onClickBack
     * @return
     */
    VideoPlayerBuilder setOnClickBack(VideoPlayerControl.OnClickBack onClickBack);

    /**
     * 播放状态改变
     *
     * @param onPlayStateChanged
     * @return
     */
    VideoPlayerBuilder setOnPlayStateChanged(VideoPlayerControl.OnPlayStateChanged onPlayStateChanged);

    /**
     * 全屏 or 小屏
     *
     * @param onScreenChanged
     * @return
     */
    VideoPlayerBuilder setOnScreenChanged(VideoPlayerControl.OnScreenChanged onScreenChanged);

    /**
     * 点击分享
     *
     * @param onShareListener
     * @return
     */
    VideoPlayerBuilder setOnShareListener(VideoPlayerControl.OnShareListener onShareListener);

    /**
     * 模拟直播回放点刷新
     *
     * @param onSimulateCompletedRefresh
     * @return
     */
    VideoPlayerBuilder setOnSimulateCompletedRefresh(VideoPlayerControl.OnSimulateCompletedRefresh onSimulateCompletedRefresh);

    /**
     * Applies the collected settings and starts playback. It returns the builder so more calls can
     * chain.
     */
    VideoPlayerBuilder start();

    /**
     * 重新开始播放
     *
     * @param moveWindow
     */
    void replay(boolean moveWindow);

}
