/*
 * Lists release categories and opens the matching publish screen when one is tapped. initData asks
 * the presenter for the categories, and the presenter returns them through showCategoryList, which
 * fills the adapter created in initView. Tapping an item picks the screen by the category's type
 * code, and tapping a rule inside an item routes its URL through RouterManager. The adapter shares
 * the categories list from construction onward, so initView must run before showCategoryList is
 * called.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.CategoryData;
import com.fentedor.mediclientcbd.ui.shelves.adapter.ReleaseCategoryAdapter;
import com.fentedor.mediclientcbd.ui.shelves.contract.ReleaseCategoryContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.ReleaseCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCategoryActivity extends BaseSwileBackActivity<ReleaseCategoryContract.presenter>
        implements BaseRecyclerViewAdapter.OnItemClickListener, ReleaseCategoryContract.view, ReleaseCategoryAdapter.OnRuleClick {
    @BindView(R.id.rv_category)
    XRecyclerView rvCategory;
    /**
     * Rebuilt on each tap, so extras from an earlier tap never leak into the next navigation.
     */
    private Bundle bundle;
    /**
     * This list is handed to the adapter at construction and starts empty, so the list stays blank
     * until the presenter delivers data.
     */
    private List<CategoryData> categories = new ArrayList<>();
    private ReleaseCategoryAdapter mAdapter;

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.release_category);
        titleBar.setBottomLineGone(true);
    }

    @Override
    protected void initView() {
        // The adapter gets this activity as the listener for both item taps and rule taps,
        // registered on the next lines.
        mAdapter = new ReleaseCategoryAdapter(this, categories);
        rvCategory.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnRuleCallback(this);
    }

    @Override
    protected void initData() {
        mPresenter.getCategoryList();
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
    public void onItemClick(View view, Object item, int position) {
        bundle = new Bundle();
        // A mode of 0 is passed to both publish screens; they read this key to decide how to open.
        bundle.putInt("mode", 0);
        // 1: goods, 2: service
        switch (((CategoryData) item).getType()) {
            case 1:
                gotoActivity(PublishGoodsActivity.class, bundle);
                break;
            case 2:
                gotoActivity(PublishSourceServiceActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showCategoryList(List<CategoryData> categoryDatas) {
        // The list is made visible only once data arrives, even if the result is an empty list.
        rvCategory.setVisibility(View.VISIBLE);
        mAdapter.replaceAll(categoryDatas);
    }

    @Override
    protected ReleaseCategoryContract.presenter createPresenter() {
        return new ReleaseCategoryPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.release_category_activity;
    }

    @Override
    protected View getTargetView() {
        // Returning null gives the base class no view to attach its state views to.
        return null;
    }

    @Override
    public void onRuleClick(String url) {
        RouterManager.getInstance().navigation(this, url);
    }
}
