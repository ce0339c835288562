/*
 * Screen, routed as "information", that shows information articles in tabs. initTitle sets a white
 * title bar, and initData creates the presenter, starts it and asks for the tab list. The
 * presenter answers through showInformationTabList with one fragment and one title per tab, which
 * are bound to the ViewPager and TabLayout. Most other view callbacks are empty.
 */
package com.fentedor.mediclientcbd.ui.information;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.MyFragmentPageAdapter;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.information.contract.InformationContract;
import com.fentedor.mediclientcbd.ui.information.presenter.InformationPresenter;
import com.fentedor.mediclientcbd.widget.toolbar.TitleBarView;

import java.util.List;

@Router("information")
public class InformationFragment extends BaseSwileBackActivity implements InformationContract.view {

    private InformationContract.presenter mPresenter;
    private TabLayout mTabLayout;
    private ViewPager viewPager;
    /**
     * Stays null until the first tab list arrives. It guards against building the pager twice.
     */
    private MyFragmentPageAdapter adapter;
    private TitleBarView mBarView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.mTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void initTitle() {
        mBarView = (TitleBarView) findViewById(R.id.titleBar);
        mBarView.setNavBackground(R.color.white);
        mBarView.setNavTitle("资讯");
    }

    @Override
    protected void initData() {
        // The presenter receives this screen both as its context and as its view.
        mPresenter = new InformationPresenter(this, this);
        mPresenter.start();
        mPresenter.getInformationTabList();
    }


    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void setPresenter(InformationContract.presenter presenter) {

    }



    @Override
    public void showInformationTabList(List<Fragment> mFragmentList, List<String> mTagList) {
        // Only the first tab list is used. Later calls keep the existing adapter, so a changed
        // list of tabs would not show.
        if (adapter == null) {
            adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), (ViewPager) viewPager, mFragmentList, mTagList);
            viewPager.setAdapter(adapter);
            // The tabs are linked to the pager, and then their titles are taken from the adapter.
            mTabLayout.setupWithViewPager((ViewPager) viewPager);
            mTabLayout.setTabsFromPagerAdapter(adapter);
            // More than four titles makes the tabs scroll sideways. For example, five tabs scroll,
            // while four keep the default fixed mode.
            if(mTagList.size()>4){
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
    }

    @Override
    public TabLayout getTabLayout() {
        // Returns the TabLayout found in initView, or null before initView has run.
        return mTabLayout;
    }

}
