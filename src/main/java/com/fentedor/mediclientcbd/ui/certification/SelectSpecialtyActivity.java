/*
 * Screen that lists the specialties for one department and sends the user's choice back. From the
 * extras it reads a list of specialty strings under "specialty" and a DepartmentData under "data".
 * It then hands the recycler view, that list and the department's id to the presenter, which fills
 * the list. Tapping the title's right-hand button, registered with id R.id.right, reaches onClick,
 * which passes the confirm step to the presenter's returnSelectSpecialties.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.DepartmentData;
import com.fentedor.mediclientcbd.ui.certification.contract.SelectSpecialtyContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.SelectSpecialtyPresenter;

import java.util.List;

public class SelectSpecialtyActivity extends BaseSwileBackActivity<SelectSpecialtyContract.presenter> implements SelectSpecialtyContract.view {
    @BindView(R.id.rv_specialty)
    XRecyclerView rvSpecialty;
    /**
     * Specialties passed in by the caller; it stays null when there are no extras or the
     * "specialty" key is absent.
     */
    private List<String> specialties;
    private DepartmentData department;

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_specialty;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            specialties = bundle.getStringArrayList("specialty");
            department = (DepartmentData) bundle.getSerializable("data");
            // This only runs when extras exist, and then the "data" extra must hold a department,
            // because getId is called on it directly.
            mPresenter.getSpecialtyList(rvSpecialty, specialties, department.getId());
        }
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.specialty);
        // The title bar gets this activity together with the id R.id.right, so a tap on the right
        // text reaches onClick below; its text is set to white.
        titleBar.setNavRightText(R.string.determine, R.id.right, this).setTextColor(ContextCompat.getColor(this,R.color.color_white));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right:
                // Any other id falls through the switch after the base class has handled the
                // click.
                mPresenter.returnSelectSpecialties();
                break;
        }
    }

    @Override
    protected SelectSpecialtyContract.presenter createPresenter() {
        return new SelectSpecialtyPresenter(this);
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
}
