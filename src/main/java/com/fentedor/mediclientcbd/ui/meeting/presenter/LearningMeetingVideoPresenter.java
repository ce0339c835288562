/*
 * Presenter that drives the meeting video player. videoPlay builds the player and registers this
 * presenter as its listener for back, share, play state and simulated completion. Back and share
 * taps are passed on to the room's callback. The play-state callbacks add up the time spent
 * watching and save it to shared preferences, and a real completion starts the statistics service.
 * Completion, real or simulated, refreshes the room when the status is 2 and checks whether to
 * show a questionnaire.
 */
package com.fentedor.mediclientcbd.ui.meeting.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalio.common.alarm.AlarmUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.SPUtil;
import com.dalbebex.video.player.controller.DefinitionController;
import com.dalbebex.video.player.listener.VideoPlayerControl;
import com.dalbebex.video.player.manager.VideoPlayerBuilder;
import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.meeting.MeetingRoomData;
import com.fentedor.mediclientcbd.receiver.AlarmReceiver;
import com.fentedor.mediclientcbd.service.VideoStatisticsService;
import com.fentedor.mediclientcbd.ui.meeting.LearningMeetingVideoFragment;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingVideoContract;
import com.fentedor.mediclientcbd.ui.meeting.model.LearningMeetingVideoModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.dialog.QuestionnaireDialog;

public class LearningMeetingVideoPresenter extends BasePresenter<LearningMeetingVideoContract.view> implements
		LearningMeetingVideoContract.presenter, LearningMeetingVideoContract.callback, VideoPlayerControl.OnClickBack,
		VideoPlayerControl.OnShareListener, VideoPlayerControl.OnPlayStateChanged,
		VideoPlayerControl.OnSimulateCompletedRefresh {

	/**
	 * Set in videoPlay and read by the later playback callbacks, so videoPlay must run before
	 * them.
	 */
	private MeetingRoomData mData; // 视频直播数据
	private LearningMeetingVideoFragment.MeetingVideoCallback mMeetingVideoCallback;
	private DefinitionController controller;
	private LearningMeetingVideoModel mModel;

	private VideoPlayerBuilder mPlayerBuilder;
	/**
	 * Timestamp in milliseconds of the last switch to playing; 0 means no span is open.
	 */
	private long playingTime;
	private long startTime;
	/**
	 * Watch time added up so far in milliseconds, reset only in submitVideoStatisticsInfo.
	 */
	private long time;

	public LearningMeetingVideoPresenter(Context context) {
		super(context);
	}

	@Override
	public void bindModel(String sessionId) {
		super.bindModel(sessionId);
		mModel = new LearningMeetingVideoModel(sessionId, this);
	}

	@Override
	public void setMeetingVideoCallback(LearningMeetingVideoFragment.MeetingVideoCallback mMeetingVideoCallback) {
		this.mMeetingVideoCallback = mMeetingVideoCallback;
	}

	@Override
	public void videoPlay(IjkVideoView ijkVideoView, MeetingRoomData data) {
		this.mData = data;
		controller = new DefinitionController(getContext());
		ImageLoader.getInstance().loadLocalImage(getContext(), data.getVideoIcon(), controller.getThumb(),
				R.drawable.bg_video_not_load);
		// Status 2 plays the main video URL with play type 2; any other status plays the subtitle
		// URL with play type 0.
		String url = data.getStatus() == 2 ? data.getVideoUrl()
				: data.getVideoSubtitleUrl();
		mPlayerBuilder = VideoPlayerBuilder.build().videoView(ijkVideoView)
				.playType(data.getStatus() == 2 ? 2 : 0)
				.startTime(data.getStartTime()).controller(controller).title(data.getTitle()).url(url)
				.setOnClickBack(this).setOnShareListener(this).setOnPlayStateChanged(this)
				.setOnSimulateCompletedRefresh(this).start();
	}

	@Override
	public void onVideoPlayerClickBack() {
		onClickBack();
	}

	@Override
	public void onVideoPlayerClickShare() {
		onShare();
	}

	@Override
	public void onClickBack() {
		if (mMeetingVideoCallback != null) {
			mMeetingVideoCallback.onClickVideoBack();
		}
	}

	@Override
	public void onShare() {
		if (mMeetingVideoCallback != null) {
			mMeetingVideoCallback.onClickVideoShare();
		}
	}

	@Override
	public void startLiveAlarm(long startTime) {
		// Schedules a broadcast to AlarmReceiver with action "live_start" at the given start time.
		Intent intent = new Intent(getContext(), AlarmReceiver.class);
		intent.setAction("live_start");
		AlarmUtil.setAlarmTask(getContext(), startTime, intent);
	}

	/** 设置开始观看时间 */
	private void getStartTime() {
		// The start time, meeting id and status are saved under "meet_" keys in shared
		// preferences.
		startTime = System.currentTimeMillis();
		SPUtil.save("meet_start_time", startTime);
		SPUtil.save("meet_id", mData.getId());
		SPUtil.save("meet_status", mData.getStatus());
	}

	/** 累计观看时间 */
	private void getLookTime() {
		// Adds the current playing span; for example, playingTime 10000 and now 25000 adds 15000
		// ms to time.
		if (playingTime == 0) {
			return;
		}
		time += (System.currentTimeMillis() - playingTime);
		SPUtil.save("meet_running_time", time);
	}

	@Override
	public void onPlayCompleted() {
		MaxLog.d("TAG", "视频播放结束了");
		videoPlayCompleted();
		// The watch time is added before submitVideoStatisticsInfo, which starts the service only
		// when time is non-zero.
		getLookTime();
		submitVideoStatisticsInfo();
	}

	@Override
	public void onSimulateCompletedRefresh() {
		videoPlayCompleted();
	}

	private void videoPlayCompleted() {
		// For status 2, full screen is left through doStartStopFullScreen(1) and the view is asked
		// to refresh the room.
		if (mData.getStatus() == 2) {
			if (controller != null) {
				controller.doStartStopFullScreen(1);
			}
			getView().onRefreshRoom();
		}
		if (mData != null) {
			checkIsShowQuestionnaireDialog(mData.getId());
		}
	}

	@Override
	public void checkIsShowQuestionnaireDialog(String id) {
		MaxLog.d("TAG", "视频播放结束 检查是否需要弹窗显示问卷");
		mModel.checkQuestionnaireDialog(id);
	}

	@Override
	public void onGetQuestionnaire(boolean isSubmitQuestinnaire, String publicUrl, final String questionnaireUrl) {
		// The dialog is shown only when the flag is true.
		if (!isSubmitQuestinnaire) {
			return;
		}
		QuestionnaireDialog dialog = new QuestionnaireDialog(getContext());
		dialog.setMessage(publicUrl);
		dialog.setCancelable(false);
		dialog.setLeftButton(CommonUtil.getString(R.string.look_again), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "Look again" replays the video through the stored player builder.
				mPlayerBuilder.replay(true);
			}
		});
		dialog.setRightButton(CommonUtil.getString(R.string.write_questionnaire),
				CommonUtil.getString(R.string.questionnaire_tip), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the questionnaire route and then finishes the host activity, which
						// must be an Activity context.
						RouterManager.getInstance().navigation(getContext(), questionnaireUrl);
						((Activity) getContext()).finish();
					}
				});
		dialog.show();
	}

	@Override
	public void onPlayError() {
		getLookTime();
	}

	@Override
	public void onPlayPause() {
		getLookTime();
	}

	@Override
	public void onPlayPlaying() {
		// Opens a playing span that the next pause, error or completion adds to time.
		playingTime = System.currentTimeMillis();
	}

	@Override
	public void onPlayPrepared() {
		getStartTime();
	}

	@Override
	public void submitVideoStatisticsInfo() {
		// When time is zero nothing is submitted and the counters are kept; otherwise the service
		// is started and all three counters are reset, while the saved preference values stay in
		// place.
		if (time != 0) {
			VideoStatisticsService.start(getContext());
			time = 0;
			playingTime = 0;
			startTime = 0;
		}
	}
}
