/*
 * Floating video window inside a FrameLayout that plays a URL and can be dragged around the
 * screen. The constructor shows the layout and sets up the fixed window size, the close button and
 * a gesture detector on the drag handle. videoPlay builds a new controller and starts playback
 * through the player builder. Touches on the handle go to the gesture listener, which opens the
 * controller on a single tap and moves the window while the controller is hidden. The close button
 * and onStop both hide the layout and destroy the player for the video view, while onPause only
 * pauses it.
 */
package com.zallalio.live.ui.meeting;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.statusbar.StatusBarUtil;
import com.zallalio.live.R;
import com.dalbebex.video.player.controller.DefinitionController;
import com.dalbebex.video.player.listener.VideoPlayerControl;
import com.dalbebex.video.player.manager.VideoPlayerBuilder;
import com.dalbebex.video.player.manager.VideoPlayerManager;
import com.dalbebex.video.player.player.IjkVideoView;

public class VideoViewUtil implements VideoPlayerControl.OnPlayStateChanged {
    private IjkVideoView mVideoView;
    private FrameLayout mVideoLayout;

    /**
     * Handle view whose touches drive the gesture detector.
     */
    protected View dragView;

    private DefinitionController controller;
    private VideoPlayerBuilder mPlayerBuilder;
    private GestureDetector mGestureDetector;
    private Context mContext;

    /**
     * Raw screen coordinates of the previous touch point, updated on each down and scroll event.
     */
    private int lastX;
    private int lastY;
    private int width, height;
    private int stateHeight;//状态栏高度，用于限制拖动的下边界
    /**
     * Shared params reused on each drag; their margins hold the window's position.
     */
    FrameLayout.LayoutParams layoutParams;
    private ImageView videoCloseIv;

    public VideoViewUtil(FrameLayout videoLayout, Context context) {
        mVideoLayout = videoLayout;
        mContext = context;
        mVideoLayout.setVisibility(View.VISIBLE);
        mVideoView = mVideoLayout.findViewById(R.id.video_view);
        dragView = mVideoLayout.findViewById(R.id.drag_view);
        videoCloseIv = videoLayout.findViewById(R.id.iv_video_close);

        // Fixed window size in pixels, also used to set the right and bottom limits when dragging.
        width = ScreenUtils.dip2px(mContext, 260);
        height = ScreenUtils.dip2px(mContext, 150);
        stateHeight = StatusBarUtil.getStatusBarHeight(mContext);

        layoutParams = new FrameLayout.LayoutParams(width, height);

        mGestureDetector = new GestureDetector(mContext, new MyGestureListener());

        videoCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVideoLayout.setVisibility(View.GONE);
                VideoPlayerManager.getInstance().onDestroy(mVideoView);
            }
        });

        dragView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result means the handle keeps the touch stream only
                // when onDown returned true.
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }

    public void onStop(){
        mVideoLayout.setVisibility(View.GONE);
        VideoPlayerManager.getInstance().onDestroy(mVideoView);
    }

    public void videoPlay(String url, String title, String videoImg) {
        mVideoLayout.setVisibility(View.VISIBLE);
        // A new controller is made on each call, and the gesture handlers read whichever
        // controller the latest call created.
        controller = new DefinitionController(mContext);
        controller.goneBackBtn();

        // Thumbnail shown until the video loads, with a fallback drawable.
        ImageLoader.getInstance().loadLocalImage(mContext, videoImg, controller.getThumb(), R.drawable.bg_video_not_load);

        mPlayerBuilder = VideoPlayerBuilder.build()
                .videoView(mVideoView)
                .playType(0)
                .startTime(0L)
                .controller(controller)
                .title(title)
                .url(url)
                .setOnPlayStateChanged(this)
                .start();
    }

    public DefinitionController getController(){
        return controller;
    }

    public VideoPlayerBuilder getPlayerBuilder(){
        return mPlayerBuilder;
    }

    public IjkVideoView getVideoView(){
        return mVideoView;
    }

    public void onPause() {
        VideoPlayerManager.getInstance().onPause(mVideoView);
    }

    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayError() {

    }

    @Override
    public void onPlayCompleted() {
    }

    @Override
    public void onPlayPlaying() {

    }

    @Override
    public void onPlayPause() {

    }

    protected class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {

                MaxLog.i("onDown x: " + e.getX() + "y: " + e.getY());
                lastX = (int) e.getRawX();
                lastY = (int) e.getRawY();
                // When the controller is showing, returning false makes the handle ignore the rest
                // of this gesture, so no drag happens.
                return !controller.isShowing();
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap only opens the controller and never hides it here.
            if (!controller.isShowing()) {
                controller.show();
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 控制栏显示时不拖动
            if (controller.isShowing()) {
                return false;
            }

            // The offset is taken from the previous event, not from the first down, so each scroll
            // step moves the window by its own distance.
            int dx = (int) e2.getRawX() - lastX;
            int dy = (int) e2.getRawY() - lastY;

            int left = mVideoLayout.getLeft() + dx;
            int top = mVideoLayout.getTop() + dy;
            // 判断左右是否滑出边界
            if (left < 0) {
                left = 0;
            } else if (left > ScreenUtils.getScreenWidth(mContext) - width) {
                left = ScreenUtils.getScreenWidth(mContext) - width;
            }
            // 判断上下是否滑出边界
            if (top < 0) {
                top = 0;
            } else if (top > ScreenUtils.getScreenHeight(mContext) - height - stateHeight) {
                top = ScreenUtils.getScreenHeight(mContext) - height - stateHeight;
            }

            // Stores the raw finger point rather than the clamped position, so the next step
            // measures from here.
            lastX = (int) e2.getRawX();
            lastY = (int) e2.getRawY();
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            // Replaces the layout's params with the fixed-size params, so the window is positioned
            // through its margins.
            mVideoLayout.setLayoutParams(layoutParams);

            return true;
        }

    }


}
