/*
 * Hosts two MyServiceFragment pages, medical service and accessories, in a tab bar over a view
 * pager, for either the platform shelf or the user's own shelf. The shelf type comes from the
 * intent extra "shelfType" in initTitle, defaulting to "1", and picks the title and which buttons
 * appear. initView builds the pages, and initData then passes the shelf type and tab index to each
 * page, so it needs initView to have run first. On the user's shelf, the title bar's add button
 * runs onClickPublishSource, which checks certification before opening the publish flow.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.NoScrollViewPager;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.shelves.SpShelvesData;
import com.fentedor.mediclientcbd.ui.certification.CertificationCategoryActivity;
import com.fentedor.mediclientcbd.ui.homepage.contract.ShelvesContract;
import com.fentedor.mediclientcbd.ui.shelves.ReleaseCategoryActivity;
import com.fentedor.mediclientcbd.ui.shelves.contract.MyNewShelvesContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyServiceActivity extends BaseSwileBackActivity implements ShelvesContract.view {


    @BindView(R.id.homepage_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.btn_my)
    TextView btnMy;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private MyServiceFragment mGoodsFragment;
    private MyServiceFragment mServicesFragment;
    /**
     * Read again in initTitle; only the exact value "2" selects the user's shelf, and any other
     * value gets the platform title.
     */
    private String shelfType = "1"; //1:平台  2:我的

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_service;
    }

    @Override
    protected void initTitle() {
        if (getIntent().getExtras() != null) {
            shelfType = getIntent().getExtras().getString("shelfType", "1");
        }
        if (shelfType.equals("2")) {
            titleBar.setNavTitle(R.string.my);
            // The user's shelf hides the button that would open that same shelf, and gets an add
            // button instead.
            btnMy.setVisibility(View.GONE);
            titleBar.setNavRightText(R.string.add, R.id.tv_right, view -> {
                onClickPublishSource();
            });
        } else {
            titleBar.setNavTitle(R.string.platform);
        }
    }


    public List<String> getHomepageTab() {
        // Builds a fresh list each call; this local shadows the field of the same name.
        List<String> mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.medical_service));
        mTitles.add(getString(R.string.accessories));
        return mTitles;
    }

    @Override
    protected void initView() {
        mTitles = getHomepageTab();
        mServicesFragment = new MyServiceFragment();
        mGoodsFragment = new MyServiceFragment();
        // Pages are added in the same order as the titles from getHomepageTab, since the adapter
        // pairs them by index: page 0 is medical service, page 1 is accessories.
        mFragments.add(mServicesFragment);
        mFragments.add(mGoodsFragment);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]));
        mTabLayout.setSnapOnTabClick(true);
        mViewPager.setScanScroll(true);
        btnMy.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("shelfType", "2");
            // Opens another instance of this activity with shelfType "2", so the new screen shows
            // the user's shelf.
            gotoActivity(MyServiceActivity.class, bundle);
        });
    }


    @Override
    protected void initData() {
        // The tab index passed here matches the page order, so 0 is medical service and 1 is
        // accessories.
        mServicesFragment.loadData(shelfType, 0);
        mGoodsFragment.loadData(shelfType, 1);
    }


    @Override
    protected MyNewShelvesContract.presenter createPresenter() {
        return null;
    }


    /**
     * 去发布商品
     */
    public void onClickPublishSource() {
        //没有认证过进入认证界面
        if (!MemberCacheManager.getInstance().isCertification()) {
            // An uncertified user gets a dialog: the negative button has no listener, and the
            // positive button opens certification instead of publishing.
            CommonDialog deDialog = new CommonDialog(this);
            deDialog.setTitle(CommonUtil.getString(R.string.certification_dialog_title));
            deDialog.setMessage(CommonUtil.getString(R.string.certification_dialog_message));
            deDialog.setNegativeButtonColor(R.color.color_9B9B9B);
            deDialog.setNegativeButton(CommonUtil.getString(R.string.think_again), null);
            deDialog.setPositiveButton(CommonUtil.getString(R.string.de_certification), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityStartUtil.gotoActivity(MyServiceActivity.this, CertificationCategoryActivity.class);
                }
            });
            deDialog.show();
        } else {
            ActivityStartUtil.gotoActivity(this, ReleaseCategoryActivity.class);
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }


    @Override
    public void showEmpty(String empty) {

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
    public void showShelvesList(SpShelvesData bean) {

    }
}
