/*
 * Loads one medical service and its service ways from the server using the id passed in the intent
 * extras, fills an appointment form, lets the user pick a way, date, time and self-diagnosis, and
 * posts the appointment. Each HTTP call goes through HttpClientUtils with this activity as
 * callback, and onSuccess tells the responses apart by comparing the returned request handle with
 * serviceModeId, dateTimeId and reservationId. Text watchers copy the edit fields into plain
 * String fields, and the popups write their picks back through callbacks, so submitReservation
 * reads only fields. A successful post that needs payment opens the payment screen, and a receiver
 * registered in initViewById closes this screen when a payment-success broadcast arrives.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.ui.refrerral.SelectSelfResultsActivity;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.ApponitDate;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.bean.RblBean;
import com.fentedor.mediclientcbd.bean.ReservationService;
import com.fentedor.mediclientcbd.bean.SelectItemData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.constant.IntType;
import com.fentedor.mediclientcbd.popupwindow.PopupSelectDateWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupSelectTimeWindow;
import com.fentedor.mediclientcbd.popupwindow.SelectItemWindow;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as click listener, HTTP callback and receiver of the date, time and item popups, so every
 * user pick and every server reply lands in a method of this class.
 */
public class ReservationServiceActivity extends BaseSwileBackActivity implements HttpRequestCallBack
        ,PopupSelectDateWindow.SelectDateCallBack, PopupSelectTimeWindow.SelectTimeCallBack
        ,SelectItemWindow.SelectItemCallBack{

    private ImageButton ivBack;
    private TextView tvTitle;
    private Bundle bundle;
    /**
     * Service id from the extras, sent as "id" both when loading the service and when submitting.
     */
    private String id;
    /**
     * Stays null until the service-way response is parsed; submitReservation does nothing while it
     * is null.
     */
    private ReservationService reservationService;
    private Boolean isSign;
    private TextView tvServiceName, tvServiceDate, tvServiceTime, tvServiceMode, tvServicePrice, tvTimeText;
    private EditText etConditionDes, etServiceTel, etServiceAddress;
    private LinearLayout layoutDoor, timeLayout, line1, line2;
    private Button btnSubmitAppointment;
    /**
     * Form state read by submitReservation: description, mobile and address follow the edit fields
     * on every change, date and time come from the popups, and serviceWay and price come from
     * show() or getSelectItem.
     */
    private String name, time, date, description, address, price;
    private String serviceWay, mobile, diagnosisId, diagnosisName;
    private PopupSelectDateWindow selectDateWindow;
    private PopupSelectTimeWindow selectTimeWindow;
    private List<SelectItemData> modeList = new ArrayList<>();
    private SelectItemWindow selectItemWindow;
    private SelectItemData serviceMode;
    /**
     * Appointment dates cached for the current service way; cleared whenever a way is chosen so
     * the next date tap fetches again.
     */
    private ArrayList<ApponitDate> lists = new ArrayList<>();
    /**
     * The picked date entry; its times feed the time popup.
     */
    private ApponitDate apponitDate;
    private List<OrderData> orderList = new ArrayList<>();
    private OrderData orderData;
    //广播接收器
    private FinishBroadcastReceiver finishReceiver;
    private IntentFilter filter;
    private TextView tvDiagnosis;
    private LinearLayout llDiagnosis;
    private RblBean rblBean;
    /**
     * Passed as the extra map to both RBIUtils.rBIpoint calls.
     */
    private Map<String, String> map = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_add_service);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();

    }

    @Override
    protected void initViewById() {
        initViewTitle();
        // Without extras, id and isSign keep their defaults.
        bundle = getIntent().getExtras();
        if(bundle != null){
            id = bundle.getString("id");
            isSign = bundle.getBoolean("isSign");
        }
        tvServiceName = (TextView) findViewById(R.id.service_name);
        tvServiceDate = (TextView) findViewById(R.id.choose_date);
        tvServiceDate.setOnClickListener(this);
        tvTimeText = (TextView) findViewById(R.id.time_text);
        tvServiceTime = (TextView) findViewById(R.id.choose_time);
        // Enabled here; telShow disables it when the service uses call mode.
        tvServiceTime.setEnabled(true);
        tvServiceTime.setOnClickListener(this);
        etConditionDes = (EditText) findViewById(R.id.condition_description_et);
        String str = getResources().getString(R.string.condition_description_hint);
        etConditionDes.setHint(StringUtils.stringFilter(StringUtils.ToDBC(str)));
        etConditionDes.addTextChangedListener(new desChanged());
        tvServiceMode = (TextView) findViewById(R.id.service_mode_tv);
        tvServiceMode.setOnClickListener(this);
        tvServicePrice = (TextView) findViewById(R.id.service_price_tv);
        tvServicePrice.setOnClickListener(this);
        etServiceTel = (EditText) findViewById(R.id.service_tel_et);
        etServiceTel.addTextChangedListener(new telChanged());
        layoutDoor = (LinearLayout) findViewById(R.id.service_address_layout);
        // Hidden until a way named as the door-service literal is chosen.
        layoutDoor.setVisibility(View.GONE);
        etServiceAddress = (EditText) findViewById(R.id.service_address_et);
        etServiceAddress.addTextChangedListener(new addressChanged());
        btnSubmitAppointment = (Button) findViewById(R.id.submit_appointment_btn);
        btnSubmitAppointment.setOnClickListener(this);
        selectDateWindow = new PopupSelectDateWindow(this);
        selectDateWindow.setSelectDateCallBack(this);
        selectTimeWindow = new PopupSelectTimeWindow(this);
        selectTimeWindow.setSelectTimeCallBack(this);
        timeLayout = (LinearLayout) findViewById(R.id.hide_time_layout);
        line1 = (LinearLayout) findViewById(R.id.line1);
        line2 = (LinearLayout) findViewById(R.id.line2);
        llDiagnosis = (LinearLayout) findViewById(R.id.layout_diagnosis);
        llDiagnosis.setOnClickListener(this);
        tvDiagnosis = (TextView) findViewById(R.id.tvDiagnosis);
        selectItemWindow = new SelectItemWindow(this);
        // Fires the first request; its response fills the form through show(), so the views above
        // must already be found.
        getData();

        finishReceiver = new FinishBroadcastReceiver();
        filter = new IntentFilter("com.fentedor.client.pay.order.success");
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(finishReceiver, filter);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.reservation_service);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.service_mode_tv:
                // The way list is refreshed from the loaded service on each tap; tag 7 tells
                // getSelectItem that the pick is a service way.
                if(reservationService != null){
                    modeList.clear();
                    modeList.addAll(reservationService.getLists());
                }
                selectItemWindow.setSelectItemCallBack(this, 7);
                selectItemWindow.setLists(modeList);
                selectItemWindow.show();
                break;
            case R.id.service_price_tv:
                // The price view only prompts for a way, since the price is set together with the
                // way.
                if(StringUtils.isEmpty(serviceWay)){
                    ToastUtil.showMessage("请选择服务方式");
                }
                break;
            case R.id.choose_date:
                if(StringUtils.isEmpty(serviceWay)){
                    ToastUtil.showMessage("请选择服务方式");
                }else{
                    // Dates are fetched once per way and cached in lists. Later taps reuse the cache, and
                    // the first fetch opens the popup from onSuccess.
                    if(lists.size() > 0){
                        selectDateWindow.addListData(lists);
                        selectDateWindow.showAtLocation(tvServiceDate, Gravity.BOTTOM, 0, 0);
                    }else{
                        getDateTime();
                    }
                }
                break;
            case R.id.choose_time:
                // A time needs a date first, because apponitDate holds the times offered for that
                // date.
                if(StringUtils.isEmpty(date)){
                    ToastUtil.showMessage("请选择日期");
                }else {
                    selectTimeWindow.addListData(apponitDate);
                    selectTimeWindow.showAtLocation(tvServiceTime, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.layout_diagnosis:
                // Sends the current diagnosis id and name; the picked result returns in
                // onActivityResult under SELECT_DIAGNOSIS.
                bundle = new Bundle();
                bundle.putString("id", diagnosisId);
                bundle.putString("name", diagnosisName);
                startActivityReSult(SelectSelfResultsActivity.class, bundle, IntType.SELECT_DIAGNOSIS);
                break;
            case R.id.submit_appointment_btn:
                // The analytics point is recorded only when the service response carried
                // dotAppoint, and it runs before submitReservation whether or not that sends
                // anything.
                if (rblBean != null && rblBean.getDotAppoint() != null) {
                    RBIUtils.rBIpoint(this, rblBean.getDotAppoint(), map);
                }
                submitReservation();
                break;
        }
    }

    @Override
    public void getSelectItem(SelectItemData itemData, int type) {
        switch (type) {
            case 7:
                // Picking a way sets way and price together and clears the date cache; a date and
                // time chosen earlier stay as they are.
                serviceMode = itemData;
                if (serviceMode != null) {
                    serviceWay = serviceMode.getName();
                    price = serviceMode.getValue();
                    lists.clear();
                    tvServiceMode.setText(serviceWay);
                    tvServicePrice.setText(price);
                    // Example: picking the door-service way shows the address row and prefills it
                    // with the service's address; any other way hides the row, while address keeps
                    // its last value.
                    if(serviceWay.equals("上门服务")){
                        layoutDoor.setVisibility(View.VISIBLE);
                        address = reservationService.getAddress();
                        etServiceAddress.setText(address);
                    }else{
                        layoutDoor.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, but super is called for every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IntType.SELECT_DIAGNOSIS:
                    if (data != null && data.getExtras() != null) {
                        // The picked diagnosis id is what submitReservation sends as "diagnosis".
                        bundle = data.getExtras();
                        diagnosisId = bundle.getString("id");
                        diagnosisName = bundle.getString("name");
                    }
                    break;
                case IntType.PAY_ACTIVITY:
                    // The payment screen reports a cancelled order through this extra; the same
                    // flag is passed on to this screen's caller before it closes.
                    boolean isCancel = data.getBooleanExtra("是否取消该订单", false);
                    if(isCancel){
                        Intent intent = new Intent();
                        intent.putExtra("是否取消该订单", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getData() {
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic-service.example")
                .append("/medical/getServiceWay/");
        RequestParams params = new RequestParams();
        params.put("id", id);
        // The returned handle is stored so onSuccess can recognise this response.
        serviceModeId = HttpClientUtils.getInstance().httpGet(this, url.toString(), params, true, this);
    }

    public void getDateTime() {
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic-service.example")
                .append("/medical/getAppointmentTime/");
        RequestParams params = new RequestParams();
        // Dates are requested by the way's name, so each way gets its own date list.
        params.put("serviceMode", serviceWay);
        dateTimeId = HttpClientUtils.getInstance().httpGet(this, url.toString(), params, true, this);
    }

    private void submitReservation(){
        // Nothing is sent until the service has been loaded.
        if(reservationService == null){
            return;
        }
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic-service.example")
                .append("/medical/appointmentService/");
        RequestParams params = new RequestParams();
        params.put("id", id);
        // In call mode date and time are neither shown nor sent.
        if(!reservationService.isShowCall()){
            params.put("date", date);
            params.put("time", time);
        }
        params.put("description", description);
        params.put("serviceWay", serviceWay);
        params.put("mobile", mobile);
        params.put("address", address);
        params.put("diagnosis", diagnosisId);
        reservationId = HttpClientUtils.getInstance().httpPost(this, url.toString(), params, true, this);
    }

    /**
     * Request handles matched against the id passed to onSuccess.
     */
    private int serviceModeId, dateTimeId, reservationId;

    @Override
    public void onSuccess(boolean isSuccess, String responseBody, int id) {
        // A failed request of any kind shows the server's error message and changes no state.
        if(isSuccess){
            if(id == serviceModeId){
                // The same body is parsed twice: into the service and into the analytics points
                // under "data".
                reservationService = JsonUtils.getReservationService(reservationService, responseBody);
                rblBean = new Gson().fromJson(JsonUtils.strToJsonObject(responseBody).get("data"), RblBean.class);
                if (rblBean != null && rblBean.getDotDetail() != null) {
                    RBIUtils.rBIpoint(this, rblBean.getDotDetail(), map);
                }
                if(reservationService != null){
                    show();
                }
            }
            if(id == dateTimeId){
                // The list is replaced by the parsed result; the popup opens only when it is
                // non-empty, so an empty result shows nothing and the next tap fetches again.
                lists.clear();
                lists = JsonUtils.getServiceTimeList(lists, responseBody);
                if(lists.size() > 0){
                    selectDateWindow.addListData(lists);
                    selectDateWindow.showAtLocation(tvServiceDate, Gravity.BOTTOM, 0, 0);
                }
            }
            if(id == reservationId){
                // Every successful submit asks the home page to refresh, before the order is
                // parsed.
                sendBroadcast(new Intent().setAction("com.fentedor.client.refresh.home.page"));
                orderList.clear();
                orderList = JsonUtils.getOrderList(responseBody);
                // Only the first returned order is used, and payment opens only when that order
                // says it can be paid.
                if(orderList.size() > 0){
                    orderData = orderList.get(0);
                    if(orderData != null){
                        if(orderData.isShowPay()){
                            bundle = new Bundle();
                            bundle.putString("abstractId", orderData.getAbstractId());
                            startActivityReSult(PaymentOrderActivity.class, bundle, IntType.PAY_ACTIVITY);
                        }
                    }
                }
            }
        }else{
            ToastUtil.showMessage(JsonUtils.getErrorMessage(responseBody));
        }
    }

    /**
     * Each of the three watchers stores the trimmed text after every edit, e.g. "  cough " becomes
     * "cough".
     */
    private class desChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            description = s.toString().trim();
        }
    }

    private class telChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mobile = s.toString().trim();
        }
    }


    private class addressChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            address = s.toString().trim();
        }
    }

    /**
     * Call mode: the date view is hidden, the time view shows the service's fixed time text and is
     * disabled so it can't open the time popup, and line2 replaces line1.
     */
    private void telShow(){
        tvTimeText.setText(R.string.service_time);
        tvServiceDate.setVisibility(View.GONE);
        tvServiceTime.setText(reservationService.getDescDate());
        tvServiceTime.setTextColor(ContextCompat.getColor(this, R.color.text_black_gray_color));
        tvServiceTime.setEnabled(false);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the form from reservationService and preselects the first service way, applying the
     * same way and address rules as getSelectItem.
     */
    private void show() {
        name = reservationService.getName();
        mobile = reservationService.getTel();
        tvServiceName.setText(name);
        etServiceTel.setText(mobile);
        // With no ways, serviceWay stays unset, so a date tap only prompts for a way.
        if (reservationService.getLists().size() > 0) {
            serviceWay = reservationService.getLists().get(0).getName();
            price = reservationService.getLists().get(0).getValue();
            tvServiceMode.setText(serviceWay);
            tvServicePrice.setText(price);
            if(serviceWay.equals("上门服务")){
                layoutDoor.setVisibility(View.VISIBLE);
                address = reservationService.getAddress();
                etServiceAddress.setText(address);
            }else{
                layoutDoor.setVisibility(View.GONE);
            }
        }
        // Three layouts: time hidden with both lines; call mode via telShow; otherwise the date
        // and time pickers with line1.
        if(reservationService.isHideTime()){
            timeLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }else{
            timeLayout.setVisibility(View.VISIBLE);
            if(reservationService.isShowCall()){
                telShow();
            }else{
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        }

        // The diagnosis row is only ever made visible here, never hidden.
        if(reservationService.isAutodiagnosisFlg()){//是否显示自诊结果
            llDiagnosis.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSelcetDate(ApponitDate itemData) {
        apponitDate = itemData;
        if (itemData != null) {
            date = itemData.getDate();
            tvServiceDate.setText(date);
        }
    }

    @Override
    public void getSelectTime(String string) {
        // An empty time is ignored, so the earlier time stays.
        if(!StringUtils.isEmpty(string)){
            time = string;
            tvServiceTime.setText(time);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);// 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
        MobclickAgent.onPause(this);
        //关闭软键盘
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the animated finish and the key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initViewById.
        unregisterReceiver(finishReceiver);
    }

    /**
     * Closes this screen when the payment-success action arrives, so it is not left under the
     * finished payment flow.
     */
    private class FinishBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the payment-success action registered in initViewById triggers the finish.
            if (intent.getAction().equals("com.fentedor.client.pay.order.success")) {
                defaultFinish();
            }
        }
    }
}
