/*
 * Displays one referral: patient fields, a remark, image, audio and record lists, a bottom action
 * button and a forward icon in the title bar. ReferralDetailsPresenter does the work: the activity
 * gives it the three recycler views, asks it to load the referral by the intent's id, and relays
 * clicks, pause and activity results to it. The presenter answers through showReferralDetails and
 * showBottomButton and can reach the button and the icon through the getters. An RxBus
 * subscription, live from initView until onDestroy, asks the presenter to update the referral
 * after a forward succeeds.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.referral.ReferralData;
import com.fentedor.mediclientcbd.ui.referral.contract.ReferralDetailsContract;
import com.fentedor.mediclientcbd.ui.referral.presenter.ReferralDetailsPresenter;

public class ReferralDetailsActivity extends BaseSwileBackActivity<ReferralDetailsContract.presenter>
        implements ReferralDetailsContract.view {

    /**
     * Referral id from the "id" extra. It is null when the intent has no extras, and the same
     * value goes to every presenter call.
     */
    private String id;
    /**
     * Forward icon in the title bar. It starts hidden, and the presenter can reach it through
     * getForwardButtonm.
     */
    private View mViewForward;

    @BindView(R.id.nov_patient_name)
    NormalOptionView novPatientName;

    @BindView(R.id.nov_patient_phone)
    NormalOptionView novPatientPhone;

    @BindView(R.id.nov_contracted)
    NormalOptionView novContracted;

    @BindView(R.id.nov_referral_requirement)
    NormalOptionView novRequirement;

    @BindView(R.id.rv_details)
    XRecyclerView rvDetails;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.btn_referral)
    StateButton btnReferral;

    @BindView(R.id.rv_audio)
    XRecyclerView rvAudioRecyclerView;

    @BindView(R.id.rv_records)
    XRecyclerView mXRecyclerViewRecords;

    @Override
    protected ReferralDetailsContract.presenter createPresenter() {
        return new ReferralDetailsPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_referral_details;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // Only the extras bundle is null-checked here, not the intent itself.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        // All three lists are set up before the details are requested, so the presenter has them
        // ready when the data arrives.
        mPresenter.createRecyclerView(rvDetails);
        mPresenter.onInitAudioRecyclerView(rvAudioRecyclerView);
        mPresenter.onInitRecordsRecyclerView(mXRecyclerViewRecords);
        mPresenter.getReferralDetails(id);
    }

    @Override
    protected void initTitle() {
        // The icon gets the id R.id.right and this activity as its listener, which is how the
        // forward case in onClick is reached.
        mViewForward = titleBar.setNavRightImage(R.drawable.ic_forward, R.id.right, this);
        mViewForward.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // This registration is paired with unregister in onDestroy, so the bus does not keep
        // delivering to a destroyed activity.
        RxBus.getDefault().register(this);
        btnReferral.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_referral:
                mPresenter.onClickReferralButton(id);
                break;
            case R.id.right:
                mPresenter.onClickForward(id);
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is told of the pause after the base activity has handled it.
        mPresenter.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is handed to the presenter without being
        // checked here.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(
            tags = {
                    @Tag("share_friends_message_success")
            }
    )
    public void onForwardSuccessEvent(RefreshEvent event) {
        // Events that arrive while mPresenter is null are dropped.
        if (mPresenter != null) {
            mPresenter.updateForwardReferral(id);
        }
    }

    @Override
    public void showBottomButton(boolean visible, String text) {
        // The text is replaced only when the button is shown. GONE also frees the button's layout
        // space.
        if (visible) {
            btnReferral.setVisibility(View.VISIBLE);
            btnReferral.setText(text);
        } else {
            btnReferral.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReferralDetails(ReferralData data) {
        titleBar.setNavTitle(data.getTitleText());
        novPatientName.setRightText(data.getPatientName());
        novPatientPhone.setRightText(data.getMobile());
        novContracted.setRightText(data.getIsSign());
        novRequirement.setRightText(data.getTransferType());
        // The remark row is hidden when the remark is null or empty, so no blank text area shows.
        if (!StringUtil.isEmpty(data.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(data.getRemark());
        } else {
            tvRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public StateButton getBottomButton() {
        return btnReferral;
    }

    @Override
    public View getForwardButtonm() {
        return mViewForward;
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
