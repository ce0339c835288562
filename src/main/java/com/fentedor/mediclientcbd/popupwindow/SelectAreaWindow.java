/*
 * Popup for choosing a province and then a city, each shown in its own ListView backed by a
 * GoodAtAdapter. The caller registers a DoctorInterface through setOnRecive, optionally an anchor
 * TextView, and calls initData, which requests the province list from the server and then the
 * cities of the first province. Tapping a province reloads the cities; tapping a city passes the
 * province id and city item to the callback and closes the popup. Both lists are replaced inside
 * HTTP callbacks, so each new list object is handed to its adapter again, and dismiss also
 * restores the anchor label's look.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.GoodAtAdapter;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区弹窗
 */
public class SelectAreaWindow extends PopupWindow {

    private Activity mContext;
    private View mMenuView;
    /**
     * Optional anchor label whose icon and color dismiss() resets; null until setTextView is
     * called.
     */
    private TextView tvTextView;
    private LinearLayout ll_layout;
    private ListView listview_province, listview_city;
    private GoodAtAdapter adapter_province, adapter_city;
    /**
     * Start empty and are given to the adapters in the constructor; the HTTP callbacks later swap
     * in new list objects and pass them to the adapters again.
     */
    private List<AreaData> list_province = new ArrayList<AreaData>();
    private List<AreaData> list_city = new ArrayList<AreaData>();
    /**
     * Receiver of the chosen province id and city; while it is null, city taps only move the
     * highlight.
     */
    private DoctorInterface factory;
    /**
     * Screen size read in the constructor; h sets both the list area height and the touch
     * threshold for dismissal.
     */
    private int h, w;

    @SuppressLint("InflateParams")
    public SelectAreaWindow(Activity context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_select_doctor, null);

        ll_layout = (LinearLayout) mMenuView.findViewById(R.id.pagemain_provice_layout);

        adapter_province = new GoodAtAdapter(context);
        adapter_province.setDatas(list_province);
        listview_province = (ListView) mMenuView.findViewById(R.id.pagemain_type_listview);
        listview_province.setAdapter(adapter_province);

        adapter_city = new GoodAtAdapter(context);
        adapter_city.setDatas(list_city);
        listview_city = (ListView) mMenuView.findViewById(R.id.pagemain_disease_listview);
        listview_city.setAdapter(adapter_city);

        h = ScreenUtils.getScreenHeight(mContext);
        w = ScreenUtils.getScreenWidth(mContext);
        // The list area takes half the screen minus 100 pixels; on a 1920-pixel screen that is 960
        // - 100 = 860.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h / 2 - 100);
        ll_layout.setLayoutParams(params);


        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup itself spans the full screen height, so the space below the lists shows the
        // background color.
        this.setHeight(h);
        this.setFocusable(true);
        // ARGB color with alpha 0x26 (about 15% opaque black) dims the screen behind the lists.
        ColorDrawable dw = new ColorDrawable(0x26000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popwin_anim_style);
        update();
        // 点击列表区域下方时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Uses the same h / 2 - 100 value as the list area height, so a touch released
                // below the lists (below 860 in the 1920 example) closes the popup.
                int height = h / 2 - 100;
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                // Every touch that reaches the root view is consumed.
                return true;
            }
        });

        update();
    }

    @Override
    public void dismiss() {
        // Before the normal dismissal, the anchor label, if set, gets the icon_cbb drawable back
        // on its right side and the gray text color; a null label is skipped.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_cbb);
        if (tvTextView != null) {
            tvTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_color));
        }
        super.dismiss();
    }

    public void setTextView(TextView tv) {
        this.tvTextView = tv;
    }

    /**
     * 初始化
     */
    public void initData() {
        // Starts the asynchronous province request and attaches the list click handlers right
        // away; the city list is filled later from the province response.
        getProvinceData();
        addItemListener();
    }

    /**
     * 获取省份数据
     */
    public void getProvinceData() {
        // Posts type=0 to the province-list endpoint; the request is asynchronous and its result
        // is handled only in onSuccess.
        StringBuilder provinceUrl = new StringBuilder();
        //省份接口
        provinceUrl.append("http://m.clinic-portal.example")
                .append("/search/showprovincelist/");
        RequestParams provinceParams = new RequestParams();
        provinceParams.put("type", 0);
        HttpClientUtils.getInstance().httpPost(mContext, provinceUrl.toString(), provinceParams, false, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String result, int id) {
                // The old list is cleared first; if JsonUtils returns null, that cleared list
                // stays in place and no adapter refresh is triggered.
                list_province.clear();
                List<AreaData> provinces = JsonUtils.getAreaList(result);
                if (provinces != null) {
                    // The parsed list replaces the field reference, so it is handed to the adapter
                    // again, then position 0 is highlighted and scrolled to.
                    list_province = provinces;
                    adapter_province.setDatas(list_province);
                    adapter_province.setSelectId(0);
                    adapter_province.notifyDataSetChanged();
                    listview_province.setSelection(0);
                    // City loading is chained here because getCityData reads the province
                    // adapter's selection, which is only set once provinces have arrived.
                    getCityData();
                }
            }
        });
    }

    /**
     * 获取市数据
     */
    public void getCityData() {

        // Posts the selected province id to the city-list endpoint; each response replaces the
        // city list when it arrives, so when calls overlap, whichever answer comes last is shown.
        StringBuilder cityUrl = new StringBuilder();
        //市区接口
        cityUrl.append("http://m.clinic-portal.example")
                .append("/search/showcitylist/");
        RequestParams cityParams = new RequestParams();
        // Sends whatever adapter_province.getSelectId() returns for the current selection, which
        // callers set with setSelectId before calling.
        cityParams.put("provinceId", adapter_province.getSelectId());
        HttpClientUtils.getInstance().httpPost(mContext, cityUrl.toString(), cityParams, false, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String result, int id) {
                // Same pattern as the province response: clear, parse, then swap in the new list
                // and highlight its first entry.
                list_city.clear();
                List<AreaData> cities = JsonUtils.getAreaList(result);
                if (cities != null) {
                    list_city = cities;
                    adapter_city.setDatas(list_city);
                    adapter_city.setSelectId(0);
                    adapter_city.notifyDataSetChanged();
                    listview_city.setSelection(0);
                }
            }
        });

    }

    /**
     * 省份和城市列表点击事件
     */
    private void addItemListener() {
        listview_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The tapped province is highlighted before its cities are requested, because
                // getCityData reads that selection.
                adapter_province.setSelectId(position);
                adapter_province.notifyDataSetChanged();
                // Clearing empties the list the city adapter still holds, so old cities disappear
                // at once; the lines after the request only refresh that empty list, and the real
                // cities arrive later in getCityData's callback.
                list_city.clear();
                //获取省份对应的市
                getCityData();
                adapter_city.setDatas(list_city);
                adapter_city.setSelectId(0);
                adapter_city.notifyDataSetChanged();

            }
        });
        listview_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                adapter_city.setSelectId(position);
                adapter_city.notifyDataSetChanged();
                // With no receiver registered the popup stays open and only the highlight moves.
                if (factory != null) {
                    String id = adapter_province.getSelectId();
                    // The city is looked up in list_city using adapter_city.getCode() as the
                    // index, while the province side sends its getSelectId() value.
                    AreaData good = list_city.get(adapter_city.getCode());
                    factory.getDoctorData(id, good);
                    dismiss();
                }
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Unlike the other show methods, this overload refreshes the popup state with update()
        // before showing it.
        update();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Stores the selection receiver; without it, a city tap neither reports a choice nor closes
     * the popup.
     */
    public void setOnRecive(DoctorInterface factory) {
        this.factory = factory;
    }

    /**
     * Callback for the final choice, carrying the province id string and the tapped city's
     * AreaData.
     */
    public interface DoctorInterface {
        void getDoctorData(String provinceId, AreaData cityData);
    }

}
