/*
 * Lets the user pick a province, city and district, then a town (street) and a community, and type
 * a detail address, then posts the result to the member-edit endpoint. The starting values come
 * from a PersonalData passed as the "data" extra, and loadData shows them. Each level depends on
 * the one above it: choosing a district clears the street and community names, and choosing a
 * street clears the community name. The street and community pickers refuse to open until the
 * level above has a name. Street and community lists are fetched over HTTP, and onSuccess tells
 * the two replies apart by the request id that httpGet returned. On a successful save the activity
 * returns RESULT_OK and closes.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.PersonalData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.popupwindow.PopupCommunityWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupProvinceWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupStreetWindow;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所在地
 */
public class SelectAddressActivity extends BaseSwileBackActivity implements View.OnClickListener, HttpRequestCallBack {

    private ImageButton ivBack;
    private Button btnNext;
    private TextView tvTitle;

    private LinearLayout ll_province;
    private TextView tv_province;
    private LinearLayout ll_street;
    private TextView tv_street;
    private LinearLayout ll_community;
    private TextView tv_community;
    private EditText et_address;


    private PersonalData personalData;

    /**
     * Ids and names are kept in pairs, but the names decide which ids saveAddress sends and which
     * pickers may open. A blanked name therefore hides any stale id left beside it.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String streetId;
    private String communityId;

    private String provinceName;
    private String cityName;
    private String districtName;
    private String streetName;
    private String communityName;
    private String detailAddress;

    private PopupProvinceWindow provinceWindow;
    private PopupStreetWindow streetWindow;
    private PopupCommunityWindow communityWindow;

    private Bundle bundle;

    /**
     * Each list reply in onSuccess replaces these lists with a new one rather than refilling them,
     * and the new list is handed to the popup.
     */
    private List<AreaData> streetList = new ArrayList<AreaData>();
    private List<AreaData> communityList = new ArrayList<AreaData>();

    /**
     * Request ids returned by httpGet for the latest street and community queries. onSuccess
     * compares its id argument against them to route each reply. Both are 0 until the first query
     * is sent.
     */
    private int getStreetId = 0;
    private int getCommunityId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_select_address);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        // The extras or the "data" entry may be absent. In that case every id and name stays null,
        // loadData writes nothing, and only the province picker can be used.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            personalData = (PersonalData) bundle.getSerializable("data");
            if (personalData != null) {
                provinceName = personalData.getProvinceName();
                cityName = personalData.getCityName();
                districtName = personalData.getDistrictName();
                streetName = personalData.getTownName();
                communityName = personalData.getCommunityName();
                detailAddress = personalData.getAddress();
                provinceId = personalData.getProvinceId();
                cityId = personalData.getCityId();
                districtId = personalData.getDistrictId();
                streetId = personalData.getTownId();
                communityId = personalData.getCommunityId();
            }
        }
        // The popups are built once and reused. selectStreet and selectCommunity register their
        // callbacks again before each fetch.
        provinceWindow = new PopupProvinceWindow(this);
        streetWindow = new PopupStreetWindow(this);
        communityWindow = new PopupCommunityWindow(this);
        ll_province = (LinearLayout) findViewById(R.id.select_address_province_layout);
        ll_province.setOnClickListener(this);
        tv_province = (TextView) findViewById(R.id.select_address_province_textview);
        ll_street = (LinearLayout) findViewById(R.id.select_address_street_layout);
        ll_street.setOnClickListener(this);
        tv_street = (TextView) findViewById(R.id.select_address_street_textview);
        ll_community = (LinearLayout) findViewById(R.id.select_address_community_layout);
        ll_community.setOnClickListener(this);
        tv_community = (TextView) findViewById(R.id.select_address_community_textview);
        et_address = (EditText) findViewById(R.id.edit_address);
        // Runs after the views are found, because it writes the preloaded names and address into
        // them.
        loadData();
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.hospital);
        btnNext = (Button) findViewById(R.id.right);
        btnNext.setText(R.string.sure);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                saveAddress();
                break;
            case R.id.select_address_province_layout:
                selectProvince();
                break;
            case R.id.select_address_street_layout:
                selectStreet();
                break;
            case R.id.select_address_community_layout:
                selectCommunity();
                break;
        }
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // Sends the trimmed detail address plus the id of each level whose name is non-empty.
        // Example: after a new district is picked, streetName and communityName are "". So townId
        // and communityId are left out, even though streetId and communityId still hold the old
        // values.
        StringBuilder url = new StringBuilder();
        url.append("http://m.host.example").append("/member/editMember/");
        RequestParams params = new RequestParams();
        params.put("address", et_address.getText().toString().trim());
        if (!StringUtils.isEmpty(provinceName)) {
            params.put("provinceId", provinceId);
        }
        if (!StringUtils.isEmpty(cityName)) {
            params.put("cityId", cityId);
        }
        if (!StringUtils.isEmpty(districtName)) {
            params.put("districtId", districtId);
        }
        if (!StringUtils.isEmpty(streetName)) {
            params.put("townId", streetId);
        }
        if (!StringUtils.isEmpty(communityName)) {
            params.put("communityId", communityId);
        }
        // A progress text is shown while saving. When isSuccess is false the callback does
        // nothing, so the screen stays open.
        HttpClientUtils.getInstance().httpPost(this, url.toString(), params, R.string.saveing, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String result, int id) {
                if (isSuccess) {
                    setResult(RESULT_OK);
                    animFinsih();
                }
            }
        });
    }

    /**
     * 选择省市区
     */
    private void selectProvince() {
        // Passes the current ids so the popup can start from the area already chosen.
        provinceWindow.setAreaId(provinceId, cityId, districtId);
        provinceWindow.showAtLocation(ll_province, Gravity.BOTTOM, 0, 0);
        provinceWindow.setSelectAreaCallBack(new PopupProvinceWindow.SelectAreaCallBack() {
            @Override
            public void getSelectArea(AreaData pro, AreaData city, AreaData area) {
                provinceId = pro.getId();
                cityId = city.getId();
                districtId = area.getId();
                provinceName = pro.getName();
                cityName = city.getName();
                districtName = area.getName();
                // Picking a district makes the lower levels invalid. Only their names are blanked,
                // and the ids are left as they were. This blocks selectCommunity until a new
                // street is chosen and keeps saveAddress from sending the old townId and
                // communityId.
                streetName = "";
                communityName = "";
                // The labels and address box are reset only when the province name is non-empty.
                // The ids and names above are updated either way.
                if (!StringUtils.isEmpty(pro.getName())) {
                    tv_province.setText(pro.getName() + " " + city.getName() + " " + area.getName());
                    tv_street.setText(R.string.please_choose);
                    tv_community.setText(R.string.please_choose_community);
                    et_address.setText("");
                    et_address.setHint(R.string.please_write);
                }
            }
        });
    }

    /**
     * 选择街镇
     */
    private void selectStreet() {
        // Town lists are fetched per district, so a district name must already exist.
        if (StringUtils.isEmpty(districtName)) {
            ToastUtil.showMessage(R.string.please_choose_province);
        } else {
            streetWindow.setStreetId(streetId);
            // The callback is registered before the request goes out, so it is in place when
            // onSuccess shows the window.
            streetWindow.setSelectStreetCallBack(new PopupStreetWindow.SelectStreetCallBack() {
                @Override
                public void getSelectStreet(AreaData street) {
                    streetId = street.getId();
                    streetName = street.getName();
                    communityName = "";
                    if (!StringUtils.isEmpty(streetName)) {
                        tv_street.setText(streetName);
                        tv_community.setText(R.string.please_choose_community);
                        et_address.setText("");
                        et_address.setHint(R.string.please_write);
                    }
                }
            });
            RequestParams params = new RequestParams();
            StringBuilder url = new StringBuilder();
            params.put("districtId", districtId);
            url.append("http://m.host.example").append("/search/showtownlist/");
            // The window is not shown here. onSuccess shows it when the town list for districtId
            // arrives, and only if that list is non-empty.
            getStreetId = HttpClientUtils.getInstance().httpGet(this, url.toString(), params, true, this);
        }
    }

    /**
     * 选择社区
     */
    private void selectCommunity() {
        if (StringUtils.isEmpty(streetName)) {
            ToastUtil.showMessage(R.string.please_choose_street);
        } else {
            // Preselects the current community and queries communities by the selected town id.
            // The window opens from onSuccess like the street one.
            communityWindow.setCommunityId(communityId);
            communityWindow.setSelectHospatilCallBack(new PopupCommunityWindow.SelectCommunityCallBack() {
                @Override
                public void getSelectCommunity(AreaData community) {
                    communityId = community.getId();
                    communityName = community.getName();
                    if (!StringUtils.isEmpty(communityName)) {
                        tv_community.setText(communityName);
                        et_address.setText("");
                        et_address.setHint(R.string.please_write);
                    }
                }
            });
            RequestParams params = new RequestParams();
            StringBuilder url = new StringBuilder();
            params.put("townId", streetId);
            url.append("http://m.host.example").append("/search/showcommunitylist/");
            getCommunityId = HttpClientUtils.getInstance().httpGet(this, url.toString(), params, true, this);
        }
    }

    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        if (isSuccess) {
            if (id == getStreetId) {
                streetList.clear();
                streetList = JsonUtils.getAreaList(result);
                if (streetList.size() > 0) {
                    streetWindow.addList(streetList);
                    streetWindow.showAtLocation(ll_street, Gravity.BOTTOM, 0, 0);
                }
            }
            if (id == getCommunityId) {
                communityList.clear();
                communityList = JsonUtils.getAreaList(result);
                if (communityList.size() > 0) {
                    communityWindow.addList(communityList);
                    communityWindow.showAtLocation(ll_community, Gravity.BOTTOM, 0, 0);
                }
            }
        } else {
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The area label is filled only when all three parts are known. Otherwise the layout's own
        // text stays.
        if (!StringUtils.isEmpty(provinceName) && !StringUtils.isEmpty(cityName) && !StringUtils.isEmpty(districtName)) {
            tv_province.setText(provinceName + cityName + districtName);
        }
        if (!StringUtils.isEmpty(streetName)) {
            tv_street.setText(streetName);
        }
        if (!StringUtils.isEmpty(communityName)) {
            tv_community.setText(communityName);
        }
        if (!StringUtils.isEmpty(detailAddress)) {
            et_address.setText(detailAddress);
            // Puts the cursor after the prefilled address.
            et_address.setSelection(detailAddress.length());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes the soft keyboard whenever the screen is left.
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /*
         * 监听按键事件
         *
         * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
         */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the activity's animated finish before the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
