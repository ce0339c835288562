/*
 * Hosts two RecentPersonalFragment pages in a tab strip over a view pager. The integer "type"
 * intent extra chooses the second tab's title and the list type of each page. initView reads that
 * extra, builds the tab titles and both fragments, and wires up the adapter and tabs. initData
 * then assigns the list types, so it depends on initView having already created the fragments. Any
 * extra value other than SELECT_PATIENT, including a missing extra that defaults to 0, is handled
 * as family mode.
 */
package com.fentedor.mediclientcbd.ui.recent_personal;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近就诊人 / 我的家属
 */
public class RecentPersonalFamilyActivity extends BaseSwileBackActivity {


    @BindView(R.id.homepage_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    private RecentPersonalFragment mRecentFragment,mOtherFragment;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    public static final int SELECT_FAMILY = 0; // 家属
    public static final int SELECT_PATIENT = 1; // 就诊人

    /**
     * Holds SELECT_FAMILY or SELECT_PATIENT, and must be set before getHomepageTab and initData
     * read it.
     */
    private int selectType = 0;

    @Override
    protected void initData() {
        // 两个页签对应的列表类型
        if(selectType==SELECT_PATIENT){
            mRecentFragment.setType(4);
            mOtherFragment.setType(5);
        }else{
            mRecentFragment.setType(1);
            mOtherFragment.setType(2);
        }
    }

    @Override
    protected void initView() {
        // Read first because getHomepageTab below branches on it.
        selectType = getIntent().getIntExtra("type",0);
        mTitles = getHomepageTab();
        mRecentFragment = new RecentPersonalFragment();
        mOtherFragment = new RecentPersonalFragment();
        mFragments.add(mRecentFragment);
        mFragments.add(mOtherFragment);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // The title array has the same order as mFragments, so tab 0 is the recent list and tab 1
        // the patient or family list.
        mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]));
        mTabLayout.setSnapOnTabClick(true);
        mViewPager.setScanScroll(true);
    }

    public List<String> getHomepageTab() {
        List<String> tab = new ArrayList<>();
        tab.add(getString(R.string.recently));
        if(selectType==SELECT_PATIENT){
            tab.add(getString(R.string.my_patient));
        }else{
            tab.add(getString(R.string.my_family));
        }
        return tab;
    }
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recent_personal_family;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.recent_personal_list);
    }

    @Override
    public void showLoading(String text) {
        showLoadView(text);

    }

    @Override
    public void hideLoading() {
       hideLoadView();
    }

    @Override
    public void showEmpty(String message) {

    }
}
