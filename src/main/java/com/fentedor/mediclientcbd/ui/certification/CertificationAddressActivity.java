/*
 * Address-entry screen that forwards taps on the area row, the street row and the save button to
 * its presenter. The presenter calls back showArea and showStreet to fill in the text views. Save
 * hands over the address field's current content. The loading and empty callbacks do nothing here.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.personal.AreaData;
import com.fentedor.mediclientcbd.ui.certification.contract.CertificationAddressContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.CertificationAddressPresenter;

public class CertificationAddressActivity extends BaseSwileBackActivity<CertificationAddressContract.presenter> implements CertificationAddressContract.view {

    @BindView(R.id.ll_area)
    LinearLayout linArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_street)
    LinearLayout linStreet;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.edt_address)
    AutoDeleteEditText edtAddress;
    @BindView(R.id.btn_save)
    StateButton btnSave;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certification_address;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.set_address);
        titleBar.setBottomLineGone(false);
    }

    @Override
    protected void initView() {
        // The activity itself is the listener for all three views, and onClick dispatches by view
        // id.
        linArea.setOnClickListener(this);
        linStreet.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    protected CertificationAddressContract.presenter createPresenter() {
        return new CertificationAddressPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees each click before this id dispatch runs.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ll_area){
            mPresenter.selectArea();
        }else if(id == R.id.ll_street){
            mPresenter.selectStreet();
        }else if(id == R.id.btn_save){
            // Passes the field's Editable from getText(), not a String snapshot.
            mPresenter.saveAddress(edtAddress.getText());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses the foreground.
        AppUtil.closeInputMethod(this);
    }

    /**
     * 显示区域
     */
    @Override
    public void showArea(AreaData p, AreaData c, AreaData a) {
        // Joins the three names in the order p, c, a with no separator. A null argument throws
        // NullPointerException here.
        tvArea.setText(p.getName() + c.getName() + a.getName());
        // The street is cleared whenever a new area is shown, so a street picked for the old area
        // is not left on screen.
        tvStreet.setText("");
    }

    /**
     * 显示街道
     * @param street
     */
    @Override
    public void showStreet(AreaData street) {
        tvStreet.setText(street.getName());
    }

    @Override
    public void showLoading(String tipContent) {}

    @Override
    public void hideLoading() {}

    @Override
    public void showEmpty(String emptyTip) {}
}
