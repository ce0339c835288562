/*
 * Collects a doctor's personal certification details: ID photos, portrait, name, ID number,
 * gender, role group, role and company type. Taps on the role rows and the company type go to the
 * presenter, which answers through showRoleParent, showRole and showCompanyType. Chosen roles are
 * kept as ProfessionData fields, and picking a new role group clears the role. The portrait row
 * opens an upload screen with request code 999, and only that result is forwarded to the
 * presenter. Submitting builds a PersonalCertificationData with perfect "0". The screen registers
 * on RxBus in initView, finishes when a FINISH_PER_CER event arrives and unregisters in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.CircleImageRightView;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.GenderSelectView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ProfessionData;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;
import com.fentedor.mediclientcbd.data.event.FinishEvent;
import com.fentedor.mediclientcbd.ui.certification.contract.PersonalCertificationContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.PersonalCertificationPresenter;
import com.fentedor.mediclientcbd.widget.SelectIDPhotoView;

import java.util.List;

/**
 * 描述：个人认证
 */
public class PersonalCertificationActivity extends BaseSwileBackActivity<PersonalCertificationContract.presenter> implements PersonalCertificationContract.view, GenderSelectView.OnSelectGenderListener {
    @BindView(R.id.sv_id_photo)
    SelectIDPhotoView spvIdPhone;
    @BindView(R.id.crv_portrait)
    CircleImageRightView crvPortrait;
    @BindView(R.id.erv_name)
    EditRightView ervName;
    @BindView(R.id.erv_idcard)
    EditRightView ervIdCard;
    @BindView(R.id.gsv_gender)
    GenderSelectView gsvGender;
    @BindView(R.id.nov_role_parent)
    NormalOptionView novRoleParent;
    @BindView(R.id.nov_role)
    NormalOptionView novRole;
    @BindView(R.id.nov_company_type)
    NormalOptionView novCompanyType;
    @BindView(R.id.btn_next)
    StateButton btnNext;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Taken from the launching intent's extras and passed to getRoleParentList; it stays null when
     * no extras were supplied.
     */
    private String parentId;
    /**
     * Built once in initData with the type value and reused on each portrait tap.
     */
    private Bundle mBundle;
    private ProfessionData roleParent;
    private ProfessionData role;
    /**
     * Value placed under "type" in mBundle for the portrait upload screen.
     */
    private int type = 1;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_certification;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.certification_doctor_title);
        titleBar.setBottomLineGone(true);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            parentId = bundle.getString("parentId");
        }
        mBundle = new Bundle();
        mBundle.putInt("type", type);
        mPresenter.getSubmitInfo();
    }

    @Override
    protected void initView() {
        // Fixed placeholder text shown on the portrait row until a portrait is set.
        crvPortrait.setPlaceholder("\u8bf7\u4e0a\u4f20\u5934\u50cf");
        // Pairs with the unregister in onDestroy; without it finishActivity would never receive
        // FINISH_PER_CER events.
        RxBus.getDefault().register(this);
        crvPortrait.setOnClickListener(this);
        novRoleParent.setOnClickListener(this);
        novRole.setOnClickListener(this);
        novCompanyType.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        gsvGender.setOnSelectGenderListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 999, the portrait upload, reaches the presenter; results for any other
        // code are dropped here.
        if (requestCode == 999) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.crv_portrait:
                gotoActivityReSult(UpLoadDoctorPortraitActivity.class, mBundle, 999);
                break;
            case R.id.nov_role_parent:
                mPresenter.getRoleParentList(parentId);
                break;
            case R.id.nov_role:
                // Before a role group is chosen, an empty id is sent so the call never reads
                // through a null roleParent.
                mPresenter.getRoleList(roleParent == null ? "" : roleParent.getId());
                break;
            case R.id.nov_company_type:
                mPresenter.getCompanyTypeList();
                break;
            case R.id.btn_next:
                mPresenter.submitInfo(getInfo());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this activity after it is
        // destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showEmpty(String msg) {

    }

    /**
     * Any non-null FinishEvent posted under this tag closes the screen; the event's contents are
     * not read.
     */
    @Subscribe(tags = @Tag("FINISH_PER_CER"))
    public void finishActivity(FinishEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    public void onSelectGender(String gender) {

    }

    /**
     * Photos, portrait URL, name, ID number, gender and company type are read straight from the
     * views. Role ids are set only when the matching selection exists, so an unset role leaves
     * that field at the data object's default.
     */
    private PersonalCertificationData getInfo() {
        PersonalCertificationData data = new PersonalCertificationData();
        data.setCertificate(spvIdPhone.getImgUrls());
        data.setPortrait(crvPortrait.getCirclePortraitUrl());
        data.setRealname(ervName.getRightText());
        data.setIdcard(ervIdCard.getRightText());
        data.setGender(gsvGender.getGender());
        if (roleParent!=null){
            data.setRoleParentId(roleParent.getId());
        }
        if (role!=null){
            data.setRoleId(role.getId());
        }
        data.setCompanyType(novCompanyType.getRightText());
        data.setPerfect("0");
        return data;
    }

    @Override
    public void showIdImage(List<String> urls) {
        spvIdPhone.setImageUrls(urls);
    }

    @Override
    public void showPortrait(String url) {
        crvPortrait.setCirclePortrait(url);
    }

    @Override
    public void showRealName(String name) {
        ervName.setRightText(name);
    }

    @Override
    public void showIdcard(String idcard) {
        ervIdCard.setRightText(idcard);
    }

    @Override
    public void showGender(String gender) {
        gsvGender.setGender(gender);
    }

    @Override
    public void showRoleParent(ProfessionData role) {
        // Choosing a role group invalidates the earlier role: the stored role is dropped and its
        // row blanked, so a role from the previous group cannot be submitted.
        this.roleParent = role;
        if (this.role != null) {
            this.role = null;
        }
        novRoleParent.setRightText(role.getName());
        novRole.setRightText("");
    }

    @Override
    public void showRole(ProfessionData role) {
        // Stores the whole ProfessionData so getInfo can submit its id while the row shows its
        // name.
        this.role = role;
        novRole.setRightText(role.getName());
    }

    @Override
    public void showCompanyType(String companyType) {
        novCompanyType.setRightText(companyType);
    }

    @Override
    protected PersonalCertificationContract.presenter createPresenter() {
        return new PersonalCertificationPresenter(this);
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

    @Override
    public void showTips(boolean isShow) {
        // Only the tips text toggles here; the next button's label stays as it is.
        this.tvTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
