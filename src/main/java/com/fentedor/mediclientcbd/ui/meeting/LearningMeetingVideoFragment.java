/*
 * Shows the meeting's video area, choosing by the room status passed to setMeetingRoomData. It
 * shows either a forecast panel with title, reminder text and icon, or the IjkVideoView played
 * through the presenter. Back and share taps and the "live_start" RxBus event are passed on to the
 * presenter or to the MeetingVideoCallback the host sets. The player's pause, resume and destroy
 * follow the fragment lifecycle through the VideoPlayerManager singleton.
 */
package com.fentedor.mediclientcbd.ui.meeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.alarm.AlarmUtil;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.dalbebex.video.player.manager.VideoPlayerManager;
import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.meeting.MeetingRoomData;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingVideoContract;
import com.fentedor.mediclientcbd.ui.meeting.presenter.LearningMeetingVideoPresenter;

public class LearningMeetingVideoFragment extends BaseFragment<LearningMeetingVideoContract.presenter> implements LearningMeetingVideoContract.view {

    /**
     * Implemented by the host so that the fragment and its presenter can pass back, share and room
     * refresh requests upward.
     */
    public interface MeetingVideoCallback {
        /**
         * 返回
         */
        void onClickVideoBack();

        /**
         * 分享
         */
        void onClickVideoShare();

        /**
         * 刷新房间
         */
        void onRefreshRoom();
    }

    @BindView(R.id.video_view)
    IjkVideoView mVideoPlayer;

    @BindView(R.id.rel_forecast)
    RelativeLayout relForecast; //未开始直播无视频时显示

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.tv_forecast)
    TextView tvForecast; //未开始直播无视频时显示

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Must be set through setMeetingVideoCallback before initData runs, because initData copies it
     * into the presenter once.
     */
    private MeetingVideoCallback mMeetingVideoCallback;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_learning_meeting_video;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // The fragment itself is the click listener, so these taps arrive in onClick below.
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        mPresenter.setMeetingVideoCallback(mMeetingVideoCallback);
        RxBus.getDefault().register(this);
    }

    @Override
    protected LearningMeetingVideoContract.presenter createPresenter() {
        return new LearningMeetingVideoPresenter(getContext());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                mPresenter.onVideoPlayerClickBack();
                break;
            case R.id.iv_share:
                mPresenter.onVideoPlayerClickShare();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Statistics are submitted and the player destroyed first. Then the bus registration made
        // in initData is dropped, and any alarm for this context is cancelled through AlarmUtil.
        mPresenter.submitVideoStatisticsInfo();
        VideoPlayerManager.getInstance().onDestroy(mVideoPlayer);
        super.onDestroyView();
        RxBus.getDefault().unregister(this);
        AlarmUtil.cancel(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().onPause(mVideoPlayer);
    }

    @Override
    public void onRefreshRoom() {
        // The callback may be unset, in which case the refresh request is dropped.
        if (mMeetingVideoCallback != null) {
            mMeetingVideoCallback.onRefreshRoom();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.getInstance().onResume(mVideoPlayer);
    }

    public void setMeetingRoomData(MeetingRoomData roomData) {
        // Status 1 and 4 both show the forecast panel and hide the player, but only status 1
        // schedules an alarm for the start time. Any other status, for example 2, hides the panel
        // and starts playback through videoPlay.
        if (roomData.getStatus() == 1 || roomData.getStatus() == 4) {
            if (roomData.getStatus() == 1) {
                mPresenter.startLiveAlarm(roomData.getStartTime());
            }

            relForecast.setVisibility(View.VISIBLE);
            mVideoPlayer.setVisibility(View.GONE);
            tvForecast.setText(roomData.getMeetingReminder());
            tvTitle.setText(roomData.getTitle());
            ImageLoader.getInstance().loadLocalImage(getContext(), roomData.getVideoIcon(), ivIcon, R.color.color_4A4A4A);
        } else {
            relForecast.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.VISIBLE);
            mPresenter.videoPlay(mVideoPlayer, roomData);
        }
    }

    public void destoryPlayer() {
        VideoPlayerManager.getInstance().onDestroy(mVideoPlayer);
    }

    public boolean onBackPressed() {
        // Returns the manager's answer so the caller can tell whether the player consumed the back
        // press.
        return VideoPlayerManager.getInstance().onBackPressed(mVideoPlayer);
    }

    @Subscribe(tags = {@Tag("live_start")})
    public void onLiveStart(RefreshEvent event) {
        // A live_start event asks the host to reload the room through the callback.
        mMeetingVideoCallback.onRefreshRoom();
    }

    public void setMeetingVideoCallback(MeetingVideoCallback meetingVideoCallback) {
        this.mMeetingVideoCallback = meetingVideoCallback;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String message) {

    }

    public void stopPlayer() {
        // Uses the same manager pause call as onPause and leaves the player alive; destoryPlayer
        // is the call that releases it.
        VideoPlayerManager.getInstance().onPause(mVideoPlayer);
    }
}
