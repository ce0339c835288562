/*
 * Shows service groups as tabs, with each tab backed by a ServicePackFragment in a ViewPager.
 * initData creates the presenter, calls start so it builds its model, and then asks for service
 * data. When the fetch returns groups, fails or is skipped offline, the presenter ends by handing
 * the locally stored groups to showServiceType, which builds the tabs and pages. The optional
 * "index" extra picks which tab opens selected.
 */
package com.fentedor.mediclientcbd.ui.appreciation;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.MyFragmentPageAdapter;
import com.fentedor.mediclientcbd.bean.AddServiceData;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.widget.toolbar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

@Router(value = {"servicePackage"}, intExtra = {"index"})
public class AppreciationServiceActivity extends BaseSwileBackActivity implements AppreciationServiceContract.View{
    private TitleBarView titleBarView;
    private ViewPager viewPager;
    private TabLayout mTabLayout;

    private ServicePackFragment servicePackFragment;
    private MyFragmentPageAdapter adapter;
    private Bundle bundle;
    //整个Tab标签
    private List<String> tagList = new ArrayList<>();
    private List<Fragment> fragments;
    // Tab to select once tabs exist, where -1 means none was requested; it is set from the "index"
    // extra in initView or later through updateSelectTab.
    private int index = -1;


    protected AppreciationServiceContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.appreciation_service_fragmet;
    }

    @Override
    protected void initTitle() {
        this.titleBarView = (TitleBarView) findViewById(R.id.titleBar);
        this.titleBarView.setNavBackground(R.color.white);
        this.titleBarView.setNavTitle(R.string.medical_value_service);
    }

    @Override
    protected void initView() {
        // When extras exist but lack "index", getInt yields 0, so the first tab gets selected;
        // only a missing extras bundle keeps -1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            index = bundle.getInt("index");
        }
        mTabLayout = (TabLayout)findViewById(R.id.mTabLayout);
        viewPager = (ViewPager)findViewById(R.id.viewpager);
    }

    @Override
    protected void initData() {
        // start must run before getServiceData, because start is where the presenter creates the
        // model that getServiceData calls into.
        mPresenter = new AppreciationServicePresenter(this, this);
        mPresenter.start();
        mPresenter.getServiceData();

    }

    @Override
    protected View getTargetView() {
        return  null;
    }

    @Override
    public void showSuccess() {
        // Reached after a network fetch stores groups or fails; the group list is reloaded from
        // the local database rather than from the response.
        mPresenter.getServiceType();
    }

    @Override
    public void showServiceType(ArrayList<AddServiceData> serviceType) {
        addTitleTag(serviceType);
    }

    @Override
    public void showServicePack(ArrayList<ServiceProvide> serviceProvides) {

    }

    @Override
    public void setPresenter(AppreciationServiceContract.Presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        startDialog();
    }

    @Override
    public void hideLoading() {
        stopDialog();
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

    // Builds one tab and one ServicePackFragment per group, in list order, passing the group's seq
    // as "category" and its position as "value". The fragment later uses category to load that
    // group's services. The adapter, tab linking, scroll mode and initial selection are set up
    // only while adapter is still null.
    private void addTitleTag(ArrayList<AddServiceData> addServiceDatas){
        fragments = new ArrayList<>();
        fragments.clear();

        int size = addServiceDatas.size();
        for (int i = 0; i < size; i++) {
            String tag = addServiceDatas.get(i).getGroup();
            tagList.add(tag);
            mTabLayout.addTab(mTabLayout.newTab().setText(tag));

            bundle = new Bundle();
            bundle.putString("category", addServiceDatas.get(i).getSeq());
            bundle.putInt("value", i);

            servicePackFragment = new ServicePackFragment();
            servicePackFragment.setArguments(bundle);

            fragments.add(servicePackFragment);

        }
        if (adapter == null) {
            /**
             * 通过FragmentAdapter更新Page
             */
            adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), viewPager, fragments, tagList);
            viewPager.setAdapter(adapter);
            /**
             * 关键代码，将TabLayout和ViewPager关联起来，
             */
            mTabLayout.setupWithViewPager(viewPager);
            mTabLayout.setTabsFromPagerAdapter(adapter);

            //设置标题多于四个时，支持滚动
            if(tagList.size() > 4){
                // For example, five groups give tagList size 5, which switches the tab strip to
                // scrolling; four or fewer keep the default mode.
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            //设置选中tab
            if (index >= 0 && index < mTabLayout.getTabCount()) {
                mTabLayout.getTabAt(index).select();
            }

        }
    }

    // The index is stored even before tabs exist, but it is applied here only when it falls inside
    // the current fragment list.
    public void updateSelectTab(int index){
        this.index = index;
        if(fragments != null && index >= 0 && index < fragments.size() && mTabLayout != null){
            mTabLayout.getTabAt(index).select();
        }

    }
}
