/*
 * Form screen for adding or editing one family member. The presenter reads the launch intent, then
 * calls back showTitleBar and showFamilyData to fill the fields. Clicks on gender, relationship,
 * address, save and the delete icon are forwarded to the presenter, which reads the typed values
 * back through the getters. The gender, relationship and region text views are handed out whole,
 * so the presenter can write picked values into them.
 */
package com.fentedor.mediclientcbd.ui.family;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.personal.FamilyData;
import com.fentedor.mediclientcbd.ui.family.contract.EditFamilyContract;
import com.fentedor.mediclientcbd.ui.family.presenter.EditFamilyPresenter;

public class EditFamilyActivity extends BaseSwileBackActivity<EditFamilyContract.presenter> implements
                EditFamilyContract.view {
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.edtAge)
    EditText edtAge;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.tvRelationship)
    TextView tvRelationship;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.btnSave)
    StateButton btnSave;

    /**
     * Values for the "status" intent extra; MyFamilyListActivity sends EDIT_FAMILY together with
     * the member id.
     */
    public static final int ADD_FAMILY = 0;
    public static final int EDIT_FAMILY = 1;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The activity itself is the click listener for these views, and onClick routes them by
        // id.
        tvGender.setOnClickListener(this);
        tvRelationship.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.parseIntent(getIntent());
    }

    @Override
    protected EditFamilyContract.presenter createPresenter() {
        return new EditFamilyPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_family;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String content) {
        showLoadView(content);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void onClick(View v) {
        // Passes the click to the base class before dispatching by id.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.tvGender:
            mPresenter.onClickGender();
            break;
        case R.id.tvRelationship:
            mPresenter.onClickRelationship();
            break;
        case R.id.tvAddress:
            mPresenter.onClickAddress();
            break;
        case R.id.btnSave:
            mPresenter.onClickSaveOrModify();
            break;
        // This id belongs to the delete icon that showTitleBar adds to the title bar in edit mode,
        // not to a layout view.
        case R.id.iv_delete:
            mPresenter.onClickDelete();
            break;
        }
    }

    @Override
    public String getRealName() {
        // The getters return the raw text as typed, untrimmed, so an empty field gives an empty
        // string.
        return edtName.getText().toString();
    }

    @Override
    public String getAge() {
        return edtAge.getText().toString();
    }

    @Override
    public String getDetailsAddress() {
        return edtAddress.getText().toString();
    }

    @Override
    public String getMobilePhone() {
        return edtMobile.getText().toString();
    }

    /**
     * Exposes tvAddress, the view that shows the region line built in showFamilyData.
     */
    @Override
    public TextView getTvProvice() {
        return tvAddress;
    }

    @Override
    public TextView getTvGender() {
        return tvGender;
    }

    @Override
    public TextView getTvRelationship() {
        return tvRelationship;
    }

    @Override
    public void showFamilyData(FamilyData familyData) {
        edtName.setText(familyData.getRealname());
        // Each setSelection after setText puts the cursor at the end of the filled text.
        edtName.setSelection(edtName.getText().length());
        tvGender.setText(familyData.getGender());
        edtAge.setText(familyData.getAge());
        edtAge.setSelection(edtAge.getText().length());
        edtMobile.setText(familyData.getUsername());
        edtMobile.setSelection(edtMobile.getText().length());
        tvRelationship.setText(familyData.getRelationship());
        String provinceName = familyData.getProvinceName();
        String cityName = familyData.getCityName();
        String districtName = familyData.getDistrictName();
        String townName = familyData.getTownName();
        // The four names are joined by single spaces, for example "A B C D". Java string
        // concatenation writes a null part as "null".
        tvAddress.setText(provinceName + " " + cityName + " " + districtName + " " + townName);
        edtAddress.setText(familyData.getAddress());
        edtAddress.setSelection(edtAddress.getText().length());
    }

    @Override
    public void showTitleBar(String title, boolean isEdit) {
        this.titleBar.setNavTitle(title);
        // Only edit mode gets the delete icon, and its clicks come back through onClick as
        // R.id.iv_delete.
        if (isEdit) {
            this.titleBar
                            .setNavRightImage(R.drawable.ic_delete_white, R.id.iv_delete, this);
        }
    }

    @Override
    public void showEmpty(String content) {

    }
}
