/*
 * Seller counterpart of the buyer order fragment: four SellerOrderListFragment tabs for the same
 * states, titles from my_service_order, and an event tagged update_seller_order_list that reloads
 * every tab. Unlike the buyer fragment it adds no page-change listener; the selected index is read
 * from the tab strip when state is saved and restored shortly after initData. setCurrentTab lets a
 * caller switch tab once the views are bound. The fragment listens on RxBus from initView until
 * onDestroy.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.HandlerUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshOrderListEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MySellerOrderFragment extends BaseFragment {
    private BaseFragmentAdapter mBaseFragmentAdapter;
    /**
     * Holds the index restored from saved state; it is updated from the tab strip only in
     * onSaveInstanceState, not on each page change.
     */
    private int mCurrentTab;
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private String[] titles;
    private String[] states = {"ALL", "WAIT_PAY", "WAIT_CONFIRM", "COMPLETED"};
    /**
     * Capacity four matches states; filled in initView before initData uses it.
     */
    private List<Fragment> mFragmentList = new ArrayList(4);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_service_order;
    }

    @Override
    public void showLoading(String content) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty(String message) {
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        RxBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // Same key as written in onSaveInstanceState.
            this.mCurrentTab = savedInstanceState.getInt("seller_order_tab_index");
        }
        this.titles = getResources().getStringArray(R.array.my_service_order);
        for (String s : this.states) {
            // Page i shows states[i], so the my_service_order titles must follow the same order.
            this.mFragmentList.add(SellerOrderListFragment.newInstance(s));
        }
    }

    @Override
    protected void initData() {
        // The child fragment manager makes these pages belong to this fragment.
        this.mBaseFragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), this.mViewPager, this.mFragmentList, Arrays.asList(this.titles));
        this.mViewPager.setAdapter(this.mBaseFragmentAdapter);
        this.mTab.setViewPager(this.mViewPager, this.titles);
        this.mTab.setSnapOnTabClick(true);
        // Restore the selected tab once the pager has been laid out
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                // Only an index above zero is applied since page 0 is the default; for example, a
                // saved 3 selects COMPLETED after 50 ms.
                if (MySellerOrderFragment.this.mCurrentTab > 0) {
                    MySellerOrderFragment.this.mTab.setCurrentTab(MySellerOrderFragment.this.mCurrentTab);
                }
            }
        }, 50L);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the tab strip is not bound, the last known index in mCurrentTab is saved instead.
        if (this.mTab != null) {
            this.mCurrentTab = this.mTab.getCurrentTab();
        }
        outState.putInt("seller_order_tab_index", this.mCurrentTab);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    public void setCurrentTab(int currentTab) {
        // Indices at or above the page count (4) are ignored; mTab must already be bound when this
        // is called.
        if (currentTab < this.mFragmentList.size()) {
            this.mTab.setCurrentTab(currentTab);
        }
    }

    @Subscribe(tags = {@Tag("update_seller_order_list")})
    public void updateOrderListEvent(RefreshOrderListEvent event) {
        List<Fragment> list;
        // A null event or an empty list skips the refresh.
        if (event != null && (list = this.mFragmentList) != null && !list.isEmpty()) {
            for (int i = 0; i < this.mFragmentList.size(); i++) {
                // The cast holds because initView adds only SellerOrderListFragment instances.
                SellerOrderListFragment fragment = (SellerOrderListFragment) this.mFragmentList.get(i);
                if (fragment != null) {
                    // Every tab reloads, not only the visible one.
                    fragment.onRefreshOrderList();
                }
            }
        }
    }
}
