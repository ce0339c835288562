/*
 * Searches live rooms by keyword and lists the results page by page. A tap on the search text or
 * an editor action calls getRoomList, which asks RoomManager for one page and merges it into
 * mRoomInfoList. refreshView then syncs the refresh layout, the empty text and the adapter. The
 * page counter, the load-more flag and the list are shared by these steps and are changed from the
 * request callbacks. Row taps open the anchor screen, the audience screen or a router target, and
 * the subscribe button books a room through appointment.
 */
package com.zallalio.live.ui.liveroomlist;

import android.content.Context;
import android.content.Intent;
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
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.statusbar.StatusBarUtil;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.live.R;
import com.zallalio.live.ui.anchor.LiveRoomAnchorActivity;
import com.zallalio.live.ui.audience.LiveRoomAudienceActivity;
import com.zallalio.live.ui.bean.LiveInfoBean;
import com.zallalio.live.ui.bean.LiveListBean;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.live.ui.common.RoomManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchListActivity extends BaseSwileBackActivity implements OnRefreshLoadMoreListener {

    private ImageView leftIv;
    private EditText searchEdt;
    private TextView searchTv;
    private RecyclerView mListRv;
    private TextView mListviewEmptyTv;
    private XRefreshLayout mRefreshLayout;

    /**
     * Adapter class from the room list fragment, reused here and built over mRoomInfoList; the
     * list is changed in place and each change is followed by a notify call.
     */
    private LiveRoomListFragment.RoomListAdapter mRoomListViewAdapter;
    private List<LiveListBean> mRoomInfoList;
    /**
     * Chooses the click route: "1" means live rooms, anything else goes through the router.
     * initView replaces this default with the intent extra.
     */
    private String videoType = "1";
    private String type;

    private String keyword;
    /**
     * Last value the server callback gave for whether more pages exist; refreshView reads it to
     * keep load-more open or to mark the end. It starts false, so a refreshView before any answer
     * shows no more data.
     */
    private boolean isLoadMore = false;
    /**
     * 1-based page last requested. It is moved before the request and moved back when a load-more
     * has no keyword, yields nothing or fails.
     */
    private int page = 1;
    private String mSelfUserId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.liveroom_activity_search_list;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusDrakModeColor(this, R.color.color_white);

        // Both extras are passed unchanged to RoomManager.getRoomList as filters for every search.
        videoType = getIntent().getStringExtra("videoType");
        type = getIntent().getStringExtra("type");

        mRoomInfoList = new ArrayList<LiveListBean>();
        leftIv = (ImageView) findViewById(R.id.iv_left);
        searchEdt = (EditText) findViewById(R.id.edt_search);
        searchTv = (TextView) findViewById(R.id.tv_search);
        mListRv = (RecyclerView) findViewById(R.id.rv_list);
        mListviewEmptyTv = (TextView) findViewById(R.id.tv_listview_empty);
        mRefreshLayout = (XRefreshLayout) findViewById(R.id.xRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRoomListViewAdapter = new LiveRoomListFragment.RoomListAdapter(this, mRoomInfoList, new LiveRoomListFragment.RoomListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // For live rooms, a room whose memberId equals the signed-in user's id is reopened
                // as its anchor, and any other room is entered as audience. Other video types
                // navigate by the row's router string.
                LiveListBean bean = mRoomInfoList.get(position);
                if (videoType.equals("1")) {
                    if (bean.getMemberId().equals(mSelfUserId)) {
                        createRoom(bean);
                    } else {
                        enterRoom(bean);
                    }
                } else {
                    goToMeetingVideo(bean.getRouter());
                }
            }

            @Override
            public void onClickSubscribe(int position) {
                LiveInfoBean bean = mRoomInfoList.get(position);
                if (null != bean) {
                    appointment(bean.getId(), position);
                }
            }
        });

        mListRv.setLayoutManager(new LinearLayoutManager(this));
        mListRv.setAdapter(mRoomListViewAdapter);


        // Read once here. Row taps, which can only come later, compare each row's memberId with
        // it.
        mSelfUserId = ProfileManager.getInstance().getUserModel().userId;


        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRoomList(true);
            }
        });

        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_NULL, the action id an Enter key press reports, starts a search, after
                // the keyboard is hidden. Returning false leaves the key event to the default
                // handling.
                if (actionId == EditorInfo.IME_NULL) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    getRoomList(true);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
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
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A refresh restarts at page 1 and a load-more asks for the next page. Example: with pages 1
     * and 2 shown, a load-more sets page to 3 and sends it with the trimmed keyword.
     */
    private void getRoomList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        keyword = searchEdt.getText().toString().trim();
        // An empty keyword sends no request: the increment is undone and refreshView only stops
        // the spinners, leaving the current rows as they are.
        if (TextUtils.isEmpty(keyword)) {
            if (!isRefresh) {
                page -= 1;
            }
            refreshView();
            return;
        }
        RoomManager.getInstance().getRoomList(videoType, type, keyword, page, new RoomManager.ActionMoreCallback() {
            @Override
            public void onSuccess(Object result, boolean isLoadMore) {

                LiveSearchListActivity.this.isLoadMore = isLoadMore;
                List<LiveListBean> data = (List<LiveListBean>) result;
                // A refresh always clears the list, so a keyword with no matches shows the empty
                // text. A load-more that returns nothing undoes the
                // step, e.g. page 3 goes back to 2, so the next load-more asks for page 3 again.
                if (isRefresh) {
                    mRoomInfoList.clear();
                }
                if (!CollectionUtils.isEmpty(data)) {
                    mRoomInfoList.addAll(data);
                } else {
                    if (!isRefresh) {
                        page -= 1;
                    }
                }
                refreshView();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed load-more goes back one page so a retry asks for the same page. A
                // failed refresh leaves page at 1 and keeps the old rows.
                ToastUtils.showShort("请求网络失败 " + msg);
                if (!isRefresh) {
                    page -= 1;
                }
                refreshView();
            }
        });
    }

    private void refreshView() {
        // Both finish calls run because refreshView does not know whether a pull-to-refresh or a
        // load-more started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isLoadMore) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The list and the empty text are shown in turn, so with no rows only the empty text is
        // visible.
        mListRv.setVisibility(mRoomInfoList.size() == 0 ? View.GONE : View.VISIBLE);
        mListviewEmptyTv.setVisibility(mRoomInfoList.size() == 0 ? View.VISIBLE : View.GONE);
        mRoomListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getRoomList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRoomList(true);
    }


    private void enterRoom(LiveListBean bean) {
        // Rows without an id are ignored, so the audience screen is only opened with an id.
        if (null != bean && !TextUtils.isEmpty(bean.getId())) {
            Intent intent = new Intent(this, LiveRoomAudienceActivity.class);
            intent.putExtra("id", bean.getId());
            startActivity(intent);
        }
    }

    private void createRoom(LiveListBean bean) {
        // Unlike enterRoom, this opens the anchor screen even without an id; the id extra is then
        // left out.
        Intent intent = new Intent(this, LiveRoomAnchorActivity.class);
        //判断不为空
        if (null != bean && !TextUtils.isEmpty(bean.getId())) {
            intent.putExtra("id", bean.getId());
        }
        startActivity(intent);
    }

    /**
     * 预约
     * @param bookId
     * @param position
     */
    private void appointment(String bookId, int position) {
        // On success the row whose id matches is marked with button status "2" and only that row
        // is redrawn. Failures show nothing.
        RoomManager.getInstance().appointment(bookId, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.getInstance().normal(LiveSearchListActivity.this, "预约成功");
                for (int i = 0; i < mRoomInfoList.size(); i++) {
                    if (bookId.equals(mRoomInfoList.get(i).getId())) {
                        mRoomInfoList.get(i).setButtonStatus("2");
                        mRoomListViewAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * 进入视频会议
     * @param router
     */
    private void goToMeetingVideo(String router) {
        // The router string from the row is handed unchanged to RouterManager, which picks the
        // target screen.
        RouterManager.getInstance().navigation(this, router);
    }
}
