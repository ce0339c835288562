/*
 * Form for adding or editing one address. initView wires the click handlers and limits the phone
 * field. initTitle adds a delete action that starts hidden, and initData uses it, so initTitle
 * must run before initData. initData reads the "id" and "selected" extras, decides whether delete
 * is shown, and asks the presenter to load that address. The presenter fills the form through the
 * show methods and reads it back through the getters. On success the screen posts a refresh event
 * on RxBus, returns RESULT_OK and closes.
 */
package com.fentedor.mediclientcbd.ui.personal.address;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshMyAddressList;
import com.fentedor.mediclientcbd.ui.personal.address.contract.NewAddressContract;
import com.fentedor.mediclientcbd.ui.personal.address.presenter.NewAddressPresenter;
import com.suke.widget.SwitchButton;

/**
 * description：新增地址
 */

public class NewAddressActivity extends BaseSwileBackActivity<NewAddressContract.presenter>
        implements NewAddressContract.view, SwitchButton.OnCheckedChangeListener{

    @BindView(R.id.edt_userName)
    AutoDeleteEditText mEdtUserName;
    @BindView(R.id.edt_phone)
    AutoDeleteEditText mEdtPhone;
    @BindView(R.id.ll_area)
    LinearLayout mllArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edt_address)
    AutoDeleteEditText mEdtAddress;
    @BindView(R.id.btn_default)
    SwitchButton mBtnDefault;
    @BindView(R.id.btn_save)
    StateButton mBtnSave;

    /**
     * This holds "1" while the default switch is on and "0" while it is off. The presenter reads
     * it as a string through getHasDefault.
     */
    private String hasDefault = "0";

    /**
     * The id stays null when no "id" extra was passed, and the delete action then stays hidden.
     */
    private String id;

    private boolean selected = false;

    private TextView tvDelete;

    @Override
    protected void initView() {
        mBtnSave.setOnClickListener(this);
        mllArea.setOnClickListener(this);
        mBtnDefault.setOnCheckedChangeListener(this);
        // The inner EditText can be null, so the phone settings are applied only when it exists.
        if (mEdtPhone.getEditText() != null) {
            mEdtPhone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
            // The LengthFilter stops input at 11 characters, and the phone input type brings up a
            // numeric keyboard.
            mEdtPhone.getEditText().setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(11)});
        }
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.set_address);
        // The right-hand text gets the id R.id.right and this activity as its click listener, and
        // onClick routes it to delete.
        tvDelete = titleBar.setNavRightText(R.string.delete, R.id.right, this);
        tvDelete.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        tvDelete.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            id = bundle.getString("id");
            // When the extra is missing, the default passed is the current value of false.
            selected = bundle.getBoolean("selected", selected);
        }
        // Delete is shown only when the screen is not in picking mode and the id is non-empty. For
        // example, selected=false with id "12" shows it, while selected=true with id "12" keeps it
        // hidden.
        if (selected){
            tvDelete.setVisibility(View.GONE);
        }else {
            if (!StringUtil.isEmpty(id)){
                tvDelete.setVisibility(View.VISIBLE);
            }
        }
        // The presenter is asked for details even when id is null or empty.
        mPresenter.loadAddressDetails(id);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (!isChecked){
            hasDefault = "0";
        }else {
            hasDefault = "1";
        }
    }

    @Override
    protected NewAddressContract.presenter createPresenter() {
        return new NewAddressPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_address;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String content) {

    }

    /**
     * super handles any clicks not listed here. R.id.right is the delete text added in
     * initTitle.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_area:
                mPresenter.clickLocationArea();
                break;
            case R.id.btn_save:
                mPresenter.clickSaveAddress();
                break;
            case R.id.right:
                // This branch passes the stored id. The delete text is visible only when that id
                // is non-empty.
                mPresenter.clickDeleteAddress(id);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The soft keyboard is closed whenever the screen is paused.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showLocationArea(String area) {
        tvArea.setText(area);
    }

    @Override
    public void showContactInfo(String name, String phone) {
        mEdtUserName.setEditText(name);
        mEdtPhone.setEditText(phone);
    }

    @Override
    public String getAddress() {
        return mEdtAddress.getText();
    }

    @Override
    public void showAddress(String address) {
        mEdtAddress.setEditText(address);
    }

    @Override
    public String getUserName() {
        return mEdtUserName.getText();
    }

    @Override
    public String getUserPhone() {
        return mEdtPhone.getText();
    }

    @Override
    public String getHasDefault() {
        return hasDefault;
    }

    @Override
    public void showHasDefault(String hasDefault) {
        // The value is stored before the switch is updated. Any value other than "1", null
        // included, leaves the switch unchecked.
        this.hasDefault = hasDefault;
        if (TextUtils.equals(hasDefault, "1")){
            mBtnDefault.setChecked(true);
        }else {
            mBtnDefault.setChecked(false);
        }
    }

    @Override
    public void showSuccess() {
        // Besides the RxBus event, RESULT_OK lets MyAddressListActivity reload its list through
        // request code 1.
        RefreshMyAddressList refreshList = new RefreshMyAddressList(true);
        RxBus.getDefault().post("REFRESH_MY_ADDRESS_LIST", refreshList);
        setResult(RESULT_OK);
        finish();
    }
}
