/*
 * Shows the certification categories in a list and starts certification for the one tapped. The
 * list is requested from the presenter in every onResume, so coming back to this screen reloads
 * it. The result arrives through getCertificationListSuccess, which replaces the adapter's
 * contents. A tap passes the clicked item's data to the presenter.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.certification.CertificationListData;
import com.fentedor.mediclientcbd.ui.certification.adapter.CertificationCategoryAdapter;
import com.fentedor.mediclientcbd.ui.certification.contract.CertificationCategoryContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.CertificationCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：认证分类
 */
public class CertificationCategoryActivity extends BaseSwileBackActivity<CertificationCategoryContract.presenter> implements CertificationCategoryContract.view, BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Starts empty and is handed to the adapter when the adapter is built.
     */
    private List<CertificationListData> dataList = new ArrayList<>();
    private CertificationCategoryAdapter mAdapter;

    @BindView(R.id.rv_category)
    XRecyclerView rvCategory;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certification_category;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.certification);
        titleBar.setBottomLineGone(true);
    }

    @Override
    protected void initView() {
        // getCertificationListSuccess uses mAdapter, so the adapter has to exist before any list
        // result arrives.
        mAdapter = new CertificationCategoryAdapter(this,dataList);
        rvCategory.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData means every return to the screen fetches the list
        // again.
        mPresenter.getCertificationList();
    }

    @Override
    protected CertificationCategoryContract.presenter createPresenter() {
        return new CertificationCategoryPresenter(this);
    }

    @Override
    public void showLoading(String tipContent) {
        showLoadView(tipContent);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String emptyTip) {

    }

    @Override
    public void getCertificationListSuccess(List<CertificationListData> data) {
        // replaceAll swaps in the new list instead of appending, so repeated reloads do not
        // duplicate rows.
        mAdapter.replaceAll(data);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Assumes the adapter delivers CertificationListData items; any other type throws
        // ClassCastException.
        CertificationListData mData = (CertificationListData) data;
        mPresenter.gotoCertificate(mData);
    }
}
