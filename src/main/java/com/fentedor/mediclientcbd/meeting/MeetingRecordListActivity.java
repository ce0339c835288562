/*
 * Hosts two MeetingRecordListFragment pages under a SlidingTabLayout and opens
 * MeetingRecordSearchListActivity for whichever page is showing. initTitle reads the "title" and
 * "type" extras, initView builds the pages and the search click, and goToSearch forwards type plus
 * a videoType chosen from the current page. The page order links these steps: index 0 holds the
 * fragment given TYPE_RECORD_DOCTOR ("1") and index 1 the one given TYPE_RECORD ("2"). This
 * matches the rule in goToSearch that sends "1" for index 0 and "2" for any other index.
 */
package com.fentedor.mediclientcbd.meeting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingRecordListActivity extends BaseSwileBackActivity {
    private SlidingTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private MeetingRecordListFragment recordFragment,recordFragmentDoctor;
    private ImageView searchIv;

    private String type;
    /**
     * Passed as each fragment's videoType, which the fragment sends as the "type" request
     * parameter.
     */
    public static final String TYPE_RECORD="2";
    public static final String TYPE_RECORD_DOCTOR="1";
    /**
     * Placeholder only; initTitle always replaces it with the extra or its default.
     */
    private String title = "视频列表";

    /**
     * page is the pager index: 0 maps to videoType "1" and any other index to "2". For example,
     * tapping search on the second tab (index 1) sends "2". type is forwarded as read from this
     * activity's intent.
     */
    private void goToSearch(int page){
        Intent intent = new Intent(this, MeetingRecordSearchListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("videoType", page == 0 ? "1" : "2");
        startActivity(intent);
    }
    /**
     * Label order must match mFragments order, since the adapter and the tab layout pair titles
     * and pages by index.
     */
    public List<String> geTabTitle() {
        List<String> title = new ArrayList<>();
        title.add("学术讲堂｜医教");
        title.add("健康课堂｜患教");
        return title;
    }
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initTitle() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // A missing or empty "title" extra falls back to a fixed label.
        this.title = TextUtils.isEmpty(title) ? "会议记录" : title;
        titleBar.setNavTitle(this.title);
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        searchIv = findViewById(R.id.iv_search);
        mTitles = geTabTitle();
        recordFragment = new MeetingRecordListFragment();
        recordFragmentDoctor = new MeetingRecordListFragment();
        // The doctor page is added first so that index 0 is videoType "1", as goToSearch expects.
        mFragments.add(recordFragmentDoctor);
        mFragments.add(recordFragment);
        recordFragmentDoctor.setVideoType(type,TYPE_RECORD_DOCTOR);
        recordFragment.setVideoType(type,TYPE_RECORD);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]));
        mTabLayout.setSnapOnTabClick(true);
        mViewPager.setScanScroll(true);
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSearch(mViewPager.getCurrentItem());
            }
        });
    }

    @Override
    protected void initData() {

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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.liveroom_activity_room_list;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }


}
