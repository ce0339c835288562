/*
 * Gathers the playback settings and callbacks through chained setters on one shared instance.
 * start() then pushes them into the stored view and controller and starts playback. The builder
 * registers itself as the view's state listener. It turns numeric player states into
 * OnScreenChanged calls and numeric play states into OnPlayStateChanged calls. Both videoView and
 * controller must be set before start, or start does nothing. Play state 0 drops the view, the
 * controller and the callbacks, so the next screen must supply them again before calling start.
 */
package com.dalbebex.video.player.manager;

import com.dalbebex.video.player.controller.GestureVideoController;
import com.dalbebex.video.player.listener.IPlayer;
import com.dalbebex.video.player.listener.OnVideoViewStateChangeListener;
import com.dalbebex.video.player.listener.VideoPlayerControl;
import com.dalbebex.video.player.player.IjkVideoView;

import java.util.LinkedHashMap;

/**
 * Process-wide singleton. Every caller shares the same fields and listeners, and each value stays
 * until it is overwritten; the view, the controller and the callbacks go when the view is released.
 */
public class VideoPlayerBuilder implements IPlayer, OnVideoViewStateChangeListener {
    /**
     * Created on the first build() call and then returned to every later caller.
     */
    private static VideoPlayerBuilder instance;

    public static VideoPlayerBuilder build() {
        if (instance == null) {
            instance = new VideoPlayerBuilder();
        }
        return instance;
    }

    private VideoPlayerBuilder() {

    }

    // 只能传一个url
    protected String videoUrl;
    // 只能传一个urls
    protected LinkedHashMap<String, String> videoUrls;
    // 只能传一个title
    protected String title;
    // 只能传一个 videoView
    protected IjkVideoView mVideoView;
    // 只能传一个 Controller
    protected GestureVideoController mController;

    /**
     * start() calls setLive for 1 and setSimulateLive for 2. For 0 or any other value it calls
     * neither, so the controller stays in its default mode.
     */
    protected int playType = 0;
    /**
     * Passed to the controller's seekTo on every start(), and that includes 0 when it was never
     * set.
     */
    protected long progress = 0;
    /**
     * Read only when playType is 2, as the argument to setSimulateLive.
     */
    protected long startTime = 0;

    @Override
    public VideoPlayerBuilder url(String url) {
        videoUrl = url;
        return this;
    }

    @Override
    public VideoPlayerBuilder urls(LinkedHashMap<String, String> urls) {
        videoUrls = urls;
        return this;
    }

    @Override
    public VideoPlayerBuilder title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public VideoPlayerBuilder controller(GestureVideoController controller) {
        // Unlike videoView, the previous controller is only dropped here, and nothing is called on
        // it.
        if (null != mController) {
            mController = null;
        }
        this.mController = controller;
        return this;
    }

    @Override
    public VideoPlayerBuilder videoView(IjkVideoView videoView) {
        // The previous view is released before it is replaced. Passing the same view again
        // releases it and then stores it. It stops reporting first, so its release keeps the
        // settings given for the new view.
        if (null != mVideoView) {
            mVideoView.removeOnVideoViewStateChangeListener(this);
            mVideoView.release();
            mVideoView = null;
        }
        this.mVideoView = videoView;
        return this;
    }

    @Override
    public VideoPlayerBuilder playType(int playType) {
        this.playType = playType;
        return this;
    }

    @Override
    public VideoPlayerBuilder progress(long progress) {
        this.progress = progress;
        return this;
    }


    // 点击返回
    protected VideoPlayerControl.OnClickBack mOnClickBack;
    // 播放状态发生变化
    protected VideoPlayerControl.OnPlayStateChanged mOnPlayStateChanged;
    // 播放界面大小改变
    protected VideoPlayerControl.OnScreenChanged mOnScreenChanged;
    // 点击分享
    protected VideoPlayerControl.OnShareListener mOnShareListener;
    // 模拟直播回放刷新
    protected VideoPlayerControl.OnSimulateCompletedRefresh mOnSimulateCompletedRefresh;


    @Override
    public VideoPlayerBuilder setOnClickBack(VideoPlayerControl.OnClickBack onClickBack) {
        mOnClickBack = onClickBack;
        return this;
    }

    @Override
    public VideoPlayerBuilder setOnPlayStateChanged(VideoPlayerControl.OnPlayStateChanged onPlayStateChanged) {
        mOnPlayStateChanged = onPlayStateChanged;
        return this;
    }

    @Override
    public VideoPlayerBuilder setOnScreenChanged(VideoPlayerControl.OnScreenChanged onScreenChanged) {
        mOnScreenChanged = onScreenChanged;
        return this;
    }

    @Override
    public VideoPlayerBuilder setOnShareListener(VideoPlayerControl.OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
        return this;
    }

    @Override
    public VideoPlayerBuilder setOnSimulateCompletedRefresh(VideoPlayerControl.OnSimulateCompletedRefresh onSimulateCompletedRefresh) {
        mOnSimulateCompletedRefresh = onSimulateCompletedRefresh;
        return this;
    }

    @Override
    public VideoPlayerBuilder startTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    @Override
    public VideoPlayerBuilder start() {
        // If either the view or the controller is missing, start returns at once. The stored
        // settings are kept for a later start.
        if (null == mVideoView || mController == null) {
            return this;
        }

        mController.setTitle(title);
        // A non-empty urls map wins over url, and only the single url is also given to the
        // controller. For example, urls set to an empty map with url "a" gives size 0, so
        // setUrl("a") is called on both. With neither set, no address is passed.
        if (videoUrls != null && videoUrls.size() > 0) {
            mVideoView.setUrls(videoUrls);
        } else if (videoUrl != null) {
            mVideoView.setUrl(videoUrl);
            mController.setUrl(videoUrl);
        }

        if (playType == 1) {
            // 直播
            mController.setLive();
        } else if (playType == 2) {
            // 模拟直播
            mController.setSimulateLive(startTime);
        }

        // 定位
        mController.seekTo(progress);
        // 把控制器设置
        mVideoView.setVideoController(mController);
        // The title, address, mode and seek position reach the controller, and the controller is
        // attached to the view before the view is started.
        mVideoView.start();

        // These three callbacks are handed over after start. A null one is skipped, so no setter
        // is called on the controller for it.
        if (mOnShareListener != null)
            mController.setOnShareListener(mOnShareListener);

        // Registers this builder for the view's state reports. The screen and play-state callbacks
        // stay here and are dispatched in the two methods below.
        mVideoView.addOnVideoViewStateChangeListener(this);

        if (mOnClickBack != null)
            mController.setOnClickBack(mOnClickBack);


        if (mOnSimulateCompletedRefresh != null)
            mController.setOnSimulateCompletedRefresh(mOnSimulateCompletedRefresh);

        return this;
    }


    @Override
    public void replay(boolean moveWindow) {
        // Does nothing when no view is held, for example after play state 0 has cleared it.
        if (null != mVideoView) {
            mVideoView.replay(moveWindow);
        }
    }

    // ******************************** 播放器回调监听 *************************************/
    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only 10 and 11 are mapped; any other player state is ignored.
        switch (playerState) {
            case 10:
                // 窗口模式
                if (mOnScreenChanged != null)
                    mOnScreenChanged.onNormalScreen();
                break;
            case 11:
                // 全屏模式
                if (mOnScreenChanged != null)
                    mOnScreenChanged.onFullScreen();
                break;
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // State 0 clears the session. States -1, 2, 3, 4 and 5 go to the OnPlayStateChanged
        // callback when one is set. Any other value is ignored.
        switch (playState) {
            case 0:
                // 释放: the view was released (its screen closed or its player shut), so nothing of that
                // screen is kept here
                mVideoView.removeOnVideoViewStateChangeListener(this);
                mVideoView = null;
                mController = null;
                mOnClickBack = null;
                mOnPlayStateChanged = null;
                mOnScreenChanged = null;
                mOnShareListener = null;
                mOnSimulateCompletedRefresh = null;
                break;
            case -1:
                // 播放错误
                if (mOnPlayStateChanged != null)
                    mOnPlayStateChanged.onPlayError();
                break;
            case 2:
                // 准备完成
                if (mOnPlayStateChanged != null)
                    mOnPlayStateChanged.onPlayPrepared();
                break;
            case 3:
                // 正在播放
                if (mOnPlayStateChanged != null)
                    mOnPlayStateChanged.onPlayPlaying();
                break;
            case 4:
                // 播放暂停
                if (mOnPlayStateChanged != null)
                    mOnPlayStateChanged.onPlayPause();
                break;
            case 5:
                // 播放完成
                if (mOnPlayStateChanged != null)
                    mOnPlayStateChanged.onPlayCompleted();
                break;
        }
    }
}
