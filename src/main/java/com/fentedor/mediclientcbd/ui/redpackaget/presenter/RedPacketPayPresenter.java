/*
 * Drives the red packet payment step. sendRedPacket turns the packet data into JSON and hands it
 * to the model built in bindModel. The model reports back through onGetSendRedPacketSuccess with a
 * status string and an id. That string picks the view's reaction: a toast plus the password error,
 * nothing at all, or the success call with the id.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.presenter;

import android.content.Context;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.RedPacketPayContract;
import com.fentedor.mediclientcbd.ui.redpackaget.model.RedPacketPayModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

/**
 * CBD发红包支付界面
 */
public class RedPacketPayPresenter extends BasePresenter<RedPacketPayContract.view> implements RedPacketPayContract.presenter,RedPacketPayContract.callback {
    private RedPacketPayModel mModel;
    /**
     * These three constants are the status strings the model may return, and the switch below
     * compares them by exact value.
     */
    private static final String PASSWORD_ERROR="PASSWORD_ERROR";
    private static final String INSUFFICIENT_BALANCE="INSUFFICIENT_BALANCE";
    private static final String SUCCESS="SUCCESS";
    @Override
    public void bindModel(String rongCloudToken) {
        super.bindModel(rongCloudToken);
        mModel = new RedPacketPayModel(rongCloudToken,this);
    }

    @Override
    public void sendRedPacket(SendRedPacketData data) {
        if(data != null) {
            mModel.sendRedPacket(JsonUtil.toJsonString(data));
        }

    }

    public RedPacketPayPresenter(Context context) {
        super(context);
    }

    @Override
    public void onGetSendRedPacketSuccess(String type, String id) {
        if(!StringUtil.isEmpty(type)){
            // An empty status, or any other status, falls through with no view update;
            // INSUFFICIENT_BALANCE also returns without showing anything here.
            switch (type){
                case PASSWORD_ERROR:
                    ToastUtil.normal(R.string.password_error);
                    getView().showPasswordError();
                    return;
                case INSUFFICIENT_BALANCE:
                    //余额不足
                    return;
                case SUCCESS:
                    //成功
                    getView().showSendRedPacketSuccess(id);
                    return;
            }
        }
    }
}
