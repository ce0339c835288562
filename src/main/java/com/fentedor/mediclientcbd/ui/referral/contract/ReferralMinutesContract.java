/*
 * Defines the MVP contract for a paged list of referral records. The presenter builds the list,
 * then requests pages by number. The callback returns each page of ReferralData, and the view is
 * told whether the list is being refreshed.
 */
package com.fentedor.mediclientcbd.ui.referral.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.referral.ReferralData;

import java.util.List;

public class ReferralMinutesContract {

    public interface view extends BaseView {

        /**
         * The isRefresh flag tells the view whether the list is being refreshed or extended.
         */
        void showReferralMinutesList(boolean isRefresh);
    }

    public interface presenter extends IPresenter<view> {

        void createReferralMinutesList(XRecyclerView xRecyclerView);

        /**
         * Loads one page by number; the result comes back through onGetReferralMinutesListSuccess.
         */
        void getReferralMinutesList(int page);
    }

    public interface callback extends BaseCallback {

        void onGetReferralMinutesListSuccess(List<ReferralData> mList);
    }
}
