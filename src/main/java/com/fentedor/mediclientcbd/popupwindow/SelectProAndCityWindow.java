/*
 * Province and city picker using the same two-column layout, filled by a CityPresenter: provinces
 * on the left, the selected province's cities on the right. loadData requests provinces while none
 * are loaded. Each delivered province list selects its first entry and at once requests that
 * entry's cities, so both columns fill without a tap. Tapping a province reloads cities; tapping a
 * city hands it to the DoctorInterface callback and closes the window. Of the contract's list
 * callbacks, only those for provinces and cities do anything here.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.GoodAtAdapter;
import com.fentedor.mediclientcbd.adapter.LeftGoodAtAdapter;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.popupwindow.contract.CityContract;
import com.fentedor.mediclientcbd.popupwindow.presenter.CityPresenter;
import com.fentedor.mediclientcbd.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义PopupWindow，填充内容
 *
 */
public class SelectProAndCityWindow extends PopupWindow implements CityContract.view {

    private Activity mContext;

    private View mMenuView;
    private ListView lvProvince,lvCity;

    /**
     * When null, city taps only highlight and the window stays open.
     */
    private DoctorInterface factory;
    private LinearLayout ll_layout;

    private LeftGoodAtAdapter mProvinceAdapter;
    private GoodAtAdapter mCityAdapter;
    private List<AreaData> mDataProvince = new ArrayList<>();
    private List<AreaData> mDataCity = new ArrayList<>();
    /**
     * Screen height, read once; it sizes the list area and sets the touch cut-off.
     */
    private int h;
    private int w;
    /**
     * Caller's TextView reset by dismiss; may stay null.
     */
    private TextView tvTextView;
    private CityContract.presenter mPresenter;

    /**
     * 构造方法自动调用Activity的布局方法，并设置connentView为该布局
     */
    @SuppressLint("InflateParams")
    public SelectProAndCityWindow(Activity context) {
        // initView first so initData can attach adapters to its list views; the presenter starts
        // once the adapters exist.
        super(context);
        mContext = context;
        initView();
        initData();
    }


    /**
     * 初始化视图
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_select_doctor, null);
        ll_layout = (LinearLayout) mMenuView.findViewById(R.id.pagemain_provice_layout);
        lvProvince = (ListView) mMenuView.findViewById(R.id.pagemain_type_listview);
        lvCity = (ListView) mMenuView.findViewById(R.id.pagemain_disease_listview);

        h = ScreenUtils.getScreenHeight(mContext);
        w = ScreenUtils.getScreenWidth(mContext);

        // The list area is half the screen height less 100 px, e.g. 2400 gives 1100 px; the window
        // itself spans the full height.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, h / 2 - 100);
        ll_layout.setLayoutParams(params);
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(h);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x26000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popwin_anim_style);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // An ACTION_UP below that cut-off, in the dimmed area, closes the window;
                // returning true consumes every touch on the root view.
                int height = h/2 - 100;
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        // 销毁弹出框
                        dismiss();
                    }
                }
                return true;
            }
        });
        update();
        addItemListener();
    }

    private void initData() {

        mProvinceAdapter = new LeftGoodAtAdapter(mContext,mDataProvince);
        lvProvince.setAdapter(mProvinceAdapter);

        mCityAdapter = new GoodAtAdapter(mContext,mDataCity);
        lvCity.setAdapter(mCityAdapter);

        mPresenter = new CityPresenter(mContext,this);
        mPresenter.start();
    }

    @Override
    public void dismiss() {
        Resources resource = mContext.getResources();
        Drawable drawable = resource.getDrawable(R.drawable.icon_cbb);
        if(tvTextView !=null){
            tvTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable, null);
            tvTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_color));
        }
        super.dismiss();
    }

    public void setTextView(TextView tv) {
        tvTextView = tv;
    }

    public void loadData() {
        // Provinces are requested only while the adapter has none, so reopening keeps the loaded
        // column.
        if (mProvinceAdapter.getData() == null || mProvinceAdapter.getData().isEmpty()) {
            mPresenter.getProvincesList();
        }
    }

    //页面listview的点击监听
    private void addItemListener() {
        lvProvince.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Marks the tapped province, then requests cities for the entry at the position
                // the adapter reports from getCode.
                mProvinceAdapter.setSelectId(position);
                mProvinceAdapter.notifyDataSetChanged();

                mPresenter.getCityList(mProvinceAdapter.getItem(mProvinceAdapter.getCode()).getId());
            }
        });
        lvCity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                mCityAdapter.setSelectId(position);
                mCityAdapter.notifyDataSetChanged();
                final AreaData mData = (AreaData) mCityAdapter.getItem(position);

                // Hands the city over and closes only when a callback is set.
                if (factory != null) {
                    factory.getCity(mData);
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
        update();
        super.showAsDropDown(anchor, xoff, yoff);
    }


    public void setOnRecive(DoctorInterface factory) {
        this.factory = factory;
    }

    @Override
    public void showProvincesList(List<AreaData> mList) {
        // The first province is always marked, since there is no stored target to match, and its
        // cities are requested at once.
        mProvinceAdapter.replaceAll(mList);
        mProvinceAdapter.setSelectId(0);
        mProvinceAdapter.notifyDataSetChanged();

        mPresenter.getCityList(mProvinceAdapter.getItem(mProvinceAdapter.getCode()).getId());
    }

    @Override
    public void showCityList(List<AreaData> mList) {
        // Each new city list starts with its first row marked.
        mCityAdapter.replaceAll(mList);
        mCityAdapter.setSelectId(0);
        mCityAdapter.notifyDataSetChanged();
    }

    /**
     * Area, street and community lists are not used by this window.
     */
    @Override
    public void showAreaList(List<AreaData> mList) {

    }

    @Override
    public void showStreetList(List<AreaData> mList) {

    }

    @Override
    public void showCommunityList(List<AreaData> mList) {

    }

    @Override
    public void setPresenter(CityContract.presenter presenter) {

    }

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

    /**
     * 反向传值
     *
     */
    public interface DoctorInterface {
        /**
         * 获取反向传值
         */
        void getCity(final AreaData mData);
    }
}
