/*
 * Collects a member's basic profile (name, gender, birthday, a province/city/district choice, then
 * a street, then a community, and a free-text address) and posts it as the first sign-up step. On
 * start it fetches the member's existing info and prefills the form. Every request goes through
 * HttpClientUtils with this activity as the callback. Each call returns an int id that is kept in
 * a field, and onSuccess matches the incoming id against those fields to decide what the response
 * means. The region choices cascade: the street list needs a district, the community list needs a
 * street, and each new choice clears the text of the levels below it. After a save, type 24
 * requests a chat order and opens the chat; any other type opens RecommendActivity for a result
 * and passes that result back.
 */
package com.fentedor.mediclientcbd.activity;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.ChatOrder;
import com.fentedor.mediclientcbd.bean.PersonalData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.popupwindow.PopupCommunityWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupProvinceWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupStreetWindow;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 基本信息
 *
 */
public class BaseInformationActivity extends BaseSwileBackActivity implements HttpRequestCallBack {

    private ImageButton ivBack;
    private TextView tvTitle;
    private Button btnNext;
    private EditText etName;
    private RadioGroup radioGroup;
    private RadioButton radioButton, radio_no, radio_yes;
    private TextView tvBirthday,tvProvince,tvStreet,tvCommunity;
    private LinearLayout layoutProvince,layoutStreet,layoutCommunity;
    private EditText etAddress;
    private DatePickerDialog dialog;
    private PopupProvinceWindow provinceWindow;
    private PopupStreetWindow streetWindow;
    private PopupCommunityWindow communityWindow;
    /**
     * Reused both for reading the incoming extras and for building the extras of outgoing screens.
     */
    private Bundle bundle;
    /**
     * Read from the "type" extra and 0 when absent; 24 sends a successful save down the chat-order
     * path in onSuccess.
     */
    private int type;
    private boolean isCallBack;
    private ChatOrder chatOrder = new ChatOrder();
    private int chatOrderId;
    private List<AreaData> streetList = new ArrayList<>();
    private List<AreaData> communityList = new ArrayList<>();
    /**
     * Request ids for the street and community list calls, matched in onSuccess; both start at 0.
     */
    private int getStreetId = 0;
    private int getCommunityId = 0;
    /**
     * Each *Content field holds the text shown for a region level and doubles as the "chosen"
     * flag: null or empty means not chosen. The matching ids are what next() sends.
     */
    private String provinceContent,provinceId,cityId,districtId,streetContent,streetId,communityContent,communityId;
    private CloseBroadCast closeBroadCast;//退出广播
    private IntentFilter filter;
    private PersonalData personalData = new PersonalData();
    /**
     * Request ids of the save call and the prefill call, matched in onSuccess.
     */
    private int baseInfoId,getInfoId;
    /**
     * Kept up to date by the text watchers, the gender listener and the date picker, then sent
     * as-is by next().
     */
    private String name, sex, birthday,address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_information);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        // Builds the title bar first, which also fires the prefill request from getInfo.
        initViewTitle();
        bundle = getIntent().getExtras();
        // Without extras, type stays 0 and isCallBack stays false.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            isCallBack = bundle.getBoolean("isCallBack", false);
        }
        provinceWindow = new PopupProvinceWindow(this);
        streetWindow = new PopupStreetWindow(this);
        communityWindow = new PopupCommunityWindow(this);
        etName = (EditText) findViewById(R.id.user_name_et);
        // Because setText fires TextWatchers, the prefill in updateInfo also fills name, not only
        // typing.
        etName.addTextChangedListener(new nameChangedListener());
        radioGroup = (RadioGroup) findViewById(R.id.sex_radiogroup);
        // RadioButton.setChecked inside a RadioGroup fires this listener, so the prefill sets sex
        // as well.
        radioGroup.setOnCheckedChangeListener(onChenckedChanged);
        radio_no = (RadioButton) findViewById(R.id.radio_no);
        radio_yes = (RadioButton) findViewById(R.id.radio_yes);
        tvBirthday = (TextView) findViewById(R.id.user_birth_date_et);
        tvBirthday.setOnClickListener(this);
        layoutProvince = (LinearLayout)findViewById(R.id.province_layout);
        tvProvince = (TextView) findViewById(R.id.user_address_et);
        layoutProvince.setOnClickListener(this);
        layoutStreet = (LinearLayout)findViewById(R.id.street_layout);
        tvStreet = (TextView) findViewById(R.id.user_street_et);
        layoutStreet.setOnClickListener(this);
        layoutCommunity = (LinearLayout)findViewById(R.id.community_layout);
        tvCommunity = (TextView)findViewById(R.id.user_neighborhood_committee_et);
        layoutCommunity.setOnClickListener(this);
        etAddress = (EditText) findViewById(R.id.user_detail_address_et);
        // The region callbacks call etAddress.setText(""), which through this watcher resets
        // address to "".
        etAddress.addTextChangedListener(new addressChangedListener());
        closeBroadCast = new CloseBroadCast();
        filter = new IntentFilter();
        // This receiver is registered here and unregistered in onDestroy; the action it listens
        // for closes this page.
        filter.addAction("com.fentedor.client.sign.doctor.success");
        registerReceiver(closeBroadCast,filter);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.base_info);
        btnNext = (Button) findViewById(R.id.right);
        btnNext.setText(R.string.next);
        btnNext.setOnClickListener(this);
        getInfo();//获取基本信息
    }

    //获取基本信息
    public void getInfo(){
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinicapp.example" + "/member/memberInfo/");
        RequestParams params = new RequestParams();
        // A GET with empty params; the id it returns is how onSuccess recognises the member-info
        // response.
        getInfoId = HttpClientUtils.getInstance().httpGet(BaseInformationActivity.this, url.toString(), params, true, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                next();
                break;
            case R.id.user_birth_date_et://生日
                pikerDate();
                break;
            case R.id.province_layout://省
                selectProvince();
                break;
            case R.id.street_layout://选择街道
                selectStreet();
                break;
            case R.id.community_layout://选择社区
                selectCommunity();
                break;
        }
    }

    //选择时间弹框
    private void pikerDate() {
        // The picker always opens on today's date, not on the birthday already shown.
        Calendar calendar = Calendar.getInstance();
        dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is 0-based, hence the +1, and there is no zero padding: 5 March 1990
                // gives "1990-3-5", while the prefill yields "1990-03-05".
                birthday = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                tvBirthday.setText(birthday);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    //步骤1
    private void next(){
                // If the listener never fired, sex is read from whichever button is checked at
                // save time.
                if(sex != null){
                    sex = sex.trim();
                }else{
                    radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                    sex = radioButton.getText().toString().trim();
                }
                // The street is the only required field. Because a street can only be picked after
                // a province, and a new province clears the street, a non-empty street also means
                // a province was chosen.
                if(StringUtils.isEmpty(streetContent)){
                    ToastUtil.showMessage(R.string.please_choose_street);
                }else{
                StringBuilder url = new StringBuilder();
                url.append("https://m.clinicapp.example" + "/member/signStepOne/");
                RequestParams params = new RequestParams();
                params.put("realname",name);
                params.put("gender", sex);
                params.put("birthday", birthday);
                // Given the street check above, the province, city, district and town ids are
                // always sent at this point. The community id is sent only while its text is
                // non-empty.
                if(!StringUtils.isEmpty(provinceContent)){
                    params.put("provinceId",provinceId);
                    params.put("cityId",cityId);
                    params.put("districtId",districtId);
                }
                if(!StringUtils.isEmpty(streetContent)){
                    params.put("townId",streetId);
                }
                // A new street or province clears communityContent, so an old communityId is left
                // out even though the id field itself is not reset.
                if(!StringUtils.isEmpty(communityContent)){
                    params.put("communityId",communityId);
                }
                params.put("address",address);
                // The id it returns lets onSuccess tell the save response apart from the others.
                baseInfoId = HttpClientUtils.getInstance().httpPost(BaseInformationActivity.this, url.toString(), params, R.string.saveing, this);
            }
    }

    //社区弹框
    private void selectCommunity(){
        // The community list is keyed by streetId, so a street must be chosen first.
        if(StringUtils.isEmpty(streetContent)){
            ToastUtil.showMessage(R.string.please_choose_street);
        }else{
            // Hands the current communityId to the window before the list loads.
            communityWindow.setCommunityId(communityId);
            // The callback is set before the request. The window itself is shown only in
            // onSuccess, and only when the list is non-empty.
            communityWindow.setSelectHospatilCallBack(new PopupCommunityWindow.SelectCommunityCallBack() {
                @Override
                public void getSelectCommunity(AreaData community) {
                    communityContent = community.getName();
                    communityId = community.getId();
                    tvCommunity.setText(communityContent);
                    // A new community clears the detailed address.
                    etAddress.setText("");
                }
            });
            RequestParams params = new RequestParams();
            StringBuilder url = new StringBuilder();
            params.put("townId",streetId);
            url.append("https://m.clinicapp.example" + "/search/showcommunitylist/");
            getCommunityId = HttpClientUtils.getInstance().httpGet(BaseInformationActivity.this, url.toString(), params, true, this);
        }
    }

    //街道弹框
    private void selectStreet(){
        // Streets are looked up by districtId, which is set only by a province choice.
        if(StringUtils.isEmpty(provinceContent)){
            ToastUtil.showMessage(R.string.please_choose_province);
        }else{
            streetWindow.setStreetId(streetId);
            streetWindow.setSelectStreetCallBack(new PopupStreetWindow.SelectStreetCallBack() {
                @Override
                public void getSelectStreet(AreaData street) {
                    streetContent = street.getName();
                    streetId = street.getId();
                    // Only the community text is reset; communityId keeps its old value but is not
                    // sent while the text is empty.
                    communityContent = "";
                    tvStreet.setText(streetContent);
                    tvCommunity.setText(R.string.choose_fill);
                    etAddress.setText("");
                }
            });
            RequestParams params = new RequestParams();
            StringBuilder url = new StringBuilder();
            // The town list is fetched by district, so it always matches the last province choice.
            params.put("districtId",districtId);
            url.append("https://m.clinicapp.example" + "/search/showtownlist/");
            getStreetId = HttpClientUtils.getInstance().httpGet(BaseInformationActivity.this, url.toString(), params, true, this);
        }
    }

    //省弹框
    private void selectProvince(){
        // Unlike street and community, the province window opens at once without a request and
        // gets the current ids so it can start from them.
        provinceWindow.setAreaId(provinceId,cityId,districtId);
        provinceWindow.showAtLocation(layoutProvince, Gravity.BOTTOM, 0, 0);
        provinceWindow.setSelectAreaCallBack(new PopupProvinceWindow.SelectAreaCallBack() {
            @Override
            public void getSelectArea(AreaData pro, AreaData city, AreaData district) {
                // The three names are joined with single spaces, e.g. pro "A", city "B", district
                // "C" gives "A B C".
                provinceContent = pro.getName() +" " + city.getName() + " " + district.getName() ;
                provinceId = pro.getId();
                cityId = city.getId();
                districtId = district.getId();
                // A new district makes the old street and community invalid, so their text is
                // cleared and their labels go back to the prompt strings.
                streetContent = "";
                communityContent = "";
                tvProvince.setText(provinceContent);
                tvStreet.setText(R.string.please_choose_street);
                tvCommunity.setText(R.string.choose_fill);
                etAddress.setText("");
            }
        });
    }

    //性别监听
    private RadioGroup.OnCheckedChangeListener onChenckedChanged = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
            // Stored untrimmed; next() trims it before sending.
            sex = radioButton.getText().toString();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计时长统计
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(BaseInformationActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计时长统计
        MobclickAgent.onPageEnd(TAG);
        //友盟统计时长统计
        MobclickAgent.onPause(BaseInformationActivity.this);
        // Hides the soft keyboard whenever the page loses focus.
        InputMethodUtils.closeInputMethod(BaseInformationActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key runs animFinsih before the default key handling.
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        if (isSuccess) {
            if (id == baseInfoId) {
                // A type of 24 from the extras chains into an auto-appointment request. Any other
                // type opens RecommendActivity with isCallBack true under request code 1001, whose
                // result is handled in onActivityResult.
                if (type == 24) {
                    getChatOrderId();
                } else {
                    bundle = new Bundle();
                    bundle.putBoolean("isCallBack",true);
                    startActivityReSult(RecommendActivity.class,bundle,1001);
                }
            }
            if(id == getInfoId){
                // Parses into the existing PersonalData; a null result skips the prefill.
                personalData = JsonUtils.getPersonalData(personalData,result);
                if(personalData != null){
                    updateInfo();
                }
            }
            //聊天订单
            if (id == chatOrderId) {
                // On a parsed order, opens the chat with its memberId and abstractId, broadcasts a
                // home-page refresh and closes this page.
                chatOrder = JsonUtils.getChatOrder(chatOrder, result);
                if (chatOrder != null) {
                    //跳转聊天页面
                    bundle = new Bundle();
                    bundle.putString("memberId", chatOrder.getMemberId());
                    bundle.putString("abstractId", chatOrder.getAbstractId());
                    startActivity(ChatingActivity.class, bundle);
                    //刷新首页
                    sendBroadcast(new Intent().setAction("com.fentedor.client.refresh.home.page"));
                    defaultFinish();
                }
            }
            //街道
            if(id == getStreetId){
                streetList.clear();
                // The field is replaced by the parsed list. An empty list leaves the window
                // hidden, so the tap shows nothing.
                streetList = JsonUtils.getAreaList(result);
                if(streetList.size() > 0){
                    streetWindow.addList(streetList);
                    streetWindow.showAtLocation(layoutStreet, Gravity.BOTTOM, 0, 0);
                }
            }
            //社区
            if(id == getCommunityId){
                communityList.clear();
                // Same rule as the street list: an empty community list shows no window.
                communityList = JsonUtils.getAreaList(result);
                if(communityList.size() > 0){
                    communityWindow.addList(communityList);
                    communityWindow.showAtLocation(layoutCommunity, Gravity.BOTTOM, 0, 0);
                }
            }
        } else {
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    //回显
    private void updateInfo(){
        // Fills name and gender. The first gender literal checks radio_yes, the second radio_no,
        // and any other value also falls back to radio_yes.
        etName.setText(personalData.getRealName());
        if(personalData.getGender().equals("男")){
            radio_yes.setChecked(true);
        }else if(personalData.getGender().equals("女")){
            radio_no.setChecked(true);
        }else{
            radio_yes.setChecked(true);
        }
        if(!StringUtils.isEmpty(personalData.getBirthday())){
            // The server birthday goes through DateUtils.longToTime and is shown as yyyy-MM-dd. It is
            // also kept as the birthday next() sends, so a save without the picker keeps it.
            birthday = DateUtils.longToTime(personalData.getBirthday(),"yyyy-MM-dd");
            tvBirthday.setText(birthday);
        }
    }

    /**
     * Posts with no params. The returned id lets onSuccess pick out the chat-order response, which
     * opens the chat.
     */
    public void getChatOrderId() {
        StringBuilder chatOrderUrl = new StringBuilder();
        chatOrderUrl.append("https://m.clinicapp.example" + "/medical/autoappointment/");
        RequestParams chatOrderParams = new RequestParams();
        chatOrderId = HttpClientUtils.getInstance().httpPost(BaseInformationActivity.this, chatOrderUrl.toString(), chatOrderParams, true, this);
    }

    private class nameChangedListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed on every change, so name never carries leading or trailing spaces.
            name = s.toString().trim();
        }
    }

    private class addressChangedListener implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed like name; also reset to "" whenever a region choice clears the field.
            address = s.toString().trim();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from request 1001 whose boolean extra is true closes this page. It
        // passes RESULT_OK and the same extra up to its own caller; any other result leaves the
        // page open.
        if (requestCode == 1001 && resultCode == RESULT_OK
                && data.getBooleanExtra("是否预约", false)) {
            Intent intent = new Intent();
            intent.putExtra("是否预约", true);
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initViewById.
        unregisterReceiver(closeBroadCast);
    }

    /**
     * Closes the page when the doctor-signing success action arrives.
     */
    class CloseBroadCast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null or empty action is ignored.
            if(!StringUtils.isEmpty(action)){
                if(action.equals("com.fentedor.client.sign.doctor.success")) {
                    defaultFinish();
                }
            }
        }
    }

}
