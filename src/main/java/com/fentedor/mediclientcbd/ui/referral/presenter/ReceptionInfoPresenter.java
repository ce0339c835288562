/*
 * Lets the receiving side pick a reception time window and confirm a referral. Tapping the time
 * asks the model for the time list. onGetReceptionTime loads that list into the popup together
 * with the current selection, and onSelectorTime stores the chosen start and end and shows them on
 * two lines. Confirming sends the referral and receiver ids with those times, which are still null
 * if nothing was picked. On success, two RxBus events are posted and the view gets an intent.
 */
package com.fentedor.mediclientcbd.ui.referral.presenter;

import android.content.Context;
import android.content.Intent;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.data.event.ReceiveReferralEvent;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.referral.ReceptionTimeData;
import com.fentedor.mediclientcbd.data.referral.ReferralChangeData;
import com.fentedor.mediclientcbd.ui.referral.contract.ReceptionInfoContract;
import com.fentedor.mediclientcbd.ui.referral.model.ReceptionInfoModel;
import com.fentedor.mediclientcbd.widget.popupwindow.SelectorReceptionTimeWindow;

import java.util.List;

public class ReceptionInfoPresenter extends BasePresenter<ReceptionInfoContract.view>
        implements ReceptionInfoContract.presenter, ReceptionInfoContract.callback,SelectorReceptionTimeWindow.OnSelectorReceptionTime {

    private SelectorReceptionTimeWindow mReceptionTimeWindow;

    private ReceptionInfoModel mModel;

    private String startTime;
    private String endTime;

    public ReceptionInfoPresenter(Context context) {
        super(context);
        // The popup is created once, with this presenter as its selection listener, so its picks
        // come back through onSelectorTime.
        mReceptionTimeWindow = new SelectorReceptionTimeWindow(context,this);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new ReceptionInfoModel(tag, this);
    }

    @Override
    public void getReceiverInfo() {
        // Nothing is shown if the model has no member info.
        MemberInfoData memberInfo = mModel.getMemberInfo();
        if (memberInfo != null){
            getView().showReceiverInfo(memberInfo.getRealname(),memberInfo.getCompany(),memberInfo.getDepartmentName());
        }

    }

    @Override
    public void onGetReceptionTime(List<ReceptionTimeData> datas) {
        /*传入当前已选的时间*/
        mReceptionTimeWindow.setData(datas,startTime,endTime);
        mReceptionTimeWindow.show();
    }


    @Override
    public void onSelectorTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // For example, a start of "09:00" and an end of "10:00" display as two lines, one under
        // the other.
        getView().showReceptionTime(startTime + "\n" + endTime);
    }

    @Override
    public void onClickConfirmReceiver(String referralId, String receiverId) {
        mModel.confirmReferral(referralId,receiverId,startTime,endTime);
    }

    @Override
    public void onClickReceptionTime() {
        mModel.getReceptionTimeList();
    }

    @Override
    public void onGetReceiveSuccess(ReferralChangeData data) {
        if (data != null){
            RxBus.getDefault().post("refresh_referral_minutes",new RefreshEvent(true));//刷新转诊分钟数接口

            // The intent carries no extras. The title, details and router reach listeners only
            // through the chat_send_receive_referral_message event below.
            Intent intent = new Intent();
            ReceiveReferralEvent event = new ReceiveReferralEvent();
            event.setTitle(data.getTitle());
            event.setDetails(data.getDetails());
            event.setRouter(data.getRouter());
            RxBus.getDefault().post("chat_send_receive_referral_message",event);
            getView().showConfirmReferralSuccess(intent);
        }
    }
}
