/*
 * Connects the open-red-packet screen to its model. bindModel creates the model with the token and
 * this presenter as its callback. openRedPacket forwards only non-empty ids to the model, and the
 * model's results come back through the callback methods, which pass data, errors or success on to
 * the view. loadRedPacketInfo reuses the same callback path for data the caller already holds.
 * bindModel must run first, because mModel is only set there.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.redpacket.OpenRedPacketData;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.OpenRedPacketContract;
import com.fentedor.mediclientcbd.ui.redpackaget.model.OpenRedPacketModel;

public class OpenRedPacketPresenter extends BasePresenter<OpenRedPacketContract.view> implements OpenRedPacketContract.presenter,OpenRedPacketContract.callback {
    private OpenRedPacketModel mModel;

    @Override
    public void bindModel(String rongCloudToken) {
        super.bindModel(rongCloudToken);
        mModel = new OpenRedPacketModel(rongCloudToken,this);
    }

    @Override
    public void openRedPacket(String redPacket, String packetId) {
        if(StringUtil.isEmpty(redPacket) || StringUtil.isEmpty(packetId)) return;
        mModel.openRedPacket(redPacket,packetId);
    }

    @Override
    public void loadRedPacketInfo(OpenRedPacketData data) {
        onGetRedPacketInfo(data);

    }

    public OpenRedPacketPresenter(Context context) {
        super(context);
    }

    @Override
    public void onGetRedPacketInfo(OpenRedPacketData data) {
        // Null data is dropped, so the view is never asked to show an empty packet.
        if(data !=null){
            getView().showRedPacketInfo(data);

        }
    }

    @Override
    public void onGetOpenRedError() {
        getView().showError();
        //拆开错误
    }

    @Override
    public void onGetOpenRedpacketSuccesss() {
        //拆开成功
        getView().showOpenRedPacketInfo();
    }
}
