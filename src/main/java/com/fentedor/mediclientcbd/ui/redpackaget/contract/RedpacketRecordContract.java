/*
 * Declares the interfaces for the red packet record screen, where records are filtered by year and
 * transaction type and loaded page by page. The presenter also handles the year and more buttons,
 * and the model hands each loaded page back through the callback.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketRecordData;
import com.fentedor.mediclientcbd.data.redpacket.RpRecordData;

import java.util.List;

public class RedpacketRecordContract {

    public interface presenter extends IPresenter<view> {
        /**
         * year and txType go to the server as the year and txtype query parameters, and page is
         * sent as the page number.
         */
        void loadRedPacketRecord(String year, String txType, int page);

        void clickYearButton();

        void clickMoreButton();
    }

    public interface view extends BaseView {
        void showRedPacketDetails(RedPacketRecordData mData);

        void showRecordList(boolean nextPage,List<RpRecordData> mRecordData);
        void  showSwitachYear(String year);
        void  showSwitachRedPacket(String txType);
    }


    public interface callback extends BaseCallback {
        void onGetRedPacketRecord(RedPacketRecordData mData);
    }

}
