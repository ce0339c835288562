/*
 * Edits the user's basic profile: name, gender, birthday, a province/city/district choice, street,
 * community and detailed address. Everything gathers in the single working bean mInfoBean. The
 * presenter's pickers call back showBirthday, showCity, showStreet or showCommunity; each updates
 * the bean and then redraws every field through showPersonalInfo. Submitting copies the typed name
 * and address into the bean and asks the presenter to save it, and a successful save closes the
 * screen. The presenter can read the working bean at any time through getInfoBean.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.personal.contract.BaseInformationContarct;
import com.fentedor.mediclientcbd.ui.personal.presenter.BaseInformationPresenter;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;

@Router("baseInformation")
public class BaseInformationActivity extends BaseSwileBackActivity implements
        BaseInformationContarct.view {

    /**
     * Working bean shared by the click handlers, the gender listener and the picker callbacks. It
     * starts empty in initData and is replaced by the bean passed to showPersonalInfo.
     */
    private PersonalInfoBean mInfoBean;
    private EditText etName;
    private RadioGroup radioGroup;
    private TextView tvBirthday;
    private LinearLayout layoutProvince;
    private TextView tvProvince;
    private LinearLayout layoutStreet;
    private TextView tvStreet;
    private LinearLayout layoutCommunity;
    private TextView tvCommunity;
    private EditText etAddress;

    private BaseInformationContarct.presenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_base_information;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.base_info);
        titleBar.setNavRightText(R.string.next, R.id.submit, this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        etName = (EditText) findViewById(R.id.user_name_et);
        radioGroup = (RadioGroup) findViewById(R.id.sex_radiogroup);
        // Attached before any data is loaded, so the programmatic check() in showPersonalInfo also
        // fires it and writes the same gender back into the bean.
        radioGroup.setOnCheckedChangeListener(onChenckedChanged);
        tvBirthday = (TextView) findViewById(R.id.user_birth_date_et);
        tvBirthday.setOnClickListener(this);
        layoutProvince = (LinearLayout) findViewById(R.id.province_layout);
        tvProvince = (TextView) findViewById(R.id.user_address_et);
        layoutProvince.setOnClickListener(this);
        layoutStreet = (LinearLayout) findViewById(R.id.street_layout);
        tvStreet = (TextView) findViewById(R.id.user_street_et);
        layoutStreet.setOnClickListener(this);
        layoutCommunity = (LinearLayout) findViewById(R.id.community_layout);
        tvCommunity = (TextView) findViewById(R.id.user_neighborhood_committee_et);
        layoutCommunity.setOnClickListener(this);
        etAddress = (EditText) findViewById(R.id.user_detail_address_et);
    }

    @Override
    protected void initData() {
        // Created before the profile request so that the gender listener and picker callbacks have
        // a bean to write into even before the profile arrives.
        mInfoBean = new PersonalInfoBean();
        mPresenter = new BaseInformationPresenter(this, this);
        mPresenter.start();

        mPresenter.getPersonalInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The typed name and address join the picked areas in the bean that is saved.
                mInfoBean.setRealname(etName.getText().toString());
                mInfoBean.setAddress(etAddress.getText().toString());
                mPresenter.savePersonalInfo(mInfoBean);
                break;

            case R.id.user_birth_date_et:
                // Hands the presenter the date text currently shown.
                mPresenter.clickBirthday(tvBirthday.getText().toString());
                break;

            case R.id.province_layout:
                mPresenter.clickCity();
                break;

            case R.id.street_layout:
                mPresenter.clickStreet();
                break;

            case R.id.community_layout:
                mPresenter.clickCommunity();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused.
        InputMethodUtils.closeInputMethod(this);
    }

    private RadioGroup.OnCheckedChangeListener onChenckedChanged = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbMale:
                    // The stored value must be exactly the text that showPersonalInfo compares
                    // against, otherwise the saved gender would not re-check a button.
                    mInfoBean.setGender("男");
                    break;

                case R.id.rbFemale:
                    mInfoBean.setGender("女");
                    break;
            }
        }
    };

    @Override
    public void showPersonalInfo(PersonalInfoBean infoBean) {
        // A picker callback redraws with the same bean. The typed name and address are copied into
        // it first, so the redraw below does not overwrite unsaved typing with older values.
        if (infoBean == mInfoBean) {
            infoBean.setRealname(etName.getText().toString());
            infoBean.setAddress(etAddress.getText().toString());
        }
        // A different bean, such as the profile loaded by the presenter, becomes the working bean;
        // text typed before it arrived is not carried over.
        mInfoBean = infoBean;
        if (!StringUtil.isBlank(infoBean.getRealname())) {
            etName.setText(infoBean.getRealname());
            // Puts the cursor after the last character.
            etName.setSelection(infoBean.getRealname().length());
        }

        if (!StringUtil.isBlank(infoBean.getGender())) {
            if ("男".equals(infoBean.getGender())) {
                radioGroup.check(R.id.rbMale);
            } else if ("女".equals(infoBean.getGender())) {
                radioGroup.check(R.id.rbFemale);
            }
        }
        tvBirthday.setText(DateUtils.longToTime(mInfoBean.getBirthday(), "yyyy-MM-dd"));

        // Joins the non-blank area names with commas. Example: province "A", city "B" and a blank
        // district give "A,B"; if all three are blank, a prompt is shown instead.
        StringBuilder city = new StringBuilder();
        if (!StringUtil.isBlank(mInfoBean.getProvinceName())) {
            city.append(mInfoBean.getProvinceName());
        }
        if (!StringUtil.isBlank(mInfoBean.getCityName())) {
            city.append(",").append(mInfoBean.getCityName());
        }
        if (!StringUtil.isBlank(mInfoBean.getDistrictName())) {
            city.append(",").append(mInfoBean.getDistrictName());
        }
        if (!StringUtil.isBlank(city.toString())) {
            tvProvince.setText(city.toString());
        } else {
            tvProvince.setText(R.string.please_choose_province);
        }

        // Blank street or community names fall back to their own prompts, which is how the clears
        // done by showCity and showStreet appear on screen.
        if (!StringUtil.isBlank(mInfoBean.getTownName())) {
            tvStreet.setText(mInfoBean.getTownName());
        } else {
            tvStreet.setText(R.string.please_choose);
        }

        if (!StringUtil.isBlank(mInfoBean.getCommunityName())) {
            tvCommunity.setText(mInfoBean.getCommunityName());
        } else {
            tvCommunity.setText(R.string.please_choose_community);
        }

        if (!StringUtil.isBlank(mInfoBean.getAddress())) {
            etAddress.setText(mInfoBean.getAddress());
            etAddress.setSelection(mInfoBean.getAddress().length());
        }
    }

    @Override
    public void showSaveInfoSuccess() {
        // Closes the editor once the presenter reports the save succeeded.
        finish();
    }

    @Override
    public void setPresenter(BaseInformationContarct.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        startDialog(msg);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showBirthday(String time) {
        tvBirthday.setText(time);
        mInfoBean.setBirthday(time);
    }

    @Override
    public void showCity(AreaData pro, AreaData city, AreaData dis) {
        // A new province/city/district makes the old street and community invalid, so both are
        // cleared before the redraw.
        mInfoBean.setProvinceId(pro.getId());
        mInfoBean.setProvinceName(pro.getName());
        mInfoBean.setCityId(city.getId());
        mInfoBean.setCityName(city.getName());
        mInfoBean.setDistrictId(dis.getId());
        mInfoBean.setDistrictName(dis.getName());
        mInfoBean.setTownId("");
        mInfoBean.setTownName("");
        mInfoBean.setCommunityId("");
        mInfoBean.setCommunityName("");
        showPersonalInfo(mInfoBean);
    }

    @Override
    public void showStreet(AreaData street) {
        // A new street clears the community, which belongs to the old street.
        mInfoBean.setTownId(street.getId());
        mInfoBean.setTownName(street.getName());
        mInfoBean.setCommunityId("");
        mInfoBean.setCommunityName("");
        showPersonalInfo(mInfoBean);
    }

    @Override
    public void showCommunity(AreaData area) {
        mInfoBean.setCommunityId(area.getId());
        mInfoBean.setCommunityName(area.getName());
        showPersonalInfo(mInfoBean);
    }

    @Override
    public PersonalInfoBean getInfoBean() {
        return mInfoBean;
    }
}
