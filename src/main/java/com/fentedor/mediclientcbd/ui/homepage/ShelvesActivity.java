/*
 * Hosts a tabbed pager with a ServicesFragment and a GoodsFragment and fills both from one
 * presenter call. initView reads memberId and identity from the intent extras, builds the pages
 * and schedules getShelvesList. showShelvesList then hands the services list to the first page and
 * the goods list to the second. identity also sets the title bar, swiping and start page in
 * initData, which depends on initView having stored it.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.SpShelvesData;
import com.fentedor.mediclientcbd.ui.homepage.contract.ShelvesContract;
import com.fentedor.mediclientcbd.ui.homepage.presenter.ShelvesPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 健康商品
 */

public class ShelvesActivity extends BaseSwileBackActivity<ShelvesContract.presenter> implements ShelvesContract.view {

    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.homepage_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private ServicesFragment mServicesFragment;
    private GoodsFragment mGoodsFragment;

    /**
     * Read from the extras with a default of 0. A value of 0 selects the standard title bar, no
     * swiping and the goods page first; any other value selects the custom title with a back
     * button, swiping and the services page first.
     */
    private int identity;

    @Override
    protected ShelvesContract.presenter createPresenter() {
        return new ShelvesPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shelves;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        if (identity == 0) {
            titleBar.setVisibility(View.VISIBLE);
            relTitle.setVisibility(View.GONE);
            mViewPager.setScanScroll(false);
        } else {
            titleBar.setVisibility(View.GONE);
            relTitle.setVisibility(View.VISIBLE);
            mViewPager.setScanScroll(true);
        }
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // The extras must be present, since the bundle is read without a null check.
        Bundle bundle = getIntent().getExtras();
        String memberId = bundle.getString("memberId");
        identity = bundle.getInt("identity", 0);

        mTitles = CommonUtil.getHomepageTab();
        mServicesFragment = new ServicesFragment();
        mGoodsFragment = new GoodsFragment();
        // Order matters: page 0 is services and page 1 is goods, which matches setCurrentItem
        // below and the titles from getHomepageTab, paired by position.
        mFragments.add(mServicesFragment);
        mFragments.add(mGoodsFragment);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(identity == 0 ? 1 : 0);
        mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]));
        mTabLayout.setSnapOnTabClick(true);

        // Requested once the pager has laid out its pages (both fragments' views exist), because
        // showShelvesList writes into both of them.
        mViewPager.post(() -> mPresenter.getShelvesList(memberId));
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered here, so its click closes the activity.
        super.onClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showLoading(String title) {
        showLoadView(title);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String simpleTishi) {

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.health_goods);
    }

    @Override
    public void showShelvesList(SpShelvesData shelves) {
        // getServices and getGoods may be null or empty; in that case the fragment given that list
        // shows its own empty view.
        mServicesFragment.setShelvesInfo(shelves.getServices());
        mGoodsFragment.setShelvesInfo(shelves.getGoods());
    }
}
