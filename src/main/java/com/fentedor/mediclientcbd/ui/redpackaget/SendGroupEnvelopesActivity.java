/*
 * Lets a user send red packets to a group session, keeping an amount field, a packet count, a
 * shown total and an optional freeze period in step. On start the screen sets up type 3, reads
 * sessionId from the extras and asks the presenter for the usable balance and group size, which
 * arrive in showRedPacket. Every amount or count input runs changeButtonEnable and then
 * inputCalculate, which recompute the send button state and the total. Toggling the type converts
 * the amount field between a total (type 3) and a per-packet amount (type 2). The send click packs
 * the current values into a SendRedPacketData for the presenter.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketInfoData;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.SendRedPacketContract;
import com.fentedor.mediclientcbd.ui.redpackaget.presenter.SendRedPacketPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.edittext.MoneyEditText;
import com.fentedor.mediclientcbd.widget.edittext.NumEditText;
import com.fentedor.mediclientcbd.widget.edittext.RedpacketDateEditText;
import com.suke.widget.SwitchButton;

import java.math.BigDecimal;

/**
 * @brief 发红包页面
 */

public class SendGroupEnvelopesActivity extends BaseSwileBackActivity<SendRedPacketContract.presenter>
        implements MoneyEditText.InputMoneyCallback, SendRedPacketContract.view, NumEditText.InputNumCallback, SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.btn_send)
    StateButton btnSend;
    @BindView(R.id.edt_money)
    MoneyEditText edtMoney;
    @BindView(R.id.edt_rpNumber)
    NumEditText edtRedPacketNum;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.tv_rp_tip)
    TextView tvRpTip;
    @BindView(R.id.tv_rpType)
    TextView tvRpType;
    @BindView(R.id.tv_GroupNumber)
    TextView tvGroupNumber;
    @BindView(R.id.tv_toatlPrice)
    TextView tvToatlPrice;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.mFreezeView)
    View mFreezeView;

    private String sessionId;
    private SwitchButton icSwitch;


    private int redPacketNum = 0;
    private double amountPrice = 0;
    private RedpacketDateEditText edtMonth;
    private LinearLayout llLockLayout;
    private TextView tvLockTime;
    /**
     * Mirrors the freeze switch; when true the month text is added to the send data.
     */
    private boolean isFreeze = false;
    /**
     * 3 means the amount field holds the total; 2 means it holds one packet's amount and the total
     * is amount times count.
     */
    private int redPacketType = 3;
    /**
     * Null until showRedPacket runs, and sent as-is with the send data.
     */
    private String usableAmount;

    @Override
    protected SendRedPacketContract.presenter createPresenter() {
        return new SendRedPacketPresenter(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.send_group_envelopes_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.send_red_envelope);
    }

    @Override
    protected void initView() {
        tvRpType.setOnClickListener(this);
        edtMoney.setMoneyCallback(this);
        edtRedPacketNum.setInputNumCallback(this);
        btnSend.setOnClickListener(this);
        icSwitch = (SwitchButton) mFreezeView.findViewById(R.id.ic_switch);
        edtMonth = (RedpacketDateEditText) mFreezeView.findViewById(R.id.edt_month);
        llLockLayout = (LinearLayout) mFreezeView.findViewById(R.id.ll_lockTime);
        tvLockTime = (TextView) mFreezeView.findViewById(R.id.tv_lockTime);
        icSwitch.setOnCheckedChangeListener(this);
        // Starts with freeze off so the lock rows match isFreeze's initial false.
        icSwitch.setChecked(false);
        // The month field is handed the lock-time text view to show its tip in.
        edtMonth.setTextTip(tvLockTime);
    }

    @Override
    protected void initData() {
        // Labels must match redPacketType before any input arrives.
        changeRpType(redPacketType);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sessionId = bundle.getString("sessionId");
        }
        // sessionId stays null when the intent has no extras, and the load still runs.
        mPresenter.loadRedPacket(sessionId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_rpType:    //切换红包类型
                // The click toggles between the two types, then relabels and converts the amount
                // already typed.
                if (redPacketType == 3) {
                    redPacketType = 2;
                } else {
                    redPacketType = 3;
                }
                changeRpType(redPacketType);
                changeRedPacketType();
                break;
            case R.id.btn_send:
                SendRedPacketData data = new SendRedPacketData();
                // The amount sent is the shown total, not the amount field, so for type 2 it is
                // amount times count.
                data.setAmount(tvToatlPrice.getText().toString());
                data.setSharenum(edtRedPacketNum.getText().toString());
                data.setSessionId(sessionId);
                data.setDesc(edtRemark.getText().toString());
                data.setPackType(redPacketType);
                data.setTokentype(CommonUtil.getString(R.string.work_point));
                data.setHasFreeze(isFreeze);
                data.setBalance(usableAmount);
                if (isFreeze) {
                    // The month is only included when freezing; otherwise it is left unset.
                    data.setMonth(edtMonth.getText().toString());
                }
                mPresenter.sendRedPacket(getSupportFragmentManager(), data);
                break;
        }
    }

    private void changeRpType(int type) {
        switch (type) {
            case 2:
                tvRpTip.setText(R.string.rp_group_ordinary_tip);
                tvRpType.setText(R.string.luck_rp);
                tvMoneyType.setText(R.string.single_money);
                break;
            case 3:
                tvRpTip.setText(R.string.rp_group_luck_tip);
                tvRpType.setText(R.string.ordinary_rp);
                tvMoneyType.setText(R.string.total_amount);
                break;
        }
    }
    private void changeButtonEnable() {
        //红包金额
        String moneyPrice = edtMoney.getText().toString();
        // Empty text or text starting with a point counts as an amount of zero.
        if (!StringUtil.isEmpty(moneyPrice) && !moneyPrice.startsWith(".")) {
            amountPrice = new BigDecimal(moneyPrice).doubleValue();
        } else {
            amountPrice = 0d;
        }

        //红包数
        String redPacketNumStr = edtRedPacketNum.getText().toString();
        // A count that is empty or fails the number check counts as zero, keeping the button
        // disabled.
        if (!StringUtil.isEmpty(redPacketNumStr) && StringUtil.isNumber(redPacketNumStr)) {
            redPacketNum = new BigDecimal(redPacketNumStr).intValue();
        } else {
            redPacketNum = 0;
        }

        // Both amount and count must be above zero, for example 10 and 0 leaves the button
        // disabled and pale.
        boolean canSend = amountPrice > 0 && redPacketNum > 0;
        btnSend.setEnabled(canSend);
        if (canSend) {
            btnSend.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        } else {
            btnSend.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_F8E6EC));
        }
    }

    /**
     * 改变红包的类型
     */
    private void changeRedPacketType() {
        if (redPacketType == 3) {
            // Back to the total type: the amount field takes the last computed total, so 3.3333
            // times 3 turns back into 10.00.
            String totalPrice = tvToatlPrice.getText().toString();
            edtMoney.setText(totalPrice);
        } else if (redPacketType == 2) {
            String moneyPrice = edtMoney.getText().toString();
            String redPacketNumStr = edtRedPacketNum.getText().toString();
            // An empty amount or count, or an amount starting with a point, leaves the money field
            // unchanged.
            if (moneyPrice == null || moneyPrice.isEmpty() || moneyPrice.startsWith(".") ||
                    redPacketNumStr == null || redPacketNumStr.isEmpty())
                return;
            BigDecimal moneyPriceBigDecimal = new BigDecimal(moneyPrice);
            BigDecimal redPacketNumBigDecimal = new BigDecimal(redPacketNumStr);
            // A count of zero is skipped, which avoids dividing by zero and leaves the amount
            // unchanged.
            if (redPacketNumBigDecimal.floatValue() > 0) {
                // Example: amount 10 and count 3 give 3.3333, rounded half up to four places.
                BigDecimal result = moneyPriceBigDecimal.divide(redPacketNumBigDecimal, 4, BigDecimal.ROUND_HALF_UP);
                edtMoney.setText(result.toString());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen loses focus.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void onNumInput(int num) {
        // Button state is refreshed before the total so both see the same field text.
        changeButtonEnable();
        inputCalculate();
    }

    @Override
    public void onInputMoney(boolean isTag, String money) {
        // The raw input is shown first, then inputCalculate replaces it with the rounded total.
        tvToatlPrice.setText(money);
        changeButtonEnable();
        inputCalculate();
    }


    private void inputCalculate() {
        // This local shadows the field of the same name, so the field is left unchanged here; -1
        // marks a count that is missing or not a number.
        int redPacketNum = -1;
        String num = edtRedPacketNum.getText().toString();
        if (!StringUtil.isEmpty(num) && StringUtil.isNumber(num)) {
            redPacketNum = new BigDecimal(num).intValue();
        }
        String rpPrice = edtMoney.getText().toString();
        float money = 0;
        if (!StringUtil.isEmpty(rpPrice) && !rpPrice.startsWith(".")) {
            money = new BigDecimal(rpPrice).floatValue();
        }

        if (redPacketNum > 0 && money > 0) {
            if (this.redPacketType == 3) {
                // Type 3 rounds the typed total to two places, for example 10.005 becomes 10.01.
                BigDecimal total = new BigDecimal(rpPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                //红包总额 每次输入都重新计算
                tvToatlPrice.setText(total.toString());
            } else if (this.redPacketType == 2) {
                // Type 2 multiplies per-packet amount by count, for example 3.3333 times 3 is
                // 9.9999, shown as 10.00.
                BigDecimal total = new BigDecimal(rpPrice).multiply(new BigDecimal(redPacketNum)).setScale(2, BigDecimal.ROUND_HALF_UP);
                //红包总额 每次输入都重新计算
                tvToatlPrice.setText(total.toString());
            }
        } else {
            // A missing or zero count or amount resets the shown total to 0.00.
            tvToatlPrice.setText("0.00");
        }
    }


    @Override
    public void showRedPacket(RedPacketInfoData data) {
        usableAmount = data.getUsableAmount();
        // The usable balance is shown as the amount field's hint, after the localized prefix.
        edtMoney.setHint(CommonUtil.getString(R.string.available)+ data.getUsableAmount());
        tvGroupNumber.setText(String.format(CommonUtil.getString(R.string.current_group_number),data.getGroupNum()));
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The flag is set first so a send after this toggle picks up the new freeze state.
        isFreeze = isChecked;
        if (isChecked) {
            llLockLayout.setVisibility(View.VISIBLE);
            tvLockTime.setVisibility(View.VISIBLE);
            // Scrolls to the bottom after the lock rows are shown so they come into view.
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        } else {
            llLockLayout.setVisibility(View.GONE);
            tvLockTime.setVisibility(View.GONE);
        }
    }


}
