/*
 * Shows two tabs in a pager, each holding its own AcademicFragment. initView builds the title list
 * and the fragment list in the same order and sets each fragment's type (0 for the first tab, 1
 * for the second) before the adapter is created. It then hands both lists to the pager adapter and
 * the tab strip. The back icon finishes the activity; the base-class hooks for title, data,
 * presenter and loading states do nothing here.
 */
package com.fentedor.mediclientcbd.meeting.academic;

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

public class AcademicActivity extends BaseSwileBackActivity {
    private SlidingTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    private ImageView backIv;

    private AcademicFragment myFragment;
    private AcademicFragment academicFragment;

    /**
     * Builds a new list on each call. Its order must match mFragments, because the adapter and the
     * tab strip pair each title with a fragment by index.
     */
    public List<String> geTabTitle() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("学术活动");
        tabTitles.add("我的活动");
        return tabTitles;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_academic_list;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        backIv = findViewById(R.id.iv_top_back);
        initTopTabLayout();
        mTitles = geTabTitle();

        // Both tabs use the same fragment class, and only the type value set below tells them
        // apart. That value picks the endpoint, whether the filter row is shown and what the count
        // field shows, so it has to be set before the fragment creates its view.
        academicFragment = new AcademicFragment();
        myFragment = new AcademicFragment();

        mFragments.add(academicFragment);
        mFragments.add(myFragment);

        academicFragment.setType(0);
        myFragment.setType(1);

        // The adapter receives the same fragment and title lists that are filled above, so both
        // lists must be complete before this call.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // The tab strip is given the titles as an array, so its labels line up index for index
        // with the adapter's pages.
        mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]));
        mTabLayout.setSnapOnTabClick(true);
        mViewPager.setScanScroll(false);

        // The back icon only closes this activity; nothing is saved or returned.
        backIv.setOnClickListener(view -> finish());

    }

    private void initTopTabLayout() {
    }


    @Override
    protected void initData() {

    }

    /**
     * 创建presenter
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
