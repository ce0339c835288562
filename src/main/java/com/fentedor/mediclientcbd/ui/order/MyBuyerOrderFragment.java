/*
 * Shows buyer orders in four tabs, one BuyerOrderListFragment per entry of states, with tab titles
 * from the my_buy_order string array; tab i shows state i, so the array order must match states.
 * The selected tab index follows page changes, is saved in onSaveInstanceState and is restored
 * shortly after initData builds the pager. The fragment is registered on RxBus from initView until
 * onDestroy, and an event tagged update_buyer_order_list makes every child list reload.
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

public class MyBuyerOrderFragment extends BaseFragment {
    private BaseFragmentAdapter mBaseFragmentAdapter;
    /**
     * Index of the selected tab; 0 (the ALL page) unless restored from saved state or changed by
     * paging.
     */
    private int mCurrentTab;
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private String[] titles;
    /**
     * Order of these keys fixes the page order: 0 ALL, 1 WAIT_PAY, 2 WAIT_CONFIRM, 3 COMPLETED.
     */
    private String[] states = {"ALL", "WAIT_PAY", "WAIT_CONFIRM", "COMPLETED"};
    /**
     * Capacity four matches the four states; the list is filled in initView before initData builds
     * the adapter from it.
     */
    private List<Fragment> mFragmentList = new ArrayList(4);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_buy_order;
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
        // Registered here and unregistered in onDestroy, so bus events reach this fragment only
        // between those two calls.
        RxBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // Reads the index under the same key that onSaveInstanceState writes.
            this.mCurrentTab = savedInstanceState.getInt("buy_order_tab_index");
        }
        this.titles = getResources().getStringArray(R.array.my_buy_order);
        for (String s : this.states) {
            this.mFragmentList.add(BuyerOrderListFragment.newInstance(s));
        }
    }

    @Override
    protected void initData() {
        // The child fragment manager is used so the order pages belong to this fragment, not to
        // the hosting activity.
        this.mBaseFragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), this.mViewPager, this.mFragmentList, Arrays.asList(this.titles));
        this.mViewPager.setAdapter(this.mBaseFragmentAdapter);
        this.mTab.setViewPager(this.mViewPager, this.titles);
        this.mTab.setSnapOnTabClick(true);
        // Keeps mCurrentTab in step with swipes and tab taps, so onSaveInstanceState saves the
        // page actually shown.
        this.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MyBuyerOrderFragment.this.mCurrentTab = position;
            }
        });
        // Restore the selected tab once the pager has been laid out
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                // Page 0 is shown by default, so only an index above zero is applied; for example
                // a saved index of 2 selects the WAIT_CONFIRM tab 50 ms after initData.
                if (MyBuyerOrderFragment.this.mCurrentTab > 0) {
                    MyBuyerOrderFragment.this.mTab.setCurrentTab(MyBuyerOrderFragment.this.mCurrentTab);
                }
            }
        }, 50L);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the index kept current by the page-change listener; it is read back in initView.
        outState.putInt("buy_order_tab_index", this.mCurrentTab);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching the fragment after it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(tags = {@Tag("update_buyer_order_list")})
    public void updateOrderListEvent(RefreshOrderListEvent event) {
        List<Fragment> list;
        // A null event or an empty list skips the loop and nothing is refreshed.
        if (event != null && (list = this.mFragmentList) != null && !list.isEmpty()) {
            for (int i = 0; i < this.mFragmentList.size(); i++) {
                // The cast holds because initView adds only BuyerOrderListFragment instances to
                // this list.
                BuyerOrderListFragment fragment = (BuyerOrderListFragment) this.mFragmentList.get(i);
                if (fragment != null) {
                    // Every tab reloads, not only the one on screen.
                    fragment.onRefreshOrderList();
                }
            }
        }
    }
}
