/*
 * Shows one tab of the user's meetings. Pages are loaded through the hosting MyMeetingActivity's
 * presenter, and results arrive back through updateData. Refresh and load-more listeners set
 * mCurrentPage and mIsFirstLoad before calling loadData, and updateData reads them to choose
 * between replacing the list, appending to it, or ending paging. Tapping an in-progress row starts
 * a join. Without the cached authorization flag, it first asks the server whether member info is
 * complete. The join re-fetches the meeting detail and launches only if the meeting is still in
 * progress, otherwise it reloads the list. A one-time auto refresh fires when the fragment is
 * first visible, from whichever of onResume or setUserVisibleHint sees that first.
 */
package com.zallalio.live.ui.meetinglist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.live.R;
import com.zallalio.live.mvp.contract.MyMeetingContract;
import com.zallalio.live.ui.bean.MeetingDetailBean;
import com.zallalio.live.ui.bean.MeetingItemData;
import com.zallalio.live.ui.common.MeetingDetailHelper;
import com.zallalio.live.ui.meeting.NewMeetingNavigator;

import java.util.List;

public class MeetingListFragment extends BaseFragment<IPresenter> {
    /**
     * Maps a UI tab index to the API list type: tab 1 asks for type 2 and tab 2 for type 1, while
     * 0 and 3 are unchanged. Status 2 is in progress and 1 is not started in the adapter.
     */
    private static final int[] UI_TO_API_MAPPING = {0, 2, 1, 3};
    private static final String ARG_TAB_TYPE = "tab_type";

    private XRefreshLayout mSwipeRefresh;
    private RecyclerView mRecyclerView;
    private MeetingListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout mEmptyLayout;

    /**
     * Read from the arguments in onCreate and used as an index into UI_TO_API_MAPPING, so it must
     * be 0–3.
     */
    private int mTabType;

    private View mView;

    /**
     * The page number is 1-based. Refresh resets it to 1 and load more increments it before
     * requesting. In updateData, a value above 1 marks an empty result as the end of paging rather
     * than an empty list.
     */
    private int mCurrentPage = 1;
    private int mLimit = 30;

    /**
     * When true, the next result replaces the list. When false, the result is appended.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Shared by onResume and setUserVisibleHint so the automatic refresh is scheduled at most
     * once.
     */
    private boolean mHasAutoRefresh = false;
    private boolean mIsVisibleToUser = false; // 记录当前Fragment是否可见

    /**
     * Blocks repeat taps while a detail request is pending. It is cleared in finishJoinRequest on
     * both success and failure.
     */
    private boolean mIsJoiningMeeting = false;

    // ================== 核心逻辑：加入会议 ==================

    private void joinMeeting(final MeetingItemData data) {
        if (data == null || getActivity() == null) {
            return;
        }
        if (mIsJoiningMeeting) {
            return;
        }
        // Without a meeting id there is no detail to fetch, so the join uses the item's own room
        // id, its title and no password.
        if (TextUtils.isEmpty(data.getMeetingId())) {
            startJoinActivity(data, data.getRoomId(), null, null);
            return;
        }

        mIsJoiningMeeting = true;
        showLoadView("正在进入会议...");
        MeetingDetailHelper.getMeetingDetail(data.getMeetingId(), new MeetingDetailHelper.MeetingDetailCallback() {
            @Override
            public void onSuccess(MeetingDetailBean meetingDetail) {
                // Runs before the attachment check so the loader is hidden and the guard cleared
                // even if the fragment has gone.
                finishJoinRequest();
                if (!isAdded() || getActivity() == null || meetingDetail == null) {
                    return;
                }
                // Status 2 means in progress. The detail's title is preferred, with the item's
                // title as fallback via firstNonEmpty, and the password is passed as an empty
                // string.
                if (meetingDetail.getStatus() == 2) {
                    startJoinActivity(data, meetingDetail.getRoomId(), meetingDetail.getMeetingTitle(), "");
                } else {
                    ToastUtil.getInstance().normal(getActivity(), "会议暂未开始或已结束");
                    // Paging is reset so the result of this reload replaces the stale list rather
                    // than being appended.
                    mCurrentPage = 1;
                    mIsFirstLoad = true;
                    mSwipeRefresh.autoRefresh();
                }
            }

            @Override
            public void onFailureCallBack(int statusCode, String msg) {
                finishJoinRequest();
            }
        });
    }

    private void checkAndJoinMeeting(final MeetingItemData data) {
        if (getActivity() == null) {
            return;
        }
        RequestParams params = new RequestParams();
        // The response's boolean "data" says whether the member's organization info is complete.
        HttpUtil.getInstance().httGet("/face/meeting-admin/meeting/member/current/has-organization", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String responseMsg, ResponseCode responseCode, int resultCode) {

                try {
                    boolean hasOrganization = new org.json.JSONObject(responseMsg).getBoolean("data");
                    // 未完善成员信息时先跳转编辑页
                    if (!hasOrganization) {
                        // Incomplete info routes to the edit page with this meeting and room id.
                        // The join is not continued from here.
                        String url = String.format("medidoctor://editMemberInfo?meetingId=%s&roomId=%s&role=123", data.getMeetingId(), data.getRoomId());
                        RouterManager.getInstance().navigation(getActivity(), url);
                    }else {
                        joinMeeting(data);
                    }
                } catch (Exception e) {
                    // A parse failure, like a request error below, still proceeds to joinMeeting,
                    // so this check never blocks joining.
                    MaxLog.e(TAG, "checkAndJoinMeeting parse error: " + e.getMessage());
                    joinMeeting(data);
                }
            }

            @Override
            public void onError(ResponseCode errorCode, Exception e, int resultCode) {
                MaxLog.e(TAG, "checkAndJoinMeeting request error: " + (e != null ? e.getMessage() : ""));
                joinMeeting(data);
            }
        }, "CheckUserInfo");
    }

    // ================== 辅助逻辑 ==================


    private void finishJoinRequest() {
        mIsJoiningMeeting = false;
        hideLoadView();
    }

    /**
     * Returns the first non-empty argument, or "" when none is non-empty or the array is null.
     */
    private String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    private void loadData() {
        // Hidden tabs never request. The activity delivers a result to its tab even after the
        // user has switched away.
        if (!mIsVisibleToUser || !isAdded() || getActivity() == null) {
            MaxLog.d(TAG, "loadData: fragment not visible, skip loading");
            return;
        }
        // Loads only when hosted by MyMeetingActivity, whose presenter sends the result back
        // through onMeetingListLoaded.
        if (getActivity() instanceof MyMeetingActivity) {
            int apiType = UI_TO_API_MAPPING[mTabType];
            ((MyMeetingContract.presenter) ((MyMeetingActivity) getActivity()).getmPresenter()).loadMeetingList(apiType, mCurrentPage, mLimit);
        }
    }

    /**
     * The tab type is passed through the argument bundle and read back in onCreate.
     */
    public static MeetingListFragment newInstance(int tabType) {
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_TYPE, tabType);
        MeetingListFragment fragment = new MeetingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void startJoinActivity(MeetingItemData data, String roomId, String meetingTitle, String meetingPwd) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // A missing room id shows a toast and no screen is opened.
        if (TextUtils.isEmpty(roomId)) {
            ToastUtil.getInstance().normal(getActivity(), "会议房间号缺失");
            return;
        }
        startActivity(NewMeetingNavigator.buildJoinIntent(
                getActivity(),
                roomId,
                data.getMeetingId(),
                firstNonEmpty(meetingTitle, data.getMeetingTitle()),
                meetingPwd,
                data.getRoleNames(),
                null
        ));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_meeting_list;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Relies on mSwipeRefresh and mRecyclerView having been found in initView.
        mAdapter = new MeetingListAdapter(mContext);
        mSwipeRefresh.setPrimaryColorsId(R.color.color_BE3468);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Only in-progress (status 2) rows react to taps. A stored "has_authorization" flag skips
        // the organization check.
        mAdapter.setOnItemClickListener((item, position) -> {
            if (item.getStatus() == 2) {
                if (getActivity() == null) return;
                if((Boolean)SPUtil.get("has_authorization",false)){
                    joinMeeting(item);
                }else {
                    checkAndJoinMeeting(item);
                }
            }
        });

        // Pull-to-refresh restarts at page 1 in replace mode.
        mSwipeRefresh.setOnRefreshListener(refreshLayout -> {
            mCurrentPage = 1;
            mIsFirstLoad = true;
            loadData();
        });

        // The page number advances before the request. An empty result for it ends paging in
        // updateData.
        mSwipeRefresh.setOnLoadMoreListener(refreshLayout -> {
            mCurrentPage++;
            mIsFirstLoad = false;
            loadData();
        });
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mView = rootView;
        mSwipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mEmptyLayout = rootView.findViewById(R.id.empty_layout);

        // Takes the visibility hint at view creation so loadData can run for the tab that is
        // already visible.
        mIsVisibleToUser = getUserVisibleHint();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTabType = getArguments().getInt(ARG_TAB_TYPE, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 300 ms delayed task rechecks attachment and views because the fragment may be
        // detached or destroyed by then.
        if (mIsVisibleToUser && !mHasAutoRefresh && isAdded() && getView() != null) {
            mHasAutoRefresh = true;
            MaxLog.d(TAG, "onResume: autoRefresh");
            mSwipeRefresh.postDelayed(() -> {
                if (isAdded() && getView() != null && mSwipeRefresh != null && mAdapter != null) {
                    mSwipeRefresh.autoRefresh();
                }
            }, 300);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the checks below so that loadData, run by the refresh, sees the current
        // visibility.
        mIsVisibleToUser = isVisibleToUser;

        if (isVisibleToUser && isAdded() && getView() != null && !mHasAutoRefresh) {
            mHasAutoRefresh = true;
            MaxLog.d(TAG, "setUserVisibleHint: autoRefresh for visible fragment");
            mSwipeRefresh.postDelayed(() -> {
                if (isAdded() && getView() != null && mSwipeRefresh != null && mAdapter != null) {
                    mSwipeRefresh.autoRefresh();
                }
            }, 300);
        }
    }

    public void updateData(List<MeetingItemData> data) {
        if (!isAdded() || getView() == null) {
            MaxLog.w(TAG, "updateData: Fragment not attached or view not initialized");
            return;
        }
        if (mAdapter == null || mSwipeRefresh == null) {
            MaxLog.w(TAG, "updateData: mAdapter or mSwipeRefresh is null");
            return;
        }
        // Both indicators are stopped because the result may answer either a refresh or a load
        // more.
        mSwipeRefresh.finishRefresh();
        mSwipeRefresh.finishLoadMore();
        mEmptyLayout.setVisibility(View.GONE);
        // An empty later page stops load-more and keeps the rows. An empty first page clears the
        // rows and shows the empty layout.
        if (data == null || data.isEmpty()) {
            if (mCurrentPage > 1) {
                mSwipeRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mAdapter.setDataList(new java.util.ArrayList<>());
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The first result after a refresh replaces the list and switches later pages to append
        // mode.
        if (mIsFirstLoad) {
            mAdapter.setDataList(data);
            mIsFirstLoad = false;
        } else {
            mAdapter.addDataList(data);
        }
    }

    /**
     * Loading and empty states for this tab are handled by the refresh layout and mEmptyLayout in
     * updateData, so these callbacks are empty.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }
}
