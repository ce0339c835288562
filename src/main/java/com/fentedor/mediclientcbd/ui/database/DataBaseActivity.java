/*
 * Hosts a three-page pager with a sliding tab bar: two DataBaseChildFragment pages created with
 * "my" and "public", plus a survey page, all titled from the database_tab string array. The start
 * tab comes from the "index" intent extra. An RxBus event tagged "database_go_punlic" switches to
 * the second tab. The activity registers with RxBus in initView, unregisters in onDestroy, and
 * uses no presenter.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataBaseActivity extends BaseSwileBackActivity {
    @BindView(R.id.titlebar_navigation)
    AppCompatImageButton mBtnLeft;
    @BindView(R.id.tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private BaseFragmentAdapter mBaseFragmentAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the tab shown first; it defaults to 1 when the extra is missing and stays 0 when
     * there is no intent.
     */
    private int tabIndex;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_data_base;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            tabIndex = getIntent().getIntExtra("index", 1);
        }

        String[] tabs = getResources().getStringArray(R.array.database_tab);
        mFragments.add(DataBaseChildFragment.newIntance("my"));
        mFragments.add(DataBaseChildFragment.newIntance("public"));
        mFragments.add(DataBaseSurveyFragment.newIntance());
        // Fragments and titles are paired by position, so the add order above must match the order
        // of the string array.
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragments, Arrays.asList(tabs));
        mViewPager.setAdapter(mBaseFragmentAdapter);
        mTabLayout.setViewPager(mViewPager, tabs);
        mTabLayout.setSnapOnTabClick(true);
        mTabLayout.setCurrentTab(tabIndex);

    }

    @Override
    protected void initView() {
        RxBus.getDefault().register(this);
        // Clicks go to onClick, where the navigation button closes the screen.
        mBtnLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.titlebar_navigation) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(tags = @Tag("database_go_punlic"))
    public void onSelectPublicEvent(RefreshEvent event){
        // Tab 1 is the page created with "public"; the event is ignored before the tab layout is
        // bound.
        if(event != null && mTabLayout != null){
            mTabLayout.setCurrentTab(1);
        }
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String tag) {

    }
}
