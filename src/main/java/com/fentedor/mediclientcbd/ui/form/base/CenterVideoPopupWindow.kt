/*
 * Shows a video from the given url in a centered, screen-wide dialog that is built and starts
 * playing as soon as the object is constructed. Construction inflates pop_videoplay, wraps it in a
 * Dialog, then hands the layout's IjkVideoView to VideoPlayerBuilder together with a
 * DefinitionController. Closing the dialog releases the player, and show restarts it only when the
 * player reports STATE_IDLE. Callers just construct, then call show, dismiss or setCancelable.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.PopupWindow
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.util.AppUtil
import com.zallalio.share.ShareData
import com.dalbebex.video.player.controller.DefinitionController
import com.dalbebex.video.player.listener.VideoPlayerControl
import com.dalbebex.video.player.manager.VideoPlayerBuilder
import com.dalbebex.video.player.player.IjkVideoView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.share.ShareManager

class CenterVideoPopupWindow(val mContext: Context, val url: String) {

    private var mScreenWidth = 0
    private var mView: View? = null
    private val mHeight: Int = 0


    protected var mDialog: Dialog? = null
    protected var mWindow: Window? = null

    private fun createDialog(context: Context) {
        mDialog = Dialog(context, R.style.BottomDialogStyle)
        mDialog!!.setContentView(mView!!)
        //将布局设置给Dialog
        mDialog!!.setCancelable(true)
        //用户可以点击后退键关闭Dialog
        mDialog!!.setCanceledOnTouchOutside(true)
        //用户可以点击自动消失
        mWindow = mDialog!!.window
        //得到对话框的窗口．
        mWindow!!.setGravity(Gravity.CENTER)
        // The window is centered and as wide as AppUtil.getDeviceWidth reports, with zero x and y
        // offsets from that centered position.
        val lp = mWindow!!.attributes
        lp.width = mScreenWidth
        if (mHeight > 0) {
            lp.height = mHeight
        }
        lp.x = 0
        //设置x坐标
        lp.y = 0
        mWindow!!.attributes = lp
        mDialog!!.setOnCancelListener { }
        // Releasing here is why show checks for STATE_IDLE before displaying again.
        mDialog!!.setOnDismissListener { mVideoPlayer?.release() }
    }

    private fun createWindow() {
        // Inflated with no parent, so the dialog window's attributes, not the layout root, decide
        // the final width.
        mView = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.pop_videoplay, null)
        // Must be set before createDialog, which copies it into the window width.
        mScreenWidth = AppUtil.getDeviceWidth(mContext)

        // The dialog needs mView, and initView needs the inflated layout, so inflation has to come
        // before both calls.
        createDialog(mContext)
        initView(mView)
        LogUtils.i("CenterVideoPopupWindow::createWindow ====> $url")
    }

    /**
     * The check makes calling this twice, or after the user already closed the dialog, do nothing;
     * a real dismiss also fires the release listener.
     */
    fun dismiss() {
        if (mDialog != null && mDialog!!.isShowing()) {
            mDialog!!.dismiss()
        }
    }

    protected fun initView(v: View?) {
        // Assumes the inflated layout holds an IjkVideoView under R.id.video_view.
        videoPlay(v!!.findViewById(R.id.video_view))
    }

    /**
     * Declared above the init block so its null initializer runs before createWindow assigns it,
     * not after.
     */
    private var mVideoPlayer: IjkVideoView? = null

    fun setCancelable(cancelable: Boolean) {
        if (mDialog != null) {
            mDialog!!.setCancelable(cancelable)
        }
    }

    fun show() {
        if (mDialog != null && !mDialog!!.isShowing) {
            // A dismiss released the player, so showing again starts it anew.
            if (mVideoPlayer?.currentPlayState == IjkVideoView.STATE_IDLE) mVideoPlayer?.start()
            mDialog!!.show()
        }
    }

    private var mPopupWindow: PopupWindow? = null

    private var mPlayerBuilder: VideoPlayerBuilder? = null

    private var controller: DefinitionController? = null

    // Runs after all property initializers so the dialog and player set up here are kept
    init {
        createWindow()
    }

    /**
     * 播放Videoview内部视频
     *
     * @param videoView
     */
    fun videoPlay(videoView: IjkVideoView?) {
        // Kept so show and the dismiss listener can restart or release this same view.
        mVideoPlayer = videoView
        controller = DefinitionController(mContext)
        // The chained start() runs inside the constructor, before the dialog is ever shown.
        mPlayerBuilder = VideoPlayerBuilder.build()
                .videoView(videoView)
                .playType(0)
                .controller(controller)
                .url(url)//视频播放地址
                .setOnScreenChanged(object : VideoPlayerControl.OnScreenChanged {
                    override fun onFullScreen() {}
                    override fun onNormalScreen() {}
                })
                .setOnPlayStateChanged(object : VideoPlayerControl.OnPlayStateChanged {
                    override fun onPlayPause() {

                    }

                    override fun onPlayError() {

                    }

                    override fun onPlayCompleted() {

                        if (controller != null) {
                            // When playback finishes, the controller gets doStartStopFullScreen
                            // with the value 1.
                            controller!!.doStartStopFullScreen(1)
                        }
                    }

                    override fun onPlayPrepared() {

                    }

                    override fun onPlayPlaying() {

                    }
                })
                .setOnClickBack { LogUtils.i("CenterVideoPopupWindow::videoPlay ====> back") }
                .setOnShareListener {

                    // Shares a newly constructed ShareData rather than anything taken from the
                    // url.
                    ShareManager.getInstance().share(mContext, ShareData());
                }
                .start()
    }
}
