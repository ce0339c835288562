/*
 * Contract that ties the money-making screen together. The view drives the presenter, and the
 * model reports loaded pages to the presenter through callback.
 */
package com.fentedor.mediclientcbd.ui.extension.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.data.extension.MakingMoneyData;

import java.util.List;

public class MoneyMakingAssistantContract {

    public interface view extends BaseView {
    }

    public interface callback extends BaseCallback {
        /**
         * Delivers one parsed page together with whether the server reports a next page.
         */
        void onGetMoneyMakingList(List<MakingMoneyData> moneyMaking, boolean hasMore);
    }

    public interface presenter extends IPresenter<view> {
        void onInitRecyclerView(XRefreshLayout refreshLayout, XRecyclerView recyclerView);

        void onRefresh();

        void onLoadMoreData(int indexPage);
    }

}
