/*
 * Edits a user's address as a province/city/district triple, a street, a community and a free-text
 * detail line, with the work done by a SelectAddressPresenter. initData starts with an empty
 * PersonalInfoBean and asks the presenter for the saved address, which arrives through
 * showPersonalAddress and replaces that bean. Picks made through the presenter come back through
 * showCity, showStreet and showCommunity, which write into the same bean and redraw every label.
 * Picking a higher level clears the levels below it. Saving copies the typed detail into the bean
 * and hands the bean to the presenter, and showSuccess returns RESULT_OK and closes.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.personal.contract.SelectAddressContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.SelectAddressPresenter;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;

@Router("selectAddress")
public class SelectAddressActivity extends BaseSwileBackActivity implements View.OnClickListener,SelectAddressContract.view {
    private LinearLayout llProvince;
    private TextView tvProvince;
    private LinearLayout llStreet;
    private TextView tvStreet;
    private LinearLayout llCommunity;
    private TextView tvCommunity;
    private EditText etAddress;

    private SelectAddressContract.presenter mPresenter;
    /**
     * Holds the current selection and is shared with the presenter through getInfoBean.
     * showPersonalAddress swaps in a new instance, and the show* pick callbacks mutate it in
     * place.
     */
    private PersonalInfoBean mInfoBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.hospital);
        // The save action in the title bar uses id R.id.submit, and onClick dispatches it by that
        // id.
        titleBar.setNavRightText(R.string.save, R.id.submit,this);
    }

    @Override
    protected void initView() {
        llProvince = (LinearLayout) findViewById(R.id.select_address_province_layout);
        llProvince.setOnClickListener(this);

        tvProvince = (TextView) findViewById(R.id.select_address_province_textview);

        llStreet = (LinearLayout) findViewById(R.id.select_address_street_layout);
        llStreet.setOnClickListener(this);
        tvStreet = (TextView) findViewById(R.id.select_address_street_textview);

        llCommunity = (LinearLayout) findViewById(R.id.select_address_community_layout);
        llCommunity.setOnClickListener(this);
        tvCommunity = (TextView) findViewById(R.id.select_address_community_textview);

        etAddress = (EditText) findViewById(R.id.edit_address);
    }

    @Override
    protected void initData() {
        // Created before the presenter starts, so a click or pick that comes before the saved
        // address loads still has a bean to write into.
        mInfoBean = new PersonalInfoBean();
        mPresenter = new SelectAddressPresenter(this,this);
        mPresenter.start();
        mPresenter.getAddress();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit://保存
                // Only the detail line is read from the screen here. The area ids and names are
                // already in mInfoBean from the pick callbacks.
                String address = etAddress.getText().toString().trim();
                mInfoBean.setAddress(address);
                mPresenter.saveAddress(mInfoBean);
                break;
            case R.id.select_address_province_layout://选择省市区
                mPresenter.clickCity();
                break;
            case R.id.select_address_street_layout://选择街道
                mPresenter.clickStreet();
                break;
            case R.id.select_address_community_layout://选择小区
                mPresenter.clickCommunity();
                break;
            default:break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard opened by the detail field whenever the screen loses focus.
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    public void showPersonalAddress(PersonalInfoBean mInfoBean) {
        // Adopts the given bean, so later picks and the save act on it rather than on the
        // placeholder from initData.
        this.mInfoBean = mInfoBean;
        // Joins the non-blank area names with commas. For example, province "A", city "B" and
        // district "C" give "A,B,C", and a blank district gives "A,B".
        StringBuilder city = new StringBuilder();
        if(!StringUtil.isBlank(mInfoBean.getProvinceName())){
            city.append(mInfoBean.getProvinceName());
        }
        if(!StringUtil.isBlank(mInfoBean.getCityName())){
            city.append(",").append(mInfoBean.getCityName());
        }
        if(!StringUtil.isBlank(mInfoBean.getDistrictName())){
            city.append(",").append(mInfoBean.getDistrictName());
        }
        // When all three names are blank, a prompt is shown in place of an empty label.
        if(!StringUtil.isBlank(city.toString())){
            tvProvince.setText(city.toString());
        }else{
            tvProvince.setText(R.string.please_choose_province);
        }
        if(!StringUtil.isBlank(mInfoBean.getTownName())){
            tvStreet.setText(mInfoBean.getTownName());
        }else {
            tvStreet.setText(R.string.please_choose);
        }
        if(!StringUtil.isBlank(mInfoBean.getCommunityName())){
            tvCommunity.setText(mInfoBean.getCommunityName());
        }else{
            tvCommunity.setText(R.string.please_choose_community);
        }
        // The field is only overwritten when the bean has a non-blank address. The cursor is then
        // placed at the end of the text.
        if(!StringUtil.isBlank(mInfoBean.getAddress())){
            etAddress.setText(mInfoBean.getAddress());
            etAddress.setSelection(mInfoBean.getAddress().length());
        }
    }

    @Override
    public void showCity(AreaData pro, AreaData city, AreaData area) {
        mInfoBean.setProvinceId(pro.getId());
        mInfoBean.setProvinceName(pro.getName());
        mInfoBean.setCityId(city.getId());
        mInfoBean.setCityName(city.getName());
        mInfoBean.setDistrictId(area.getId());
        mInfoBean.setDistrictName(area.getName());
        // A new province/city/district makes the old street and community invalid, so they are
        // reset to empty strings, which showPersonalAddress renders as the choose prompts.
        mInfoBean.setTownId("");
        mInfoBean.setTownName("");
        mInfoBean.setCommunityId("");
        mInfoBean.setCommunityName("");
        showPersonalAddress(mInfoBean);
    }

    @Override
    public void showStreet(AreaData street) {
        mInfoBean.setTownId(street.getId());
        mInfoBean.setTownName(street.getName());
        // A new street invalidates only the community. The province/city/district stays as it was.
        mInfoBean.setCommunityId("");
        mInfoBean.setCommunityName("");
        showPersonalAddress(mInfoBean);
    }

    @Override
    public void showCommunity(AreaData community) {
        mInfoBean.setCommunityId(community.getId());
        mInfoBean.setCommunityName(community.getName());
        showPersonalAddress(mInfoBean);
    }

    @Override
    public void showSuccess() {
        // RESULT_OK tells the caller that the address was saved before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public PersonalInfoBean getInfoBean() {
        // Returns the live bean, not a copy, so the presenter reads whatever the pick callbacks
        // have written so far.
        return mInfoBean;
    }

    @Override
    public void setPresenter(SelectAddressContract.presenter presenter) {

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
}
