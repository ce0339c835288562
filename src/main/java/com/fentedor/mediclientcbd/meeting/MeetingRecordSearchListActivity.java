/*
 * Searches the same meeting-history endpoint by keyword, sending the caller's videoType as "type"
 * and the trimmed search text as "keyWord". Results use the same row layout and tap navigation as
 * the tab list. The search button, the keyboard action and pull-to-refresh all call
 * getRoomList(true), and load-more calls getRoomList(false). getRoomList owns the paging: it moves
 * page before the request and steps it back when a load-more is skipped, finds nothing, or fails,
 * so the next load-more retries the same page.
 */
package com.fentedor.mediclientcbd.meeting;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.statusbar.StatusBarUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeetingRecordSearchListActivity extends BaseSwileBackActivity implements OnRefreshLoadMoreListener {

    private ImageView leftIv;
    private EditText searchEdt;
    private TextView searchTv;
    private RecyclerView mListRv;
    private TextView mListviewEmptyTv;
    private BaseQuickAdapter<MeetingRecordData, BaseViewHolder> mRoomListViewAdapter;
    private XRefreshLayout mRefreshLayout;
    /**
     * Created in initView before the adapter that wraps it; the click handler indexes it by
     * position.
     */
    private List<MeetingRecordData> mRoomInfoList;
    private String type;
    /**
     * Replaced in initView by the "videoType" extra. getStringExtra gives null when the extra is
     * absent, so the "1" default does not survive that case.
     */
    private String videoType="1";
    private boolean isLoadMore = false; // 是否有更多数据
    private int page = 1;
    /**
     * Trimmed text of the last refresh, reused unchanged by every load-more until the next search.
     */
    private String keyword;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusDrakModeColor(this, R.color.color_white);
        // MeetingRecordListActivity.goToSearch puts "1" here for its first tab and "2" otherwise.
        videoType = getIntent().getStringExtra("videoType");
        type = getIntent().getStringExtra("type");
        mRoomInfoList = new ArrayList<>();
        leftIv = findViewById(R.id.iv_left);
        searchEdt = findViewById(R.id.edt_search);
        searchTv = findViewById(R.id.tv_search);
        mListRv = findViewById(R.id.rv_list);
        mListviewEmptyTv = findViewById(R.id.tv_listview_empty);
        mRefreshLayout = findViewById(R.id.xRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Binds rows the same way as MeetingRecordListFragment: the play icon and the duration
        // show only for contentType "1".
        mRoomListViewAdapter = new BaseQuickAdapter<MeetingRecordData, BaseViewHolder>(R.layout.meeting_record_item_room_list, mRoomInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingRecordData item) {
                if (helper != null && item != null) {
                    com.zallalio.common.imageloader.ImageLoader.getInstance().loadImage(mContext, item.getMaterialIcon(), (ImageView) helper.getView(R.id.iv_image), R.drawable.ic_default_image);
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_author, item.getLecturer());
                    helper.setText(R.id.tv_hospital, item.getHospital());
                    helper.setText(R.id.tv_date, item.getTeachingTimeDisplay());
                    if (item.getContentType().equals("1")){
                        helper.setText(R.id.tv_duration, item.getLectureTimeDisplay());
                    }
                    helper.setGone(R.id.iv_video_play,item.getContentType().equals("1"));
                    helper.setGone(R.id.tv_duration,item.getContentType().equals("1"));
                }
            }
        };
        mListRv.setLayoutManager(new LinearLayoutManager(this));
        mListRv.setAdapter(mRoomListViewAdapter);
        // Position indexes mRoomInfoList directly, matching the rows shown.
        mRoomListViewAdapter.setOnItemClickListener((adapter, view, position) -> {
            MeetingRecordData item = mRoomInfoList.get(position);
            RouterManager.getInstance().navigation(this, item.getRouter());
        });
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh search from page 1 with the box's current text.
                getRoomList(true);
            }
        });
        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only IME_ACTION_UNSPECIFIED triggers a search, and the keyboard is hidden before
                // the request.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    //隐藏键盘
                    ((InputMethodManager) MeetingRecordSearchListActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(MeetingRecordSearchListActivity.this.getWindow().getDecorView().getWindowToken(),
                                    0);

                    getRoomList(true);
                }

                // Returning false leaves the editor action unconsumed, so default handling still
                // runs.
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.liveroom_activity_search_list;
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String message) {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    private void getRoomList(boolean isRefresh) {


        // A refresh restarts at page 1 and a load-more moves to the next page. This happens before
        // the keyword check, so the step is undone when no request follows.
        if (isRefresh) {
            page = 1;
        }else {
            page++;
        }
        // The keyword is read only on refresh, so load-more pages through the searched text.
        if (isRefresh) {
            keyword = searchEdt.getText().toString().trim();
        }
        // Example: a load-more with no keyword and page 2 moves page to 3, then back to 2, and
        // sends nothing. A refresh with a blank box also sends nothing and only re-renders the
        // current rows.
        if (TextUtils.isEmpty(keyword)){
            if (!isRefresh) {
                page--;
            }
            // refreshView here also ends the spinner that the pull or load-more gesture started.
            refreshView();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("type", videoType);
        params.put("page", page);
        params.put("keyWord", keyword);
        // Same endpoint and paging as the tab list, with keyWord added.
        HttpUtil.getInstance().httGet("/live/meeting/history/list/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String t, ResponseCode rCode, int id) {
                List<MeetingRecordData> liveOrders = JsonUtil.parseArrList(rCode.getResponseStr(), MeetingRecordData.class);
                isLoadMore = rCode.getPagerBean().isHasNext();
                // A refresh replaces the rows. An empty refresh clears them so the empty text
                // shows, and an empty load-more undoes its page step.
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
                // A failed refresh keeps the current rows and page 1; a failed load-more undoes
                // its page step.
                if (!isRefresh) {
                    page--;
                }
                refreshView();
            }
        }, "");
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh re-reads the box and restarts at page 1.
        getRoomList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getRoomList(false);
    }

    /**
     * Ends both refresh states and shows the no-more-data footer when hasNext was false. It swaps
     * the list for tv_listview_empty when there are no rows.
     */
    private void refreshView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isLoadMore) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mListRv.setVisibility(mRoomInfoList.size() == 0 ? View.GONE : View.VISIBLE);
        mListviewEmptyTv.setVisibility(mRoomInfoList.size() == 0 ? View.VISIBLE : View.GONE);
        mRoomListViewAdapter.notifyDataSetChanged();
    }

}
