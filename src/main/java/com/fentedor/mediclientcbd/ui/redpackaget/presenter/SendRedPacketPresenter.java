/*
 * Handles the send-red-packet page in two server steps. loadRedPacket fetches the wallet info for
 * display. sendRedPacket stores the FragmentManager and the packet data, then asks the model to
 * pre-check the packet. The pre-check status decides what happens next: a balance toast, the
 * payment password dialog carrying the stored data, or a jump to the wallet phone check screen.
 * The stored manager and data are read later in the callback, so sendRedPacket must run before
 * onGetFillingRedPack.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketInfoData;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;
import com.fentedor.mediclientcbd.ui.redpackaget.RedPacketPayDialogFragment;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.SendRedPacketContract;
import com.fentedor.mediclientcbd.ui.redpackaget.model.SendRedPacketModel;
import com.fentedor.mediclientcbd.ui.wallet.CheckWalletPhoneActivity;
import com.fentedor.mediclientcbd.util.ToastUtil;

/**
 * 发红包页的presenter
 */
public class SendRedPacketPresenter extends BasePresenter<SendRedPacketContract.view> implements SendRedPacketContract.presenter, SendRedPacketContract.callback {
    private SendRedPacketModel mModel;
    private static final String INSUFFICIENT_BALANCE="INSUFFICIENT_BALANCE";
    private static final String SUCCESS="SUCCESS";
    private static final String NEED_SET_PASSWORD="NEED_SET_PASSWORD";
    //红包支付dialog
    private RedPacketPayDialogFragment mRedPacketPayDialogFragment;
    private FragmentManager manager;
    private SendRedPacketData sendRedPacketData;

    @Override
    public void bindModel(String s) {
        super.bindModel(s);
        mModel = new SendRedPacketModel(s, this);
    }

    @Override
    public void loadRedPacket(String wallet) {
        if(StringUtil.isEmpty(wallet)) return;
        mModel.loadRedPacket(wallet);
    }

    @Override
    public void sendRedPacket(FragmentManager manager, SendRedPacketData data) {
        this.manager=manager;
        // Stored even when null, replacing any earlier packet; only non-null data reaches the
        // model.
        sendRedPacketData = data;
        if(data !=null) {
            mModel.fillingRedPack(JsonUtil.toJsonString(data));
        }
    }

    public SendRedPacketPresenter(Context context) {
        super(context);
    }

    @Override
    public void onGetRedPacket(RedPacketInfoData data) {
        if(data !=null){
            getView().showRedPacket(data);
        }
    }

    @Override
    public void onGetFillingRedPack(String type) {
        if(!StringUtil.isEmpty(type)) {
            // An empty status, or any status not listed below, does nothing.
            switch (type){
                case INSUFFICIENT_BALANCE:
                    ToastUtil.normal("余额不足");

                    break;
                case SUCCESS:
                    //走密码弹框
                    if(mRedPacketPayDialogFragment == null){
                        mRedPacketPayDialogFragment = new RedPacketPayDialogFragment();
                    }
                    // A fresh Bundle each time puts the latest packet data into the dialog under
                    // the key "data".
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", sendRedPacketData);
                    mRedPacketPayDialogFragment.setArguments(bundle);
                    // Both checks stop a second show while the dialog is still attached or a
                    // fragment with the same tag already exists, for example when SUCCESS arrives
                    // twice.
                    if(!mRedPacketPayDialogFragment.isAdded() && manager.findFragmentByTag("RedPacketPayDialogFragment") == null) {
                        mRedPacketPayDialogFragment.show(manager, "RedPacketPayDialogFragment");
                    }
                    break;
                case NEED_SET_PASSWORD:
                    //跳到设置钱包密码的地方.
                    ActivityStartUtil.gotoActivity(getContext(), CheckWalletPhoneActivity.class);
                    break;

            }
        }
    }
}
