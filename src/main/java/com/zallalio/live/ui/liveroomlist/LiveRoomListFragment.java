/*
 * Shows a paged list of rooms for one video type, loaded through RoomManager.getRoomList with a
 * 1-based page counter. Pull-to-refresh reloads page 1 and replaces the list. Load-more fetches
 * the next page and appends it, stepping the counter back when nothing arrives. Row taps either
 * open an anchor or audience screen (live type "1") or follow the item's router path. The
 * subscribe button calls RoomManager.appointment. An RxBus "LIVE_RESERVE" event marks a row as
 * reserved or triggers a full reload. setVideoType must be called before the view is created,
 * because initView starts the first load.
 */
package com.zallalio.live.ui.liveroomlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.live.R;
import com.zallalio.live.ui.anchor.LiveRoomAnchorActivity;
import com.zallalio.live.ui.audience.LiveRoomAudienceActivity;
import com.zallalio.live.ui.bean.LiveInfoBean;
import com.zallalio.live.ui.bean.LiveListBean;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.common.utils.TCUtils;
import com.zallalio.live.ui.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class LiveRoomListFragment extends Fragment implements OnRefreshLoadMoreListener {

    private static final String TAG = "==>LiveRoomListFragment";

    private RecyclerView mListRv;
    private TextView mListviewEmptyTv;
    private XRefreshLayout mRefreshLayout;
    private List<LiveListBean> mRoomInfoList = new ArrayList<>();
    /**
     * Decides both what getRoomList requests and how onItemClick routes a tap. Only "1" takes the
     * live room path.
     */
    private String videoType = "1";
    private RoomListAdapter mRoomListViewAdapter;
    private String mSelfUserId;
    /**
     * Holds the more-pages flag from the last successful response. refreshView reads it to either
     * re-enable load-more or show the no-more-data footer.
     */
    private boolean isLoadMore = false;
    /**
     * The page currently requested. It is reset to 1 on refresh and incremented before a load-more
     * request.
     */
    private int page = 1;
    /**
     * The activity's intent "type" extra, passed unchanged to RoomManager.getRoomList.
     */
    private String type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.liveroom_fragment_room_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for RxBus tags such as LIVE_RESERVE. The matching unregister happens in
        // onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView(View view) {
        mListRv = view.findViewById(R.id.rv_list);
        mListviewEmptyTv = view.findViewById(R.id.tv_listview_empty);
        mRefreshLayout = view.findViewById(R.id.xRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // The adapter shares the mRoomInfoList instance. Clearing or adding to that list and then
        // calling notify is how every update reaches the screen.
        mRoomListViewAdapter = new RoomListAdapter(getContext(), mRoomInfoList, new RoomListAdapter.OnItemClickListener() {
            @Override
            public void onClickSubscribe(int position) {
                LiveInfoBean liveInfoBean = mRoomInfoList.get(position);
                if (null != liveInfoBean) {
                    appointment(liveInfoBean.getId(), position);
                }

            }

            @Override
            public void onItemClick(int position) {
                LiveListBean liveInfoBean = mRoomInfoList.get(position);
                // Live rooms split on ownership. If the item's memberId equals the signed-in user
                // id, the anchor screen reopens that room; otherwise the user joins as audience.
                if (videoType.equals("1")) {
                    if (mSelfUserId.equals(liveInfoBean.getMemberId())) {
                        createRoom(liveInfoBean);
                    } else {
                        enterRoom(liveInfoBean);
                    }
                } else {
                    goToMeetingVideo(liveInfoBean.getRouter());
                }

            }

        });

        mListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListRv.setAdapter(mRoomListViewAdapter);
        mRoomListViewAdapter.notifyDataSetChanged();
        // Read once here, before the first load. Later taps compare against this cached id.
        mSelfUserId = ProfileManager.getInstance().getUserModel().userId;
        page = 1;
        // The first load uses isDown true, so the result replaces the list instead of appending.
        getRoomList(true);
    }

    /**
     * 如果是房主重新开播
     *
     * @param liveListBean
     */
    private void createRoom(LiveListBean liveListBean) {
        Intent intent = new Intent(getContext(), LiveRoomAnchorActivity.class);
        if (null != liveListBean && !TextUtils.isEmpty(liveListBean.getId())) {
            intent.putExtra("id", liveListBean.getId());
        }
        startActivity(intent);

    }

    /**
     * Attaches an empty argument Bundle. The video type still has to be set through setVideoType.
     */
    public static LiveRoomListFragment newInstance() {
        Bundle args = new Bundle();
        LiveRoomListFragment fragment = new LiveRoomListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Renders rows straight from the list reference it was given. The owner must call a notify
     * method after every change to that list.
     */
    public static class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.ViewHolder> {
        private List<LiveListBean> list;
        private Context context;
        private RoomListAdapter.OnItemClickListener onItemClickListener;

        // 构造函数
        public RoomListAdapter(Context context, List<LiveListBean> list, RoomListAdapter.OnItemClickListener onItemClickListener) {
            this.context = context;
            this.list = list;
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public RoomListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.liveroom_item_room_list, parent, false);
            return new RoomListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RoomListAdapter.ViewHolder holder, int position) {
            holder.bind(list.get(position), onItemClickListener);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView mHeadImg;
            private RoundImageView mAnchorCoverImg;
            private TextView mAnchorNameTv;
            private TextView mRoomNameTv;
            private TextView mMembersLive;
            private TextView dateTv;
            private TextView subscribeTv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                initView(itemView);

            }

            private void initView(View itemView) {
                mHeadImg = itemView.findViewById(R.id.iv_head);
                mAnchorCoverImg = itemView.findViewById(R.id.img_anchor_cover);
                mAnchorNameTv = itemView.findViewById(R.id.tv_anchor_name);
                mRoomNameTv = itemView.findViewById(R.id.tv_room_name);
                mMembersLive = itemView.findViewById(R.id.live_members);
                dateTv = itemView.findViewById(R.id.tv_date);
                subscribeTv = itemView.findViewById(R.id.tv_subscribe);
            }

            /**
             * Every view is re-set on each bind because holders are recycled, including the
             * subscribe button's listener and visibility.
             */
            public void bind(LiveListBean liveinfoBean, OnItemClickListener onItemClickListener) {
                if (null == liveinfoBean) {
                    return;
                }

                ImageLoader.getInstance().loadImage(mHeadImg.getContext(), liveinfoBean.getMemberPortrait(), mHeadImg, R.drawable.ic_default_portrait);
                ImageLoader.getInstance().loadImageRound(mAnchorCoverImg.getContext(), liveinfoBean.getCoverImgUrl(), mAnchorCoverImg, TCUtils.dp2pxConvertInt(mAnchorCoverImg.getContext(), 8.0F), R.drawable.live_default_create);
                mAnchorNameTv.setText(liveinfoBean.getMemberName());
                mRoomNameTv.setText(liveinfoBean.getTitle());
                dateTv.setText(liveinfoBean.getDisplayTime());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time with getLayoutPosition instead of
                        // being captured at bind, so it stays right after rows move.
                        onItemClickListener.onItemClick(getLayoutPosition());
                    }
                });
                // The button appears only when appointmentType is "1". Button statuses "1", "2"
                // and "3" each get a label, and "2" also switches to the d1d1d1 background. Any
                // other status leaves msg empty, which hides the button.
                if (TextUtils.isEmpty(liveinfoBean.getAppointmentType()) || !liveinfoBean.getAppointmentType().equals("1")) {
                    subscribeTv.setVisibility(View.GONE);
                } else {
                    String msg = "";
                    int bgResId = R.drawable.bg_shape_d43e72_22;
                    switch (liveinfoBean.getButtonStatus()) {
                        case "1":
                            msg = "立即预约";
                            break;
                        case "2":
                            msg = "已预约";
                            bgResId = R.drawable.bg_shape_d1d1d1_22;
                            break;
                        case "3":
                            msg = "开启直播";
                            break;
                    }
                    subscribeTv.setBackgroundResource(bgResId);
                    subscribeTv.setText(msg);
                    subscribeTv.setVisibility(!TextUtils.isEmpty(msg) ? View.VISIBLE : View.GONE);
                    // Only statuses "1" and "3" react to clicks. For "2" the listener is cleared
                    // so a recycled holder does not keep a previous row's handler.
                    if (liveinfoBean.getButtonStatus().equals("1") || liveinfoBean.getButtonStatus().equals("3")) {
                        subscribeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClickListener.onClickSubscribe(getLayoutPosition());
                            }
                        });
                    } else {
                        subscribeTv.setOnClickListener(null);
                        subscribeTv.setClickable(false);
                    }

                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public interface OnItemClickListener {
            void onClickSubscribe(int position);
            void onItemClick(int position);


        }
    }

    /**
     * 加入房间
     *
     * @param liveinfoBean
     */
    private void enterRoom(LiveListBean liveinfoBean) {
        if (null == liveinfoBean || TextUtils.isEmpty(liveinfoBean.getId())) {
            return;
        }
        Intent intent = new Intent(getActivity(), LiveRoomAudienceActivity.class);
        intent.putExtra("id", liveinfoBean.getId());
        startActivity(intent);
    }

    /**
     * An empty id means reload from page 1. Otherwise the first row with that id whose button
     * status is still "1" flips to "2". For example, id "42" on a "1" row becomes "2", and only
     * that row is redrawn.
     */
    @Subscribe(tags = {@Tag("LIVE_RESERVE")})
    public void updateLiveReserve(String liveInfoId) {
        if (TextUtils.isEmpty(liveInfoId)) {
            page = 1;
            getRoomList(true);
            return;
        }
        for (int i = 0; i < mRoomInfoList.size(); i++) {
            LiveInfoBean liveInfoBean = mRoomInfoList.get(i);
            if (liveInfoBean.getId().equals(liveInfoId) && liveInfoBean.getButtonStatus().equals("1")) {
                mRoomInfoList.get(i).setButtonStatus("2");
                mRoomListViewAdapter.notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * Success is matched by id instead of the tapped position, because a refresh may replace the
     * list between the tap and the callback.
     */
    private void appointment(String id, int position) {
        RoomManager.getInstance().appointment(id, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object object) {
                // Updates the row whose id matches the reserved item and redraws just that row.
                for (int i = 0; i < mRoomInfoList.size(); i++) {
                    if (id.equals(mRoomInfoList.get(i).getId())) {
                        mRoomInfoList.get(i).setButtonStatus("2");
                        mRoomListViewAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                ToastUtil.getInstance().normal(getContext(), "预约成功");
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 获取房间列表
     */
    private void getRoomList(boolean isDown) {
        // isDown true (refresh) replaces the list, false (load more) appends. On load-more, an
        // empty result or a failure steps page back, so the next load-more asks for the same page
        // again. For example, page 3 returning empty leaves page at 2, and the next scroll
        // requests 3 again.
        RoomManager.getInstance().getRoomList(videoType, type, null, page, new RoomManager.ActionMoreCallback() {
            @Override
            public void onSuccess(Object object, boolean isLoadMore) {
                LiveRoomListFragment.this.isLoadMore = isLoadMore;
                List<LiveListBean> list = (List<LiveListBean>) object;
                if (CollectionUtils.isEmpty(list)) {
                    // On a refresh, an empty result clears the old rows so the empty view appears.
                    if (isDown) {
                        mRoomInfoList.clear();
                    } else {
                        page--;
                    }
                } else {
                    if (isDown) {
                        mRoomInfoList.clear();
                    }
                    mRoomInfoList.addAll(list);

                }
                refreshView();
            }


            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showShort("请求网络失败 " + msg);
                // A failed refresh keeps its rows and page 1. Only a failed load-more undoes its
                // increment.
                if (!isDown) {
                    page--;
                }
                refreshView();
            }

        });
    }

    /**
     * Every response path ends here. Both spinners are stopped whichever request was running, the
     * empty view and the list swap on the row count, and the whole adapter is redrawn.
     */
    private void refreshView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isLoadMore) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            // This marks load-more as having no more data. isLoadMore true on a later response
            // turns load-more back on.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mListviewEmptyTv.setVisibility(mRoomInfoList.size() == 0 ? View.VISIBLE : View.GONE);
        mListRv.setVisibility(mRoomInfoList.size() == 0 ? View.GONE : View.VISIBLE);
        mRoomListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page and replaces the current rows.
        page = 1;
        getRoomList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The failure path and the empty success branch above both step page back.
        page++;
        getRoomList(false);
    }

    /**
     * Used for non-live items. The path comes from the item's router field and is passed to
     * RouterManager unchanged.
     */
    private void goToMeetingVideo(String routerPath) {
        RouterManager.getInstance().navigation(getActivity(), routerPath);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated so the bus stops delivering to this
        // destroyed fragment.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Note the argument order: the first argument is the activity's type extra, the second this
     * page's video type. The activity calls this right after construction, before the view exists.
     */
    public void setVideoType(String type, String videoType) {
        this.type = type;
        this.videoType = videoType;
    }

    /**
     * The activity reads this for the current page to choose the search scope.
     */
    public String getVideoType() {
        return videoType;
    }

}
