/*
 * Drives paging for a survey list whose adapter and data loading belong to
 * DataBaseSurveyPresenter. initData disables pull-to-refresh, hands the recycler view to the
 * presenter, requests page 1 and subscribes to RxBus. showSurveyList reports whether more pages
 * exist, onLoadMore requests the next page, and a questionnaire_refresh event restarts from page
 * 1.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.FinishEvent;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseSurveyContract;
import com.fentedor.mediclientcbd.ui.database.presenter.DataBaseSurveyPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DataBaseSurveyFragment extends BaseFragment<DataBaseSurveyContract.presenter> implements DataBaseSurveyContract.view,
        OnRefreshLoadMoreListener {

    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;
    @BindView(R.id.xRecyclerView)
    XRecyclerView rvSurvey;

    private int status;//0 initial load, 2 load more
    private int indexPage;
    /**
     * Set by showSurveyList and by refresh events; while it is false, onLoadMore does nothing.
     */
    private boolean isLoadMore;

    public DataBaseSurveyFragment() {
        status = 0;
        indexPage = 1;
    }

    @Override
    protected void initData() {
        // Refresh is disabled, so only load-more and the questionnaire_refresh event request
        // pages.
        mXRefreshLayout.setEnableRefresh(false);
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
        mPresenter.initSurveyList(rvSurvey);
        mPresenter.getSurveyList(indexPage);
        RxBus.getDefault().register(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_database_list;
    }

    @Override
    protected DataBaseSurveyContract.presenter createPresenter() {
        return new DataBaseSurveyPresenter(getContext());
    }

    public static DataBaseSurveyFragment newIntance() {
        return new DataBaseSurveyFragment();
    }

    @Override
    public void showEmpty(String string) {
    }

    @Override
    public void showLoading(String title) {
        if (status == 0) {
            showLoadView(title);
        }
    }

    @Override
    public void hideLoading() {
        switch (status) {
            case 0:
                hideLoadView();
                break;
            case 2:
                mXRefreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // pull-to-refresh is disabled in initData
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (isLoadMore) {
            status = 2;
            // Advances before the request, so after page 1 the first load-more asks for page 2.
            indexPage++;
            mPresenter.getSurveyList(indexPage);
        }
    }

    @Override
    public void showSurveyList(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            // When no more pages exist the counter steps back, so a request for page 3 that
            // reports no more leaves indexPage at 2.
            indexPage--;
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Runs in both branches and closes the load-more footer.
        mXRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of initData.
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(tags = {
            @Tag("questionnaire_refresh")
    })
    public void onRefreshList(FinishEvent event) {
        // Resets paging and re-enables load-more. status is not reset here, so after any
        // load-more, hideLoading for this reload closes the load-more footer rather than the
        // full-screen view.
        indexPage = 1;
        isLoadMore = true;
        mXRefreshLayout.setNoMoreData(false);
        mPresenter.getSurveyList(indexPage);
    }

}
