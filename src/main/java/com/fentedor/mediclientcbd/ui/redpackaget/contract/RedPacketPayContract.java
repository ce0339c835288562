/*
 * Declares the presenter, view and callback interfaces for paying out a red packet. The model
 * answers a send request through the callback with the server's operate value and the new packet
 * id.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;

public class RedPacketPayContract {

    public interface presenter extends IPresenter<view> {
        void sendRedPacket(SendRedPacketData mData);
    }

    public interface view extends BaseView {
        void showSendRedPacketSuccess(String redpackId);
        void showPasswordError();
    }


    public interface callback extends BaseCallback {
        void onGetSendRedPacketSuccess(String operate,String redpackId);
    }

}
