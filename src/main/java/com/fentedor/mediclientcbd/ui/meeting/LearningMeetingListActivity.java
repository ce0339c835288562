/*
 * Lists learning meetings for a title taken from the launching intent, with pull-to-refresh, paged
 * loading, and a tap that opens the meeting room. The status field records which action started
 * the current load: 0 for the initial load, 1 for refresh, 2 for load more. The loading callbacks
 * use it to choose between the full-screen load view and the matching refresh-layout finish call.
 * Refresh paths reset the page to 1, and results either replace or extend the adapter list
 * depending on that status.
 */
package com.fentedor.mediclientcbd.ui.meeting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.meeting.MeetingListData;
import com.fentedor.mediclientcbd.ui.meeting.adapter.LearningMeetingListAdapter;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingListContract;
import com.fentedor.mediclientcbd.ui.meeting.presenter.LearningMeetingListPresenter;
import com.fentedor.mediclientcbd.util.ViewUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LearningMeetingListActivity extends BaseSwileBackActivity<LearningMeetingListContract.presenter> 
        implements LearningMeetingListContract.view, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;

    private List<MeetingListData> mMeetingListData;
    private LearningMeetingListAdapter mMeetingListAdapter;
    /**
     * Last flag from the presenter saying whether another page exists; onLoadMore does nothing
     * while it is false.
     */
    private boolean isLoadMore;
    // 默认状态为0
    private int status = 0;
    private int indexPage = 1;
    private String title;

    @Override
    protected LearningMeetingListContract.presenter createPresenter() {
        return new LearningMeetingListPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learning_meeting_list;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String content) {
        // Refresh and load-more use the refresh layout's own indicator, so only the initial load
        // shows the load view.
        if(status == 0){
            showLoadView(content);
        }
    }

    @Override
    public void hideLoading() {
        switch (status){
            case 0 :
                hideLoadView();
                break;
            case 1 :
                mXRefreshLayout.finishRefresh();
                break;
            case 2 :
                mXRefreshLayout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public void showEmpty(String desc) {

    }

    @Override
    protected void initData() {
        if (getIntent() != null){
            title = getIntent().getStringExtra("title");
        }
        // title stays null when the intent has no such extra, and it is also the value passed to
        // refresh.
        titleBar.setNavTitle(title);

        mPresenter.refresh(title);
    }

    @Override
    protected void initView() {
        RxBus.getDefault().register(this);
        mMeetingListData = new ArrayList<MeetingListData>();

        mXRefreshLayout.setOnRefreshLoadMoreListener(this);

        mMeetingListAdapter = new LearningMeetingListAdapter(this, mMeetingListData);
        mMeetingListAdapter.setEmptyView(ViewUtils.getEmptyView(R.drawable.ic_apply_empty,R.string.no_content,R.color.color_9B9B9B));
        mMeetingListAdapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(mMeetingListAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
        MeetingListData temp = (MeetingListData)data ;
        if (temp != null){
            Bundle bundle = new Bundle();
            bundle.putString("id", temp.getId());
            bundle.putString("title", title);
            gotoActivity(LearningMeetingRoomActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if(isLoadMore){
            status = 2;
            // Pre-increment, so page 1 leads to a request for page 2.
            mPresenter.loadMore(++indexPage);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        status = 1;
        indexPage = 1;
        // Clears the no-more-data state left by an earlier last page so loading more can work
        // again.
        mXRefreshLayout.setNoMoreData(false);
        mPresenter.refresh(title);
    }

    /**
     * Posting this RxBus tag triggers the same reload as a pull-down refresh.
     */
    @Subscribe(tags = {
            @Tag("refresh_learning_meeting_list")
    })
    public void onRefreshMeetingListEvent(RefreshEvent event){
        status = 1;
        indexPage = 1;
        mXRefreshLayout.setNoMoreData(false);
        mPresenter.refresh(title);
    }

    @Override
    public void showLearningMeetingList(List<MeetingListData> meetingListData, boolean isLoadMore) {

        this.isLoadMore = isLoadMore;
        // Marks the footer as finished with no more data when the presenter reports no further
        // page.
        if(!isLoadMore)
            mXRefreshLayout.finishLoadMoreWithNoMoreData();

        if(this.status == 1 || this.status == 0){
            // For the initial and refresh loads, the adapter is first reset through replaceAll
            // with mMeetingListData before the batch is added; load more (status 2) only appends.
            mMeetingListAdapter.replaceAll(mMeetingListData);
        }

        mMeetingListAdapter.addAll(meetingListData);
    }
}
