/*
 * Shows the amount due for a gift payment, lets the user pick Alipay or WeChat Pay, and starts the
 * payment. The heart id from the intent extras goes to SendHeartPresenter, which loads the payment
 * details back into showSendPay and runs the chosen payment when the pay button is pressed.
 * PAY_TYPE carries the choice from the row taps to the button: 1 for WeChat Pay and 2 for Alipay,
 * the same codes the presenter switches on. The model's loading calls reach this screen through
 * the presenter's showLoading and hideLoading.
 */
package com.fentedor.mediclientcbd.ui.sendheart;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.RxView.RxView;
import com.fentedor.mediclientcbd.bean.SendHeartBean;
import com.fentedor.mediclientcbd.ui.base.BaseActivity;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.widget.toolbar.TitleBarView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Registered with the activity router under "payHeart"; the heart id is read from the string extra
 * "heartId".
 */
@Router("payHeart")
public class SendHeartActivity extends BaseActivity implements View.OnClickListener ,SendHeartContract.view{
    private TextView tvSendUser;
    private TextView tvSendMoney;
    private TextView tvPayMoney;
    private ImageView ivAliPay;
    private ImageView ivWeixinPay;

    private LinearLayout llAliPay;
    private LinearLayout llWeiXinPay;
    private Button btnPay;

    private SendHeartContract.presenter mPresenter;
    /**
     * Holds the selected payment code that the pay button reads: 1 for WeChat Pay, 2 for Alipay.
     * initView sets it to 2, so Alipay starts out selected.
     */
    public int PAY_TYPE = 0;
    /**
     * Passed to every tracking call in onClick; nothing in this class adds entries, so it stays
     * empty.
     */
    private Map<String, String> map = new HashMap<>();
    private String heartId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.send_heart_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("支付心意");
        titleBar.setNavMenuOnClickListener(new TitleBarView.NavMenuOnClickListener() {
            @Override
            public void navLeftOnclick(View v) {
                 finish();
            }
        });
        getAbstractId();
    }

    private void getAbstractId() {
        // Without extras, heartId stays null, and that null is then sent as the id in both the
        // detail request and the payment request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
           heartId = bundle.getString("heartId");
        }
    }

    @Override
    protected void initView() {
        tvSendUser = (TextView) findViewById(R.id.tv_send_user);
        tvSendMoney = (TextView) findViewById(R.id.tv_send_money);
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        ivAliPay = (ImageView) findViewById(R.id.iv_alipay);
        ivWeixinPay = (ImageView) findViewById(R.id.iv_weixin);
        llAliPay = (LinearLayout) findViewById(R.id.ll_alipay);
        llWeiXinPay = (LinearLayout) findViewById(R.id.ll_weixinpay);
        btnPay = (Button) findViewById(R.id.btn_pay);

        llAliPay.setOnClickListener(this);
        llWeiXinPay.setOnClickListener(this);
        PAY_TYPE = 2;
        selectImage(PAY_TYPE);
        repeatClick();
    }

    private void repeatClick() {
        // throttleFirst lets the first tap through and drops the others for the next 2000 ms. For
        // example, taps at 0 s, 1.5 s and 2.1 s start payments only at 0 s and 2.1 s.
        RxView.clicks(btnPay)
                .throttleFirst(2000L, TimeUnit.MILLISECONDS)//2秒钟内不允许重复点击
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // PAY_TYPE is read at tap time, so the latest row selection is the one
                        // paid. mPresenter must already exist, and initData creates it.
                        mPresenter.commitSend(heartId,PAY_TYPE);
                    }
                });
    }


    @Override
    protected void initData() {
       // start() creates the model, so it must run before getSendData, which forwards straight to
       // that model.
       mPresenter = new SendHeartPresenter(this , this ,dataManager);
       mPresenter.start();
       mPresenter.getSendData(heartId);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showSendPay(SendHeartBean sendHeartBean) {
        tvSendUser.setText(sendHeartBean.getExplanation());
        tvSendMoney.setText("\u00A5" + sendHeartBean.getPrice().getAmount());
        // Only the label is wrapped in bold gray HTML; the amount follows without styling.
        tvPayMoney.setText(Html.fromHtml("<b><font color='#4A4A4A'>" + "合计：" + "</font></b>" + sendHeartBean.getPrice().getAmount()));
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoading(String msg) {
        // An empty or null message falls back to the default loader. The detail request sends "",
        // and the payment requests send the paying string.
        if (!StringUtil.isEmpty(msg)) {
            showLoadView(msg);
        } else {
            showLoadView();
        }
    }

    @Override
    public void hideLoading() {
         hideLoadView();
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



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_alipay:
                // Each row reports a tracking event with the empty map, then stores its payment
                // code and refreshes the check icons.
                RBIUtils.rBIpoint(this, "clk_c_order_pay_alipay", map);
                PAY_TYPE = 2;
                selectImage(PAY_TYPE);
                break;
            case R.id.ll_weixinpay:
                RBIUtils.rBIpoint(this, "clk_c_order_pay_wepay", map);
                PAY_TYPE = 1;
                selectImage(PAY_TYPE);
                break;
        }
    }

    /**
     * 选择支付类型
     *
     * @param position
     */
    private void selectImage(int position) {
        // Both icons are reset first, so exactly one shows as selected for codes 1 and 2; any
        // other code leaves both unselected.
        ivWeixinPay.setImageResource(R.drawable.ic_no_pay);
        ivAliPay.setImageResource(R.drawable.ic_no_pay);
        switch (position) {
            case 1:
                ivWeixinPay.setImageResource(R.drawable.ic_sel_pay);
                break;
            case 2:
                ivAliPay.setImageResource(R.drawable.ic_sel_pay);
                break;

        }

    }

}
