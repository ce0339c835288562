/*
 * Runs the paged list of accounts the user follows, using a ContactsInfoAdapter with a white color
 * resource and an empty view. The refresh layout calls onRefresh or onLoadMore, which set status
 * and the page number and request that page from MyFollowerModel. onGetMyFollowerList then sets
 * the title on page one, marks the end of the data, and replaces or appends rows. showLoading and
 * hideLoading read status so that only the default state uses the view's dialog.
 * onInitRecyclerView needs bindModel to have run, because it ends with a refresh that calls the
 * model.
 */
package com.fentedor.mediclientcbd.ui.contacts.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyFollowerContract;
import com.fentedor.mediclientcbd.ui.contacts.model.MyFollowerModel;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.ui.homepage.adapter.ContactsInfoAdapter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ViewUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyFollowerPresenter extends BasePresenter<MyFollowerContract.view> implements MyFollowerContract.presenter, MyFollowerContract.callback, BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private MyFollowerModel mModel;
    private XRefreshLayout mXRefreshLayout;
    private boolean isLoadMore;
    private List<HomepageInfoData> dataList = new ArrayList<>();
    private ContactsInfoAdapter mAdapter;
    /**
     * 0 is initial, 1 a pull-down refresh and 2 a load-more. It is set before each request and
     * read when results and loading callbacks arrive.
     */
    private int status = 0;
    private int indexPage = 1;

    public MyFollowerPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String child_uuid) {
        super.bindModel(child_uuid);
        mModel = new MyFollowerModel(child_uuid,this);
    }

    @Override
    public void onInitRecyclerView(XRefreshLayout xRefreshLayout, XRecyclerView recyclerView) {
        mXRefreshLayout = xRefreshLayout;
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new ContactsInfoAdapter(getContext(),dataList,R.color.color_FFFFFF);
        mAdapter.setEmptyView(ViewUtils.getEmptyView(R.drawable.ic_apply_empty,R.string.no_follower,R.color.color_9B9B9B));
        mAdapter.setOnItemClickListener(this);
        if (recyclerView != null) {
            recyclerView.setAdapter(mAdapter);
        }
        // The initial load counts as a refresh, so it clears rows and ends with finishRefresh
        // instead of a dialog.
        onRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public void showLoading(String msg) {
        if (status == 0) {
            getView().showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        switch (status) {
            case 0://默认状态
                getView().hideLoading();
                break;
            case 1://下拉刷新状态
                mXRefreshLayout.finishRefresh();
                break;
            case 2://加载更多状态
                mXRefreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onGetMyFollowerList(List<HomepageInfoData> list, boolean isLoadMore, int fansCount) {
        this.isLoadMore = isLoadMore;
        // The title count comes only from the first page. For example, fansCount 5 gives the
        // my_follower text with (5), and 0 adds nothing.
        if (indexPage == 1) {
            StringBuilder title = new StringBuilder(CommonUtil.getString(R.string.my_follower));
            if (fansCount > 0) {
                title.append("(");
                title.append(fansCount);
                title.append(")");
            }
            getView().onShowTitleBarText(title.toString());
        }

        if (!isLoadMore) {
            // Marks the footer as finished so further pull-ups stop; onRefresh clears this mark.
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (status == 1 || status == 0) {
            // Clearing and then appending means a refresh shows only the new first page, while
            // load-more pages accumulate.
            dataList.clear();
            mAdapter.replaceAll(dataList);
        }
        mAdapter.addAll(list);
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        Bundle bundle = new Bundle();
        // Opens the profile by the id of the clicked item, not by looking it up by position.
        bundle.putString("memberId", ((HomepageInfoData) item).getId());
        ActivityStartUtil.gotoActivity(getContext(), MyHomepageActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        status = 1;
        mXRefreshLayout.setNoMoreData(false);
        indexPage = 1;
        mModel.getMyFollowerList(indexPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isLoadMore) {
            status = 2;
            // Runs only while the previous response allowed more pages. The page number advances
            // before the request, so page 3 follows page 2.
            indexPage++;
            onLoadMoreData(indexPage);
        }
    }

    @Override
    public void onLoadMoreData(int indexPage) {
        mModel.getMyFollowerList(indexPage);
    }
}
