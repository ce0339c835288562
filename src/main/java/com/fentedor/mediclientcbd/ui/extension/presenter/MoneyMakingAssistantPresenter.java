/*
 * Drives the money-making list: it builds the adapter over its own list, listens to the refresh
 * layout, asks the model for pages and merges the results. status picks which indicator the
 * loading callbacks touch and whether results replace or extend the list. indexPage advances only
 * when a load-more page arrives, and isLoadMore gates further requests. bindModel and
 * onInitRecyclerView must both run before any request, because loading uses the stored model and
 * layout.
 */
package com.fentedor.mediclientcbd.ui.extension.presenter;

import android.content.Context;
import android.view.View;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.extension.MakingMoneyData;
import com.fentedor.mediclientcbd.ui.extension.adapter.MoneyMakingAssistantListAdapter;
import com.fentedor.mediclientcbd.ui.extension.contract.MoneyMakingAssistantContract;
import com.fentedor.mediclientcbd.ui.extension.model.MoneyMakingAssistantModel;
import com.fentedor.mediclientcbd.util.ViewUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MoneyMakingAssistantPresenter extends BasePresenter<MoneyMakingAssistantContract.view>
        implements MoneyMakingAssistantContract.presenter, MoneyMakingAssistantContract.callback,
        BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    /**
     * Created in bindModel with this presenter as its callback.
     */
    private MoneyMakingAssistantModel mModel;

    private MoneyMakingAssistantListAdapter mAssistantListAdapter;
    /**
     * Owned here and handed to the adapter at construction.
     */
    private List<MakingMoneyData> mMoneyDataList = new ArrayList<>();

    private XRefreshLayout mXRefreshLayout;
    /**
     * Copy of the latest hasMore. onLoadMore does nothing while it is false.
     */
    private boolean isLoadMore;
    // 0: first load, 1: refresh, 2: load more
    private int status = 0;
    /**
     * Last page loaded, starting at 1.
     */
    private int indexPage = 1;

    public MoneyMakingAssistantPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new MoneyMakingAssistantModel(tag, this);
    }

    @Override
    public void hideLoading() {
        // Only the indicator matching status is closed: the full loader, the refresh header or the
        // load-more footer.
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
            default:
                break;
        }
    }

    @Override
    public void onInitRecyclerView(XRefreshLayout refreshLayout, XRecyclerView recyclerView) {
        mXRefreshLayout = refreshLayout;
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);

        mAssistantListAdapter = new MoneyMakingAssistantListAdapter(getContext(), mMoneyDataList);
        mAssistantListAdapter.setOnItemClickListener(this);
        mAssistantListAdapter.setEmptyView(ViewUtils.getEmptyView(R.drawable.ic_apply_empty,
                R.string.no_activity, R.color.color_9B9B9B));
        // A null recycler view still leaves the adapter and listeners set up, only not attached.
        if (recyclerView != null) {
            recyclerView.setAdapter(mAssistantListAdapter);
        }
    }

    @Override
    public void onRefresh() {
        status = 1;
        // Re-enables load-more that an earlier last page turned off with
        // finishLoadMoreWithNoMoreData.
        mXRefreshLayout.setNoMoreData(false);
        indexPage = 1;
        mModel.loadMoneyMaking(indexPage);
    }

    @Override
    public void onLoadMoreData(int indexPage) {
        // Changes neither status nor indexPage; onLoadMore sets status before calling this.
        mModel.loadMoneyMaking(indexPage);
    }

    @Override
    public void onItemClick(View view, Object item, int type) {
        // The adapter's items are MakingMoneyData, so the item is cast directly, and each row
        // navigates to its own link through RouterManager.
        MakingMoneyData moneyData = (MakingMoneyData) item;
        if (moneyData != null) {
            RouterManager.getInstance().navigation(getContext(), moneyData.getLink());
        }
    }

    @Override
    public void onGetMoneyMakingList(List<MakingMoneyData> moneyMaking, boolean hasMore) {
        isLoadMore = hasMore;
        if (status == 2) {
            // Example: after page 1, a load-more requests page 2, and once it arrives indexPage
            // becomes 2. A reply with no body never reaches here, so the next load-more asks for
            // the same page again.
            indexPage++;
        }

        // no further pages
        if (!hasMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Refresh results replace everything, while load-more results are appended.
        if (status == 1 || status == 0) {
            mMoneyDataList.clear();
            mAssistantListAdapter.replaceAll(mMoneyDataList);
        }
        mAssistantListAdapter.addAll(moneyMaking);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isLoadMore) {
            status = 2;
            // The next page is requested and indexPage advances only once it arrives, so after
            // page 1 the next call asks for page 2.
            onLoadMoreData(indexPage + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public void showLoading(String content) {
        // Refresh and load-more show their own layout indicators, so only status 0 uses the
        // activity's loader.
        if (status == 0) {
            getView().showLoading(content);
        }
    }
}
