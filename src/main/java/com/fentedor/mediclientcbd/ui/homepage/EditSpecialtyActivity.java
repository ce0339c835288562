/*
 * Edits the specialty list of a HomepageInfoData received under the "data" extra. initData hands
 * the list view and the object to the presenter, which fills the list. Tapping the right title
 * button asks the presenter to submit the current selection. The presenter answers through
 * showSubmitSpecialty, which stores the list in the object and returns it with result code 1001
 * before closing.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditSpecialtyContract;
import com.fentedor.mediclientcbd.ui.homepage.presenter.EditSpecialtyPresenter;

import java.util.List;

public class EditSpecialtyActivity extends BaseSwileBackActivity<EditSpecialtyContract.presenter> implements EditSpecialtyContract.view {

    @BindView(R.id.rv_specialty)
    XRecyclerView rvSpecialty;

    private HomepageInfoData data;

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.specialty);
        titleBar.setNavRightText(R.string.finish, R.id.right, this)
                .setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
    }

    @Override
    protected void initData() {
        data = (HomepageInfoData) getIntent().getExtras().getSerializable("data");
        if (data != null) {
            // Without data the presenter is never given the list view, so nothing is loaded into
            // it.
            mPresenter.getSpecialtyList(rvSpecialty, data);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.right) {
            mPresenter.submitSelectSpecialties();
        }
    }

    @Override
    public void showSubmitSpecialty(List<SpecialtyData> specialties) {
        Intent intent = new Intent();
        // The returned list replaces the object's whole specialty list, and
        // EditInformationActivity swaps the returned object in as its data when it sees code 1001.
        data.setSpecialty(specialties);
        intent.putExtra("data", data);
        setResult(1001, intent);
        finish();
    }

    @Override
    public void showEmpty(String errorMsg) {

    }

    @Override
    protected EditSpecialtyContract.presenter createPresenter() {
        return new EditSpecialtyPresenter(this);
    }

    @Override
    public void showLoading(String loadText) {
        showLoadView(loadText);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_specialty;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
