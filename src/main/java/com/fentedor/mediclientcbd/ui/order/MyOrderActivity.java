/*
 * Top-level order screen with two tabs, buyer orders and seller orders, each a fragment shown in a
 * view pager linked to a sliding tab strip. The launching intent's extras are passed as arguments
 * to both fragments, and its boolean extra selectSellerOrder opens on the second tab. The title
 * bar's navigation button closes the activity.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOrderActivity extends BaseSwileBackActivity {
    private BaseFragmentAdapter mBaseFragmentAdapter;
    @BindView(R.id.titlebar_navigation)
    AppCompatImageButton mBtnLeft;
    @BindView(R.id.tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Both fragments are created with the activity and added to mFragments in initData in this
     * order, so page 0 is buyer and page 1 is seller.
     */
    private MyBuyerOrderFragment mMyBuyerOrderFragment = new MyBuyerOrderFragment();
    private MySellerOrderFragment mMySellerOrderFragment = new MySellerOrderFragment();
    private List<Fragment> mFragments = new ArrayList();
    private boolean isSelectSellerOrder = false;

    @Override
    public void showLoading(String content) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty(String content) {
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // Taps on the navigation button arrive in onClick, which finishes the activity.
        this.mBtnLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The titles in the my_order array pair by index with the fragments added below.
        String[] titles = getResources().getStringArray(R.array.my_order);
        if (getIntent() != null) {
            // Both fragments receive the same extras bundle; arguments are set here, before the
            // adapter attaches the fragments.
            this.mMyBuyerOrderFragment.setArguments(getIntent().getExtras());
            this.mMySellerOrderFragment.setArguments(getIntent().getExtras());
            // Defaults to false when the extra is absent, leaving the buyer tab selected.
            this.isSelectSellerOrder = getIntent().getBooleanExtra("selectSellerOrder", false);
        }
        this.mFragments.add(this.mMyBuyerOrderFragment);
        this.mFragments.add(this.mMySellerOrderFragment);
        // The activity's support fragment manager owns these two pages, while each page uses its
        // own child manager for its inner tabs.
        this.mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this.mViewPager, this.mFragments, Arrays.asList(titles));
        this.mViewPager.setAdapter(this.mBaseFragmentAdapter);
        this.mTabLayout.setViewPager(this.mViewPager, titles);
        this.mTabLayout.setSnapOnTabClick(true);
        if (this.isSelectSellerOrder) {
            // Index 1 is the seller fragment, added second above.
            this.mTabLayout.setCurrentTab(1);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.titlebar_navigation) {
            finish();
        }
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
