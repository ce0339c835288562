/*
 * Runs the paged fans list: pull-to-refresh and load-more from the refresh layout request pages
 * from MyFansListModel, and onGetFansList either replaces or extends the adapter's rows. The
 * status field records which action started the current request. showLoading and hideLoading read
 * it, showing a dialog only in the default state and otherwise finishing the matching layout
 * indicator. onInitRecyclerView must run after bindModel, because it wires the layout and adapter
 * and then starts the first refresh. A follow toggle keeps the clicked row and its position until
 * the model confirms, then flips that row's flag locally.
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
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.FansData;
import com.fentedor.mediclientcbd.ui.contacts.adapter.MyFansListAdapter;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyFansListContract;
import com.fentedor.mediclientcbd.ui.contacts.model.MyFansListModel;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ViewUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyFansListPresenter extends BasePresenter<MyFansListContract.view> implements MyFansListContract.presenter, MyFansListContract.callback, OnRefreshLoadMoreListener, MyFansListAdapter.OnClickFollowCallback, BaseRecyclerViewAdapter.OnItemClickListener {
    private MyFansListModel mModel;
    private boolean isLoadMore;
    private XRefreshLayout mXRefreshLayout;
    private List<FansData> mFansList = new ArrayList<>();
    /**
     * 0 is the initial state, 1 a pull-down refresh and 2 a load-more. It decides both the loading
     * UI and whether results replace or append rows.
     */
    private int status = 0;
    /**
     * One-based number of the last page requested.
     */
    private int indexPage = 1;
    private MyFansListAdapter mFansListAdapter;
    /**
     * The clicked row and its position are kept between onClickFollow and onGetFollowSuccess; a
     * newer click overwrites them.
     */
    private FansData mClickFollow;
    private int mClickFollowPos;

    public MyFansListPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String child_uuid) {
        super.bindModel(child_uuid);
        mModel = new MyFansListModel(child_uuid,this);
    }

    @Override
    public void onClickFollow(int position, FansData data) {
        mClickFollowPos = position;
        mClickFollow = data;
        if (mClickFollow != null) {
            // Unfollowing asks for confirmation first; following is sent at once.
            if (mClickFollow.isFollow()) {
                CommonDialog dialog = new CommonDialog(getContext());
                dialog.setMessage(CommonUtil.getString(R.string.cancel_follow_tip));
                dialog.setNegativeButton(CommonUtil.getString(R.string.cancel), null);
                dialog.setPositiveButton(CommonUtil.getString(R.string.determine), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mModel.followOrCancel(mClickFollow.getId());
                    }
                });
                dialog.show();
            } else {
                mModel.followOrCancel(mClickFollow.getId());
            }
        }
    }

    @Override
    public void onInitRecyclerView(XRefreshLayout xRefreshLayout, XRecyclerView recyclerView) {
        mXRefreshLayout = xRefreshLayout;
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
        mFansListAdapter = new MyFansListAdapter(getContext(), mFansList);
        mFansListAdapter.setClickFollowCallback(this);
        mFansListAdapter.setOnItemClickListener(this);
        mFansListAdapter.setEmptyView(ViewUtils.getEmptyView(R.drawable.ic_apply_empty,R.string.no_fans,R.color.color_9B9B9B));
        if (recyclerView != null) {
            recyclerView.setAdapter(mFansListAdapter);
        }
        // The first page loads as a refresh, so no loading dialog appears; completion finishes the
        // layout's refresh indicator instead.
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
    public void onGetFansList(List<FansData> list, boolean isLoadMore, int fansCount) {
        this.isLoadMore = isLoadMore;
        // Only a first-page response updates the title. For example, fansCount 12 gives the
        // my_fans text followed by (12), and 0 leaves the text plain.
        if (indexPage == 1) {
            StringBuilder title = new StringBuilder(CommonUtil.getString(R.string.my_fans));
            if (fansCount > 0) {
                title.append("(");
                title.append(fansCount);
                title.append(")");
            }
            getView().onShowTitleBarText(title.toString());
        }

        if (!isLoadMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Refresh or initial results first empty the shared list and the adapter, then the page is
        // appended; a load-more page is only appended.
        if (status == 1 || status == 0) {
            mFansList.clear();
            mFansListAdapter.replaceAll(mFansList);
        }
        mFansListAdapter.addAll(list);
    }

    @Override
    public void onGetFollowSuccess() {
        if (mClickFollow != null) {
            // Flips the stored flag to match the server change and redraws only that row.
            if (mClickFollow.isFollow()) {
                mClickFollow.setFollow(false);
            } else {
                mClickFollow.setFollow(true);
            }
            mFansListAdapter.notifyItemChanged(mClickFollowPos);
        }
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", ((FansData) item).getId());
        ActivityStartUtil.gotoActivity(getContext(), MyHomepageActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        status = 1;
        // Clears the no-more-data footer set by an earlier final page, so paging can resume.
        mXRefreshLayout.setNoMoreData(false);
        indexPage = 1;
        mModel.getFansList(indexPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Does nothing when the last response reported no further pages. Otherwise the page number
        // advances before the request, for example from 1 to 2.
        if (isLoadMore) {
            status = 2;
            indexPage++;
            onLoadMoreData(indexPage);
        }
    }

    @Override
    public void onLoadMoreData(int indexPage) {
        mModel.getFansList(indexPage);
    }
}
