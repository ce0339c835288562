/*
 * Lets the user pick one community from a single wheel inside a bottom dialog. The list arrives
 * either from CityPresenter or from addList. CityPresenter delivers it by calling
 * showCommunityList after setCommunityId(streetId, ...) asks for a street's communities. Both
 * paths fill lists1, rebuild the wheel and preselect the entry whose id matches communityId.
 * Pressing finish passes the selected AreaData to SelectCommunityCallBack and closes the dialog;
 * when isShow is set, a loaded list also asks the callback to open the popup.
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

public class PopupCommunityWindow implements View.OnClickListener, CityContract.view {

    private Context mContext;
    private LayoutInflater inflater;
    private View mMenuView;
    private CityContract.presenter mPresenter;
    private WheelView whellView1;
    private TextView tvCancel, tvFinish;
    private Dialog mDialog;
    private ArrayList<AreaData> lists1 = new ArrayList<>();
    private ArrayWheelAdapter<AreaData> adapter1;
    private String communityId;
    private SelectCommunityCallBack selectCommunityCallBack;
    private AreaData community = new AreaData();
    private boolean isShow;

    /**
     * Order matters: the dialog needs the inflated view as its content, and the presenter is
     * started last because any list it delivers is written into the wheel.
     */
    public PopupCommunityWindow(Context mContext) {
        this.mContext = mContext;
        initView();
        initDialog();
        initData();
    }

    private void initView() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_popup_item_window, null);
        // The dialog's width comes from this minimum width; initDialog sets no window width.
        mMenuView.setMinimumWidth(AppUtil.getDeviceWidth(mContext));

        whellView1 = (WheelView) mMenuView.findViewById(R.id.wheelView1);
        whellView1.setCyclic(false);
        whellView1.setTextSize(20);
        tvCancel = (TextView) mMenuView.findViewById(R.id.cancel);
        tvCancel.setOnClickListener(this);

        tvFinish = (TextView) mMenuView.findViewById(R.id.finsh);
        tvFinish.setOnClickListener(this);
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(mMenuView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    private void initData() {
        mPresenter = new CityPresenter(mContext, this);
        mPresenter.start();
    }

    /**
     * 设置社区ID
     *
     * @param streetId
     * @param communityId
     */
    public void setCommunityId(String streetId, String communityId, boolean isShow) {
        // communityId and isShow are stored before the request because showCommunityList reads
        // both when the list arrives. The list is cleared first because that method appends.
        this.communityId = communityId;
        this.isShow = isShow;
        lists1.clear();
        mPresenter.getCommunityList(streetId);
    }

    /**
     * The older screens load the list themselves and hand it in, then show the window where they
     * ask; they pass only the id to mark and take no part in opening it once the list is loaded.
     */
    public void setCommunityId(String communityId) {
        // Leaves lists1 and isShow as they were.
        this.communityId = communityId;
    }

    public void addList(List<AreaData> list) {
        // Goes through showCommunityList so the same preselection applies. The isShow value from
        // the last three-argument setCommunityId call still decides whether the callback's
        // showCommunityPopup runs.
        lists1.clear();
        showCommunityList(list);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // All four arguments are ignored; the dialog's position is fixed by initDialog.
        show();
    }

    public ArrayList<AreaData> getLists() {
        // Returns the field itself, not a copy.
        return lists1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finsh:
                // A selection is reported only when a callback is set and the wheel holds items;
                // the dialog closes either way.
                if (selectCommunityCallBack != null && adapter1.getItemsCount() > 0) {
                    community = (AreaData) adapter1.getItem(whellView1.getCurrentItem());
                    selectCommunityCallBack.getSelectCommunity(community);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setSelectHospatilCallBack(SelectCommunityCallBack selectHospatilCallBack) {
        this.selectCommunityCallBack = selectHospatilCallBack;
    }


    public interface SelectCommunityCallBack {
        void getSelectCommunity(AreaData areaData);

        /**
         * Default no-op, so callers that never pass isShow as true need only implement
         * getSelectCommunity.
         */
        default void showCommunityPopup() {
        }
    }


    /**
     * Only community lists are handled; the other CityContract.view callbacks below do nothing.
     */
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

    }

    @Override
    public void showCommunityList(List<AreaData> mList) {
        lists1.addAll(mList);
        // Preselection example: with communityId "c2" and item ids c1, c2, c3, the loop stops at i
        // = 1 and the wheel starts on the second item. A blank id, or an id with no match, leaves
        // the wheel on item 0.
        int position = 0;
        // A new adapter is built over lists1 on each delivery; this method appends to lists1
        // without clearing it.
        adapter1 = new ArrayWheelAdapter<>(lists1);
        whellView1.setAdapter(adapter1);
        if (!StringUtil.isBlank(communityId)) {
            for (int i = 0; i < lists1.size(); i++) {
                AreaData areaData = lists1.get(i);
                if (communityId.equals(areaData.getId())) {
                    position = i;
                    break;
                }
            }
        }
        whellView1.setCurrentItem(position);
        if (isShow && selectCommunityCallBack != null) {
            selectCommunityCallBack.showCommunityPopup();
        }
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
     * 显示
     */
    public void show() {
        // The state checks mean repeated show or dismiss calls have no further effect.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
