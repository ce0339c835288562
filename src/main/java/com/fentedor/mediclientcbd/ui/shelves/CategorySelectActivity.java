/*
 * Runs a two-level category picker. initData reads the int "type" extra, which defaults to 1, and
 * asks the presenter for that type's categories. The presenter later calls showCategoryList, which
 * shows the container and hands both recycler views to the presenter to fill. The loading and
 * empty callbacks do nothing, so the screen shows no progress or empty state of its own.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.shelves.contract.CategorySelectContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.CategorySelectPresenter;

public class CategorySelectActivity extends BaseSwileBackActivity<CategorySelectContract.presenter> implements CategorySelectContract.view {

    @BindView(R.id.rv_category)
    XRecyclerView rvCategories;
    @BindView(R.id.rv_secondary)
    XRecyclerView rvSecondary;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    private int type;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // When the "type" key is absent, getInt returns 1, so the presenter always receives a
        // concrete type.
        type = getIntent().getExtras().getInt("type", 1);
        mPresenter.getCategoryList(type);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.select);
        titleBar.setBottomLineGone(true);
    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String str) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected CategorySelectContract.presenter createPresenter() {
        return new CategorySelectPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.category_select_activity;
    }

    @Override
    public void showCategoryList() {
        // The container becomes visible only here, after the presenter has reported that data is
        // ready, and just before the lists are populated.
        linParent.setVisibility(View.VISIBLE);
        mPresenter.showCategory(rvCategories, rvSecondary);
    }
}
