/*
 * Lets a doctor choose medical services and accessories for one schedule address and submit the
 * choice. initView builds two tabs, each a MyScheduleServiceFragment, in the order of the titles
 * from getHomepageTab. initData reads the address id from the intent and tells each fragment to
 * load its category, 0 for services and 1 for accessories. The Save action in the title bar
 * gathers the selected ids from both fragments and posts them with that address id. On success the
 * activity returns RESULT_OK and closes.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.SpShelvesData;
import com.fentedor.mediclientcbd.ui.form.base.DoctorScheduleAddress;
import com.fentedor.mediclientcbd.ui.homepage.contract.ShelvesContract;
import com.fentedor.mediclientcbd.ui.shelves.contract.MyNewShelvesContract;

import java.util.ArrayList;
import java.util.List;

public class MyScheduleServiceActivity extends BaseSwileBackActivity implements ShelvesContract.view {

    @BindView(R.id.homepage_tab)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.btn_my)
    TextView btnMy;

    private MyScheduleServiceFragment mServicesFragment;
    private MyScheduleServiceFragment mGoodsFragment;
    /**
     * Replaced by the list from getHomepageTab in initView, so this initial list is never used.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts empty but is overwritten in initData, and becomes null if the intent has no id extra.
     */
    private String scheduleAddressId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_service;
    }

    @Override
    protected MyNewShelvesContract.presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Titles and fragments are matched by position: the first title labels mServicesFragment
        // and the second mGoodsFragment, so both lists must keep the same order and length.
        mTitles = getHomepageTab();

        mServicesFragment = new MyScheduleServiceFragment();
        mGoodsFragment = new MyScheduleServiceFragment();
        mFragments.add(mServicesFragment);
        mFragments.add(mGoodsFragment);
        BaseFragmentAdapter mAdapter =
                new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        // The tab strip takes a String array of the titles, here two entries, one per pager page.
        mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]));
        mTabLayout.setSnapOnTabClick(true);
        mViewPager.setScanScroll(true);

        // btnMy is hidden in initTitle; if shown, it relaunches this activity with only a
        // shelfType extra, which this class does not read.
        btnMy.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("shelfType", "2");
            gotoActivity(MyScheduleServiceActivity.class, bundle);
        });

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_service);
        btnMy.setVisibility(View.GONE);
        titleBar.setNavRightText(R.string.save, R.id.tv_right, v -> {
            saveData();
        });
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and an empty string alike.
        scheduleAddressId = getIntent().getStringExtra("id");

        // initData uses the fragments created in initView, so initView has to run first. With no
        // id, neither fragment loads and both start with no data.
        if (!TextUtils.isEmpty(scheduleAddressId)) {
            mServicesFragment.loadData(scheduleAddressId,0);
            mGoodsFragment.loadData(scheduleAddressId,1);
        }
    }

    private void saveData() {
        // Services come first and accessories after: services [a, b] and accessories [c] give [a,
        // b, c].
        List<String> selectData = new ArrayList<>();
        selectData.addAll(mServicesFragment.getSelectServiceIdList());
        selectData.addAll(mGoodsFragment.getSelectServiceIdList());

        DoctorScheduleAddress address = new DoctorScheduleAddress();
        address.setId(scheduleAddressId);
        address.setGoods(selectData);
        // The request carries the address id, the combined selection and step "2".
        address.setStep("2");

        HttpUtil.getInstance()
                .httPostJson("/schedule/sumbit/doctor/assign/member/", address, new ParseCallback() {
                    @Override
                    public void onSuccess(Object object, ResponseCode code, int key) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, "");
    }

    /**
     * Order matters: the first entry titles the services tab and the second the accessories tab.
     */
    public List<String> getHomepageTab() {
        List<String> objects = new ArrayList<>();
        objects.add(getString(R.string.medical_service));
        objects.add(getString(R.string.accessories));
        return objects;
    }

    @Override
    public void showEmpty(String msg) {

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
    public void showShelvesList(SpShelvesData data) {

    }
}
