/*
 * Shows and collects the profile form for an organisation of the "other" kind: attribute, area,
 * company name, specialties and an introduction. Tapping a row hands the request to the presenter,
 * which answers through the show* callbacks. Those callbacks fill the row texts and keep the
 * chosen address and specialty list in fields. On submit, getInfo reads the rows and those two
 * fields into a PersonalCertificationData with perfect set to "1", so an area or specialty counts
 * only if it arrived through showArea or showSpecialty. Every result from a started screen is
 * passed to the presenter without filtering.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.DepartmentData;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;
import com.fentedor.mediclientcbd.ui.certification.contract.OtherCertificationContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.OtherCertificationPresenter;

import java.util.List;

public class OtherCertificationActivity extends BaseSwileBackActivity<OtherCertificationContract.presenter> implements OtherCertificationContract.view {
    @BindView(R.id.nov_attribute)
    NormalOptionView novAttribute;
    @BindView(R.id.nov_area)
    NormalOptionView novArea;
    @BindView(R.id.erv_company_name)
    EditRightView ervCompanyName;
    @BindView(R.id.nov_specialty)
    NormalOptionView novSpecialty;
    @BindView(R.id.nov_introduce)
    NormalOptionView novIntroduce;
    @BindView(R.id.btn_submit)
    StateButton btnSubmit;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Last area delivered by showArea. It stays null until then, and in that case getInfo sends no
     * province, city or district ids.
     */
    private AddressData address;
    /**
     * Specialty list from showSpecialty. It is handed back to selectSpecialties on each tap and
     * sent unchanged on submit, and it is null before the first selection.
     */
    private List<String> specialties;
    private DepartmentData department;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_other_certification;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.improve_info);
        titleBar.setBottomLineGone(true);
    }

    @Override
    protected void initData() {
        // Asks the presenter for data submitted earlier; it answers through the show* methods
        // below.
        mPresenter.getSubmitInfo();
    }

    @Override
    protected void initView() {
        novAttribute.setOnClickListener(this);
        novArea.setOnClickListener(this);
        novSpecialty.setOnClickListener(this);
        novIntroduce.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code reaches the presenter, including 999 from the introduction editor,
        // which replies with result code 1007 and an "introduce" extra.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle;
        switch (v.getId()) {
            case R.id.nov_attribute:
                // Passes a fixed label to the presenter's attribute lookup; the picked value comes
                // back through showAttribute.
                mPresenter.getAttributeList("\u5176\u4ed6\u673a\u6784");
                break;
            case R.id.nov_area:
                mPresenter.getArea();
                break;
            case R.id.nov_specialty:
                // A fresh empty DepartmentData goes with every call, together with the current
                // specialty list, which may still be null.
                mPresenter.selectSpecialties(new DepartmentData(), specialties);
                break;
            case R.id.nov_introduce:
                bundle = new Bundle();
                // The current row text is sent under "introduce" so the editor opens prefilled;
                // 999 is the request code later seen in onActivityResult.
                bundle.putString("introduce", novIntroduce.getRightText());
                gotoActivityReSult(PersonalIntroduceActivity.class, bundle, 999);
                break;
            case R.id.btn_submit:
                mPresenter.submitInfo(getInfo());
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus, so it does not stay open over
        // the next screen.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showEmpty(String msg) {

    }

    /**
     * Type, company and introduction come from the row texts, while the area ids and specialties
     * come from the stored fields, so what is submitted matches what the rows currently show.
     */
    private PersonalCertificationData getInfo() {
        PersonalCertificationData data = new PersonalCertificationData();
        data.setType(novAttribute.getRightText());
        if (address != null) {
            data.setProvinceId(address.getProvinceId());
            data.setCityId(address.getCityId());
            data.setDistrictId(address.getDistrictId());
        }
        data.setCompany(ervCompanyName.getRightText());
        data.setSpecialty(specialties);
        data.setIntroduce(novIntroduce.getRightText());
        // This form sends perfect "1", where the personal certification form sends "0".
        data.setPerfect("1");
        return data;
    }

    @Override
    public void showAttribute(String attribute) {
        novAttribute.setRightText(attribute);
    }

    @Override
    public void showArea(AddressData address) {
        this.address = address;
        // The address is stored before display so getInfo can read its ids; the row shows only its
        // residential address text.
        novArea.setRightText(address.getResidentialAddress());
    }

    @Override
    public void showCompanyName(String companyName) {
        ervCompanyName.setRightText(companyName);
    }

    @Override
    public void showSpecialty(String specialty, List<String> specialties) {
        // The display text and the list are kept apart: the text is only shown, and the list is
        // what getInfo submits.
        this.specialties = specialties;
        novSpecialty.setRightText(specialty);
    }

    @Override
    public void showIntroduce(String introduce) {
        novIntroduce.setRightText(introduce);
    }

    @Override
    public void showTips(boolean isShow) {
        // The tips flag also switches the button label between R.string.save and
        // R.string.submit_audit.
        tvTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
        btnSubmit.setText(getString(isShow ? R.string.save : R.string.submit_audit));
    }

    @Override
    protected OtherCertificationContract.presenter createPresenter() {
        return new OtherCertificationPresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }
}
