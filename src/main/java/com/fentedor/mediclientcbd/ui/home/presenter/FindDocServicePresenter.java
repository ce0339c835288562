/*
 * Drives a paged, location-based list of services. parseIntent reads the query extras and starts
 * the first page load with the current coordinates. The model reports back through onGetList,
 * onGetSessionId, onGetFamilyDocResult and onGetLocationResult. The status field records which
 * kind of request is in flight, so that hideLoading ends the matching indicator: the blocking
 * loader, the pull-to-refresh header or the load-more footer. initRecyclerView must have run
 * before parseIntent, because loading uses the refresh layout and adapter it stores. When no
 * location fix exists, an error view with a retry action replaces the list and both gestures are
 * disabled.
 */
package com.fentedor.mediclientcbd.ui.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.found.adapter.FoundListAdapter;
import com.fentedor.mediclientcbd.ui.home.contract.FindDocServiceContract;
import com.fentedor.mediclientcbd.ui.home.model.FindDocServiceModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ViewUtils;

import location.LocationHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FindDocServicePresenter  extends BasePresenter<FindDocServiceContract.view> implements FindDocServiceContract.presenter, FindDocServiceContract.callback, OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {
    private FindDocServiceModel mModel;
    private FoundListAdapter mListAdapter;
    private String name;
    /**
     * Each request path sets this before calling the model; onGetList replaces the list for 0 or 1
     * and appends for 2.
     */
    private int status = 0;//0加载 1 刷新 2加载更多
    /**
     * Holds the last more-pages flag from the model; onLoadMore does nothing while it is false.
     */
    private boolean isLoadMore;
    /**
     * Page numbers start at 1; loadData and onRefersh reset this to 1, and each load-more advances
     * it by one.
     */
    private int indexPage = 1;
    /**
     * Backing list shared with the adapter; it is cleared in place on a replace.
     */
    private List<FoundListItemData> mDataItemList = new ArrayList<>();
    private XRefreshLayout mXRefreshLayout;
    /**
     * Captured only in loadData; refresh and load-more reuse the stored coordinates rather than
     * reading the location again.
     */
    private double longitude;
    private double latitude;//纬度
    private String ids;

    public FindDocServicePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        this.mModel = new FindDocServiceModel(id, this);
    }

    @Override
    public void showLoading(String msg) {
        // Only the initial or blocking request shows the view's loader; refresh and load-more rely
        // on the layout's own indicators.
        if (status == 0) {
            getView().showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        // Ends whichever indicator the current request started; any other status value ends
        // nothing.
        switch (status) {
            case 0:
                getView().hideLoading();
                break;
            case 1:
                mXRefreshLayout.finishRefresh();
                break;
            case 2:
                mXRefreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void initRecyclerView(XRefreshLayout xRefreshLayout, XRecyclerView recyclerView) {
        this.mXRefreshLayout = xRefreshLayout;
        xRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Item type 0 is used both to pick the row layout here and as the adapter's item type
        // below.
        mListAdapter = new FoundListAdapter(getContext(), FoundListAdapter.getItemLayout(0), mDataItemList);
        mListAdapter.setOnItemClickListener(this);
        // Registering the presenter as callback routes the adapter's select action to
        // onAdapterClickStvSelect.
        mListAdapter.setCallBack(this);
        mListAdapter.setItemType(0);
        recyclerView.setAdapter(mListAdapter);
    }

    @Override
    public void onGetList(List<FoundListItemData> data, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // With no further pages the footer enters its no-more-data state; onRefersh clears it
        // again.
        if (!isLoadMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Initial load and refresh replace the rows, while load-more appends. For example, page 1
        // gives 10 rows and page 2 adds 10 for 20 in total; a refresh then drops back to page 1's
        // rows.
        if (status == 1 || status == 0) {
            mDataItemList.clear();
            mListAdapter.replaceAll(mDataItemList);
        }
        mListAdapter.addAll(data);
        // The empty placeholder is set only when the first page came back with no rows.
        if (indexPage == 1 && mListAdapter.getDatas().isEmpty()) {
            View emptyView = ViewUtils.getEmptyView(R.drawable.ic_list_empty, R.string.no, R.color.color_9B9B9B);
            mListAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onGetSessionId(String sessionId) {
        // An empty session id opens no chat screen.
        if (!StringUtil.isEmpty(sessionId)) {
            Bundle bundle = new Bundle();
            bundle.putString("sessionId", sessionId);
            ActivityStartUtil.gotoActivity(getContext(), ChattingActivity.class, bundle);
        }
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        // A logged-out user is sent to login and no session is requested.
        if (AppStatusManager.getLoginStatus()) {
            FoundListItemData itemData = (FoundListItemData) o;
            // Status 0 makes the session lookup show the blocking loader instead of a list
            // indicator.
            status = 0;
            mModel.getUserSessionId(itemData.getId());
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefersh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isLoadMore) {
            status = 2;
            // indexPage is advanced before the call, so after page 1 this requests page 2 and
            // leaves indexPage at 2.
            loadMore(indexPage += 1);
        }
    }

    @Override
    public void parseIntent(Intent intent) {
        // A null intent leaves the list unloaded and the title unset.
        if (intent == null) {
            return;
        }
        name = intent.getStringExtra("name");
        ids = intent.getStringExtra("ids");
        getView().showToolBarTitle(intent.getStringExtra("title"));
        // Loading comes after the extras are read, since the request sends name and ids.
        loadData();
    }

    private void loadData() {
        // Location must be both enabled and already fixed; otherwise the error view with its retry
        // is shown.
        if (LocationHelper.getInstance().isLocationEnabled() && LocationHelper.getInstance().isLocated()) {
            latitude = LocationHelper.getInstance().getLocation().getLatitude();
            longitude = LocationHelper.getInstance().getLocation().getLongitude();
            // Re-enables the gestures that showLocationFail may have turned off.
            mXRefreshLayout.setEnableRefresh(true);
            mXRefreshLayout.setEnableLoadMore(true);
            indexPage = 1;
            mModel.loadMoreData(name, ids, longitude, latitude, indexPage);
        } else {
            showLocationFail();
        }
    }

    private void showLocationFail() {
        View errorView = ViewUtils.getErrorView(R.drawable.ic_location_fail, CommonUtil.getString(R.string.location_fail), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the adapter's empty-view container before asking the model for a
                // location; the model's reply arrives in onGetLocationResult, which reruns
                // loadData.
                final FrameLayout top_container = (FrameLayout) mListAdapter.getEmptyView();
                if (top_container != null) {
                    top_container.removeAllViews();
                }
               //开启定位
                mModel.getLocation();
            }
        });
        // Gestures stay off while there are no coordinates, so no list request can start from the
        // error state.
        mXRefreshLayout.setEnableRefresh(false);
        mXRefreshLayout.setEnableLoadMore(false);
        mListAdapter.setEmptyView(errorView);
    }

    @Override
    public void onRefersh() {
        status = 1;
        // Clears the no-more-data state set by onGetList so the load-more footer works again after
        // a refresh.
        mXRefreshLayout.setNoMoreData(false);
        indexPage = 1;
        mModel.loadMoreData(name, ids, longitude, latitude, indexPage);
    }

    @Override
    public void loadMore(int num) {
        mModel.loadMoreData(name, ids, longitude, latitude, num);
    }

    @Override
    public void onAdapterClickStvSelect(String serviceId) {
        // Status 0 makes the binding request show the blocking loader.
        status = 0;
        mModel.bindingFamilyDoc(serviceId);
    }

    @Override
    public void onGetFamilyDocResult(boolean familyResult, String message) {
        getView().showFamilyDocBindingStatus(familyResult, message);
    }

    @Override
    public void onGetLocationResult() {
        // Retries the whole first-page load once the model reports a location result.
        loadData();
    }
}
