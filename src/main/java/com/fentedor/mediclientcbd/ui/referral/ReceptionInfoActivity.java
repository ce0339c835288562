/*
 * Shows the receiver and receiving hospital for a referral, lets the user edit the department and
 * pick a reception time, then confirms the receipt. Data comes in from ReceptionInfoPresenter
 * through the show callbacks and goes out through presenter calls made on click. The referral id
 * read from the launching intent is the only state passed back on confirm. On success the activity
 * returns RESULT_OK with the presenter's intent to its caller and closes.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.referral.contract.ReceptionInfoContract;
import com.fentedor.mediclientcbd.ui.referral.presenter.ReceptionInfoPresenter;

public class ReceptionInfoActivity extends BaseSwileBackActivity<ReceptionInfoContract.presenter>
        implements ReceptionInfoContract.view {

    /**
     * Referral id from the "id" intent extra. It stays null when the extra is absent and is passed
     * to the presenter unchanged.
     */
    private String id;

    @BindView(R.id.nv_Receiver)
    NormalOptionView nvReceiver;

    @BindView(R.id.nv_receive_hospatil)
    NormalOptionView nvReceiveHospatil;

    @BindView(R.id.edt_department)
    EditText edtDepartment;

    @BindView(R.id.tv_receptionTime)
    TextView tvReceptionTime;

    @BindView(R.id.btn_referral)
    StateButton btnReferral;

    @Override
    protected ReceptionInfoContract.presenter createPresenter() {
        return new ReceptionInfoPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reception_info;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }

        // Receiver details are requested once, here; the presenter answers through
        // showReceiverInfo and showReceptionTime.
        mPresenter.getReceiverInfo();

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.reception_info);
    }

    @Override
    protected void initView() {
        // Both views route their clicks to onClick below, which dispatches by view id.
        tvReceptionTime.setOnClickListener(this);
        btnReferral.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The base handling runs before the switch; ids not listed here get no further action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_receptionTime:
                mPresenter.onClickReceptionTime();
                break;
            case R.id.btn_referral:
                // The department is read from the edit text at click time, so it sends either what
                // the user typed or the value prefilled by showReceiverInfo.
                mPresenter.onClickConfirmReceiver(id, edtDepartment.getText().toString());
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the activity pauses, since the department field may
        // hold focus.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showConfirmReferralSuccess(Intent intent) {
        // The caller gets the presenter-built intent with RESULT_OK in its onActivityResult, and
        // finish then ends this screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showReceiverInfo(String receiver, String hostpital, String department) {
        nvReceiver.setRightText(receiver);
        nvReceiveHospatil.setRightText(hostpital);
        // An empty or null department leaves the field untouched. Otherwise the cursor is put at
        // the end, e.g. after the 10-character "Cardiology" the selection is 10.
        if (!StringUtil.isEmpty(department)) {
            edtDepartment.setText(department);
            edtDepartment.setSelection(department.length());
        }
    }

    @Override
    public void showReceptionTime(String time) {
        tvReceptionTime.setText(time);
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
    public void showEmpty(String emptyText) {

    }
}
