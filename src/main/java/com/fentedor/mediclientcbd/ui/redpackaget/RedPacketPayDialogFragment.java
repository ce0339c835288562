/*
 * Bottom sheet for paying to send a red packet, built from a SendRedPacketData passed in the
 * arguments. It first shows a summary panel, and the pay button slides in a password panel. A
 * completed password is stored in the data and sent through the presenter. The presenter then
 * drives the view: showLoading swaps the password panel for a spinner, and
 * showSendRedPacketSuccess returns the data with its new id to the host activity and finishes it.
 * showPasswordError clears the entry and shows the password panel again.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseBottomDialogFragment;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.RedPacketPayContract;
import com.fentedor.mediclientcbd.ui.redpackaget.presenter.RedPacketPayPresenter;

/**
 * 红包发送--支付
 */
public class RedPacketPayDialogFragment extends BaseBottomDialogFragment<RedPacketPayContract.presenter> implements GridPasswordView.OnPasswordChangedListener , RedPacketPayContract.view {

    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_payPwd)
    RelativeLayout rlPayPwd;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_redPacketType)
    TextView tvRedPacketType;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.btn_pay)
    StateButton btnPay;
    @BindView(R.id.pswView)
    GridPasswordView mPasswordView;

    /**
     * Filled by parseIntent; when it is absent, no fields are shown and a finished password is
     * ignored.
     */
    private SendRedPacketData mRedPacketData;

    @Override
    protected void initData() {
        if(mRedPacketData!=null){
            tvTotalPrice.setText(mRedPacketData.getAmount());
            tvUnit.setText(mRedPacketData.getTokentype());
            tvBalance.setText(mRedPacketData.getBalance());

            // Types 1 and 2 share the ordinary label and type 3 gets the luck label; any other
            // type leaves the label as laid out.
            switch (mRedPacketData.getPackType()){
                case 1:
                case 2:
                    tvRedPacketType.setText(R.string.send_ordinary_redpacket);
                    break;
                case 3:
                    tvRedPacketType.setText(R.string.send_luck_redpacket);
                    break;
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pay_dialog_fragment;
    }

    @Override
    protected void initView(View view) {
        btnPay.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        mPasswordView.setOnPasswordChangedListener(this);
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        if(bundle!=null){
            mRedPacketData = bundle.getParcelable("data");
        }
    }

    @Override
    protected RedPacketPayContract.presenter createPresenter() {
        return new RedPacketPayPresenter(getContext());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_pay){
            pay();
        }else if(id == R.id.iv_close){
            hideInputSoft();
            dismiss();
        }
    }

    // 隐藏键盘
    private void hideInputSoft() {
        AppUtil.hideInputSoft(getContext(),mPasswordView.getEditText());
    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        // Fires once the grid is full. The password is written into the shared data object, which
        // is then passed whole to the presenter.
        hideInputSoft();
        if(mRedPacketData !=null){
            mRedPacketData.setPassword(psw);
            mPresenter.sendRedPacket(mRedPacketData);
        }
    }

    private void pay(){
        // 加载动画效果
        Animation rightOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left);
        Animation rightInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
        // The summary slides out while the password panel slides in. Visibility is set right after
        // each animation starts, so the final state does not wait for the animations.
        rlPay.startAnimation(rightOutAnimation);
        rlPay.setVisibility(View.GONE);
        rlPayPwd.startAnimation(rightInAnimation);
        rlPayPwd.setVisibility(View.VISIBLE);
        // Focus is forced onto the password input 300 ms later, on the UI thread.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mPasswordView.forceInputViewGetFocus();
            }
        },300);

    }

    @Override
    public void showLoading(String text) {
        // The password panel is hidden here, so showPasswordError has to make it visible again.
        rlPayPwd.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void showSendRedPacketSuccess(String redPacketId) {
        if(mRedPacketData !=null){
            // The server id is stored in the same data object, which goes back under "data" with
            // RESULT_OK. Finishing the host activity also removes this sheet.
            mRedPacketData.setRedpacketId(redPacketId);
            Intent intent = new Intent();
            intent.putExtra("data", mRedPacketData);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void showPasswordError() {
        // Clearing first lets the user retype the full password, and onInputFinish fires again
        // when the grid refills.
        mPasswordView.clearPassword();
        rlPayPwd.setVisibility(View.VISIBLE);
        mPasswordView.forceInputViewGetFocus();
    }
}
