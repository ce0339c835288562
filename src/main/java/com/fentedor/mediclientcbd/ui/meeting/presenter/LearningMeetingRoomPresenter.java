/*
 * Presenter that runs the meeting room screen. initRoom installs the video fragment, creates the
 * profile and discussion fragments and requests room info. When the room data arrives, it is
 * passed to those fragments and the tabs are built. Ban and relieve notices reach the discussion
 * fragment only when their session id matches, and a kick-out acts only when the room id matches.
 * Leaving goes from a confirm dialog, to the model's exitRoom, to onGetExitRoomSuccess, which
 * finishes the activity. onRefreshRoom drops the fragments and runs initRoom again.
 */
package com.fentedor.mediclientcbd.ui.meeting.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentStateAdapter;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.MeetingRoomEvent;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.meeting.MeetingRoomData;
import com.fentedor.mediclientcbd.ui.meeting.LearningMeetingDiscussFragment;
import com.fentedor.mediclientcbd.ui.meeting.LearningMeetingProfileFragment;
import com.fentedor.mediclientcbd.ui.meeting.LearningMeetingVideoFragment;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingRoomContract;
import com.fentedor.mediclientcbd.ui.meeting.model.LearningMeetingRoomModel;
import com.fentedor.mediclientcbd.ui.share.ShareManager;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LearningMeetingRoomPresenter extends BasePresenter<LearningMeetingRoomContract.view> implements
		LearningMeetingRoomContract.presenter, LearningMeetingRoomContract.callback,
		LearningMeetingVideoFragment.MeetingVideoCallback {

	private LearningMeetingRoomModel mModel;
	private LearningMeetingDiscussFragment mMeetingDiscussFragment;
	private LearningMeetingProfileFragment mMeetingProfileFragment;
	private LearningMeetingVideoFragment mVideoFragment;
	/**
	 * The same list is reused; initTabFragment clears it before refilling.
	 */
	private List<Fragment> mFragments = new ArrayList<>();
	private BaseFragmentStateAdapter mBaseFragmentAdapter;
	private MeetingRoomData mMeetingRoomData;
	private String roomId;
	private String title;
	private String sessionId;
	private Bundle mBundle;

	public LearningMeetingRoomPresenter(Context context) {
		super(context);
	}

	@Override
	public void bindModel(String sessionId) {
		super.bindModel(sessionId);
		mModel = new LearningMeetingRoomModel(sessionId, this);
	}

	@Override
	public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
		if (mVideoFragment != null) {
			mVideoFragment.onBackPressed();
		}
		if (mMeetingDiscussFragment != null) {
			return mMeetingDiscussFragment.dispatchKeyEventInFullScreen(event);
		}

		return false;
	}

	@Override
	public void initRoom(String roomId, String title) {
		this.roomId = roomId;
		this.title = title;
		initVideoFragment();
		mMeetingProfileFragment = new LearningMeetingProfileFragment();
		mMeetingDiscussFragment = new LearningMeetingDiscussFragment();
		// With an empty roomId no info is requested, so onGetMeetingRoomInfo never runs and the
		// tabs are not built.
		if (!StringUtil.isEmpty(roomId)) {
			MaxLog.d("TAG", "请求房间信息" + roomId);
			mModel.getRoomInfo(roomId);
		}
	}

	@Override
	public void onGetMeetingRoomInfo(MeetingRoomData data) {
		// Stored even when null, because the share action reads it later.
		this.mMeetingRoomData = data;
		if (data != null) {
			// This session id filters the ban and relieve notices in onHandleMeetingRoomNotice.
			sessionId = data.getSessionId();
			MaxLog.d("TAG", "加入学术会议房间成功 房间ID:" + roomId + "==== 会话id:" + sessionId);
			if (mVideoFragment != null) {
				mVideoFragment.setMeetingRoomData(data);
			}

			if (mMeetingProfileFragment != null) {
				// Each fragment gets its own new Bundle: the profile gets "content" and the
				// discussion gets "sessionId" and "status".
				mBundle = new Bundle();
				mBundle.putString("content", data.getDescription());
				mMeetingProfileFragment.setArguments(mBundle);
			}
			if (mMeetingDiscussFragment != null) {
				mBundle = new Bundle();
				mBundle.putString("sessionId", data.getSessionId());
				mBundle.putString("status", data.getCurrentStatus());
				mMeetingDiscussFragment.setArguments(mBundle);
			}
			// 添加Tab切换数据
			initTabFragment(data.isShowChat());
		}
	}

	private void initVideoFragment() {
		FragmentTransaction fragmentTransaction = getFragmentTransaction();
		// If no transaction is available, mVideoFragment is not replaced and keeps its earlier
		// value.
		if (fragmentTransaction != null) {
			mVideoFragment = new LearningMeetingVideoFragment();
			mVideoFragment.setMeetingVideoCallback(this);
			fragmentTransaction.replace(R.id.container_video, mVideoFragment);
			// commitAllowingStateLoss lets the replace commit even after the activity has saved
			// its state.
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	private void initTabFragment(boolean isShowChat) {
		mFragments.clear();
		String[] titles;
		// With chat there are two tabs, profile then discussion; without chat only the profile tab
		// is shown, and the indicator width is set to 0.
		if (isShowChat) {
			titles = new String[] { CommonUtil.getString(R.string.meeting_profile),
					CommonUtil.getString(R.string.meeting_discuss) };
			mFragments.add(mMeetingProfileFragment);
			mFragments.add(mMeetingDiscussFragment);
			getView().getTabLayout().setIndicatorWidth(25F);
		} else {
			titles = new String[] { CommonUtil.getString(R.string.meeting_profile) };
			mFragments.add(mMeetingProfileFragment);
			getView().getTabLayout().setIndicatorWidth(0F);
		}
		// The same titles array feeds the adapter and the tab layout, so the tab count matches
		// mFragments.
		mBaseFragmentAdapter = new BaseFragmentStateAdapter(getView().getTabFragmentManager(), mFragments,
				Arrays.asList(titles));
		getView().getViewPager().setAdapter(mBaseFragmentAdapter);
		getView().getTabLayout().setViewPager(getView().getViewPager(), titles);
		getView().getTabLayout().setSnapOnTabClick(true);
	}

	@Override
	public void onHandleMeetingRoomNotice(MeetingRoomEvent data) {
		if (data != null) {
			// Status 1 means banned, 2 means relieved and 3 means kicked out; any other status is
			// ignored.
			switch (data.getStatus()) {
			case 1:// 禁言
				MaxLog.d("TAG", "学术会议收到禁言 状态：" + data.getCurrentStatus() + "===会话ID:" + data.getSessionId());
				// 禁言 （单独禁言，全员禁言）
				if (mMeetingDiscussFragment != null && TextUtils.equals(sessionId, data.getSessionId())) {
					mMeetingDiscussFragment.onHandleBannedChat(data.getCurrentStatus());
				}
				break;
			case 2:// 解除禁言
				MaxLog.d("TAG", "学术会议收到解除禁言 状态：" + data.getCurrentStatus() + "===会话ID:" + data.getSessionId());
				if (mMeetingDiscussFragment != null && TextUtils.equals(sessionId, data.getSessionId())) {
					mMeetingDiscussFragment.onHandleRelieveChat(data.getCurrentStatus());
				}
				break;
			case 3:
				// 踢出房间
				MaxLog.d("TAG", "学术会议收到踢出房间" + "===房间ID:" + data.getConferenceId());
				// The player is stopped before the kick-out dialog, which can only be answered by
				// closing the room.
				if (TextUtils.equals(roomId, data.getConferenceId())) {
					if (mVideoFragment != null) {
						mVideoFragment.stopPlayer();
					}
					kickOutRoom();
				}
				break;
			}
		}
	}

	@Override
	public void logoutRoom() {
		if (mVideoFragment != null) {
			// When the video fragment's onBackPressed returns false, no exit dialog is shown.
			if (!mVideoFragment.onBackPressed()) {
				return;
			}
		}
		final CommonDialog dialog = new CommonDialog(this.getContext());
		dialog.setMessage(CommonUtil.getString(R.string.logout_room));
		dialog.setPositiveButton(CommonUtil.getString(R.string.determine), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the exit request is sent here; the activity closes later, in
				// onGetExitRoomSuccess.
				mModel.exitRoom(roomId);
			}
		});
		// The dialog cannot be cancelled, so only its two buttons dismiss it.
		dialog.setCancelable(false);
		dialog.setNegativeButton(CommonUtil.getString(R.string.cancel), null);
		dialog.show();
	}

	@Override
	public void onGetExitRoomSuccess() {
		closeRoom();
	}

	@Override
	public void onRefreshRoom() {
		MaxLog.d("TAG", "学术会议房间刷新");// 学术会议房间刷新
		if (mVideoFragment != null) {
			mVideoFragment.destoryPlayer();
		}
		// The fragments and the adapter are dropped here, and initRoom creates new ones.
		mMeetingProfileFragment = null;
		mMeetingDiscussFragment = null;
		mBaseFragmentAdapter = null;
		// A RefreshEvent is posted on the "refresh_learning_meeting_list" tag.
		RxBus.getDefault().post("refresh_learning_meeting_list", new RefreshEvent(true));
		// initRoom is run on the UI thread because it starts fragment transactions and touches
		// views.
		HandlerUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initRoom(roomId, title);
			}
		});
	}

	/**
	 * Casts the presenter's context to Activity, so the presenter must be built with an Activity
	 * context.
	 */
	private void closeRoom() {
		((Activity) getContext()).finish();
	}

	private FragmentTransaction getFragmentTransaction() {
		return getView().getTabFragmentManager().beginTransaction();
	}

	private void kickOutRoom() {
		CommonUtil.showPositiveDialog(getContext(), CommonUtil.getString(R.string.kick_out_room),
				CommonUtil.getString(R.string.determine), false, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeRoom();
					}
				});
	}

	@Override
	public void onClickVideoBack() {
		// 返回
		logoutRoom();
	}

	/**
	 * The share data is built from the last room data received and the title given to initRoom.
	 */
	@Override
	public void onClickVideoShare() {
		// 分享
		ShareManager.getInstance().share(getContext(), mModel.getShareData(mMeetingRoomData, title));
	}
}
