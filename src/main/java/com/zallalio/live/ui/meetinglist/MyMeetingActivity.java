/*
 * Hosts four meeting-list tabs in a view pager under four tab labels. A label click moves the
 * pager, and a page change restyles the labels and records the current tab. The activity is also
 * the presenter's view: fragments call the presenter through getmPresenter, and loaded lists come
 * back to onMeetingListLoaded tagged with an API type. That type is mapped back to a tab index to
 * pick the fragment that receives the data.
 */
package com.zallalio.live.ui.meetinglist;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.NoScrollViewPager;
import com.zallalio.live.R;
import com.zallalio.live.mvp.contract.MyMeetingContract;
import com.zallalio.live.mvp.presenter.MyMeetingPresenter;
import com.zallalio.live.ui.bean.MeetingItemData;

import java.util.ArrayList;
import java.util.List;

public class MyMeetingActivity extends BaseSwileBackActivity<MyMeetingContract.presenter> implements MyMeetingContract.view {
    /**
     * Holds the same values as the fragment's UI-to-API table. Swapping 1 and 2 makes the array
     * its own inverse, so API type 2 maps back to tab 1, just as tab 1 maps to type 2. apiType
     * must be 0–3.
     */
    private static final int[] API_TO_UI_MAPPING = {0, 2, 1, 3};

    private TextView tvTabAll, tvTabOngoing, tvTabNotStarted, tvTabEnded;
    private NoScrollViewPager mViewPager;
    /**
     * Changed only in onPageSelected, so it follows the pager rather than the clicks.
     */
    private int mCurrentTab = 0;

    private List<MeetingListFragment> mFragments;
    private MeetingPagerAdapter mAdapter;

    private void resetTabStyle(TextView textView) {
        textView.setSelected(false);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
    }

    private void switchTab(int index) {
        // A click on the already-current tab does nothing. Otherwise the label highlight is
        // updated by the page change listener, not here.
        if (mCurrentTab == index) return;
        mViewPager.setCurrentItem(index);
    }

    /**
     * All four labels are reset first so exactly one is highlighted. An index outside 0–3 leaves
     * them all unselected.
     */
    private void updateTabSelection(int index) {
        resetTabStyle(tvTabAll);
        resetTabStyle(tvTabOngoing);
        resetTabStyle(tvTabNotStarted);
        resetTabStyle(tvTabEnded);

        TextView selectedTab = null;
        switch (index) {
            case 0:
                selectedTab = tvTabAll;
                break;
            case 1:
                selectedTab = tvTabOngoing;
                break;
            case 2:
                selectedTab = tvTabNotStarted;
                break;
            case 3:
                selectedTab = tvTabEnded;
                break;
        }

        if (selectedTab != null) {
            selectedTab.setSelected(true);
            selectedTab.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected MyMeetingContract.presenter createPresenter() {
        return new MyMeetingPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_meeting_list;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(getString(R.string.my_meeting));
    }

    @Override
    protected void initView() {
        tvTabAll = findViewById(R.id.tvTabAll);
        tvTabOngoing = findViewById(R.id.tvTabOngoing);
        tvTabNotStarted = findViewById(R.id.tvTabNotStarted);
        tvTabEnded = findViewById(R.id.tvTabEnded);
        mViewPager = findViewById(R.id.view_pager);

        tvTabAll.setOnClickListener(this);
        tvTabOngoing.setOnClickListener(this);
        tvTabNotStarted.setOnClickListener(this);
        tvTabEnded.setOnClickListener(this);

        // Highlights the first tab before the pager is set up.
        updateTabSelection(0);
    }

    @Override
    protected void initData() {
        // Fragments are added in tab order, so each list index equals its tab index, which getItem
        // and onMeetingListLoaded rely on.
        mFragments = new ArrayList<>();
        mFragments.add(MeetingListFragment.newInstance(0));
        mFragments.add(MeetingListFragment.newInstance(1));
        mFragments.add(MeetingListFragment.newInstance(2));
        mFragments.add(MeetingListFragment.newInstance(3));

        mAdapter = new MeetingPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 with four pages keeps every tab's fragment created, so results can reach
        // tabs that are not on screen.
        mViewPager.setOffscreenPageLimit(4);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentTab = position;
                updateTabSelection(position);
            }
        });
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvTabAll) {
            switchTab(0);
        } else if (id == R.id.tvTabOngoing) {
            switchTab(1);
        } else if (id == R.id.tvTabNotStarted) {
            switchTab(2);
        } else if (id == R.id.tvTabEnded) {
            switchTab(3);
        }
    }

    @Override
    public void showLoading(String content) { }

    @Override
    public void hideLoading() { }

    @Override
    public void showEmpty(String msg) { }

    @Override
    public void onMeetingListLoaded(List<MeetingItemData> data, int apiType) {
        // Converts the API type back to the tab index that requested it.
        int uiIndex = API_TO_UI_MAPPING[apiType];

        MeetingListFragment fragment = mFragments.get(uiIndex);

        // Results are delivered to any added tab, whether visible or not. Results for a tab that
        // is not added are dropped.
        if (fragment.isAdded()) {
            fragment.updateData(data);
        }
    }

    /**
     * Serves the prebuilt fragments from mFragments rather than creating new ones per position.
     */
    private class MeetingPagerAdapter extends FragmentPagerAdapter {
        MeetingPagerAdapter(FragmentManager fm) { super(fm); }
        @Override public int getCount() { return mFragments.size(); }
        @Override public Fragment getItem(int position) { return mFragments.get(position); }
    }
}
