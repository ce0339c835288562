/*
 * Lets the user pick medicine amounts across three tabs, each a SelectMedicineFragment, and
 * returns the picks through an RxBus event. initData gives every fragment the caller's existing
 * selection along with a tab code of "0", "1" or "2", and relies on initView having already
 * created the fragments. The title bar's confirm action gathers the picked items from all three
 * fragments in tab order, posts them and closes the screen. Leaving any other way posts nothing.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.widget.NoScrollViewPager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.SpShelvesData;
import com.fentedor.mediclientcbd.ui.homepage.contract.ShelvesContract;
import com.fentedor.mediclientcbd.ui.medicine.bean.MedicineSectionBean;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.fentedor.mediclientcbd.ui.shelves.contract.MyNewShelvesContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择药品
 */
public class SelectMedicineActivity extends BaseCompatActivity implements ShelvesContract.view {

    /**
     * ButterKnife fills these fields through SelectMedicineActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.homepage_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.btn_my)
    TextView btnMy;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    private SelectMedicineFragment mechanismFragment;
    private SelectMedicineFragment platformFragment;
    private SelectMedicineFragment myFragment;

    /**
     * Holds the incoming selection after initData; saveData replaces it with a fresh list, so the
     * list given to the fragments is not refilled.
     */
    private ArrayList<SelectMedicineJsonBean.DataBean> selectList;

    /**
     * Appends each non-header row whose amount is above zero; for example, rows [header, A amount
     * 2, B amount 0] add only A. selectList must be non-null here, which saveData ensures.
     */
    private void getSelectData(SelectMedicineFragment fragment) {
        for (MedicineSectionBean sectionBean : fragment.getMedicineSectionBeans()) {
            if (!sectionBean.isHeader) {
                if (sectionBean.t.getMedicineAmount() > 0)
                    selectList.add(sectionBean.t);
            }
        }
    }

    private void saveData() {
        selectList = new ArrayList<>();
        getSelectData(mechanismFragment);
        getSelectData(platformFragment);
        getSelectData(myFragment);
        // Subscribers registered for this tag receive the combined list; when no row has a
        // positive amount, an empty list is posted.
        RxBus.getDefault().post("EVENT_SELECT_MEDICINE_DATA", selectList);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_service;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.select_medicine);
        titleBar.setNavRightText("确定", R.id.right, view -> {
            saveData();
            finish();
        });
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    public List<String> getHomepageTab() {
        List<String> homepageTabString = new ArrayList<>();
        homepageTabString.add(getString(R.string.mechanism));
        homepageTabString.add(getString(R.string.platform));
        homepageTabString.add(getString(R.string.my));
        return homepageTabString;
    }

    @Override
    protected void initView() {
        // The shared layout's extra button is not used on this screen.
        btnMy.setVisibility(View.GONE);
        mTitles = getHomepageTab();
        mechanismFragment = new SelectMedicineFragment();
        platformFragment = new SelectMedicineFragment();
        myFragment = new SelectMedicineFragment();
        mFragments.add(mechanismFragment);
        mFragments.add(platformFragment);
        mFragments.add(myFragment);
        // Fragment order must match the title order from getHomepageTab so each tab label sits
        // over its own page.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        //关联viewPagerwei 标题栏
        mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[0]));
        mTabLayout.setSnapOnTabClick(true);
        mViewPager.setScanScroll(true);
    }

    /**
     * No presenter is used here, and the view callbacks below are empty.
     */
    @Override
    protected MyNewShelvesContract.presenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        selectList = (ArrayList<SelectMedicineJsonBean.DataBean>) getIntent().getSerializableExtra("selectMedicineList");
        // A missing extra becomes an empty list, so every fragment gets a non-null selection.
        if (selectList == null) selectList = new ArrayList<>();
        mechanismFragment.loadData("0", selectList);
        platformFragment.loadData("1", selectList);
        myFragment.loadData("2", selectList);
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showShelvesList(SpShelvesData shelvesData) {

    }
}
