/*
 * Lets the user pay an order, identified by abstractId, with WeChat Pay or Alipay, optionally
 * applying a coupon picked on the voucher screen. On create, getData fetches the order's payment
 * details; its response fills payShowData and rblBean and refreshes the view through upDataView. A
 * coupon returned to onActivityResult is stored in couponIds and triggers a refetch. The pay
 * button dispatches on PAY_TYPE to payWX or payzfb, which post abstractId and couponIds to a
 * prepay endpoint and then either hand off to the payment SDK or, when nothing is left to pay,
 * open PaySuccessActivity directly. Alipay results come back from a worker thread through
 * mHandler.
 */
package com.fentedor.mediclientcbd.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.application.MediClientApplication;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.PayData;
import com.fentedor.mediclientcbd.bean.PayShowData;
import com.fentedor.mediclientcbd.bean.RblBean;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.pay.PayResult;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.utils.Utils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付界面
 **/
public class PaymentOrderActivity extends BaseSwileBackActivity {

    private Button btnRight;
    private TextView tvTitle;
    private TextView tvName;
    private ImageButton ivBack;

    private TextView tvPayPrice;
    private Button btnPay;


    private TextView tvServiceName;
    private TextView tvServiceProvider;
    private TextView tvServicePrice;

    private ImageView imageWeixin;
    private ImageView imageZfb;
    private TextView tvTicket;
    private LinearLayout layoutTicket;


    // 埋点统计数据
    private RblBean rblBean;
    /**
     * Passed unchanged to every RBIUtils call in this class; nothing here adds entries to it.
     */
    private Map<String, String> map = new HashMap<String, String>();

    //微信支付
    private IWXAPI msgApi = null;
    /**
     * Taken from the launching extras at first, then replaced by the server's value in upDataView
     * once the order data loads.
     */
    private String abstractId;


    /**
     * Starts as an empty instance and is handed to JsonUtils.getOrderPayData to be filled; the
     * view is refreshed only when that call returns non-null.
     */
    private PayShowData payShowData = new PayShowData();
    private PayData payData = new PayData();

    /**
     * 0 means no method is chosen, and the pay button then only shows a toast. initViewById sets
     * it to 1, so WeChat is preselected.
     */
    public int PAY_TYPE = 0;//判断 用户的微信支付还是支付宝支付  1微信  2支付宝

    private LinearLayout ll_weixinPay;
    private LinearLayout ll_payZfb;

    private ImageView ivOrderStatus;
    private Bundle bundle;//传数据用的全局变量

    /**
     * Stays 0 until the voucher screen returns a coupon, and is sent as-is to both prepay
     * endpoints.
     */
    private int couponIds;//优惠券Id

    private ImageView ivDrawbackOrCancel;

    private LinearLayout patientView;
    private View patientLine;

    /************************** 开始支付宝支付 ***************************/
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // This handler is created on the main thread, so the Alipay worker thread posts its result
        // here to safely update the UI and start activities.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the raw result string that PayTask.pay returned in payzfb's
                    // worker thread.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (!StringUtils.isEmpty(resultStatus)) {
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // On success the code logs the payok event, asks the home page to
                            // refresh, opens the success screen with the server's abstractId, and
                            // returns RESULT_OK with the cancel flag before closing.
                            RBIUtils.rBIpoint(PaymentOrderActivity.this,
                                    "dis_c_order_pay_payok", map);
                            sendBroadcast(
                                    new Intent().setAction("com.fentedor.client.refresh.home.page"));

                            bundle = new Bundle();
                            bundle.putString("abstractId", payShowData.getAbstractId());
                            startActivity(com.fentedor.mediclientcbd.activity.PaySuccessActivity.class, bundle);

                            Intent intent = new Intent();
                            intent.putExtra("是否取消该订单", true);
                            setResult(Activity.RESULT_OK, intent);
                            defaultFinish();
                        }

                        // Every other recognised code only shows a toast and leaves this screen
                        // open, so the user can try again.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showMessage("支付处理中");
                        }
                        if (TextUtils.equals(resultStatus, "4000")) {
                            ToastUtil.showMessage("支付失败");
                        }
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showMessage("用户取消支付");
                        }
                        if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtil.showMessage("网络连接错误");
                        }

                    }
                    break;
                }
                case 2: {
                    // 查询支付宝账户
                    Runnable checkRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask payTask = new PayTask(PaymentOrderActivity.this);
                            // 查询是否有支付宝账户
                            boolean isExist = payTask.checkAccountIfExist();
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = isExist;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread checkThread = new Thread(checkRunnable);
                    checkThread.start();
                    break;
                }
                default:
                    break;
            }
        }

    };

    /************************** 结束支付宝支付 ***************************/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        AppActivityManager.getInstance().addActivity(this);
        //微信支付注册
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // Registration happens here in onCreate, so it has already run before payWX can call
        // sendReq.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            abstractId = bundle.getString("abstractId");
            // The id is also stored on the application object, in addition to this field.
            MediClientApplication.getInstance().setAbstractId(abstractId);
        }

        tvServiceName = (TextView) findViewById(R.id.textview_server_title);
        tvServiceProvider = (TextView) findViewById(R.id.textview_server_provide);

        tvServicePrice = (TextView) findViewById(R.id.textview_server_price);

        ll_weixinPay = (LinearLayout) findViewById(R.id.pay_weixin);
        ll_weixinPay.setOnClickListener(this);

        ll_payZfb = (LinearLayout) findViewById(R.id.pay_zfb);
        ll_payZfb.setOnClickListener(this);

        imageWeixin = (ImageView) findViewById(R.id.pay_weixin_image);
        imageZfb = (ImageView) findViewById(R.id.pay_zfb_image);

        layoutTicket = (LinearLayout) findViewById(R.id.layout_ticket);
        layoutTicket.setOnClickListener(this);

        tvTicket = (TextView) findViewById(R.id.textView_ticket);
        tvTicket.setText("");

        tvPayPrice = (TextView) findViewById(R.id.textView_realprice);
        ivOrderStatus = (ImageView) findViewById(R.id.ivOrderStatus);
        ivDrawbackOrCancel = (ImageView) findViewById(R.id.ivDrawbackOrCancel);

        patientView = (LinearLayout) findViewById(R.id.patientView);
        patientLine = findViewById(R.id.patientLine);

        btnPay = (Button) findViewById(R.id.button_payment);
        btnPay.setOnClickListener(this);

        // 获取订单支付信息
        getData(true);

        //支付类型用微信支付
        PAY_TYPE = 1;
        // Runs after PAY_TYPE is set, so the WeChat row shows as selected when the screen opens.
        selectImage(PAY_TYPE);//给头像进行点亮

        RBIUtils.rBIpoint(this, "dis_c_order_pay_all", map);

    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        btnRight = (Button) findViewById(R.id.right);
        tvName = (TextView) findViewById(R.id.tvName);
        btnRight.setText(R.string.cancel_order);
        btnRight.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.pay_order);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                RBIUtils.rBIpoint(this, "clk_c_order_pay_cancel", map);
                orderCancelDialog();
                break;
            case R.id.pay_weixin:
                RBIUtils.rBIpoint(this, "clk_c_order_pay_wepay", map);
                PAY_TYPE = 1;
                selectImage(PAY_TYPE);
                break;
            case R.id.pay_zfb:
                RBIUtils.rBIpoint(this, "clk_c_order_pay_alipay", map);
                PAY_TYPE = 2;
                selectImage(PAY_TYPE);
                break;

            case R.id.layout_ticket://选择你的优惠券

                RBIUtils.rBIpoint(this, "clk_c_order_pay_coupon", map);

                bundle = new Bundle();
                bundle.putString("abstractId", abstractId);
                bundle.putBoolean("isWatching", false);
                bundle.putInt("couponIds", couponIds);


                // Request code 100 is the one that onActivityResult handles. The current couponIds
                // goes along with the request, with isWatching set to false.
                startActivityReSult(com.fentedor.mediclientcbd.activity.MyVoucherActivity.class, bundle, 100);

                break;
            case R.id.button_payment:
                //埋点
                RBIUtils.rBIpoint(this, "clk_c_order_pay_payit", map);
                // The extra event is logged only when the fetched order data carried a dotDetail
                // value.
                if (rblBean != null && rblBean.getDotDetail() != null) {
                    RBIUtils.rBIpoint(this, rblBean.getDotDetail(), map);//未留言点击立即支付
                }
                if (PAY_TYPE != 0) {
                    // payShowData is the initial instance even before the fetch returns, so this
                    // check passes, and payWX and payzfb then read its abstractId.
                    if (payShowData != null) {
                        payType(PAY_TYPE);
                    }
                } else {
                    ToastUtil.showMessage("请选择支付方式");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 取消订单确认
     */
    private void orderCancelDialog() {
        MustDialog mustDialog = new MustDialog(PaymentOrderActivity.this);
        mustDialog.setMessage(R.string.is_cancel_order);
        mustDialog.setVisibleLeftButton(true);
        mustDialog.setLeftButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Here "yes" is wired to the negative button and "no" to the left button. Only "yes"
        // cancels the order, and it does so before the dialog is dismissed.
        mustDialog.setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cacelOrderData();
                dialog.dismiss();
            }
        });
        mustDialog.show();
    }


    /**
     * 取消订单
     */
    private void cacelOrderData() {
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic.example");
        url.append("/order/cancel/");
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        // Sent as a GET with abstractId. On success the screen returns RESULT_OK with the cancel
        // flag set to true, so the caller learns the order was cancelled.
        HttpClientUtils.getInstance().httpGet(PaymentOrderActivity.this, url.toString(), params
                , true, new HttpRequestCallBack() {
                    @Override
                    public void onSuccess(boolean isSuccess, String result, int id) {
                        if (isSuccess) {
                            Intent intent = new Intent();
                            intent.putExtra("是否取消该订单", true);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            ToastUtil.showMessage(R.string.order_cancel_success);
                        } else {
                            ToastUtil.showMessage(R.string.order_cancel_failure);
                        }
                    }
                });
    }


    /**
     * flag is passed straight to httpPost; it is true for the first load from initViewById and
     * false for the refetch after a coupon is picked.
     */
    public void getData(boolean flag) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic.example");
        url.append("/member/payOrder/");
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        // couponIds is sent only once tvPayPrice shows text, which upDataView sets after a
        // successful load. For example, the first call sends abstractId alone, while a refetch
        // after picking coupon 7 sends abstractId plus couponIds=7.
        if (!StringUtils.isEmpty(tvPayPrice.getText().toString().trim())) {
            params.put("couponIds", couponIds);
        }
        // 获取订单支付信息
        HttpClientUtils.getInstance().httpPost(this, url.toString(), params, flag, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String result, int id) {
                if (isSuccess) {
                    payShowData = JsonUtils.getOrderPayData(payShowData, result);
                    // Parsed from the same response's "data" member; its dotDetail supplies the
                    // extra event logged by the pay button.
                    rblBean = new Gson().fromJson(JsonUtils.strToJsonObject(result).get("data"), RblBean.class);//把data 转化为 rblBean
                    if (payShowData != null) {
                        upDataView(payShowData);
                    }
                }
            }
        });
    }

    private void upDataView(PayShowData payShowData) {
        // A cancelled order hides the cancel and pay buttons, disables the payment and coupon
        // rows, and shows the cancelled marker. Any other status re-enables both payment rows and
        // shows the buttons.
        if (payShowData.getStatus().equals("已取消")) {
            btnRight.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            ll_weixinPay.setEnabled(false);
            ll_payZfb.setEnabled(false);
            layoutTicket.setEnabled(false);
            ivDrawbackOrCancel.setVisibility(View.VISIBLE);
        } else {
            imageWeixin.setEnabled(true);
            ll_weixinPay.setEnabled(true);
            ll_payZfb.setEnabled(true);
            ivDrawbackOrCancel.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);
        }

        // From here on, the coupon and cancel requests use the server's id rather than the one
        // from the extras.
        abstractId = payShowData.getAbstractId();

        tvServiceName.setText(payShowData.getTitle());
        // The patient row becomes visible only for this service title, and it is filled with the
        // order's name.
        if (payShowData.getTitle().equals("老年关爱")) {
            tvName.setText(payShowData.getOname());
            patientView.setVisibility(View.VISIBLE);//老年关爱显示patientView
            patientLine.setVisibility(View.VISIBLE);
        }
        tvServiceProvider.setText(payShowData.getPartyBName());
        tvServicePrice.setText(payShowData.getPriceText());

        tvTicket.setText(payShowData.getCouponPrice()); //优惠券-x元
        tvPayPrice.setText(payShowData.getPayPrice()); //实际支付金额

        UImageLoader imageLoader = new UImageLoader(PaymentOrderActivity.this);
        imageLoader.displayImage(payShowData.getOrderProcessUrl(), ivOrderStatus);

    }

    /**
     * 支付
     *
     * @param payType 1微信支付  2支付宝支付
     */
    private void payType(int payType) {
        switch (payType) {
            case 1:
                if (Utils.isWXAppInstalledAndSupported(PaymentOrderActivity.this, "com.tencent.mm")) {//先判断是否安装并支持微信
                    // 微信版本需支持支付接口
                    if (msgApi.getWXAppSupportAPI() >= 570425345) {
                        payWX();
                    }
                } else {
                    ToastUtil.showMessage(getResources().getString(R.string.weixin_no_exits));
                }
                break;
            case 2:
                payzfb();
                break;
            default:
                break;
        }

    }

    /**
     * 微信支付
     */
    private void payWX() {
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic.example");
        url.append("/pay/prepay/wechat/");
        RequestParams params = new RequestParams();
        // This reads payShowData, so the prepay request carries whatever the last successful
        // getData put there.
        params.put("abstractId", payShowData.getAbstractId());
        params.put("couponIds", couponIds);
        HttpClientUtils.getInstance().httpPost(PaymentOrderActivity.this, url.toString(), params,
                R.string.paying, new HttpRequestCallBack() {
                    @Override
                    public void onSuccess(boolean isSuccess, String result, int id) {
                        if (isSuccess) {
                            payData = JsonUtils.getWXPayList(payData, result);
                            if (payData != null) {
                                if (payData.isNeedPay()) {//还需要通过微信支付
                                    PayReq req = new PayReq();
                                    // Every request field comes from the prepay response, and
                                    // extData is set to a fixed string.
                                    req.appId = payData.getAppid();
                                    req.partnerId = payData.getPartnerid();
                                    req.prepayId = payData.getPrepay_id();
                                    req.nonceStr = payData.getNonce_str();
                                    req.timeStamp = payData.getTimestamp();
                                    req.packageValue = payData.getPackages();
                                    req.sign = payData.getSign();
                                    req.extData = "app data"; // optional
                                    // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                                    msgApi.sendReq(req);
                                } else {//全部通过优惠券支付成功//支付成功后就跳转的支付成功界面
                                    bundle = new Bundle();
                                    bundle.putString("abstractId", payShowData.getAbstractId());
                                    startActivity(com.fentedor.mediclientcbd.activity.PaySuccessActivity.class, bundle);
                                    ToastUtil.showMessage("支付成功");
                                    sendBroadcast(
                                            new Intent().setAction("com.fentedor.client.refresh.home.page"));
                                    // Unlike the Alipay success path in mHandler, this path closes
                                    // the screen without calling setResult.
                                    defaultFinish();
                                }
                            }
                        } else {
                            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
                        }
                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void payzfb() {
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic.example");
        url.append("/pay/prepay/alipay/");
        RequestParams params = new RequestParams();
        params.put("abstractId", payShowData.getAbstractId());
        params.put("couponIds", couponIds);
        HttpClientUtils.getInstance().httpPost(PaymentOrderActivity.this, url.toString(), params,
                R.string.paying, new HttpRequestCallBack() {
                    @Override
                    public void onSuccess(boolean isSuccess, String result, int id) {
                        if (isSuccess) {
                            payData = JsonUtils.getZFBPayList(payData, result);
                            if (payData != null) {
                                if (payData.isNeedPay()) {
                                    // qry is copied into a final local so the worker thread can
                                    // read it.
                                    final String qry = payData.getQry();
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(PaymentOrderActivity.this);
                                            // 调用pay接口，获取支付结果
                                            String result = alipay.pay(qry);
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {//全部通过优惠券支付成功//支付成功后就跳转的支付成功界面
                                    bundle = new Bundle();
                                    bundle.putString("abstractId", payShowData.getAbstractId());
                                    startActivity(com.fentedor.mediclientcbd.activity.PaySuccessActivity.class, bundle);
                                    ToastUtil.showMessage("支付成功");
                                    sendBroadcast(
                                            new Intent().setAction("com.fentedor.client.refresh.home.page"));
                                    defaultFinish();
                                }
                            }
                        } else {
                            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and super is called only inside this branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        // A missing extra falls back to 0. The refetch that follows then includes
                        // couponIds, because tvPayPrice already holds text from the first load.
                        couponIds = data.getIntExtra("couponIds", 0);
                        getData(false);
                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Both rows are first reset to the outline icon, then only the chosen one is filled. Any value
     * other than 1 or 2 leaves both rows outlined.
     */
    private void selectImage(int payType) {
        imageWeixin.setImageResource(R.mipmap.chose_outline);
        imageZfb.setImageResource(R.mipmap.chose_outline);

        switch (payType) {
            case 1:
                imageWeixin.setImageResource(R.mipmap.chose_down);
                break;
            case 2:
                imageZfb.setImageResource(R.mipmap.chose_down);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // animFinsih closes the screen without sending a result, and super still receives the
            // key afterwards.
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
