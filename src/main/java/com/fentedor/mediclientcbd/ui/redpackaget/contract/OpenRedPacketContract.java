/*
 * Declares the interfaces that link the screen for opening a red packet, its presenter and its
 * network model. The presenter drives the view, and the model reports results back through the
 * callback, which gets its loading hooks from BaseCallback.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.redpacket.OpenRedPacketData;

public class OpenRedPacketContract {

    public interface presenter extends IPresenter<view> {
        void openRedPacket(String  sessionId , String redpackId);
        void loadRedPacketInfo(OpenRedPacketData mData);
    }

    public interface view extends BaseView {
        void showOpenRedPacketInfo();
        void showRedPacketInfo(OpenRedPacketData mData);
        void showError();
    }


    public interface callback extends BaseCallback {
        void onGetRedPacketInfo(OpenRedPacketData mData);
        void onGetOpenRedpacketSuccesss();
        void onGetOpenRedError();
    }

}
