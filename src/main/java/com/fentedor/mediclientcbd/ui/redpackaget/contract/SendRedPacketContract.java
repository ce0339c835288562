/*
 * Declares the interfaces for the screen that sends a red packet. The presenter loads packet info
 * for a chat session and submits a send request, and the callback receives the info and the
 * operate result of the filling request.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.contract;

import androidx.fragment.app.FragmentManager;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketInfoData;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;

public class SendRedPacketContract {

    public interface presenter extends IPresenter<view> {
        void sendRedPacket(FragmentManager fm,SendRedPacketData mData);
        void loadRedPacket(String sessionId);

    }

    public interface view extends BaseView {
        void showRedPacket(RedPacketInfoData mData);
    }


    public interface callback extends BaseCallback {
        /**
         * Receives only the operate field parsed from the filling response.
         */
        void onGetFillingRedPack(String operate);
        void onGetRedPacket(RedPacketInfoData mData);
    }

}
