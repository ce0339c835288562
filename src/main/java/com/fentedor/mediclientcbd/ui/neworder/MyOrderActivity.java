package com.fentedor.mediclientcbd.ui.neworder;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.TabFragmentPageAdapter;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.MyOrderContract;
import com.fentedor.mediclientcbd.ui.neworder.presenter.MyOrderPresenter;
import com.fentedor.mediclientcbd.ui.personal.StatementActivity;
import com.fentedor.mediclientcbd.widget.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 我的订单
 */
@Router("myOrder")
public class MyOrderActivity extends BaseSwileBackActivity implements View.OnClickListener {

    /**
     * Only the last presenter created in initData stays in this field; the other two are not kept
     * here.
     */
    private MyOrderContract.presenter presenter;
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPageAdapter adapter;
    private TabLayout mTabLayout;
    private ScrollViewPager mViewPager;
    private View mTabView;
    /**
     * One holder per tab, in tab order. It is empty until initData runs, which setTabRedVisible
     * checks for.
     */
    private List<MyTabHolder> mTabHolders = new ArrayList<>();
    private MyOrderFragment mOrderFragment = new MyOrderFragment();
    private ServiceOrderFragment mServiceOrderFragment = new ServiceOrderFragment();
    private EvaluateOrderFragment mEvaluateOrderFragment = new EvaluateOrderFragment();
    private ArrayList<String> mTabList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_order_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_order);
        titleBar.setNavRightText(R.string.consumption_details, R.id.submit, this);
    }

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.mTabLayout);
        mViewPager = (ScrollViewPager) findViewById(R.id.viewpager);
        // Title order must match the fragment order in initData. Index 2 is the tab that
        // MyOrderFragment marks with the red dot.
        mTabList.add(getString(R.string.waiting));
        mTabList.add(getString(R.string.serviceing));
        mTabList.add(getString(R.string.evaluate));
    }

    @Override
    protected void initData() {
        // refreshOrder's casts and the tab titles both rely on these positions, so reordering
        // breaks both.
        fragments.add(mOrderFragment);
        fragments.add(mServiceOrderFragment);
        fragments.add(mEvaluateOrderFragment);
        // Each fragment gets its own presenter instance, and each is started at once.
        presenter = new MyOrderPresenter(mOrderFragment, MyOrderActivity.this);
        presenter.start();
        presenter = new MyOrderPresenter(mServiceOrderFragment, MyOrderActivity.this);
        presenter.start();
        presenter = new MyOrderPresenter(mEvaluateOrderFragment, MyOrderActivity.this);
        presenter.start();
        adapter = new TabFragmentPageAdapter(getSupportFragmentManager(), mViewPager, fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        // Custom views are set only after the two calls above, since both rebuild the tabs from
        // the adapter and would drop views set earlier. getTabAt(i) needs at least as many pages
        // as titles; here both are three.
        for (int i = 0; i < mTabList.size(); i++) {
            mTabView = LayoutInflater.from(this).inflate(R.layout.item_custom_tab_layout, null);
            MyTabHolder myTabHolder = new MyTabHolder(mTabView, mTabList.get(i));
            mTabHolders.add(myTabHolder);
            mTabLayout.getTabAt(i).setCustomView(mTabView);
        }
        adapter.setOnExtraPageChangeListener(new TabFragmentPageAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int position) {
                super.onExtraPageSelected(position);
                refreshOrder(position);
                // Only the selected tab is pink. Colours are set only on a page change, so before
                // the first switch no colour is applied here.
                for (int i = 0; i < mTabHolders.size(); i++) {
                    if (position == i) {
                        mTabHolders.get(i).tvTabName.setTextColor(ContextCompat.getColor(MyOrderActivity.this, R.color.pink));
                    } else {
                        mTabHolders.get(i).tvTabName.setTextColor(ContextCompat.getColor(MyOrderActivity.this, R.color.text_deep_gray_color));
                    }
                }
            }
        });
    }

    /**
     * Reloads the list at the given position; a position outside 0 to 2 does nothing. Each cast
     * assumes the fragment order set in initData.
     */
    private void refreshOrder(int position) {
        switch (position) {
            case 0:
                MyOrderFragment orderFragment = (MyOrderFragment) fragments.get(position);
                orderFragment.onRecRefresh();
                break;
            case 1:
                ServiceOrderFragment serivringFragment = (ServiceOrderFragment) fragments.get(position);
                serivringFragment.onRecRefresh();
                break;
            case 2:
                EvaluateOrderFragment completeOrder = (EvaluateOrderFragment) fragments.get(position);
                completeOrder.onRecRefresh();
                break;
        }
    }

    class MyTabHolder {
        View mParent;
        TextView tvTabName;
        ImageView ivTabRed;

        public MyTabHolder(View parent, String tabName) {
            mParent = parent;
            tvTabName = (TextView) mParent.findViewById(R.id.tvTabName);
            ivTabRed = (ImageView) mParent.findViewById(R.id.ivTabRed);
            tvTabName.setText(tabName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The right title text was registered with this id in initTitle.
            case R.id.submit:
                gotoActivity(StatementActivity.class);
                break;
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * 设置某个Tab是否显示小红点
     *
     * @param position
     * @param isVisible
     */
    public void setTabRedVisible(int position, boolean isVisible) {
        // Calls made before the holders exist are ignored. A position outside the tab range still
        // throws IndexOutOfBoundsException.
        if (!mTabHolders.isEmpty()) {
            if (isVisible) {
                mTabHolders.get(position).ivTabRed.setVisibility(View.VISIBLE);
            } else {
                mTabHolders.get(position).ivTabRed.setVisibility(View.INVISIBLE);
            }
        }
    }
}
