/*
 * Shows a HomepageInfoData received under the "data" extra and opens an editor screen for single
 * parts of it. The identity value chooses which of three field groups is visible. initView picks
 * that group, wires four clickable rows to onClick and fills the texts through setInformation.
 * Taps on the company, introduce and specialty rows pass the current object on with request code
 * 0. The introduce and specialty editors return an updated object with result code 1001, which
 * onActivityResult takes as the new data before refreshing the texts. The role parent row asks the
 * presenter instead, and its answer arrives in showRoleParent.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditInformationContract;
import com.fentedor.mediclientcbd.ui.homepage.presenter.EditInformationPresenter;

public class EditInformationActivity extends BaseSwileBackActivity<EditInformationContract.presenter> implements EditInformationContract.view {

    @BindView(R.id.lin_normal)
    LinearLayout linNormal;
    @BindView(R.id.lin_company)
    LinearLayout linCompany;
    @BindView(R.id.rel_role_parent)
    RelativeLayout relRoleParent;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_normal_role_parent)
    TextView tvNormalRoleParent;
    @BindView(R.id.lin_doctor)
    LinearLayout linDoctor;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_role_parent)
    TextView tvRoleParent;
    @BindView(R.id.tv_department)
    TextView tvDepartment;

    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.lin_organize)
    LinearLayout linOrganize;
    @BindView(R.id.tv_organize)
    TextView tvOrganize;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rel_introduce)
    RelativeLayout relIntroduce;
    @BindView(R.id.tv_introduce_title)
    TextView tvIntroduceTitle;

    @BindView(R.id.rel_specialty)
    RelativeLayout relSpecialty;


    /**
     * Current record; it is replaced whole when an editor returns, so each later click forwards
     * the latest copy.
     */
    private HomepageInfoData data;

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.edit_info);
    }

    @Override
    protected void initView() {
        data = (HomepageInfoData) getIntent().getExtras().getSerializable("data");
        if (data != null) {
            // Exactly one of the three groups is visible for identity 0, 1 or 2; for any other
            // value all three are GONE.
            linNormal.setVisibility(data.getIdentity() == 0 ? View.VISIBLE : View.GONE);
            linDoctor.setVisibility(data.getIdentity() == 1 ? View.VISIBLE : View.GONE);
            linOrganize.setVisibility(data.getIdentity() == 2 ? View.VISIBLE : View.GONE);
            // Unlike the groups, the specialty row becomes INVISIBLE rather than GONE for
            // identities other than 1, so it keeps its space in the layout.
            relSpecialty.setVisibility(data.getIdentity() == 1 ? View.VISIBLE : View.INVISIBLE);
            // Identity 2 gets the org_introduce title for the introduce row; every other value
            // uses the introduce title.
            tvIntroduceTitle.setText(data.getIdentity() == 2 ? R.string.org_introduce : R.string.introduce);
            linCompany.setOnClickListener(this);
            relRoleParent.setOnClickListener(this);
            relIntroduce.setOnClickListener(this);
            relSpecialty.setOnClickListener(this);
            // Listeners and texts are only set when data was present, so with no object none of
            // the rows react to taps.
            setInformation();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 counts, whichever screen returned it; any other code, such as the
        // platform's cancel result, leaves the current data unchanged.
        if (resultCode == 1001) {
            HomepageInfoData info = (HomepageInfoData) data.getExtras().getSerializable("data");
            if (info != null) {
                // Replaces rather than merges, so the returned object must carry every field this
                // screen shows.
                this.data = info;
                setInformation();
            }
        }
    }

    /**
     * Writes only the texts of the group that matches the identity; the views of the other groups
     * keep whatever they held. For identity 2 the hospital level goes into tvCategory and the name
     * into tvOrganize.
     */
    private void setInformation() {
        if (data.getIdentity() == 0) {
            tvCompany.setText(data.getHospital());
            tvNormalRoleParent.setText(data.getRoleParent());
        } else if (data.getIdentity() == 1) {
            tvHospital.setText(data.getHospital());
            tvRoleParent.setText(data.getRoleParent());
            tvDepartment.setText(data.getDepartment());
            tvRole.setText(data.getRole());
        } else if (data.getIdentity() == 2) {
            tvOrganize.setText(data.getName());
            tvCategory.setText(data.getHospitalLevel());
            tvAddress.setText(data.getAddress());
            tvPhone.setText(data.getPhone());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Built on every click, so each editor starts from the latest copy returned by
        // onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        switch (v.getId()) {
            case R.id.lin_company:
                gotoActivityReSult(EditCompanyActivity.class, bundle, 0);
                break;
            case R.id.rel_role_parent:
                // No screen is opened here; the presenter's result comes back through
                // showRoleParent.
                mPresenter.setRoleParent();
                break;
            case R.id.rel_introduce:
                gotoActivityReSult(EditIntroduceActivity.class, bundle, 0);
                break;
            case R.id.rel_specialty:
                gotoActivityReSult(EditSpecialtyActivity.class, bundle, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void showRoleParent(String roleParent) {
        // Only the view used for identity 0 changes and data itself is left as it was, so a later
        // setInformation call shows data's own role parent again.
        tvNormalRoleParent.setText(roleParent);
    }

    @Override
    public void showEmpty(String errorMsg) {

    }

    @Override
    protected EditInformationContract.presenter createPresenter() {
        return new EditInformationPresenter(this);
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
        return R.layout.activity_edit_information;
    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
