/*
 * Defines the MVP contract for the referral contact list. The presenter sets up the list and loads
 * the contacts, and the callback returns them as ReferralContactData.
 */
package com.fentedor.mediclientcbd.ui.referral.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.referral.ReferralContactData;

import java.util.List;

public class ReferralContactListContract {

    /**
     * Adds nothing to BaseView, so the presenter works through the RecyclerView it is given.
     */
    public interface view extends BaseView {

    }

    public interface presenter extends IPresenter<view>{

        /**
         * 初始化RecyclerView
         * @param recyclerView
         */
        void onInitRecyclerView(XRecyclerView recyclerView);

        /**
         * 加载显示的联系人
         */
        void loadContactList();

    }

    public interface callback extends BaseCallback{

        /**
         * 获取联系人
         * @param contactList
         */
        void onGetContactList(List<ReferralContactData> contactList);
    }

}
