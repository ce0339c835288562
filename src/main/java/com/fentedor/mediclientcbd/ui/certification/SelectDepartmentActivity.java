/*
 * Screen where the user picks a department, and which hands the choice back to the activity that
 * started it. On start it reads an earlier DepartmentData from the "department" extra, if there is
 * one, and asks the presenter for the department list with the argument "0". The presenter answers
 * through showDepartmentList, which gives it both recycler views and that department so it can
 * fill the two lists. When the presenter reports a pick through selectDepartment, the pick is
 * returned under "data" and the screen closes.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.DepartmentData;
import com.fentedor.mediclientcbd.ui.certification.contract.SelectDepartmentContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.SelectDepartmentPresenter;

public class SelectDepartmentActivity extends BaseSwileBackActivity<SelectDepartmentContract.presenter> implements SelectDepartmentContract.view {
    @BindView(R.id.rv_parent)
    XRecyclerView rvParent;
    @BindView(R.id.rv_son)
    XRecyclerView rvSon;
    /**
     * Earlier selection passed in by the caller; it stays null when the intent carries no extras,
     * and it goes to the presenter unchanged.
     */
    private DepartmentData department;

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_department;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            department = (DepartmentData) bundle.getSerializable("department");
        }
        mPresenter.getDepartmentList("0");
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.select_department);
        titleBar.setBottomLineGone(false);
    }
    @Override
    protected SelectDepartmentContract.presenter createPresenter() {
        return new SelectDepartmentPresenter(this);
    }

    @Override
    public void showLoading(String title) {
        showLoadView(title);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showDepartmentList() {
        mPresenter.showDepartment(rvParent, rvSon,department);
    }

    @Override
    public void selectDepartment(DepartmentData data) {
        // The caller gets the chosen DepartmentData under the "data" key with result code 1005;
        // finish runs right after, so the result is delivered at once.
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(1005, intent);
        finish();
    }
}
