/*
 * Shows three LiveRoomListFragment pages in a swipeable pager under a sliding tab strip, plus a
 * title bar with a right-hand text button and a search icon. initTitle reads the intent extras and
 * the user's status from ProfileManager, and initView then uses that status to order both the tab
 * titles and the fragments. Index 2 is always the live page. There, users with status 2 get a
 * create-room button instead of the history link. Search forwards the current page's video type to
 * LiveSearchListActivity.
 */
package com.zallalio.live.ui.liveroomlist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.widget.NoScrollViewPager;
import com.zallalio.live.R;
import com.zallalio.live.ui.anchor.LiveRoomAnchorActivity;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.common.ProfileManager;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomListActivity extends BaseSwileBackActivity {
    private UserModel userModel;
    /**
     * Stays 0 when ProfileManager has no user model. Only the value 2 changes tab order and
     * enables room creation.
     */
    private int userStatus = 0;
    private SlidingTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private String title = "学术会议";
    private LiveRoomListFragment liveFragment;
    private LiveRoomListFragment recordFragment;
    private ImageView searchIv;
    private TextView topRightTextView;

    /**
     * These values are handed to each fragment as its video type. The fragment treats "1" as live,
     * where taps open a room rather than a router path.
     */
    public static final String TYPE_LIVE = "1";
    public static final String TYPE_RECORD = "2";
    public static final String TYPE_RECORD_DOCTOR = "3";
    private String type;
    private LiveRoomListFragment recordFragmentDoctor;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.liveroom_activity_room_list;
    }

    @Override
    protected View getTargetView() {
        return null;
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

    /**
     * The order here must match the order of mFragments in initView. For status 2 the first title
     * pairs with recordFragmentDoctor (type "3") and the second with recordFragment (type "2").
     * For any other status both orders swap. The third title always pairs with liveFragment.
     */
    public List<String> geTabTitle() {
        List<String> titles = new ArrayList<>();
        if (userStatus == 2) {
            titles.add("学术讲堂｜医教");
            titles.add("健康课堂｜患教");
        } else {
            titles.add("健康课堂｜患教");
            titles.add("学术讲堂｜医教");
        }
        titles.add("直播");
        return titles;
    }

    @Override
    protected void initTitle() {
        // Both extras may be absent. title is defaulted below, while type is passed to every
        // fragment as is, possibly null.
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // This must run before initView, which builds the tabs from userStatus.
        userModel = ProfileManager.getInstance().getUserModel();
        if (null != userModel) {
            userStatus = userModel.status;
        }
        title = TextUtils.isEmpty(title) ? "学术会议" : title;
        titleBar.setNavTitle(title);
        final int tv_right = R.id.tv_right;
        // One button serves two roles. On the live page (index 2) a status-2 user creates a room,
        // and in every other case it opens the meeting history route. onPageSelected changes its
        // text and visibility to match.
        titleBar.setNavRightText("会议记录", tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager.getCurrentItem() == 2 && userStatus == 2) {
                    createRoom();
                } else {
                    RouterManager.getInstance().navigation(LiveRoomListActivity.this, "medidoctor://ROUTER_MEETING_HISTORY");
                }

            }
        });
        // Keeping a reference lets the page listener retitle or hide this button later.
        topRightTextView = titleBar.getNavRightText(tv_right);
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        searchIv = findViewById(R.id.iv_search);
        mTitles = geTabTitle();
        liveFragment = new LiveRoomListFragment();
        recordFragment = new LiveRoomListFragment();
        recordFragmentDoctor = new LiveRoomListFragment();
        // Mirrors geTabTitle. For example, with status 2, index 0 is the doctor record list and
        // index 1 the plain record list.
        if (userStatus == 2) {
            mFragments.add(recordFragmentDoctor);
            mFragments.add(recordFragment);
        } else {
            mFragments.add(recordFragment);
            mFragments.add(recordFragmentDoctor);
        }

        mFragments.add(liveFragment);
        // Each fragment receives the activity's type extra plus its own video type. This happens
        // before the adapter attaches them, so their first load in onCreateView already uses these
        // values.
        liveFragment.setVideoType(type, TYPE_LIVE);
        recordFragment.setVideoType(type, TYPE_RECORD);
        recordFragmentDoctor.setVideoType(type, TYPE_RECORD_DOCTOR);
        //为ViewPager设置Adapter，此处getSupportFragmentManager() 需要注意导入的包
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragments, mTitles);
        mViewPager.setAdapter(baseFragmentAdapter);
        // The explicit title array gives the tab labels, in the same order as the fragments.
        mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]));
        mTabLayout.setSnapOnTabClick(true);
        //是否禁止APP界面滑动切换tab功能
        mViewPager.setScanScroll(true);
        //搜索
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast holds because every entry added to mFragments is a
                // LiveRoomListFragment.
                LiveRoomListFragment baseFragment = (LiveRoomListFragment) mFragments.get(mViewPager.getCurrentItem());
                goToSearch(baseFragment.getVideoType());
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On the live page the button becomes the create button and is shown only for
                // status 2. Leaving that page restores the history text and makes it visible
                // again.
                if (position == 2) {
                    topRightTextView.setText("创建");
                    topRightTextView.setVisibility(userStatus == 2 ? View.VISIBLE : View.GONE);
                } else {
                    topRightTextView.setVisibility(View.VISIBLE);
                    topRightTextView.setText("会议记录");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    @Override
    protected void initData() {
        initPermission();
    }

    private void goToSearch(String videoType) {
        Intent intent = new Intent(this, LiveSearchListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("videoType", videoType);
        startActivity(intent);
    }

    private void initPermission() {
        // Runtime permission requests only exist from API 23 (M). Below that, the manifest grants
        // them at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.permission("STORAGE", "MICROPHONE", "CAMERA").request();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Offers to toggle the stored "use_cdn_play" flag. The dialog text depends on the current
     * value, and confirming writes its inverse.
     */
    private void switchCdnPlay() {
        boolean isCdnMode;
        isCdnMode = SPUtils.getInstance().getBoolean("use_cdn_play", false);
        String content;
        if (isCdnMode) {
            content = "切换到TRTC模式";
        } else {
            content = "切换到CDN模式";
        }
        // The anonymous listener needs a final copy of the value read when the dialog was built.
        // The write is based on that snapshot, not a fresh read.
        final boolean finalIsRtmpAccMode = isCdnMode;
        new AlertDialog.Builder(this)
                .setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUtils.getInstance().put("use_cdn_play", !finalIsRtmpAccMode);

                        ToastUtils.showShort("");
                        ToastUtil.getInstance().normal(getApplicationContext(), "切换成功，杀掉进程重启后生效");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens the anchor screen without an "id" extra. The fragment's createRoom adds one to resume
     * an existing room.
     */
    private void createRoom() {
        Intent intent = new Intent(this, LiveRoomAnchorActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
