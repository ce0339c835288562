/*
 * Shows a bottom dialog holding one non-cyclic wheel of street entries and reports the entry
 * picked on the finish button. The constructor builds the view, wraps it in the dialog, then
 * creates and starts a CityPresenter with this object as its view. A caller either passes a
 * district id to the three-argument setStreetId, which has the presenter fetch streets and deliver
 * them to showStreetList, or hands a ready list to addList. Both paths rebuild the wheel and
 * preselect the stored street id. When asked to, they also call showStreetPopup on the callback so
 * the caller can open the window.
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
import common.wheelview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * WHEEL VIEW
 */
public class PopupStreetWindow implements View.OnClickListener,CityContract.view{
    /**
     * Used to inflate the layout, build the dialog and create the presenter.
     */
    private Context mContext;
    //显示数据的集合
    private ArrayList<AreaData> lists1 = new ArrayList<>();
    private View mMenuView;
    private Dialog mDialog;
    private WheelView whellView1;
    private TextView tvCancel;
    private TextView tvFinish;
    private LayoutInflater inflater;
    private SelectStreetCallBack selectStreetCallBack;
    /**
     * Id to preselect; kept between loads and read when the next list arrives.
     */
    private String streetId;
    /**
     * Read in showStreetList and left as the last three-argument setStreetId call set it, so a
     * later addList also triggers showStreetPopup if that call passed true.
     */
    private boolean isShow;
    private AreaData street = new AreaData();
    private CityContract.presenter mPresenter;

    /**
     * Null until the first list is delivered; replaced by a new adapter on every load.
     */
    private ArrayWheelAdapter<AreaData> adapter1;

    /**
     * The order matters: initDialog puts mMenuView into the dialog, so it needs initView first,
     * and the presenter starts last because any list it delivers is written into the wheel built
     * by initView.
     */
    public PopupStreetWindow(Context context) {
        this.mContext = context;
        initView();
        initDialog();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_popup_item_window, null);
        mMenuView.setMinimumWidth(AppUtil.getDeviceWidth(mContext));
        // Minimum height is a third of the device width, e.g. 1080 px wide gives at least 360 px.
        mMenuView.setMinimumHeight(AppUtil.getDeviceWidth(mContext)/3);

        // 初始化控件
        whellView1 = (WheelView) mMenuView.findViewById(R.id.wheelView1);

        whellView1.setCyclic(false);//不循环显示表盘
        whellView1.setTextSize(20);

        tvCancel = (TextView) mMenuView.findViewById(R.id.cancel);
        tvCancel.setOnClickListener(this);
        tvFinish = (TextView) mMenuView.findViewById(R.id.finsh);
        tvFinish.setOnClickListener(this);
    }

    /**
     * 初始化弹框信息
     */
    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(mMenuView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = mDialog.getWindow();
        // Gravity left and bottom with x and y of 0 pin the dialog to the bottom-left corner of
        // the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 初始化数据
     *
     */
    private void initData() {

        mPresenter = new CityPresenter(mContext,this);
        mPresenter.start();
    }

    /**
     * Stores the id to preselect and whether to request opening, empties the current list and asks
     * the presenter for the district's streets; the result comes back through showStreetList.
     */
    public void setStreetId(String districtId,String streetId,boolean isShow){
        this.streetId = streetId;
        this.isShow = isShow;
        lists1.clear();
        mPresenter.getStreetList(districtId);
    }

    /**
     * The older screens load the list themselves and hand it in, then show the window where they
     * ask; they pass only the id to mark and take no part in opening it once the list is loaded.
     */
    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    /**
     * Treated like a presenter delivery: the list is cleared and the given entries run through
     * showStreetList, reusing the stored streetId and isShow.
     */
    public void addList(List<AreaData> list) {
        lists1.clear();
        showStreetList(list);
    }

    /**
     * The position arguments are ignored; the dialog always opens at the bottom-left corner set in
     * initDialog.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        show();
    }

    /**
     * 区域
     */
    public ArrayList<AreaData> getLists(){
        // Returns the backing list itself, so changes made through it reach the wheel's data.
        return lists1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel://取消
                dismiss();
                break;
            case R.id.finsh://完成
                // The wheel is read only when a callback exists and at least one entry is loaded;
                // either way the dialog closes.
                if(selectStreetCallBack !=null && adapter1.getItemsCount()>0)
                {
                    // The wheel index maps straight onto lists1 because the adapter was built from
                    // that list.
                    street = (AreaData) adapter1.getItem( whellView1.getCurrentItem());
                    selectStreetCallBack.getSelectStreet(street);
                }
                dismiss();
                break;
        }
   }

    @Override
    public void showProvincesList(List<AreaData> mList) {

    }

    @Override
    public void showCityList(List<AreaData> mList) {

    }

    @Override
    public void showAreaList(List<AreaData> mList) {

    }

    @Override
    public void showStreetList(List<AreaData> mList) {
        // Appends rather than replaces, relying on callers to clear lists1 before delivering.
        lists1.addAll(mList);
        adapter1 = new ArrayWheelAdapter<AreaData>(lists1);
        whellView1.setAdapter(adapter1);
        // Preselection: with entries of ids A, B, C and streetId B, the loop stops at 1; a blank
        // or unmatched id leaves 0, the first entry.
        int index = 0;
        if(!StringUtil.isBlank(streetId)){
            for(int i=0;i<lists1.size();i++){
                if(streetId.equals(lists1.get(i).getId())){
                    index = i;
                    break;
                }
            }
        }
        whellView1.setCurrentItem(index);
        // Lets the caller open the window only once the list is in place; the default
        // showStreetPopup does nothing.
        if(isShow && selectStreetCallBack !=null)
        {
            selectStreetCallBack.showStreetPopup();
        }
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
     * Callback for the picked street; showStreetPopup has an empty default, so callers that only
     * handle the pick need not implement it.
     */
    public interface SelectStreetCallBack{
        void getSelectStreet(AreaData street);
        default void showStreetPopup() {
        }
    }

    public void setSelectStreetCallBack (SelectStreetCallBack selectStreetCallBack){
        this.selectStreetCallBack = selectStreetCallBack;
    }

    /**
     * 显示Dialog
     */
    public void show() {
        // The isShowing checks here and in dismiss keep repeated calls from acting twice.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 关闭Dialog
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
