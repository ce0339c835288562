/*
 * Top-level found screen: a sliding tab strip over a ViewPager, with all tab and page setup left
 * to FoundHomePresenter. The fragment supplies the bound widgets and its child fragment manager,
 * and it forwards activity results to the presenter.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.base.BaseFragment;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.found.contract.FoundHomeContract;
import com.fentedor.mediclientcbd.ui.found.presenter.FoundHomePresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class FoundHomeFragment extends BaseFragment<FoundHomeContract.presenter>
        implements FoundHomeContract.view {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_found_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

    }

    @BindView(R.id.tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @Override
    protected void initData() {
        // Runs on the bound views; the presenter fills both the strip and the pager.
        mPresenter.initTabLayout(mTabLayout, mViewPager);
    }

    @Override
    protected FoundHomeContract.presenter createPresenter() {
        return new FoundHomePresenter(getContext());
    }

    @Override
    protected View getTargetView() {
        // The pager is the base class's target view.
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
    public void showErrorTip(int errorCode, String errorMessage, View.OnClickListener onClickListener) {
        // Error display is delegated to the base class, which receives the click listener.
        showError(errorCode, errorMessage, onClickListener);
    }

    public String getTitle() {
        // The title comes from the briladex string resource, not from the tabs.
        return CommonUtil.getString(R.string.briladex);
    }

    @Override
    public FragmentManager getTabFragmentManager() {
        // Child manager, so the tab pages live inside this fragment.
        return getChildFragmentManager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter receives every result after the base class handles it.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

}
