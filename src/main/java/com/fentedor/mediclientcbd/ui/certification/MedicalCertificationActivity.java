/*
 * Collects a doctor's practice area, hospital, department, specialties and personal introduction,
 * and submits them through the presenter as a PersonalCertificationData. The presenter fills the
 * form by calling the show callbacks, which update the widgets and keep the chosen objects in
 * fields. The hospital and address fields are kept mutually exclusive: showArea clears hospital
 * and showHospitalInfo clears address, so getInfo takes its region from whichever was picked last.
 * Clicks either open another screen with request code 999 or pass the current selections to the
 * presenter, and every activity result goes to the presenter.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.DepartmentData;
import com.fentedor.mediclientcbd.data.certification.HospitalData;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;
import com.fentedor.mediclientcbd.ui.certification.contract.MedicalCertificationContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.MedicalCertificationPresenter;

import java.util.List;

/**
 * 医学认证
 */
public class MedicalCertificationActivity extends BaseSwileBackActivity<MedicalCertificationContract.presenter> implements MedicalCertificationContract.view {
    @BindView(R.id.lin_search)
    LinearLayout linSearch;     //点击搜索
    @BindView(R.id.nov_area)
    NormalOptionView novArea;   //行医地区
    @BindView(R.id.erv_hospital_name)
    EditRightView ervHospital;  //所属医院名称
    @BindView(R.id.nov_department)
    NormalOptionView novDepartment;    //科室
    @BindView(R.id.nov_specialty)
    NormalOptionView novSpecialty;    //专业
    @BindView(R.id.nov_introduce)
    NormalOptionView novIntroduce;    //个人简介
    @BindView(R.id.btn_submit)
    StateButton btnSubmit;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Region picked through showArea; used by getInfo only while hospital is null.
     */
    private AddressData address;
    /**
     * Hospital picked through showHospitalInfo; when set, it takes priority over address in
     * getInfo.
     */
    private HospitalData hospital;
    private DepartmentData department;
    /**
     * Stays null until showSpecialty runs, so a submission without a chosen specialty sends null.
     */
    private List<String> specialties;

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected MedicalCertificationContract.presenter createPresenter() {
        return new MedicalCertificationPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_medical_certification;
    }

    @Override
    protected void initView() {
        linSearch.setOnClickListener(this);
        novArea.setOnClickListener(this);
        novDepartment.setOnClickListener(this);
        novSpecialty.setOnClickListener(this);
        novIntroduce.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Asks the presenter for the stored submission data once, at start-up.
        mPresenter.getSubmitInfo();
    }

    /**
     * Reads the fields and the current widget text, so the result reflects edits made after a
     * selection.
     */
    private PersonalCertificationData getInfo() {
        PersonalCertificationData certificationData = new PersonalCertificationData();
        if (hospital != null) {
            certificationData.setProvinceId(hospital.getProvinceId());
            certificationData.setCityId(hospital.getCityId());
            certificationData.setDistrictId(hospital.getDistrictId());
            // A hospital id is sent only if the name box still holds the picked hospital's name
            // exactly; e.g. picking "A Hospital" and then typing "A Hospital East" sends the typed
            // name as company with no hospital id, while the region ids still come from the picked
            // hospital.
            if (hospital.getName().equals(ervHospital.getRightText())) {
                certificationData.setCompany(hospital.getName());
                certificationData.setHospitalId(hospital.getId());
            } else {
                certificationData.setCompany(ervHospital.getRightText());
            }
        } else if (address != null) {
            certificationData.setProvinceId(address.getProvinceId());
            certificationData.setCityId(address.getCityId());
            certificationData.setDistrictId(address.getDistrictId());
            certificationData.setCompany(ervHospital.getRightText());
        }
        if (department != null) {
            certificationData.setDepartmentId(department.getId());
        }
        certificationData.setSpecialty(specialties);
        certificationData.setIntroduce(novIntroduce.getRightText());
        // Every submission built here carries the perfect flag "1".
        certificationData.setPerfect("1");
        return certificationData;
    }

    @Override
    public void showLoading(String tip) {
        showLoadView(tip);
    }

    @Override
    public void showEmpty(String tip) {

    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showArea(AddressData address) {
        this.address = address;
        // Clearing hospital makes the next getInfo use this address instead of the older
        // hospital's region.
        hospital = null;
        novArea.setRightText(address.getResidentialAddress());
    }

    @Override
    public void showCompanyName(String companyName) {
        ervHospital.setRightText(companyName);
    }

    @Override
    public void showDepartment(DepartmentData department) {
        this.department = department;
        novDepartment.setRightText(department.getName());
    }

    @Override
    public void showSpecialty(String specialty, List<String> specialties) {
        novSpecialty.setRightText(specialty);
        this.specialties = specialties;
    }

    @Override
    public void showIntroduce(String introduce) {
        novIntroduce.setRightText(introduce);
    }

    @Override
    public void showHospitalInfo(HospitalData hospital) {
        this.hospital = hospital;
        // Clearing address makes getInfo use this hospital's region and id.
        address = null;
        novArea.setRightText(hospital.getAddress());
        ervHospital.setRightText(hospital.getName());
        if (!StringUtil.isEmpty(hospital.getName())) {
            // Puts the cursor after the last character of the filled-in name.
            ervHospital.setSelect(hospital.getName().length());
        }
    }

    @Override
    public void showTips(boolean isShow) {
        tvTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The same flag both shows the tips line and switches the button text between save and
        // submit for review.
        btnSubmit.setText(getString(isShow ? R.string.save : R.string.submit_audit));
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.improve_info);
        titleBar.setBottomLineGone(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lin_search:
                // Both screens opened from here use request code 999, so the request code alone
                // cannot tell their results apart.
                gotoActivityReSult(SearchHospitalActivity.class, new Bundle(), 999);
                break;
            case R.id.nov_area:
                mPresenter.setArea();
                break;
            case R.id.nov_department:
                mPresenter.selectDepartment(department);
                break;
            case R.id.nov_specialty:
                // The current department is passed along with the current specialties, which may
                // both still be null.
                mPresenter.selectSpecialties(department, specialties);
                break;
            case R.id.nov_introduce:
                Bundle bundle = new Bundle();
                bundle.putString("introduce", novIntroduce.getRightText());
                gotoActivityReSult(PersonalIntroduceActivity.class, bundle, 999);
                break;
            case R.id.btn_submit:
                mPresenter.submitInfo(getInfo());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever its request code.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        AppUtil.closeInputMethod(this);
    }

}
