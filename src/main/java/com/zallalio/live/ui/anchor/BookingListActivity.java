/*
 * Lists the anchor's appointments of one type and opens the matching add screen. The type comes
 * from the intent and is passed to BookingListPresenter on every refresh. onResume also triggers a
 * refresh, so the list reloads each time the screen returns to the foreground, including after an
 * add screen closes. Each result replaces the adapter and switches the recycler between its
 * content and empty states.
 */
package com.zallalio.live.ui.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.live.R;
import com.zallalio.live.adapter.BookingListAdapter;
import com.zallalio.live.mvp.contract.BookingListContract;
import com.zallalio.live.mvp.presenter.BookingListPresenter;
import com.zallalio.live.ui.bean.BookListBean;
import com.zallalio.live.ui.meeting.AddMeetingAnchorActivity;
import com.evbenor.ui.recyclerview.creator.DefaultRefreshCreator;
import com.evbenor.ui.recyclerview.view.LoadRefreshRecyclerView;
import com.evbenor.ui.recyclerview.view.RefreshRecyclerView;

import java.util.List;

/**
 * desc : 预定列表
 */
public class BookingListActivity extends BaseSwileBackActivity<BookingListPresenter> implements BookingListContract.View, RefreshRecyclerView.OnRefreshListener {
    private LoadRefreshRecyclerView mRecyclerView;
    /**
     * Type from the intent extra. "0" opens AddBookingListActivity and any other value opens
     * AddMeetingAnchorActivity; the adapter also receives it.
     */
    private String mType;
    /**
     * Optional extra, forwarded as "recordId" only to the meeting add screen and only when it is
     * non-empty.
     */
    private String recordId;
    private BookingListAdapter mBookingListAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_booking_list;
    }

    @Override
    protected void initData() {
        mType = getIntent().getStringExtra("type");
        recordId = getIntent().getStringExtra("recordId");
        findView(R.id.stv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // equals is called on mType itself, so the launching intent must carry a "type"
                // extra.
                if (mType.equals("0")) {
                    ActivityStartUtil.gotoActivity(BookingListActivity.this,AddBookingListActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    if(!TextUtils.isEmpty(recordId)){
                        bundle.putString("recordId",recordId);
                    }
                    ActivityStartUtil.gotoActivity(BookingListActivity.this,AddMeetingAnchorActivity.class,bundle);
                }
            }
        });
    }

    @Override
    protected void initView() {
        mRecyclerView = (LoadRefreshRecyclerView) findView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh uses the default header. Pulling calls onRefresh, the same path that
        // onResume uses.
        mRecyclerView.addRefreshViewCreator(new DefaultRefreshCreator());
        mRecyclerView.setOnRefreshListener(this);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("\u9884\u5b9a\u5217\u8868");
    }

    @Override
    public void onRefresh() {
        Log.e("TAG", "\u5f00\u59cb\u4e0b\u5566\u5237\u65b0");
        mPresenter.getLiveAppointmentList(mType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void showLiveAppointmentList(List<BookListBean> list) {
        // A new adapter is created for each result and the previous one is dropped rather than
        // updated.
        mBookingListAdapter = new BookingListAdapter(this, list, mType);
        mRecyclerView.setAdapter(mBookingListAdapter);
        // The refresh header is stopped before the state is chosen. A null or empty list shows the
        // empty view.
        mRecyclerView.onStopRefresh();
        if (list != null && list.size() != 0) {
            mRecyclerView.showContent();
        } else {
            mRecyclerView.showEmpty();
        }
    }

    @Override
    protected BookingListPresenter createPresenter() {
        return new BookingListPresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }


    @Override
    public void showLoading(String text) {
        // The text argument is ignored, and the recycler shows its own loading view.
        mRecyclerView.showLoading();
    }

    @Override
    public void hideLoading() {
        mRecyclerView.hideLoading();
    }

    @Override
    public void showEmpty(String msg) {

    }
}
