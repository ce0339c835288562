/*
 * Declares the interfaces for the details of one red packet. The model loads the details by
 * redpackId, and the callback receives RedPacketDetails for the presenter to show.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketDetails;
import com.fentedor.mediclientcbd.data.redpacket.RpRecordData;

import java.util.List;

public class RpDetailsContract {

    public interface presenter extends IPresenter<view> {
        void loadRpDetails(String redpackId);

    }

    public interface view extends BaseView {
        void showRedPacketDetail(RedPacketDetails mData);

        /**
         * Takes RpRecordData entries, the same record type that the record list screen uses.
         */
        void showRpRecordList(List<RpRecordData> mData);
    }


    public interface callback extends BaseCallback {
        void onGetRedPacketDetails(RedPacketDetails mData);
    }

}
