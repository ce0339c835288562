/*
 * A personal profile screen that loads the user's info through the presenter into mBean, shows
 * each field, and opens a sub-screen per field with request codes 1 to 6. onActivityResult merges
 * each returned value back into mBean and the views. Birthday, BMI and portrait changes come back
 * through view callbacks. mBean is the shared state: showPersonalInfo replaces it, and result
 * handlers, the gender listener, showBirthday and shoUploadPortraitSuccess edit it. Finish sends
 * portrait, height, weight, BMI text, gender and birthday to the presenter, and
 * showSaveInfoSuccess then closes the screen with RESULT_OK.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.CameraUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalDataContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.PersonalDataPersenter;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.utils.Utils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.ArrayList;

/**
 * 个人信息资料页面
 * */
@Router("personalData")
public class PersonalDataActivity extends BaseSwileBackActivity implements PersonalDataContract.view {

    private Bundle bundle;
    private LinearLayout layoutName;
    private LinearLayout layoutCard;
    private LinearLayout layoutAddress;
    private LinearLayout layoutCare;
    private LinearLayout layoutBirthday;
    private LinearLayout layoutHeight;
    private LinearLayout layoutWeight;
    private LinearLayout layoutBMI;
    private TextView tvUserName;
    private TextView tvCardType;
    private TextView tvCardNumber;
    private TextView tvUserAddress;
    private TextView tvMyCare;
    private TextView tvUserBirth;
    private TextView tvHeight;
    private TextView tvWeight;
    private TextView tvBMI;
    private CircleImageView avatar;
    private RadioGroup radioGroup;
    /**
     * Starts as an empty bean so that clicks and results have an object to work on before
     * getPersonalInfo delivers; showPersonalInfo then replaces it.
     */
    private PersonalInfoBean mBean = new PersonalInfoBean();
    private PersonalDataContract.presenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.personal_data);
        titleBar.setNavRightText(R.string.finish, R.id.submit, this);
    }

    @Override
    protected void initView() {
        // The default image stays until showPersonalInfo loads the stored portrait.
        avatar = (CircleImageView) findViewById(R.id.user_avatar);
        avatar.setImageResource(R.drawable.me_default);
        avatar.setOnClickListener(this);
        layoutName = (LinearLayout) findViewById(R.id.name_layout);
        layoutName.setOnClickListener(this);
        tvUserName = (TextView) findViewById(R.id.user_name_tv);
        radioGroup = (RadioGroup) findViewById(R.id.sex_radiogroup);
        radioGroup.setOnCheckedChangeListener(onCheckedChangedListener);
        layoutCard = (LinearLayout) findViewById(R.id.card_layout);
        layoutCard.setOnClickListener(this);
        tvCardType = (TextView) findViewById(R.id.card_type);
        tvCardNumber = (TextView) findViewById(R.id.user_card_number_tv);
        layoutAddress = (LinearLayout) findViewById(R.id.address_layout);
        layoutAddress.setOnClickListener(this);
        tvUserAddress = (TextView) findViewById(R.id.user_detail_address_tv);
        layoutCare = (LinearLayout) findViewById(R.id.my_care_layout);
        layoutCare.setOnClickListener(this);
        tvMyCare = (TextView) findViewById(R.id.user_care_tv);
        layoutBirthday = (LinearLayout) findViewById(R.id.birthday_layout);
        layoutBirthday.setOnClickListener(this);
        tvUserBirth = (TextView) findViewById(R.id.user_birth_date_tv);
        layoutHeight = (LinearLayout) findViewById(R.id.height_layout);
        layoutHeight.setOnClickListener(this);
        tvHeight = (TextView) findViewById(R.id.user_height_tv);
        layoutWeight = (LinearLayout) findViewById(R.id.weight_layout);
        layoutWeight.setOnClickListener(this);
        tvWeight = (TextView) findViewById(R.id.user_weight_tv);
        layoutBMI = (LinearLayout) findViewById(R.id.bmi_layout);
        // The BMI row stays hidden until showBMI is called with isShow true.
        layoutBMI.setVisibility(View.GONE);
        tvBMI = (TextView) findViewById(R.id.user_bmi_tv);
    }

    @Override
    protected void initData() {
        // getPersonalInfo reports back through showPersonalInfo.
        mPresenter = new PersonalDataPersenter(this, this, this);
        mPresenter.start();
        mPresenter.getPersonalInfo();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:// 完成
                // BMI is read from tvBMI's text rather than from mBean, so it carries whatever
                // showBMI last set, which is an empty string after showBMI(false).
                mPresenter.savePersonalInfo(
                        mBean.getPortrait(),
                        mBean.getHeight(),
                        mBean.getWeight(),
                        tvBMI.getText().toString(),
                        mBean.getGender(),
                        mBean.getBirthday()
                );
                break;
            case R.id.user_avatar://用户头像
                mPresenter.clickPortrait();
                break;
            case R.id.name_layout://设置用户真实姓名
                // The name currently shown is passed as "value" so that EditTextInputActivity can
                // pre-fill it; that screen saves the name itself before returning.
                String full_name = tvUserName.getText().toString().trim();
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.real_name));
                bundle.putString("type", "full_name");
                bundle.putString("value", full_name);
                gotoActivityReSult(EditTextInputActivity.class, bundle, 1);
                break;
            case R.id.height_layout:
                bundle = new Bundle();
                // Both the height and weight selectors get "isHide" true and return their value in
                // a "height" or "weight" extra.
                bundle.putBoolean("isHide",true);
                gotoActivityReSult(SelectHeightActivity.class,bundle,5);
                break;
            case R.id.weight_layout:
                bundle = new Bundle();
                bundle.putBoolean("isHide",true);
                gotoActivityReSult(SelectWeightActivity.class,bundle,6);
                break;
            case R.id.card_layout://设置证件号和证件类型
                bundle = new Bundle();
                // The current card type and number are passed in; the result comes back in the
                // "type" and "value" extras.
                bundle.putString("type", mBean.getIdType());
                bundle.putString("id", mBean.getIdCard());
                gotoActivityReSult(CardTypeActivity.class, bundle, 2);
                break;
            case R.id.birthday_layout: //设置出生日期
                // The presenter handles the date picking from the displayed text and reports the
                // chosen date through showBirthday; it can use getBirthdayView as well.
                mPresenter.clickBirthday(tvUserBirth.getText().toString());
                break;
            case R.id.address_layout: //选择住址
                // No extras are passed; when it returns, the whole profile is reloaded instead of
                // reading result data.
                gotoActivityReSult(SelectAddressActivity.class,null,3);
                break;
            case R.id.my_care_layout: //我所关注的科室或者医生
                if (mBean.getFocus() != null) {
                    bundle = new Bundle();
                    // The focus list goes in under "Data", which MyCareActivity reads as its
                    // starting selection.
                    bundle.putSerializable("Data", (ArrayList) mBean.getFocus());
                }
                gotoActivityReSult(MyCareActivity.class, bundle, 4);
                break;
            case R.id.ll_tacke_picture: //拍照
                // The camera and album choices are passed to the presenter; their results come
                // back as the image branches in onActivityResult.
                mPresenter.clickTakeCamera();
                break;
            case R.id.ll_tacke_photo:// 相册
                mPresenter.clickAlbum();
                break;
        }
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are merged; super is called for every result, whatever its code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://设置真实姓名
                    if (data != null) {
                        mBean.setRealname(data.getStringExtra("value"));
                        tvUserName.setText(mBean.getRealname());
                    }
                    break;
                case 2://设置证件信息
                    if (data != null) {
                        mBean.setIdType(data.getStringExtra("type"));
                        mBean.setIdCard(data.getStringExtra("value"));
                        tvCardNumber.setText(mBean.getIdCard());
                        tvCardType.setText(mBean.getIdType());
                    }
                    break;
                case 3://我的住址
                    // The address and care screens return no data to read, so the profile is
                    // fetched again, and that replaces mBean.
                    mPresenter.getPersonalInfo();
                    break;
                case 4://关注的科室或者医生
                    mPresenter.getPersonalInfo();
                    break;
                case 5://修改身高
                    if (data != null) {
                        mBean.setHeight(data.getStringExtra("height"));
                        // The unit suffix is added only for a non-empty value. BMI is recalculated
                        // from both current values whichever one changed, and the result reaches
                        // showBMI.
                        if (!StringUtils.isEmpty(mBean.getHeight()))
                            tvHeight.setText(mBean.getHeight()+"cm");
                        mPresenter.judgeBMI(mBean.getHeight(),mBean.getWeight());
                    }
                    break;
                case 6://修改体重
                    if (data != null) {
                        mBean.setWeight(data.getStringExtra("weight"));
                        if (!StringUtils.isEmpty(mBean.getWeight()))
                           tvWeight.setText(mBean.getWeight()+"kg");
                        mPresenter.judgeBMI(mBean.getHeight(),mBean.getWeight());
                    }
                    break;
                case 10024://相册
                    // The album returns the picked image's Uri in data, which is passed to
                    // cropping.
                    if (data != null && data.getData() != null) {
                        Utils.cropImage(this, data.getData());
                    }
                    break;
                case 10023://拍照
                    // The camera result is read from the Uri held by CameraUtil rather than from
                    // data.
                    if (CameraUtil.getInstance().getOutImageUri() != null) {
                        Utils.cropImage(this, CameraUtil.getInstance().getOutImageUri());
                    }
                    break;
                case 6709://裁剪
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // The cropped file's "path" is uploaded; on success the presenter
                            // calls shoUploadPortraitSuccess.
                            String path = extras.getString("path");
                            mPresenter.uploadPortraitFile(path);
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * 性别选择
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Gender is stored as the literal "男" or "女", the same strings that showPersonalInfo
            // compares against when it checks a radio button.
            switch (checkedId) {
                case R.id.rbMale:
                    mBean.setGender("男");
                    break;
                case R.id.rbFemale:
                    mBean.setGender("女");
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodUtils.closeInputMethod(this);
    }



    @Override
    public void showPersonalInfo(PersonalInfoBean infoBean) {
        // The server copy replaces the whole bean, so edits held only in the old mBean, such as a
        // height picked before a reload, are dropped.
        mBean = infoBean;
        ImageLoaderHelper.displayImage(mBean.getPortrait(), avatar, R.drawable.img_sign_info_photo);//头像
        tvUserName.setText(mBean.getRealname());//真实姓名
        // A blank gender, or one other than the two known strings, leaves the radio group as it
        // is.
        if (!StringUtil.isBlank(mBean.getGender())) {//性别
            if (mBean.getGender().equals("男")) {
                radioGroup.check(R.id.rbMale);
            } else if (mBean.getGender().equals("女")) {
                radioGroup.check(R.id.rbFemale);
            }
        }

        // A blank card type shows the placeholder string instead of an empty label.
        if (StringUtil.isBlank(mBean.getIdType())){
            tvCardType.setText(R.string.idcard_type); //证件类型 idcard_type
        }else {
            tvCardType.setText(mBean.getIdType()); //证件类型
        }

        tvCardNumber.setText(mBean.getIdCard()); //证件号
        // The birthday is formatted from the bean with the "yyyy-MM-dd" pattern; showBirthday
        // later stores the displayed string back into the bean.
        tvUserBirth.setText(DateUtils.longToTime(mBean.getBirthday(),"yyyy-MM-dd")); //生日
        tvUserAddress.setText(Utils.getPersonalAddress(mBean));//个人住址
        tvMyCare.setText(mBean.getCareStr());//关注的科室或者医生
        if(!StringUtil.isBlank(mBean.getHeight())){
            tvHeight.setText(mBean.getHeight()+"cm");//身高
        }
        if(!StringUtil.isBlank(mBean.getWeight())){
            tvWeight.setText(mBean.getWeight()+"kg");//体重
        }
    }

    @Override
    public void showSaveInfoSuccess() {
        // After a successful save, the portrait URL is cached under "MemberUrl" before the screen
        // closes.
        SPUtils.saveTempData(this, "MemberUrl", mBean.getPortrait());
        ToastUtil.showMessage("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void shoUploadPortraitSuccess(String path) {
        // The uploaded path is kept in mBean so that the next save sends it as the portrait.
        mBean.setPortrait(path);
        ImageLoaderHelper.displayImage(mBean.getPortrait(), avatar, R.drawable.img_sign_info_photo);
    }

    @Override
    public void showBMI(boolean isShow,String bmi) {
        if(isShow) {
            tvBMI.setText(bmi);
            layoutBMI.setVisibility(View.VISIBLE);
        }else { tvBMI.setText(""); layoutBMI.setVisibility(View.GONE); }
    }

    @Override
    public void showBirthday(String str) {
        tvUserBirth.setText(str);
        mBean.setBirthday(str);
    }

    @Override
    public View getBirthdayView() {
        return tvUserBirth;
    }

    @Override
    public void setPresenter(PersonalDataContract.presenter presenter) {

    }

    @Override
    public void showLoading(String str) {
        // The message is ignored and the dialog is opened with its default text.
        startDialog();
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showEmpty(String empty) {

    }

    @Override
    public void showNetError() {

    }
}
