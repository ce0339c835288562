/*
 * Hosts a child tab strip, a ViewPager and a drawer holding a recycler list for one channel. The
 * view getters hand these widgets to FoundChildPresenter, which builds the tabs, pages and drawer
 * content. initData asks the presenter for the channel's list. The filter button is shown only for
 * the convenient_medical_treatment channel and asks the presenter to open the drawer; setNameText
 * shows whatever name the presenter passes.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.found.contract.FoundChildContract;
import com.fentedor.mediclientcbd.ui.found.presenter.FoundChildPresenter;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

public class FoundChildFragment extends BaseFragment<FoundChildContract.prsenter> implements FoundChildContract.view{
    @BindView(R.id.tabLayout)
    CustomChildTabLayout mCustomChildTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.dlShow)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tv_screen_name)
    TextView tvScreenName;
    LinearLayout llRoot;

    private String channel;


    /**
     * Stores the channel in the arguments under "channel".
     */
    public static FoundChildFragment newInstance(String channel) {
        FoundChildFragment fragment = new FoundChildFragment();
        Bundle args = new Bundle();
        args.putString("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_found_child;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        llRoot = view.findViewById(R.id.ll_root);
        // channel is taken from the saved state when one exists; otherwise it keeps its current
        // value.
        if (savedInstanceState != null) {
            channel = savedInstanceState.getString("channel");
        }

        // TextUtils.equals tolerates null, so a null channel just hides the divider and the filter
        // button.
        if (TextUtils.equals("convenient_medical_treatment", channel)) {
            line.setVisibility(View.VISIBLE);
            tvScreen.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            tvScreen.setVisibility(View.GONE);
        }
        // Clicks go to onClick below, which matches the tv_screen id.
        tvScreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_screen:
                mPresenter.clickOpenDrawerLayout();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The request runs 50 ms later on the UI thread, so it reads channel as it is at that
        // moment.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mPresenter.getChannelList(channel);
            }
        }, 50);
    }

    @Override
    protected FoundChildContract.prsenter createPresenter() {
        return new FoundChildPresenter(getContext());
    }

    @Override
    protected View getTargetView() {
        // The ViewPager, not the whole layout, is what the base class gets as its target view.
        return mViewPager;
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }
    @Override
    public CustomChildTabLayout getTabLayout() {
        return mCustomChildTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        // Child manager, so the pager's pages are nested in this fragment's lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return mXRecyclerView;
    }

    @Override
    public void setNameText(String name) {
        tvScreenName.setText(name);
    }
}
