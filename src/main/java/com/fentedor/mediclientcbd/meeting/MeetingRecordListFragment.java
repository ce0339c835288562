/*
 * Shows one paged list of meeting records from /live/meeting/history/list/ for the videoType set
 * through setVideoType, and passes each record's router to RouterManager on tap. initView wires
 * the refresh layout and the row adapter, then loads page 1. Pull-to-refresh resets page to 1 and
 * replaces the list; load-more increments page first and appends. page, isLoadMore and
 * mRoomInfoList are shared by the request callbacks and refreshView. A callback rolls page back
 * when a load-more brings nothing or fails, and refreshView then ends both refresh states and
 * swaps between the list and the empty text.
 */
package com.fentedor.mediclientcbd.meeting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeetingRecordListFragment extends Fragment implements OnRefreshLoadMoreListener {
    private static final String TAG = "==>MeetingRecordListFragment";
    private RecyclerView mListRv;
    private TextView mListviewEmptyTv;
    private BaseQuickAdapter<MeetingRecordData, BaseViewHolder> mRoomListViewAdapter;
    private XRefreshLayout mRefreshLayout;
    /**
     * Backing list given to the adapter. The click handler indexes it by adapter position, and it
     * is changed only through clear and addAll in the callbacks.
     */
    private List<MeetingRecordData> mRoomInfoList = new ArrayList<>();
    private String type;
    /**
     * Sent as the "type" query parameter; stays "1" if setVideoType is never called.
     */
    private String videoType="1";
    /**
     * Copied from the response pager's hasNext on each success and left unchanged on failure.
     */
    private boolean isLoadMore = false; // 是否有更多数据
    /**
     * 1-based page of the most recent request; onRefresh and onLoadMore move it before
     * getMeetingList runs.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.liveroom_fragment_room_list, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mListRv = view.findViewById(R.id.rv_list);
        mListviewEmptyTv = view.findViewById(R.id.tv_listview_empty);
        mRefreshLayout = view.findViewById(R.id.xRefreshLayout);
        // This fragment receives onRefresh and onLoadMore through OnRefreshLoadMoreListener.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRoomListViewAdapter = new BaseQuickAdapter<MeetingRecordData, BaseViewHolder>(R.layout.meeting_record_item_room_list, mRoomInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingRecordData item) {
                if (helper != null && item != null) {
                    com.zallalio.common.imageloader.ImageLoader.getInstance().loadImage(mContext, item.getMaterialIcon(), (ImageView) helper.getView(R.id.iv_image), R.drawable.ic_default_image);
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_author, item.getLecturer());
                    helper.setText(R.id.tv_hospital, item.getHospital());
                    helper.setText(R.id.tv_date, item.getTeachingTimeDisplay());
                    // Duration text is set only for type "1". A recycled row of another type may
                    // keep old text, but the next two lines hide that view.
                    if (item.getContentType().equals("1")){
                        helper.setText(R.id.tv_duration, item.getLectureTimeDisplay());
                    }
                    helper.setGone(R.id.iv_video_play,item.getContentType().equals("1"));
                    helper.setGone(R.id.tv_duration,item.getContentType().equals("1"));
                }
            }
        };
        mListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListRv.setAdapter(mRoomListViewAdapter);
        mRoomListViewAdapter.notifyDataSetChanged();
        mRoomListViewAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Position maps straight to mRoomInfoList, since no header is added here.
            MeetingRecordData item = mRoomInfoList.get(position);
            RouterManager.getInstance().navigation(getContext(), item.getRouter());
        });

        // The first load runs here as a refresh, so it clears the list rather than appending.
        page = 1;
        getMeetingList(true);
    }


    /**
     * Arguments are empty, so the fragment keeps videoType "1" until setVideoType is called.
     */
    public static MeetingRecordListFragment newInstance() {
        Bundle args = new Bundle();
        MeetingRecordListFragment fragment = new MeetingRecordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called after every response. The no-more-data footer shows when hasNext was false, and an
     * empty list shows tv_listview_empty instead of the list.
     */
    private void refreshView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isLoadMore) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mListviewEmptyTv.setVisibility(mRoomInfoList.size() == 0 ? View.VISIBLE : View.GONE);
        mListRv.setVisibility(mRoomInfoList.size() == 0 ? View.GONE : View.VISIBLE);
        mRoomListViewAdapter.notifyDataSetChanged();
    }

    /**
     * 获取会议记录列表
     */
    public void getMeetingList(boolean isRefresh) {
        // Expects page to be set already by the caller. isRefresh chooses between replacing and
        // appending, and decides whether page is rolled back.
        RequestParams params = new RequestParams();
        params.put("type", videoType);
        params.put("page", page);
        HttpUtil.getInstance().httGet("/live/meeting/history/list/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String t, ResponseCode rCode, int id) {
                List<MeetingRecordData> liveOrders = JsonUtil.parseArrList(rCode.getResponseStr(), MeetingRecordData.class);
                isLoadMore = rCode.getPagerBean().isHasNext();
                // Example: a load-more for page 3 that returns no items sets page back to 2, so
                // the next load-more asks for page 3 again. A refresh that returns nothing clears
                // the list, so the empty text shows.
                if (!CollectionUtils.isEmpty(liveOrders)) {
                    if (isRefresh) {
                        mRoomInfoList.clear();
                    }
                    mRoomInfoList.addAll(liveOrders);
                } else {
                    if (isRefresh) {
                        mRoomInfoList.clear();
                    } else
                        page--;
                }

                refreshView();
            }

            @Override
            public void onFailure(ResponseCode rCode, int id) {
                super.onFailure(rCode, id);
                ToastUtils.showShort("请求网络失败 ");
                // A failed refresh keeps the current rows; a failed load-more undoes its page
                // step.
                if (!isRefresh) {
                    page--;
                }
                refreshView();
            }
        }, "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getMeetingList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getMeetingList(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Must be called before the view is created, because initView sends the first request with
     * videoType.
     */
    public void setVideoType(String type,String videoType) {
        this.type = type;
        this.videoType = videoType;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
