/*
 * Plays the video whose address arrives as the "url" intent extra in a centered activity with the
 * navigation bar hidden. onCreate inflates the layout and passes its IjkVideoView to videoPlay,
 * which builds the player with a DefinitionController and starts it. onPause, onResume and
 * onDestroy forward that same view to VideoPlayerManager, so videoPlay has to run in onCreate
 * first. onAttachedToWindow re-applies immersive flags whenever the system UI visibility changes.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.res.BaseActivity
import com.zallalio.share.ShareData
import com.dalbebex.video.player.controller.DefinitionController
import com.dalbebex.video.player.listener.VideoPlayerControl
import com.dalbebex.video.player.manager.VideoPlayerBuilder
import com.dalbebex.video.player.manager.VideoPlayerManager
import com.dalbebex.video.player.player.IjkVideoView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.share.ShareManager

/**
 * @description 视频播放界面
 */
open class CenterVideoPopup : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_videoplay)
        LogUtils.i("CenterVideoPopup::onCreate ====>" + intent.getStringExtra("url") + " ")

        videoPlay(findViewById(R.id.video_view))
    }

    /**
     * Player view, builder and controller are all set in videoPlay and stay null before it runs.
     */
    private var mVideoPlayer: IjkVideoView? = null
    private var mPlayerBuilder: VideoPlayerBuilder? = null
    private var controller: DefinitionController? = null

    private fun videoPlay(videoPlayer: IjkVideoView) {
        this.mVideoPlayer = videoPlayer
        this.controller = DefinitionController(this)
        // The view, controller, url and listeners are all set on the builder before start() begins
        // playback.
        mPlayerBuilder = VideoPlayerBuilder.build()
            .videoView(videoPlayer)
            .playType(0)
            .controller(controller)
            .url(intent.getStringExtra("url"))
            .setOnPlayStateChanged(object : VideoPlayerControl.OnPlayStateChanged {
                override fun onPlayPrepared() {

                }

                override fun onPlayError() {

                }

                override fun onPlayPause() {

                }

                override fun onPlayPlaying() {

                }

                override fun onPlayCompleted() {
                    controller?.doStartStopFullScreen(1)
                }
            })
            .setOnClickBack {
                LogUtils.i("CenterVideoPopupWindow::videoPlay ====> back")
            }
            .setOnShareListener {
                // Shares a freshly constructed ShareData with no fields set here.
                ShareManager.getInstance().share(this, ShareData())
            }
            .start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //获取到DEcorView
        val decorView: View = this.window.decorView
        //拿到decorView后,我们首先去掉对应位置上的Flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        //设置对应的Flag,系统类会根据开发者的设置做隐藏显示处理
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        //监听是否更改了显示状态，设定最新模式
        window.decorView.setOnSystemUiVisibilityChangeListener {
            // Each reported visibility change writes the full immersive and fullscreen set, not
            // only the hide-navigation flag set just above.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) //隐藏导航栏空间
        }
        //拿到对应的LayoutParams
        val layoutParams = decorView.layoutParams as WindowManager.LayoutParams
        //设置Gravity的类型,使其居中
        layoutParams.gravity = Gravity.CENTER
        // The cast and updateViewLayout both rely on the decor view already being attached to the
        // window, which is why this runs in onAttachedToWindow.
        windowManager.updateViewLayout(decorView, layoutParams)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁所有数据
        VideoPlayerManager.getInstance().onDestroy(mVideoPlayer)
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.getInstance().onPause(mVideoPlayer)
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.getInstance().onResume(mVideoPlayer)
    }
}
