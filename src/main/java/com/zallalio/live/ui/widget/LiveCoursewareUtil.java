/*
 * Opens one course material for a meeting screen, either as inline video in a supplied frame
 * layout or in a bottom courseware dialog. Each presenter is created on first open and reused
 * after that. The host forwards onPause, onStop and back presses so the presenters can be paused,
 * released or taken out of full screen.
 */
package com.zallalio.live.ui.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.widget.FrameLayout;

import com.zallalio.common.util.AppUtil;
import com.zallalio.live.ui.bean.MaterialBean;
import com.zallalio.live.ui.meeting.VideoViewUtil;

public class LiveCoursewareUtil {
    private MaterialBean materialBean;
    private Activity mContext;
    private LiveCoursewareBottomDialog mLiveCoursewareBottomDialog;
    private FrameLayout videoLayout;
    private VideoViewUtil mVideoViewUtil;

    public LiveCoursewareUtil(Activity context, MaterialBean bean, FrameLayout videoLayout) {
        mContext = context;
        materialBean = bean;
        this.videoLayout = videoLayout;
    }

    private void showLiveCoursewareBottomDialog() {
        if (mLiveCoursewareBottomDialog == null) {
            // Integer division runs first: a 1920-pixel screen gives 1920 / 3 * 2 = 1280, a
            // 1000-pixel one 333 * 2 = 666. The dialog is built only once, so its content loads on
            // the first open.
            mLiveCoursewareBottomDialog = new LiveCoursewareBottomDialog(mContext, AppUtil.getDeviceHeight(mContext) / 3 * 2, materialBean);
        }
        mLiveCoursewareBottomDialog.show();
    }

    private void showVideoDialog() {
        if (mVideoViewUtil == null) {
            mVideoViewUtil = new VideoViewUtil(videoLayout, mContext);
        }

        // Opening again while the video is playing does nothing, so playback is not restarted.
        if (!mVideoViewUtil.getVideoView().isPlaying()) {
            mVideoViewUtil.videoPlay(materialBean.getMaterialUrl(), materialBean.getMaterialName(), materialBean.getMaterialIcon());
        }
    }

    /**
     * Only leaves full screen and forces portrait; the caller can check isFullScreen first to
     * decide whether the back press was used here.
     */
    public void onBackPressed() {
        if (mVideoViewUtil != null && mVideoViewUtil.getVideoView() != null && mVideoViewUtil.getVideoView().isFullScreen()) {
            mVideoViewUtil.getVideoView().stopFullScreen();
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void onPause() {
        if (mVideoViewUtil != null && mVideoViewUtil.getVideoView() != null) {
            mVideoViewUtil.onPause();
        }

        if (mLiveCoursewareBottomDialog != null) {
            mLiveCoursewareBottomDialog.onPause();
        }
    }

    public void onStop() {
        if (mVideoViewUtil != null && mVideoViewUtil.getVideoView() != null) {
            mVideoViewUtil.onStop();
        }

        if (mLiveCoursewareBottomDialog != null) {
            mLiveCoursewareBottomDialog.onStop();
        }
    }

    public void openCourseware() {
        if (materialBean != null) {
            // Type "2" means video; any other type goes to the bottom dialog.
            if (materialBean.getMaterialType().equals("2")) {
                showVideoDialog();
            } else {
                showLiveCoursewareBottomDialog();
            }
        }
    }

    public boolean isFullScreen() {
        if (mVideoViewUtil != null && mVideoViewUtil.getVideoView() != null) {
            return mVideoViewUtil.getVideoView().isFullScreen();
        }
        
        return false;
    }
}
