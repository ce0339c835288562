/*
 * Shows a two-column dropdown popup of areas (left) and streets (right) for one city, driven by a
 * CityContract presenter that calls back into the show*List methods. loadData asks the presenter
 * for a city's areas. showAreaList then selects the first area and requests its streets, and
 * tapping an area requests that area's streets. Tapping a street reports the selected area id and
 * the street AreaData to the DoctorInterface and closes the window. Only the area and street
 * callbacks do anything, and dismiss restores the optional bound TextView's arrow and gray text.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.GoodAtAdapter;
import com.fentedor.mediclientcbd.adapter.LeftGoodAtAdapter;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.popupwindow.contract.CityContract;
import com.fentedor.mediclientcbd.popupwindow.presenter.CityPresenter;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域和街道
 */
public class SelectStreetWindow extends PopupWindow implements CityContract.view{

    private View mMenuView;
    private LinearLayout ll_layout;
    private TextView tvTextView;
    private ListView lvArea;
    private ListView lvStreet;

    private DoctorInterface factory;
    private CityContract.presenter mPresenter;

    private List<AreaData> mAreaList = new ArrayList<>();
    private LeftGoodAtAdapter mAreaAdapter;
    private List<AreaData> mStreetList = new ArrayList<>();
    private GoodAtAdapter mStreetAdapter;
    private int h;
    private int w;
    private Activity mContext;
    /**
     * City whose areas were last requested. It starts empty in initData, so the first non-blank
     * city sends a request.
     */
    private String mCityId;

    @SuppressLint("InflateParams")
    public SelectStreetWindow(Activity context) {
        super(context);
        this.mContext = context;

        // initView must run first: it inflates the list views that initData then attaches adapters
        // to. The item listeners it installs only read the adapters when a row is tapped, which is
        // after initData has created them.
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_select_doctor, null);
        ll_layout = (LinearLayout) mMenuView.findViewById(R.id.pagemain_provice_layout);
        lvArea = (ListView) mMenuView.findViewById(R.id.pagemain_type_listview);
        // Zero width with weights 3 and 5 splits the row 3:5 between the area list and the street
        // list, e.g. 300px and 500px on an 800px row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
        lvArea.setLayoutParams(params);
        lvStreet = (ListView) mMenuView.findViewById(R.id.pagemain_disease_listview);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 5);
        lvStreet.setLayoutParams(params1);

        h = ScreenUtils.getScreenHeight(mContext);
        w = ScreenUtils.getScreenWidth(mContext);

        // The list block is fixed at half the screen height minus 100px, e.g. 1920/2 - 100 =
        // 860px. The touch listener below uses the same formula as its dismiss boundary, so the
        // two must change together.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h/2 - 100);
        ll_layout.setLayoutParams(params3);

        this.setContentView(mMenuView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(h);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x26000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popwin_anim_style);
        // 点击列表区域下方时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Releases below the list block close the window: with h = 1920, y = 900 dismisses
                // and y = 500 does not. Returning true consumes all touches on the root view.
                int h1 = h/2 - 100;
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > h1) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        update();

        addItemListener();
    }

    private void initData(){
        mCityId = "";
        mAreaAdapter = new LeftGoodAtAdapter(mContext, mAreaList);
        lvArea.setAdapter(mAreaAdapter);
        mStreetAdapter = new GoodAtAdapter(mContext, mStreetList);
        lvStreet.setAdapter(mStreetAdapter);
        // The presenter gets this window as its view, and its results come back through the
        // show*List methods.
        mPresenter = new CityPresenter(mContext, this);
        mPresenter.start();
    }

    @Override
    public void dismiss(){
        Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.icon_cbb);
        if (tvTextView != null) {
            tvTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
            tvTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_color));
        }
        super.dismiss();
    }

    public void setTextView(TextView tv){
        this.tvTextView = tv;
    }

    public void loadData(String cityId){
        // A blank city id only shows a toast. A city equal to mCityId is skipped, so reopening for
        // the same city keeps the loaded lists and selections. mCityId is updated before the
        // request is sent.
        if (StringUtil.isBlank(cityId)) {
            ToastUtil.showMessage(R.string.please_choose_province);
        } else {
            if (!mCityId.equals(cityId)) {
                mCityId = cityId;
                mPresenter.getAreaList(cityId);
            }
        }
    }

    private void addItemListener() {
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAreaAdapter.setSelectId(position);
                mAreaAdapter.notifyDataSetChanged();
                // Refreshes the street column for the tapped area. The area is marked at once,
                // before its streets arrive.
                mPresenter.getStreetList(mAreaAdapter.getItem(position).getId());
            }
        });
        lvStreet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStreetAdapter.setSelectId(position);
                mStreetAdapter.notifyDataSetChanged();
                if (factory != null) {
                    // The area id comes from the area adapter's current selection, which is set by
                    // showAreaList or an area tap, not from the street row. Without a
                    // DoctorInterface, the street is only marked and the window stays open.
                    String areaId = mAreaAdapter.getSelectId();
                    AreaData mData = (AreaData) mStreetAdapter.getItem(position);
                    factory.getCity(areaId, mData);
                    dismiss();
                }
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        update();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public interface DoctorInterface {
        void getCity(String areaId, AreaData data);
    }

    public void setOnRecive(DoctorInterface factory) {
        this.factory = factory;
    }

    /**
     * Province, city and community lists are not used by this window, so these callbacks do
     * nothing.
     */
    @Override
    public void showProvincesList(List<AreaData> mList) {

    }

    @Override
    public void showCityList(List<AreaData> mList) {

    }

    @Override
    public void showAreaList(List<AreaData> mList) {
        // New area data resets the selection to the first area and chains a street request for it,
        // so after a city change both columns start at their first rows.
        mAreaAdapter.replaceAll(mList);
        mAreaAdapter.setSelectId(0);
        mAreaAdapter.notifyDataSetChanged();
        mPresenter.getStreetList(mAreaAdapter.getItem(0).getId());
    }

    @Override
    public void showStreetList(List<AreaData> mList) {
        // Replaces the street column and marks its first row. This runs after every street
        // response, including those triggered by area taps.
        mStreetAdapter.replaceAll(mList);
        mStreetAdapter.setSelectId(0);
        mStreetAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommunityList(List<AreaData> mList) {

    }

    /**
     * The presenter is created directly in initData, so an injected presenter is not stored.
     */
    @Override
    public void setPresenter(CityContract.presenter presenter) {

    }

    /**
     * Loading, error, empty and network states produce no visible feedback in this window.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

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
}
