/*
 * Shows a bottom-anchored dialog with three linked wheels for province, city and area, and reports
 * the chosen three through SelectAreaCallBack. The constructor asks the presenter for provinces
 * right away. Lists then arrive in a chain: showProvincesList positions the first wheel and
 * requests cities, showCityList positions the second and requests areas, and showAreaList ends the
 * chain. Scrolling the first or second wheel clears the city and area ids and restarts the chain
 * from the level below. The stored ids (provincesId, cityId, areaId) decide which item each wheel
 * lands on when its list loads.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.popupwindow.contract.CityContract;
import com.fentedor.mediclientcbd.popupwindow.presenter.CityPresenter;

import common.wheelview.adapter.ArrayWheelAdapter;
import common.wheelview.lib.OnItemSelectedListener;
import common.wheelview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省市区
 */

public class PopupProvinceWindow implements View.OnClickListener, CityContract.view{
    private Context mContext;
    private LayoutInflater inflater;
    private View mMenuView;
    private Dialog mDialog;

    /**
     * Wheels for province, city and area, in that order; each level's list depends on the item
     * selected in the level above.
     */
    private WheelView whellView1,whellView2,whellView3;
    private TextView tvCancel,tvFinish;

    /**
     * Each adapter is replaced whenever its list reloads. The listeners and onClick read these
     * fields at call time, so they always see the current adapter.
     */
    private ArrayWheelAdapter<AreaData> adapter1,adapter2,adapter3;
    private ArrayList<AreaData> lists1 = new ArrayList<AreaData>();
    private ArrayList<AreaData> lists2 = new ArrayList<AreaData>();
    private ArrayList<AreaData> lists3 = new ArrayList<AreaData>();

    private OnItemSelectedListener wheelListener_option1,wheelListener_option2;
    /**
     * Overwritten only when Finish is pressed, with the items then under each wheel.
     */
    private AreaData pro = new AreaData();
    private AreaData city = new AreaData();
    private AreaData area = new AreaData();

    private CityContract.presenter mPresenter;

    /**
     * Ids each wheel should land on when its list loads; a blank or unmatched id means the first
     * item.
     */
    private String provincesId,cityId,areaId;
    /**
     * Set only by getProvincesList. Once true, every later province load also calls
     * showProvincePopup on the callback.
     */
    private boolean isShow;

    public interface SelectAreaCallBack{
        void getSelectArea(AreaData pro, AreaData city, AreaData area);
        /**
         * Empty default, so callers that only need the result can ignore this hook.
         */
        default void showProvincePopup() {
        }
    }

    /**
     * Order matters: initDialog puts mMenuView into the dialog, and initData's results write to
     * the wheels, so the view must exist before either runs.
     */
    public PopupProvinceWindow(Context context){
        mContext = context;
        initView();
        initDialog();
        initData();
    }

    private void initView(){
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_popup_province_window,null);
        // Makes the sheet at least as wide as the device.
        mMenuView.setMinimumWidth(AppUtil.getDeviceWidth(mContext));
        whellView1 = (WheelView)mMenuView.findViewById(R.id.wheelView1);
        adapter1 = new ArrayWheelAdapter<AreaData>(lists1);
        whellView1.setAdapter(adapter1);
        whellView1.setCyclic(false);
        whellView1.setTextSize(20.0f);

        whellView2 = (WheelView)mMenuView.findViewById(R.id.wheelView2);
        adapter2 = new ArrayWheelAdapter<AreaData>(lists2);
        whellView2.setAdapter(adapter2);
        whellView2.setCyclic(false);
        whellView2.setTextSize(20.0f);

        whellView3 = (WheelView)mMenuView.findViewById(R.id.wheelView3);
        adapter3 = new ArrayWheelAdapter<AreaData>(lists3);
        whellView3.setAdapter(adapter3);
        whellView3.setCurrentItem(0);
        whellView3.setCyclic(false);
        whellView3.setTextSize(20.0f);

        tvCancel = (TextView)mMenuView.findViewById(R.id.cancel);
        tvCancel.setOnClickListener(this);
        tvFinish = (TextView)mMenuView.findViewById(R.id.finsh);
        tvFinish.setOnClickListener(this);

        addListener();
    }

    private void initDialog(){
        mDialog = new Dialog(mContext,R.style.ActionSheetDialogStyle);
        mDialog.setContentView(mMenuView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    private void initData(){
        // The presenter is created here, and the province request fires during construction, so
        // lists may already be loaded before show() is called.
        mPresenter = new CityPresenter(mContext,this);
        mPresenter.start();
        mPresenter.getProvincesList();
    }

    /**
     * The province id is kept. Clearing the city and area ids makes the lower wheels fall back to
     * index 0 after the user picks a new upper item, instead of searching for ids from the earlier
     * selection.
     */
    private void clearStatus(){
        cityId = "";
        areaId = "";
    }

    private void addListener(){
        wheelListener_option1 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                clearStatus();
                AreaData area = (AreaData)adapter1.getItem(index);
                if (area != null) {
                    mPresenter.getCityList(area.getId());
                }
            }
        };
        whellView1.setOnItemSelectedListener(wheelListener_option1);

        wheelListener_option2 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                clearStatus();
                AreaData city = (AreaData)adapter2.getItem(index);
                if (city != null) {
                    mPresenter.getAreaList(city.getId());
                }
            }
        };
        whellView2.setOnItemSelectedListener(wheelListener_option2);

    }

    /**
     * Positions the wheels against the lists already loaded, without fetching anything. A level
     * whose list is still empty goes to index 0, but its stored id is applied when that list
     * arrives.
     */
    public void setAreaId(String procinceId, String cityId, String areaId){
        this.provincesId = procinceId;
        this.cityId = cityId;
        this.areaId = areaId;

        updateSelectProvince();
        updateSelectCity();
        updateSelectArea();
    }

    /**
     * Unlike setAreaId, this reloads from the top, so all three wheels are positioned by the fetch
     * chain. It also sets isShow, so the callback is asked to show the popup once provinces
     * arrive.
     */
    public void getProvincesList(String procinceId, String cityId, String areaId){
        this.provincesId = procinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        isShow = true;
        mPresenter.getProvincesList();
    }

    /** The older screens show the window where they ask. */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // parent, gravity, x and y are ignored; the dialog always appears at the bottom-left
        // placement set in initDialog.
        show();
    }

    public ArrayList<AreaData> getLists(){
        // Returns the live backing list of the province wheel, which the next province load clears
        // and refills.
        return lists1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finsh:
                if(selectAreaCallBack != null){
                    // Reads whatever sits under each wheel at this moment; the callback runs only
                    // if one is set, and the dialog closes either way.
                    pro = (AreaData)adapter1.getItem(whellView1.getCurrentItem()) ;
                    city = (AreaData)adapter2.getItem(whellView2.getCurrentItem()) ;
                    area = (AreaData)adapter3.getItem(whellView3.getCurrentItem()) ;
                    selectAreaCallBack.getSelectArea(pro,city,area);
                }
                dismiss();
                break;
        }
    }
    private SelectAreaCallBack selectAreaCallBack;
    public void setSelectAreaCallBack(SelectAreaCallBack selectAreaCallBack){
        this.selectAreaCallBack = selectAreaCallBack;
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

    @Override
    public void showProvincesList(List<AreaData> mList) {
        // The list is refilled in place and a new adapter is set, so the wheel redraws with the
        // new items.
        lists1.clear();
        lists1.addAll(mList);
        adapter1 = new ArrayWheelAdapter<AreaData>(lists1);
        whellView1.setAdapter(adapter1);

        // The province is positioned before its cities are requested, so the city fetch uses the
        // restored province. For example, if provincesId matches item 5, the cities of item 5 are
        // requested.
        updateSelectProvince();
        AreaData area = (AreaData)adapter1.getItem(whellView1.getCurrentItem());
        if (area != null) {
            mPresenter.getCityList(area.getId());
        }
        if(isShow){
            if(selectAreaCallBack != null){
                selectAreaCallBack.showProvincePopup();
            }
        }
    }

    @Override
    public void showCityList(List<AreaData> mList) {
        lists2.clear();
        lists2.addAll(mList);
        adapter2 = new ArrayWheelAdapter<AreaData>(lists2);
        whellView2.setAdapter(adapter2);
        updateSelectCity();
        // Continues the chain one level down with the city now under the wheel.
        AreaData city = (AreaData)adapter2.getItem(whellView2.getCurrentItem());
        if (city != null) {
            mPresenter.getAreaList(city.getId());
        }
    }

    @Override
    public void showAreaList(List<AreaData> mList) {
        lists3.clear();
        lists3.addAll(mList);
        adapter3 = new ArrayWheelAdapter<AreaData>(lists3);
        whellView3.setAdapter(adapter3);
        // Last step of the chain; the area list requests nothing further.
        updateSelectArea();
    }

    /**
     * Street and community levels are not shown by this window, so these results are dropped.
     */
    @Override
    public void showStreetList(List<AreaData> mList) {

    }

    @Override
    public void showCommunityList(List<AreaData> mList) {

    }

    /**
     * Linear search by id. For example, if the id matches item 3, the wheel goes to 3; a blank id,
     * an empty list or no match leaves it at 0.
     */
    private void updateSelectProvince(){
        int positon = 0;
        if(!StringUtil.isBlank(provincesId) && !lists1.isEmpty()){
            for(int i=0;i<lists1.size();i++){
                if(provincesId.equals(lists1.get(i).getId())){
                    positon = i;
                    break;
                }
            }
        }
        whellView1.setCurrentItem(positon);
    }

    private void updateSelectCity(){
        int positon = 0;
        if(!StringUtil.isBlank(cityId) && !lists2.isEmpty()){
            for(int i=0;i<lists2.size();i++){
                if(cityId.equals(lists2.get(i).getId())){
                    positon = i;
                    break;
                }
            }
        }
        whellView2.setCurrentItem(positon);
    }

    private void updateSelectArea(){
        int positon = 0;
        if(!StringUtil.isBlank(areaId) && !lists3.isEmpty()){
            for(int i=0;i<lists3.size();i++){
                if(areaId.equals(lists3.get(i).getId())){
                    positon = i;
                    break;
                }
            }
        }
        whellView3.setCurrentItem(positon);
    }

    public void show(){
        // Guarded, so repeated calls neither show the dialog twice nor fail before the dialog
        // exists.
        if(mDialog != null){
            if(!mDialog.isShowing()){
                mDialog.show();
            }
        }
    }

    public void dismiss(){
        // Dismisses only while showing, so cancel and finish can both call this safely.
        if(mDialog != null){
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    }

}
