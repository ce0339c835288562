/*
 * Runs the red packet record screen. It owns two popup windows, one for the packet type and one
 * for the year, and gets their picks through the two callback interfaces it implements, passing
 * each pick on to the view. start builds both windows and then selects the current calendar year,
 * so the view begins on this year. Record pages are requested through the model built in
 * bindModel, and results come back in onGetRedPacketRecord.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketRecordData;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.RedpacketRecordContract;
import com.fentedor.mediclientcbd.ui.redpackaget.model.RedpacketRecordModel;
import com.fentedor.mediclientcbd.widget.popupwindow.RedPacketTypeWindow;
import com.fentedor.mediclientcbd.widget.popupwindow.RedPacketYearWheelWindow;

import java.util.Calendar;

/**
 * CBD红包记录显示presenter
 */
public class RedpacketRecordPresenter extends BasePresenter<RedpacketRecordContract.view> implements RedpacketRecordContract.presenter,RedpacketRecordContract.callback
        , RedPacketTypeWindow.RedPakcetTypeCallback, RedPacketYearWheelWindow.SelectYearCallback {
    private RedpacketRecordModel mModel;
    private RedPacketTypeWindow mPacketTypeWindow;
    private RedPacketYearWheelWindow mYearWheelWindow;
    @Override
    public void bindModel(String s) {
        super.bindModel(s);
        mModel = new RedpacketRecordModel(s,this);
    }

    @Override
    public void loadRedPacketRecord(String time, String redPacketType,int pageIndex) {
        mModel.loadRedPacketRecord(time, redPacketType,pageIndex);
    }

    @Override
    public void clickMoreButton() {
        // The windows exist only after start has run; before that, a button press does nothing.
        if(mPacketTypeWindow != null){
            mPacketTypeWindow.show();
        }
    }

    @Override
    public void clickYearButton() {
        if(null != mYearWheelWindow){
            mYearWheelWindow.show();
        }
    }

    @Override
    public void start() {
        super.start();
        mPacketTypeWindow = new RedPacketTypeWindow(getContext(),this);
        mYearWheelWindow = new RedPacketYearWheelWindow(getContext(),this);
        Calendar calendar = Calendar.getInstance();
        // Goes through the year picker's own callback, so the first year reaches the view by the
        // same path as a user pick; the empty-string prefix turns the int year into its decimal
        // text.
        onSelectYear(""+calendar.get(Calendar.YEAR));
    }

    public RedpacketRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public void onGetRedPacketRecord(RedPacketRecordData data) {
        // The summary details show whenever data arrives, but the list is passed on only when it
        // is non-null; hasNextPage tells the view whether more pages follow.
        if(data != null){
            getView().showRedPacketDetails(data);
            if(data.getList() != null) {
                getView().showRecordList(data.isHasNextPage(), data.getList());
            }
        }
    }

    @Override
    public void onRedpakcetType(String type) {
        getView().showSwitachRedPacket(type);
    }

    @Override
    public void onSelectYear(String year) {
        getView().showSwitachYear(year);
    }
}
