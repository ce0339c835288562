/*
 * Hosts a meeting room screen. It reads the room id and title from the launching intent and hands
 * them to LearningMeetingRoomPresenter. It also exposes its tab layout, view pager and fragment
 * manager so the presenter can build the tabs. Meeting notices posted on RxBus under
 * "learning_meeting_notice" reach the presenter while the activity is registered, from initView
 * until onDestroy. Back presses and full-screen key events are routed to the presenter as well.
 */
package com.fentedor.mediclientcbd.ui.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.MeetingRoomEvent;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingRoomContract;
import com.fentedor.mediclientcbd.ui.meeting.presenter.LearningMeetingRoomPresenter;

public class LearningMeetingRoomActivity extends BaseCompatActivity<LearningMeetingRoomContract.presenter> implements LearningMeetingRoomContract.view {

    @BindView(R.id.container_video)
    FrameLayout mFrameLayout;

    @BindView(R.id.tab)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String roomId;
    private String title;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only back or unknown key codes, and only while SoftKeyboardUtils reports full screen, go
        // to the presenter first. If the presenter returns false, the normal dispatch still runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_UNKNOWN) && SoftKeyboardUtils.isFullScreen(this)) {
            boolean isFullScreenKeyDown = mPresenter.dispatchKeyEventInFullScreen(event);
            return isFullScreenKeyDown ? isFullScreenKeyDown : super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Without extras, roomId and title stay null, and initRoom is still called with them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            roomId = bundle.getString("id");
            title = bundle.getString("title");
        }
        mPresenter.initRoom(roomId, title);
    }

    @Override
    protected void initView() {
        RxBus.getDefault().register(this);
        int width = AppUtil.getDeviceWidth(this);
        // Sizes the video container to 16:9 of the device width. The division truncates first, so
        // a width of 1080 gives 1080 / 16 = 67, then 67 * 9 = 603 pixels.
        int height = (width / 16) * 9;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        mFrameLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(tags = {@Tag("learning_meeting_notice")})
    public void onMeetingNotice(MeetingRoomEvent event) {
        // Drops a notice that arrives while no presenter is set.
        if (mPresenter != null) {
            mPresenter.onHandleMeetingRoomNotice(event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent does not update the running screen. The screen is finished and a fresh
        // instance is started with the new intent, so initData reads the new extras.
        finish();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity does not finish here; leaving is
        // handled by the presenter's logoutRoom.
        mPresenter.logoutRoom();
    }

    @Override
    protected LearningMeetingRoomContract.presenter createPresenter() {
        return new LearningMeetingRoomPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learning_meeting;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_black);
    }

    @Override
    public FragmentManager getTabFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public SlidingTabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String message) {

    }

}
