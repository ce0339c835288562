/*
 * Loads one red packet's details through the model created in bindModel. When they arrive, it
 * shows the packet header first and then its receiver list. Before the list reaches the view, each
 * entry is stamped with the packet-level hasFreeze flag, so the rows can show it without going
 * back to the parent object.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketDetails;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.RpDetailsContract;
import com.fentedor.mediclientcbd.ui.redpackaget.model.RpDetailsModel;

/**
 * CBD 红包详情的presenter
 */
public class RpDetailsPresenter extends BasePresenter<RpDetailsContract.view> implements
        RpDetailsContract.callback,RpDetailsContract.presenter {
    private RpDetailsModel mModel;
    @Override
    public void bindModel(String s) {
        super.bindModel(s);
        mModel = new RpDetailsModel(s,this);
    }

    @Override
    public void loadRpDetails(String rpId) {
        // An empty id sends no request, so no callback follows.
        if(StringUtil.isEmpty(rpId))return;
        mModel.loadRpDetails(rpId);
    }

    public RpDetailsPresenter(Context context) {
        super(context);
    }

    @Override
    public void onGetRedPacketDetails(RedPacketDetails data) {
        if(data !=null) {
            getView().showRedPacketDetail(data);
            // A null list skips the list update entirely, while an empty list is still passed to
            // the view.
            if (data.getReceiveList() != null) {
                if(!data.getReceiveList().isEmpty()){
                    for (int i = 0,size=data.getReceiveList().size(); i <size ; i++) {
                        data.getReceiveList().get(i).setHasFreeze(data.isHasFreeze());
                    }
                }
                getView().showRpRecordList(data.getReceiveList());

            }
        }
    }
}
