/*
 * Connects the gift payment screen to SendHeartModel by forwarding the screen's requests to the
 * model and turning the model's callbacks into view updates. start must run before getSendData or
 * commitSend because it creates the model those calls use. After a successful payment, it posts a
 * close event on RxBus and, three seconds later, finishes the activity and returns to the web
 * view.
 */
package com.fentedor.mediclientcbd.ui.sendheart;

import android.app.Activity;
import android.os.Handler;

import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.mediclientcbd.bean.SendHeartBean;
import com.fentedor.mediclientcbd.bean.event.ClosePayInterruptEvent;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionForward;

/**
 *
 * @desc:派心意
 */

public class SendHeartPresenter implements SendHeartContract.onGetSendMindListener, SendHeartContract.presenter {
    private SendHeartContract.view mView;
    private boolean mIsShowDialog = false;
    private SendHeartModel mModel;
    private Activity mActivity;
    private DataManager mDataManager;
    /**
     * Sent as the interfaceType parameter with both payment requests.
     */
    private final String interfaceType = "gift";
    /**
     * Created with the presenter, so it posts to the looper of the thread that built the
     * presenter.
     */
    private Handler mHandler = new Handler();
    private String nextStepRoute;

    public SendHeartPresenter(Activity mActivity, SendHeartContract.view mView, DataManager mDataManager) {
        this.mActivity = mActivity;
        this.mView = mView;
        this.mDataManager = mDataManager;
    }

    @Override
    public void start() {
        mModel = new SendHeartModel(mActivity, this);
    }

    @Override
    public void onGetSendMind(SendHeartBean sendHeartBean) {
        // 派心意检测
        if (sendHeartBean != null) {
            mView.showSendPay(sendHeartBean);
            nextStepRoute = sendHeartBean.getNextStepRoute();
        }
    }

    @Override
    public void onCommitSendSuccess() {

        noticePage();
        openPage();
    }


    private void noticePage() {
        ClosePayInterruptEvent event = new ClosePayInterruptEvent();
        //派心意
        event.setFinish(true);
        // Posted under the tag "1020", so only subscribers to that tag receive the finished event.
        RxBus.getDefault().post("1020", event);
    }

    private void orderChange() {
        FamilyInforChangedEvent writeBean = new FamilyInforChangedEvent();
        writeBean.setPaySuccess(true);
        RxBus.getDefault().post("1006", writeBean);
    }

    @Override
    public void getSendData(String id) {
        mModel.getSendMind(id);
    }

    @Override
    public void commitSend(String id, int payType) {
        payType(id, payType);
    }

    @Override
    public void showLoading(String message) {
        mView.showLoading(message);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }


    private void openPage() {
        // The 3000 ms delay keeps the success toast visible before the activity closes and the web
        // view is brought back.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mActivity.finish();
                HybridActionForward.goBackWebView();
            }
        }, 3000L);
    }

    /**
     * 支付类型
     *
     * @param payType
     * @param id
     */
    private void payType(String id, int payType) {

        // Code 1 goes to WeChat Pay and code 2 to Alipay, matching the activity's PAY_TYPE; any
        // other code sends no request.
        switch (payType) {
            case 1:
                mModel.weixinPay(id, interfaceType);

                break;
            case 2:
                mModel.alipayPay(id, interfaceType);
                break;
        }
    }
}
