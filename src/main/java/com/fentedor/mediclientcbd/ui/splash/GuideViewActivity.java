/*
 * Shows a four-page guide in a ViewPager. initView creates one GuideViewFragment for each page
 * index from 0 to 3 and sets a depth transition, and initData wraps that same list in a
 * BaseFragmentAdapter and installs it on the pager. The screen has no presenter, and swipe-back
 * and the loading and empty-state callbacks do nothing.
 */
package com.fentedor.mediclientcbd.ui.splash;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.viewpager.DepthPageTransformer;
import com.fentedor.mediclientcbd.R;

import java.util.ArrayList;
import java.util.List;

public class GuideViewActivity extends BaseSwileBackActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private BaseFragmentAdapter mBaseFragmentAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide_view;
    }

    @Override
    protected void initView() {
        // The count of four must stay in step with the fragment's four images, its four indicator
        // dots and its check for index 3 as the last page; a fifth page would read past the images
        // array.
        for(int i = 0; i < 4; i++) {
            mFragmentList.add(GuideViewFragment.newIntance(i));
        }
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }



    @Override
    protected void initTitle() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragmentList);
        mViewPager.setAdapter(mBaseFragmentAdapter);
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }
}
