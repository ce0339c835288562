/*
 * Screen for a video meeting in one room. start() puts the room id in the intent; initData reads
 * it and passes it, with the fragment manager, to VideoMeetingUIHelper, which fills the tab layout
 * and pager found in initView. Activity results, back presses and destruction are forwarded to the
 * helper.
 */
package com.fentedor.chat.meeting;

import android.content.Context;
import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.view.WindowManager;

import com.fentedor.chat.R;
import com.fentedor.chat.base.BaseActivity;
import com.fentedor.chat.meeting.helper.VideoMeetingUIHelper;
import com.fentedor.chat.widget.ScrollViewPager;

public class VideoMeetingActivity extends BaseActivity {

    private final static String EXTRA_ROOM_ID = "ROOM_ID";

    private String mRoomId;

    private VideoMeetingUIHelper mHelper;


    private ScrollViewPager mScrollViewPager;
    private TabLayout mTabLayout;

    public static void start(Context context, String roomId) {
        Intent intent = new Intent(context, VideoMeetingActivity.class);
        // CLEAR_TOP finishes the activities above an existing meeting screen in the task instead
        // of stacking another one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_meeting;
    }

    @Override
    protected void initTitle() {
        // Keeps the screen on for as long as the meeting window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.mTabLayout);
        mScrollViewPager = (ScrollViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void initData() {
        // The room id must be read before the helper is built, because the helper's constructor
        // takes it.
        parseIntent();
        mHelper = new VideoMeetingUIHelper(this, getSupportFragmentManager(), mRoomId);
        mHelper.initUI(mTabLayout, mScrollViewPager);

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mHelper != null) {
            // Results are forwarded after the base class handles them and are skipped once the
            // helper is gone.
            mHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void parseIntent() {
        mRoomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
    }

    /**
     * 获取ChatRoomId用于初始化聊天室服务
     *
     * @return
     */
    public String getChatRoomId() {
        // Returns null if the starting intent carried no room id.
        return mRoomId;
    }

    @Override
    public void onBackPressed() {
        if (mHelper != null) {
            // super is not called, so back does nothing by itself; the helper decides what
            // happens.
            mHelper.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mHelper != null) {
            mHelper.onDestroy();
        }
        // The helper is torn down and dropped before super.onDestroy, so the null checks above
        // skip it if calls arrive later.
        mHelper = null;

        super.onDestroy();
    }
}
