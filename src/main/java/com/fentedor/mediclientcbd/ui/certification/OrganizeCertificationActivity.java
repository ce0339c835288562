/*
 * Collects an organization's certification data (proof images, portrait, name, category,
 * attribute, level, address, phone and an introduction with images) and submits it as an
 * OrgCertificationData. Category, attribute and level form a chain: the presenter is queried with
 * the text of the step above, and each new choice clears the steps below it. The portrait, address
 * and introduction screens all open with one shared Bundle and request code 999, and only results
 * with that code reach the presenter. Submission builds the data from the stored selections and
 * the current widget text.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.CircleImageRightView;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ProfessionData;
import com.fentedor.mediclientcbd.data.certification.OrgCertificationData;
import com.fentedor.mediclientcbd.ui.certification.contract.OrganizeCertificationContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.OrganizeCertificationPresenter;
import com.fentedor.mediclientcbd.widget.SelectIDPhotoView;

import java.util.ArrayList;
import java.util.List;

public class OrganizeCertificationActivity extends BaseSwileBackActivity<OrganizeCertificationContract.presenter> implements OrganizeCertificationContract.view {
    @BindView(R.id.sv_id_photo)
    SelectIDPhotoView spvIdPhone; //证明图
    @BindView(R.id.crv_portrait)
    CircleImageRightView  crvPortrait;       //头像
    @BindView(R.id.erv_name)
    EditRightView  ervName;//名字
    @BindView(R.id.nov_category)
    NormalOptionView novCategory;//机构类别
    @BindView(R.id.nov_attribute)
    NormalOptionView novAttribute;//机构属性
    @BindView(R.id.nov_hospital_level)
    NormalOptionView novLevel;//机构级别
    @BindView(R.id.nov_address)
    NormalOptionView novAddress; //地址
    @BindView(R.id.erv_phone)
    EditRightView ervPhone; //电话
    @BindView(R.id.nov_introduce)
    NormalOptionView novIntroduce; //机构介绍
    @BindView(R.id.btn_submit)
    StateButton btnSubmit; //提交
    /**
     * Put into the shared bundle, so every screen launched from here gets type 2.
     */
    private  int type=2;
    private AddressData addressData;
    /**
     * One Bundle is reused for every launch, so once the introduction screen has been opened, the
     * introduce text and image URLs also travel to later portrait and address launches.
     */
    private Bundle mBundle;
    private List<String> introduceImgUrls;
    /**
     * Read from the launching intent; it stays null if the intent has no extras or no such key.
     */
    private String parentId;
    /**
     * Set only by showOrganizeCategory; getCertificationInfo sends role fields only when it is
     * non-null.
     */
    private ProfessionData category;// 机构类型
    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            parentId = extras.getString("parentId");
        }
       // Created once here and shared by every child screen launch in onClick.
       mBundle=new Bundle();
        mBundle.putInt("type",type);
    }

    @Override
    protected OrganizeCertificationContract.presenter createPresenter() {
        return new OrganizeCertificationPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_organize_certification;
    }

    @Override
    protected void initView() {
        // Limits the phone field to the numeric keyboard.
        ervPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        crvPortrait.setOnClickListener(this);
        novCategory.setOnClickListener(this);
        novAttribute.setOnClickListener(this);
        novLevel.setOnClickListener(this);
        novAddress.setOnClickListener(this);
        novIntroduce.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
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
    protected void initTitle() {
        titleBar.setNavTitle(R.string.certification_organization_title);
        titleBar.setBottomLineGone(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.crv_portrait:
                gotoActivityReSult(UpLoadDoctorPortraitActivity.class, mBundle, 999);
                break;
            case R.id.nov_category://选择机构类型
                mPresenter.getOrganizeCategory(parentId);
                break;
            case R.id.nov_attribute://选择机构属性
                // Attribute options are requested using the category text shown, not the category
                // id.
                mPresenter.getOrganizeAttribute(novCategory.getRightText());
                break;
            case R.id.nov_hospital_level://选择机构级别
                // Level options are requested using the attribute text shown.
                mPresenter.getHospitalLevel(novAttribute.getRightText());
                break;
            case R.id.nov_address://选择机构地址
                gotoActivityReSult(CertificationAddressActivity.class, mBundle, 999);
                break;
            case R.id.nov_introduce://机构介绍
                mBundle.putString("introduce",novIntroduce.getRightText());
                // The list is null until showIntroduce receives a non-null list; the cast requires
                // an ArrayList.
                mBundle.putStringArrayList("imgUrls", (ArrayList<String>) introduceImgUrls);
                gotoActivityReSult(OrganizeIntroduceActivity.class,mBundle, 999);
                break;
            case R.id.btn_submit://提交认证
                mPresenter.submitCertificationInfo(getCertificationInfo());
                break;

        }
    }

    /**
     * 构建提交认证对象
     */
    private OrgCertificationData getCertificationInfo() {
        OrgCertificationData certificationData = new OrgCertificationData();
        certificationData.setCertificate(spvIdPhone.getImgUrls());//证件图
        certificationData.setPortrait(crvPortrait.getCirclePortraitUrl());//头像
        certificationData.setRealname(ervName.getRightText());//名字
        if (category != null) {//机构类型
            certificationData.setRoleParent(novCategory.getRightText());
            certificationData.setRoleParentId(category.getId());
            // The level is sent only when the category text equals this fixed literal; for any
            // other category it is left unset even if the level row holds text.
            if (certificationData.getRoleParent().equals("\u533b\u7597\u673a\u6784")){//机构类型为医疗机构的时候传入
                certificationData.setLevel(novLevel.getRightText());//级别
            }
        }
        // The attribute text is sent whether or not a category was chosen, and may be empty.
        certificationData.setType(novAttribute.getRightText());//属性
        // Region ids and address text are sent only after showAddress has stored an address.
        if (addressData != null) {//地址
            certificationData.setProvinceId(addressData.getProvinceId());
            certificationData.setCityId(addressData.getCityId());
            certificationData.setDistrictId(addressData.getDistrictId());
            certificationData.setTownId(addressData.getTownId());
            certificationData.setAddress(novAddress.getRightText());
        }
        certificationData.setPhone(ervPhone.getRightText());//电话
        certificationData.setIntroduce(novIntroduce.getRightText());//机构介绍
        // Null if no introduction images came back.
        certificationData.setPhotos(introduceImgUrls);//机构介绍图片
        certificationData.setPerfect("1");
        return certificationData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are not passed to the presenter.
        if (requestCode == 999){
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showAddress(AddressData addressData) {
        this.addressData = addressData;
        novAddress.setRightText(addressData.getResidentialAddress());
    }

    @Override
    public void showPortrait(String portrait) {
        crvPortrait.setCirclePortrait(portrait);
    }

    @Override
    public void showOrganizeCategory(ProfessionData category, boolean isHospital) {
        this.category=category;
        novCategory.setRightText(category.getName());
        // Picking a new category clears the attribute and level, since their options depend on the
        // category.
        novAttribute.setRightText("");
        novLevel.setRightText("");
        novAttribute.setVisibility(View.VISIBLE);
        // The level row is shown only when the presenter marks the category as a hospital.
        novLevel.setVisibility(isHospital ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOrganizeAttribute(String attribute) {
        novAttribute.setRightText(attribute);
        // A new attribute clears the level, whose options depend on it.
        novLevel.setRightText("");
    }

    @Override
    public void showHospitalLevel(String level) {
        novLevel.setRightText(level);
    }

    @Override
    public void showIntroduce(String introduce, List<String> imageUrls) {
        novIntroduce.setRightText(introduce);
        // A null image list keeps the previous images, while the introduction text is still
        // replaced.
        if (imageUrls != null) {
            introduceImgUrls = imageUrls;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        AppUtil.closeInputMethod(this);
    }
}
