package com.fentedor.mediclientcbd.ui.home.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;

import java.util.List;

/**
 * Contract of the paged doctor/service list near the device location (FindDocServiceListActivity).
 */
public class FindDocServiceContract {

    public interface view extends BaseView {

        /**
         * Result of binding a family doctor, with the server's message.
         */
        void showFamilyDocBindingStatus(boolean success, String message);

        void showToolBarTitle(String title);
    }

    public interface presenter extends IPresenter<view> {

        void initRecyclerView(XRefreshLayout refreshLayout, XRecyclerView recyclerView);

        /**
         * Reads "name", "ids" and "title" of the intent and loads the first page.
         */
        void parseIntent(Intent intent);

        void onRefersh();

        void loadMore(int page);
    }

    public interface callback extends BaseCallback {

        void onGetList(List<FoundListItemData> list, boolean hasNext);

        void onGetSessionId(String sessionId);

        /**
         * The select button of a list row was tapped (binds that family doctor service).
         */
        void onAdapterClickStvSelect(String serviceId);

        void onGetFamilyDocResult(boolean success, String message);

        /**
         * A location fix arrived.
         */
        void onGetLocationResult();
    }
}
