/*
 * Shows one order's details, loaded with a GET to the order-detail endpoint using the abstractId
 * extra. onSuccess parses the response into orderData, takes the provider's member id for the chat
 * button and calls updatePage. updatePage fills the text fields and shows or hides sections
 * according to flags on the order. The click handlers open the chat, the two service tables, the
 * referral page or the house-call feedback screen, and most of them first send an analytics event
 * through RBIUtils. Handlers that read orderData depend on the detail response having arrived.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.ui.ServiceTableActivity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.GridViewAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRecordDetailsActivity extends BaseSwileBackActivity implements HttpRequestCallBack {

    private ImageButton ivBack;
    private TextView tvTitle;
    private Button btnNext;
    private TextView tvPromot;
    private CircleImageView orderDetailPic;
    private TextView tvOrderDetName;
    private TextView tvOrderDetTime;
    private TextView tvOrderDetPrice;
    private TextView tvOrderDetStatus;
    private TextView tvDocName;
    private TextView tvOrderNo;
    private TextView tvReserText;
    private TextView tvReservationInfoTime;
    private TextView tvReservationInfoName;

    private TextView tvMyInfoName;
    private TextView tvMyInfoTel;
    private TextView tvConsultReason;

    private LinearLayout layoutDoorAddress;
    private TextView tvDoorAddress;

    private LinearLayout layoutDoorFeedback;

    private LinearLayout layoutCancelReason;
    private TextView tvCancelReason;

    private ImageView ivDrawbackOrCancel;
    private ImageView ivOrderStatus;

    private LinearLayout serviceTableView;

    private TextView tvNoReferralCause;
    private LinearLayout lineReferral;


    /**
     * Id of the detail request, matched against the id that onSuccess receives.
     */
    private int orderDetailId;
    private Bundle bundle;
    private String abstractId;
    private UImageLoader uImageLoader;
    /**
     * Null until the detail response is parsed; updatePage and the table and feedback handlers
     * read it.
     */
    private OrderData orderData;
    private List<OrderData> list = new ArrayList<OrderData>();
    private Button buttonSee;
    private LinearLayout lineMessageTable, lineServiceTable;
    /**
     * Reused analytics payload; each handler that logs clears it before putting its single mk key.
     */
    private Map<String, String> map = new HashMap<String, String>();

    private LinearLayout layoutRefound;

    private GridViewAdapter adapter;
    private GridView gridView;
    /**
     * Provider's member id taken from the order and passed to the chat screen; it is null until
     * the response arrives.
     */
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }


    @Override
    protected void initViewById() {
        initViewTitle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            abstractId = bundle.getString("abstractId");
        }
        // Avatar loader with the default doctor image as placeholder; the order-status image in
        // updatePage uses a separate loader without one.
        uImageLoader = new UImageLoader(this, R.mipmap.doc_avatar_default);
        tvPromot = (TextView) findViewById(R.id.order_status_promot);
        orderDetailPic = (CircleImageView) findViewById(R.id.order_detail_iv);
        tvOrderDetName = (TextView) findViewById(R.id.order_detail_name_tv);
        tvOrderDetTime = (TextView) findViewById(R.id.order_detail_time_tv);
        tvOrderDetPrice = (TextView) findViewById(R.id.order_detail_price_tv);
        tvOrderDetStatus = (TextView) findViewById(R.id.order_detail_status_tv);
        tvDocName = (TextView) findViewById(R.id.order_detail_docname_tv);
        tvOrderNo = (TextView) findViewById(R.id.order_no);
        tvReserText = (TextView) findViewById(R.id.reser_text);
        tvReservationInfoTime = (TextView) findViewById(R.id.reservation_information_time_tv);
        tvReservationInfoName = (TextView) findViewById(R.id.reservation_information_name_tv);

        tvMyInfoName = (TextView) findViewById(R.id.my_information_name_tv);
        tvMyInfoTel = (TextView) findViewById(R.id.my_information_tel_tv);

        tvConsultReason = (TextView) findViewById(R.id.consult_reason_tv);

        layoutDoorAddress = (LinearLayout) findViewById(R.id.door_address_layout);
        tvDoorAddress = (TextView) findViewById(R.id.my_information_address_tv);

        layoutDoorFeedback = (LinearLayout) findViewById(R.id.door_feed_back_layout);
        layoutDoorFeedback.setOnClickListener(this);

        layoutCancelReason = (LinearLayout) findViewById(R.id.cancel_reason_layout);
        tvCancelReason = (TextView) findViewById(R.id.cancel_reason_tv);
        buttonSee = (Button) findViewById(R.id.button_see);
        buttonSee.setOnClickListener(this);

        ivDrawbackOrCancel = (ImageView) findViewById(R.id.ivDrawbackOrCancel);
        ivOrderStatus = (ImageView) findViewById(R.id.ivOrderStatus);

        serviceTableView = (LinearLayout) findViewById(R.id.serviceTableView);

        lineMessageTable = (LinearLayout) findViewById(R.id.lineMessageTable);
        lineMessageTable.setOnClickListener(this);
        lineServiceTable = (LinearLayout) findViewById(R.id.lineServiceTable);
        lineServiceTable.setOnClickListener(this);


        lineReferral = (LinearLayout) findViewById(R.id.lineReferral);
        tvNoReferralCause = (TextView) findViewById(R.id.tvNoReferralCause);

        layoutRefound = (LinearLayout) findViewById(R.id.layout_refund);

        gridView = (GridView) findViewById(R.id.pic_gridView);
        adapter = new GridViewAdapter(this);
        gridView.setAdapter(adapter);

        // The request is sent only after every view is bound, because updatePage writes to all of
        // them.
        getData();
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.order_details);
        btnNext = (Button) findViewById(R.id.right);
        btnNext.setVisibility(View.VISIBLE);
        btnNext.setText(R.string.graphics_consult);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                // Opens the chat with this order's provider and order id, then closes this screen
                // through defaultFinish instead of keeping it open.
                bundle = new Bundle();
                bundle.putString("memberId", memberId);
                bundle.putString("abstractId", abstractId);
                startActivity(ChatingActivity.class, bundle);
                defaultFinish();
                break;
            case R.id.lineMessageTable:
                // Logs the tap under its mk key before opening the collection form URL taken from
                // the loaded order.
                map.clear();
                map.put("mk", "clk_c_Order_d_patientinfo_eldercare");
                RBIUtils.httpRBI(this, map);
                bundle = new Bundle();
                bundle.putString("url", orderData.getCollectUrl());
                bundle.putString("title", "信息采集表");
                startActivity(ServiceTableActivity.class, bundle);
                break;

            // Unlike the collection form, the schedule page opens without an analytics event.
            case R.id.lineServiceTable:
                bundle = new Bundle();
                bundle.putString("url", orderData.getScheduleUrl());
                bundle.putString("title", "服务安排表");
                startActivity(ServiceTableActivity.class, bundle);
                break;

            case R.id.button_see:
                map.clear();
                map.put("mk", "clk_c_Order_d_arrange_eldercare");
                RBIUtils.httpRBI(this, map);
                bundle = new Bundle();
                StringBuilder stringBuilder = new StringBuilder();
                // The referral page URL is the endpoint plus abstractId as a query parameter.
                stringBuilder.append("http://api.health.example").append("/patient/referral/showsingle/").append("?").append("abstractId=").append(abstractId);
                bundle.putString("url", stringBuilder.toString());
                bundle.putString("title", getResources().getString(R.string.refrerral_order));
                startActivity(WebViewActivity.class, bundle);
                break;

            // Passes the order's own abstractId from orderData rather than the intent extra.
            case R.id.door_feed_back_layout:
                map.clear();
                map.put("mk", "clk_c_Order_d_fb_housecall");
                RBIUtils.httpRBI(this, map);
                bundle = new Bundle();
                bundle.putString("abstractId", orderData.getAbstractId());
                startActivity(ComeFeedBackActivity.class, bundle);
                break;

            default:
                break;
        }
    }


    public void getData() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://api.health.example").append("/patient/orderDetail/");
        RequestParams pramas = new RequestParams();
        pramas.put("abstractId", abstractId);
        // true shows the progress indicator while the details load.
        orderDetailId = HttpClientUtils.getInstance().httpGet(this, sb.toString(), pramas, true, this);
    }

    @Override
    public void onSuccess(boolean isSucceed, String result, int id) {
        if (isSucceed) {
            if (id == orderDetailId) {
                // The current orderData, null on first load, is handed to getOrderDetails; a null
                // result leaves the page untouched.
                orderData = JsonUtils.getOrderDetails(orderData, result);
                if (orderData != null) {
                    memberId = orderData.getPartyBMemberId();
                    updatePage();
                }
            }
        } else {
            // On failure only the server's error message is shown, and the page keeps its layout
            // defaults.
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    private void updatePage() {
        // Any exception in here, such as a null title or a colour string that Color.parseColor
        // rejects, is printed and ends the update, so views after the failing line keep their
        // earlier content.
        try {
            // Both branches leave the prompt hidden; the description only ends up as its text.
            if (!StringUtils.isEmpty(orderData.getStatusDesc())) {
                tvPromot.setVisibility(View.GONE);
                tvPromot.setText(orderData.getStatusDesc());
            } else {
                tvPromot.setVisibility(View.GONE);
            }
            // The service-table block is shown only for orders with this one fixed title.
            if (orderData.getTitle().equals("老年关爱(综合)")) {
                serviceTableView.setVisibility(View.VISIBLE);
            } else {
                serviceTableView.setVisibility(View.GONE);
            }
            // Orders with the call flag relabel the reservation row and hide the chat button.
            if (orderData.isShowCall()) {
                tvReserText.setText(R.string.service_text);
                btnNext.setVisibility(View.GONE);
            }
            //是否隐藏预约时间
            if (orderData.isHideTime()) {
                tvReservationInfoTime.setVisibility(View.GONE);
            } else {
                tvReservationInfoTime.setVisibility(View.VISIBLE);
            }
            //是否有驳回
            if (orderData.isRefuseFlg()) {
                // A rejected order shows the refund block and the referral line, and the first
                // refuse text, if there is one, becomes the stated cause.
                layoutRefound.setVisibility(View.VISIBLE);
                lineReferral.setVisibility(View.VISIBLE);
                if (orderData.getRefuseText() != null && orderData.getRefuseText().size() > 0)
                    tvNoReferralCause.setText(orderData.getRefuseText().get(0));
            }

            if (orderData.isRefuseSeal()) {
                // Stamp for a refused order; the refunded check further down can replace it.
                ivDrawbackOrCancel.setImageResource(R.mipmap.rej_print);
            }
            //是否有转诊
            if(orderData.isShowReferral()){
                buttonSee.setVisibility(View.VISIBLE);
            }

            // A fresh loader is built for the progress image, so it has no placeholder, unlike the
            // avatar.
            new UImageLoader(this).displayImage(orderData.getOrderProcessUrl(),ivOrderStatus);

            uImageLoader.displayImage(orderData.getDocPortrait(), orderDetailPic);
            tvOrderDetName.setText(orderData.getTitle());
            tvOrderDetTime.setText(DateUtils.longToTime(orderData.getCreated(), "MM-dd kk:mm"));
            tvOrderDetPrice.setText(orderData.getPriceText());
            tvDocName.setText(orderData.getPartyBName());
            tvOrderNo.setText("订单编号：" + orderData.getAbstractId());


            // The status badge gets its text and colour but stays hidden. button_shape is set
            // again just before getBackground, so the cast to GradientDrawable applies to that
            // shape.
            tvOrderDetStatus.setVisibility(View.GONE);
            tvOrderDetStatus.setText(orderData.getStatusText());
            tvOrderDetStatus.setBackgroundResource(R.drawable.button_shape);
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. Any other non-empty
            // value throws IllegalArgumentException, which ends updatePage through the catch and
            // skips the reservation, contact and address fields.
            String color = orderData.getColorStatusText();
            if (!StringUtils.isEmpty(color)) {
                GradientDrawable myGrad = (GradientDrawable) tvOrderDetStatus.getBackground();
                myGrad.setColor(Color.parseColor(color));
            }

            // This runs after the reject-stamp check, so a refunded order shows the refund image
            // even when isRefuseSeal is also true.
            if (orderData.getStatusText().equals("已退款")) {
                ivDrawbackOrCancel.setImageResource(R.drawable.ic_already_drawback);
            }

            tvReservationInfoTime.setText(orderData.getAppointDate());
            tvReservationInfoName.setText(orderData.getServeType());
            tvMyInfoName.setText(orderData.getOwnerName());
            tvMyInfoTel.setText(orderData.getPhone());
            tvConsultReason.setText(orderData.getDescription());
            // The address and the house-call feedback entry appear together; only these orders
            // expose the feedback click target.
            if (orderData.isShowAddress()) {
                layoutDoorAddress.setVisibility(View.VISIBLE);
                tvDoorAddress.setText(orderData.getAddress());
                layoutDoorFeedback.setVisibility(View.VISIBLE);
            } else {
                layoutDoorAddress.setVisibility(View.GONE);
                layoutDoorFeedback.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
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
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // The back key closes with the custom animation, and the event still reaches the
            // superclass.
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
