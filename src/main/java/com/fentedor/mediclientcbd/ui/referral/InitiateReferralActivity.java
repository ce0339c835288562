/*
 * Form for creating a referral. It holds the patient name and phone, a contract choice, a referral
 * need and a referral text, plus detail and audio lists that the presenter builds. Most actions go
 * to the presenter, which also gets activity results and fills the form back through
 * onShowPatientInfo and showReceiveName. submit checks the five required inputs in order, copies
 * them into the presenter's referral data object, and only then calls startReferral. This way,
 * that path always hands the presenter a fully filled object.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.RadioRightView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.referral.contract.InitiateReferralContract;
import com.fentedor.mediclientcbd.ui.referral.presenter.InitiateReferralPresenter;
import com.fentedor.mediclientcbd.util.ToastUtil;

/**
 * 创建转诊
 */

public class InitiateReferralActivity extends BaseSwileBackActivity<InitiateReferralContract.presenter>
        implements InitiateReferralContract.view {

    /**
     * The name is a plain EditText read with getText, while the phone uses EditRightView and is
     * read with getRightText.
     */
    @BindView(R.id.erv_patient_name)
    EditText ervPatientName;

    @BindView(R.id.erv_patient_phone)
    EditRightView ervPatientPhone;
    @BindView(R.id.rrv_contract)
    RadioRightView rrvContract;
    @BindView(R.id.rrv_requirement)
    RadioRightView rrvRequirement;
    /**
     * Bound to the treatment plan view but used as the referral text; submit reads it as the
     * remark.
     */
    @BindView(R.id.tv_treatment_plan)
    TextView tvRemark;
    @BindView(R.id.rv_details)
    XRecyclerView rvDetails;

    @BindView(R.id.tv_add)
    TextView tvAddInfo;
    @BindView(R.id.btn_start_referral)
    StateButton tvStartReferral;
    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R.id.iv_right)
    ImageView ivPatientRight;
    @BindView(R.id.view_bottom_line)
    View mBottomLine;
    @BindView(R.id.xrv_audio)
    XRecyclerView mXRecyclerViewAudio;
    @BindView(R.id.ll_service_name)
    LinearLayout mLlServiceName;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    @Override
    protected InitiateReferralContract.presenter createPresenter() {
        return new InitiateReferralPresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.createRecyclerView(rvDetails);
        mPresenter.onCreateAudioRecyclerView(mXRecyclerViewAudio);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.referral_invoices_input);
        titleBar.setNavRightText(R.string.record, R.id.right, this);
    }

    @Override
    protected void initView() {
        // Limits the phone keyboard to digits; this does not check length or format.
        ervPatientPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvStartReferral.setOnClickListener(this);
        tvAddInfo.setOnClickListener(this);
        ivPatientRight.setOnClickListener(this);
        mLlServiceName.setOnClickListener(this);
    }

    @Override
    public void showEmpty(String content) {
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
        super.onClick(v);
        switch (v.getId()) {
            // The title's right text carries id R.id.right from initTitle, so this case opens
            // ReferralMinutesActivity.
            case R.id.right:
                gotoActivity(ReferralMinutesActivity.class);
                break;
            case R.id.btn_start_referral:
                submit();
                break;
            case R.id.tv_add:
                mPresenter.onClickAddInfo();
                break;
            case R.id.iv_right:
                mPresenter.onClickSelectContact();
                break;
            case R.id.ll_service_name:
                mPresenter.onClickSelectServiceContact();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
        // Closing the keyboard on pause keeps it from staying open over the next screen.
        AppUtil.closeInputMethod(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_initiate_referral;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * These getters let the presenter change the add-info label, the text view, the bottom line
     * and the scroll view itself.
     */
    @Override
    public TextView getAddInfoTextView() {
        return tvAddInfo;
    }

    @Override
    public TextView getMarkTextView() {
        return tvRemark;
    }

    @Override
    public View getBottomLine() {
        return mBottomLine;
    }

    @Override
    public NestedScrollView getNestedScrollView() {
        return mNestedScrollView;
    }

    @Override
    public void onShowPatientInfo(String patientName, String phone) {
        // Each value is set only when non-empty, so a partial result keeps what the user typed in
        // the other field; the cursor is moved to the end of the name.
        if (!StringUtil.isEmpty(patientName)) {
            ervPatientName.setText(patientName);
            ervPatientName.setSelection(patientName.length());
        }
        if (!StringUtil.isEmpty(phone)) {
            ervPatientPhone.setRightText(phone);
        }

    }

    @Override
    public void showReceiveName(String name) {
        mTvServiceName.setText(name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after the base handling, so the presenter can act on the
        // requests it started.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public void submit() {
        // The checks run in field order and stop at the first empty one, so each tap shows only
        // one toast. For example, with name and phone filled but no contract choice, the user sees
        // only the contract prompt.
        if (TextUtils.isEmpty(ervPatientName.getText().toString())) {
            ToastUtil.normal("请输入患者姓名");
            return;
        }
        if (TextUtils.isEmpty(ervPatientPhone.getRightText())) {
            ToastUtil.normal("请输入患者手机号码");
            return;
        }
        // An empty radio selection string means no option is picked.
        if (TextUtils.isEmpty(rrvContract.getRadioSelect())) {
            ToastUtil.normal("请选择是否与您签约");
            return;
        }
        if (TextUtils.isEmpty(rrvRequirement.getRadioSelect())) {
            ToastUtil.normal("请选择转诊需求");
            return;
        }
        if (TextUtils.isEmpty(tvRemark.getText().toString())) {
            ToastUtil.normal("请输入转诊信息");
            return;
        }
        // Values are written only after all checks pass, so a failed check leaves the referral
        // data unchanged.
        mPresenter.getReferralData().setPatientName(ervPatientName.getText().toString());
        mPresenter.getReferralData().setMobile(ervPatientPhone.getRightText());
        mPresenter.getReferralData().setIsSign(rrvContract.getRadioSelect());
        mPresenter.getReferralData().setTransferType(rrvRequirement.getRadioSelect());
        mPresenter.getReferralData().setRemark(tvRemark.getText().toString());
        mPresenter.startReferral();
    }


}
