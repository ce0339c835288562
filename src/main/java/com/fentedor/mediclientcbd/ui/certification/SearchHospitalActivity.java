/*
 * Hospital search screen. initData hands the search box and the result list to the presenter,
 * which runs the search and reports through showSearch whether results or the no-results panel
 * should show. The clear icon empties the box, the keyboard opens on entry and it closes on pause.
 * The loading callbacks are empty, so no loading view appears during a search.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.certification.contract.SearchHospitalContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.SearchHospitalPresenter;

public class SearchHospitalActivity extends BaseSwileBackActivity<SearchHospitalContract.presenter> implements SearchHospitalContract.view {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rv_search)
    XRecyclerView rvSearch;
    @BindView(R.id.lin_no_search)
    LinearLayout linNoSearch;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_hospital;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.hospital);
        titleBar.setBottomLineGone(true);
    }

    @Override
    protected void initData() {
        // Passes the views themselves rather than their values, so the presenter drives the query
        // and fills the list.
        mPresenter.searchHospital(edtSearch,rvSearch);
    }

    @Override
    protected void initView() {
        ivEmpty.setOnClickListener(this);
        // Focuses the search field and opens the keyboard as soon as the screen appears.
        AppUtil.showKey(this,edtSearch);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_empty:
                // The box is cleared through the EditText itself, so any text listener attached to
                // it sees the change.
                edtSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showSearch(boolean isSearch) {
        // The two views are set from the same flag in opposite ways, so exactly one of them is
        // visible after each call.
        rvSearch.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        linNoSearch.setVisibility(isSearch ? View.GONE : View.VISIBLE);
    }

    @Override
    protected SearchHospitalContract.presenter createPresenter() {
        return new SearchHospitalPresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
