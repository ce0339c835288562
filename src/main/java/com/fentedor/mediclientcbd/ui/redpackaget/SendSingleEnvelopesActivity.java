/*
 * Sends a red packet to a single chat session, using points as the token type. The session id
 * comes from the intent extras and is passed to the presenter to load packet info. The presenter
 * answers through showRedPacket, which stores the usable balance and shows it as the amount hint.
 * Each amount input fires onInputMoney, which enables the send button and copies the amount into
 * the total label. The freeze switch shows or hides the lock-time rows. The send click builds a
 * SendRedPacketData from the label, the remark and the freeze fields, and hands it to the
 * presenter.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketInfoData;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.SendRedPacketContract;
import com.fentedor.mediclientcbd.ui.redpackaget.presenter.SendRedPacketPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.edittext.MoneyEditText;
import com.fentedor.mediclientcbd.widget.edittext.RedpacketDateEditText;
import com.suke.widget.SwitchButton;

/**
 * 个人发送
 */
public class SendSingleEnvelopesActivity extends BaseSwileBackActivity<SendRedPacketContract.presenter> implements MoneyEditText.InputMoneyCallback, SendRedPacketContract.view, SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.edt_money)
    MoneyEditText edtMoney;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.btn_send)
    StateButton btnSend;
    @BindView(R.id.tv_toatlPrice)
    TextView tvToatlPrice;
    @BindView(R.id.mFreezeView)
    View mFreezeView;

    //冻结
    private SwitchButton icSwitch;
    /**
     * Month field for a frozen packet; it is read only when the freeze switch is on.
     */
    private RedpacketDateEditText edtMonth;
    private LinearLayout llLockLayout;
    private TextView tvLockTime;
    /**
     * Stays null when the activity is started without extras; it is passed on as is.
     */
    private String sessionId;
    /**
     * Mirrors the freeze switch state; onCheckedChanged keeps it in step.
     */
    private boolean isFreeze = false;
    //可用积分
    private String usableAmount;

    /**
     * Keeps the button's enabled state and colour in step: the stronger colour when sendable, the
     * pale one when not.
     */
    private void setBtnSendEnable(boolean isEnable) {
        btnSend.setEnabled(isEnable);
        if (isEnable)
            btnSend.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        else
            btnSend.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_F8E6EC));
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.send_red_envelope);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sessionId = bundle.getString("sessionId");
        }
        // Runs even when no extras were given, so the presenter can receive a null session id.
        mPresenter.loadRedPacket(sessionId);
    }

    @Override
    protected void initView() {
        btnSend.setOnClickListener(this);
        edtMoney.setMoneyCallback(this);
        // The freeze controls sit inside the included mFreezeView and are not bound by
        // ButterKnife, so these fields are null until initView has run.
        icSwitch = mFreezeView.findViewById(R.id.ic_switch);
        edtMonth = mFreezeView.findViewById(R.id.edt_month);
        llLockLayout = mFreezeView.findViewById(R.id.ll_lockTime);
        tvLockTime = mFreezeView.findViewById(R.id.tv_lockTime);
        // The listener is attached before the reset below, so any state change made there also
        // updates isFreeze and the rows.
        icSwitch.setOnCheckedChangeListener(this);
        icSwitch.setChecked(false);
        edtMonth.setTextTip(tvLockTime);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        isFreeze = isChecked;
        if (isChecked) {
            llLockLayout.setVisibility(View.VISIBLE);
            tvLockTime.setVisibility(View.VISIBLE);
        } else {
            llLockLayout.setVisibility(View.GONE);
            tvLockTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_send) {
            SendRedPacketData sendRedPacketData = new SendRedPacketData();
            // The amount comes from the total label, which onInputMoney fills, not straight from
            // the money field.
            sendRedPacketData.setAmount(tvToatlPrice.getText().toString());
            sendRedPacketData.setSessionId(sessionId);
            sendRedPacketData.setDesc(edtRemark.getText().toString());
            sendRedPacketData.setPackType(1);//1 个人 3 群组
            sendRedPacketData.setTokentype(CommonUtil.getString(R.string.work_point));//token 类型
            // A personal packet always has exactly one share.
            sendRedPacketData.setSharenum("1");
            sendRedPacketData.setHasFreeze(isFreeze);
            // Holds null if showRedPacket has not arrived yet when the user taps send.
            sendRedPacketData.setBalance(usableAmount);
            if (isFreeze) {
                // Without freezing, no month is set on the request.
                sendRedPacketData.setMonth(edtMonth.getText().toString());
            }
            mPresenter.sendRedPacket(getSupportFragmentManager(), sendRedPacketData);
        }
    }

    @Override
    public void onInputMoney(boolean isEnble, String money) {
        // The money field decides whether the input can be sent; this only reflects its verdict.
        setBtnSendEnable(isEnble);
        tvToatlPrice.setText(money);
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showRedPacket(RedPacketInfoData redPacketInfoData) {
        // Kept so that the send request can carry the balance that was shown to the user.
        usableAmount = redPacketInfoData.getUsableAmount();
        edtMoney.setHint(CommonUtil.getString(R.string.available) + redPacketInfoData.getUsableAmount());
    }

    @Override
    protected SendRedPacketContract.presenter createPresenter() {
        return new SendRedPacketPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.send_single_envelopes_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
