/*
 * Shows a paged list of broadcast messages with pull-to-refresh and load-more, fed by
 * BroadcastMessagePresenter through onShowBroadcastMessageList. The status field records which
 * kind of load is running: 0 for the first load, 1 for refresh and 2 for load-more. showLoading
 * and hideLoading use it to drive the matching indicator, and the result handler uses it to choose
 * between replacing and appending rows. Tapping a thumbnail opens an overlay image watcher that
 * also takes over the back key while shown, and the add icon in the title bar opens
 * NoteBroadcastActivity.
 */
package com.fentedor.mediclientcbd.ui.broadcast;

import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.common.widget.image.ImagePreviewWatcher;
import com.zallalio.common.widget.image.NineGridView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.ui.broadcast.adapter.BroadcastMessageListAdapter;
import com.fentedor.mediclientcbd.ui.broadcast.contract.BroadcastMessageContract;
import com.fentedor.mediclientcbd.ui.broadcast.presenter.BroadcastMessagePresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BroadcastMessageActivity extends BaseSwileBackActivity<BroadcastMessageContract.presenter>
    implements BroadcastMessageContract.view, OnRefreshLoadMoreListener, NineGridView.Callback {

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;

    @BindView(R.id.iv_image_watcher)
    ImagePreviewWatcher mPreviewWatcher;

    /**
     * Handed to the adapter in initView and cleared together with the adapter on the first load
     * and on refresh.
     */
    private ArrayList<BroadcastMessageData> mMessageDataList = new ArrayList<>();
    private BroadcastMessageListAdapter mMessageListAdapter;
    /**
     * Flag from the latest reply telling whether another page exists; onLoadMore only requests a
     * page while it is true.
     */
    private boolean isLoadMore;

    /** 刷新分页状态 0 初始化*/
    private int status = 0;

    /** 分页页码 */
    private int indexPage = 1;

    /** 需要 显示标题时 重写此方法 */
    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.broadcast_message);
        titleBar.setNavRightImage(R.drawable.ic_nav_add,R.id.right,this);
    }

    @Override
    protected BroadcastMessagePresenter createPresenter() {
        return new BroadcastMessagePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_broadcast_message;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
        mMessageListAdapter = new BroadcastMessageListAdapter(this);
        mMessageListAdapter.setMessageDataList(mMessageDataList);
        mMessageListAdapter.setCallback(this);
        mXRecyclerView.setAdapter(mMessageListAdapter);
    }

    @Override
    protected void initData() {
        // Runs while status is still 0, so the full-screen load view is shown instead of a refresh
        // header.
        mPresenter.refreshList();
    }

    @Override
    public void hideLoading() {
        // Closes only the indicator that belongs to the current load; any other status value does
        // nothing.
        switch (status) {
            case 0:
                hideLoadView();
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
    public void showEmpty(String msg) {
    }

    @Override
    public void showLoading(String msg) {
        // Refresh and load-more have their own header and footer indicators, so the blocking load
        // view is only used for the first load.
        if (status == 0) {
            showLoadView(msg);
        }
    }

    @Override
    public void onBackPressed() {
        // While the watcher is showing an image, back closes it instead of leaving the screen.
        if (mPreviewWatcher.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId()==R.id.right) {
            gotoActivity(NoteBroadcastActivity.class);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        status = 1;
        // Restarts paging at page 1 and clears the no-more-data mark, so load-more works again
        // after the end had been reached.
        indexPage = 1;
        mXRefreshLayout.setNoMoreData(false);
        mPresenter.refreshList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When the last reply reported no further pages, the footer is closed at once without a
        // request. Otherwise the page number is raised before the call, so after page 1 the
        // request asks for page 2.
        if (isLoadMore) {
            status = 2;
            mPresenter.loadMoreList(++indexPage);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onShowBroadcastMessageList(List<BroadcastMessageData> messageDataList, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;

        // Marks the footer as finished for good until the next refresh.
        if (!isLoadMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The first load and refresh replace the rows; load-more (status 2) appends the new page
        // to the existing ones.
        if (status == 1 || status == 0) {
            mMessageDataList.clear();
            mMessageListAdapter.clearMessageList();
        }

        mMessageListAdapter.addMessageDataList(messageDataList);
    }

    @Override
    public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageViews, List<Uri> uris) {
        // Opens the overlay on the tapped thumbnail, with the whole grid's views and URIs so the
        // user can swipe between them.
        mPreviewWatcher.show(imageView, imageViews, uris);
    }
}
