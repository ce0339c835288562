/*
 * Shows the visit service types for one service category as a two-column grid. initData reads
 * serviceTypeId and familyMemberId from the launching intent. It then builds the presenter and
 * calls start before requesting the list. The presenter calls back showVisitServiceType with the
 * loaded items, which become the adapter's data. Loading callbacks from the request reach this
 * screen's progress dialog through the presenter.
 */
package com.fentedor.mediclientcbd.ui.service;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.VisitServiceTypeAdapter;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;

import java.util.ArrayList;

@Router("visitServiceType")
public class VisitServiceTypeActivity extends BaseSwileBackActivity implements VisitServiceTypeContract.view {
    private VisitServiceTypePresenter mPresenter;
    private RecyclerView rvService;
    private VisitServiceTypeAdapter serviceTypeAdapter;
    private View include;
    private String serviceTypeId;
    /**
     * 操作人familyMemberId
     **/
    private String familyMemberId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.service_pack_fragment;
    }

    @Override
    protected void initTitle() {
        include = findViewById(R.id.include);
        include.setVisibility(View.VISIBLE);
        titleBar.setNavTitle(R.string.visit_service);
    }

    @Override
    protected void initView() {
        rvService = (RecyclerView) findViewById(R.id.rvService);
        rvService.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras both ids stay null, and the null serviceTypeId is still sent as the
        // request's id parameter.
        if (bundle != null) {
            serviceTypeId = bundle.getString("serviceTypeId");
            familyMemberId = bundle.getString("familyMemberId");
        }

        mPresenter = new VisitServiceTypePresenter(this, this);
        // start must run first because it creates the model that getVisitServiceType uses;
        // swapping these two calls would throw a NullPointerException.
        mPresenter.start();
        mPresenter.getVisitServiceType(serviceTypeId);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * This is reached only with a non-empty list. Each call builds a new adapter that replaces the
     * earlier one, and familyMemberId is handed to it so the adapter has the acting member's id.
     */
    @Override
    public void showVisitServiceType(ArrayList<ServiceProvide> typeBeanList) {
        //设置adapter
        serviceTypeAdapter = new VisitServiceTypeAdapter(this, dataManager, rvService, typeBeanList, R.layout.visit_service_type_item);
        serviceTypeAdapter.setFamilyMemberId(familyMemberId);
        rvService.setAdapter(serviceTypeAdapter);
    }

    @Override
    public void setPresenter(VisitServiceTypeContract.presenter presenter) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showLoading(String message) {
        startDialog();
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showEmpty(String emptyMessage) {

    }
}
