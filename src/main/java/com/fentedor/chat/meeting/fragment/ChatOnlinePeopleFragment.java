/*
 * Lists chat room members page by page, online normal members first and then guests, and animates
 * each row's volume icon from speaker reports. initData builds the adapter over mRoomMembers,
 * reads the room id from the host VideoMeetingActivity and starts fetchData. onRefreshOnlinePeople
 * clears the paging state and fetches again, but only after init. getMembers asks for up to LIMIT
 * members, and when a normal page comes back shorter than LIMIT it switches to guests for the
 * remaining slots. addMembers removes duplicates by account, records the paging timestamps, sorts,
 * rebinds and updates the tab count.
 */
package com.fentedor.chat.meeting.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentedor.chat.R;
import com.fentedor.chat.base.BaseFragment;
import com.fentedor.chat.meeting.VideoListener;
import com.fentedor.chat.meeting.VideoMeetingActivity;
import com.fentedor.chat.meeting.adapter.OnlinePeopleAdapter;
import com.fentedor.chat.meeting.helper.ChatRoomMemberCache;
import com.fentedor.chat.meeting.util.CollectionUtils;
import com.fentedor.chat.sdk.SimpleCallback;
import com.fentedor.maxim.util.log.MaxLog;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatOnlinePeopleFragment extends BaseFragment implements VideoListener {
    private RecyclerView mRecyclerView;
    private TextView tvTab;
    private String mRoomId;
    private List<ChatRoomMember> mRoomMembers = new ArrayList<>();
    /**
     * Stays false while normal members are still being paged. It becomes true once a short normal
     * page shows they are used up, and fetchData then queries guests.
     */
    private boolean isNormalEmpty = false;
    private OnlinePeopleAdapter mOnlinePeopleAdapter;
    /**
     * Update time of the last normal member received, passed as the paging anchor for the next
     * normal query; enterTime plays the same role for guests. clearCache resets both to 0.
     */
    private long updateTime = 0;
    private long enterTime = 0;
    /**
     * Maps each account to the exact member object now in mRoomMembers, so a member received again
     * replaces its entry instead of being listed twice.
     */
    private Map<String, ChatRoomMember> memberCache = new ConcurrentHashMap<>();
    private final static int LIMIT = 100;
    private boolean isInit = false;//初始化成功标志
    /**
     * Indexed by step - 1 for the steps 1..8 that findVolumeStep returns; step 0 has no image
     * because the icon is hidden.
     */
    private int[] volumeImageRes = {R.drawable.volume_ic_1, R.drawable.volume_ic_2, R.drawable.volume_ic_3, R.drawable.volume_ic_4,
            R.drawable.volume_ic_5, R.drawable.volume_ic_6, R.drawable.volume_ic_7, R.drawable.volume_ic_8};//声音范围区间


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_chat_online_people;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        mOnlinePeopleAdapter = new OnlinePeopleAdapter(getContext(), mRecyclerView, mRoomMembers);
        mRecyclerView.setAdapter(mOnlinePeopleAdapter);
        mRoomId = ((VideoMeetingActivity) getActivity()).getChatRoomId();
        fetchData();
        isInit = true;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    public void setTabLayout(View tabLayout) {
        if (tabLayout != null)
            tvTab = (TextView) tabLayout.findViewById(R.id.tvTabName);
    }

    /**
     * With zero members the tab shows the bare label; with 5 it shows "成员(5)".
     */
    private void updateTabText(int size) {
        String tabName = "成员";
        if (size > 0) {
            tabName += "(" + size + ")";
        }

        if (tvTab != null)
            try {
                tvTab.setText(tabName);
            } catch (Exception ex) {
                MaxLog.d("TAG", "update tab error" + ex.getMessage());
            }
    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers) {
        //media回调音量大小变化监听，用来改变声音图标
        List<String> accounts = new ArrayList<>();
        // accounts starts as every member, and each account found in speakers is removed from it,
        // leaving only the silent members for the second loop.
        for (ChatRoomMember member : mRoomMembers) {
            accounts.add(member.getAccount());
        }
        for (String account : speakers.keySet()) {
            for (int i = 0; i < mRoomMembers.size(); i++) {
                if (mRoomMembers.get(i).getAccount().equals(account)) {
                    // The list index i is used as the adapter position, which relies on the
                    // adapter holding mRoomMembers in the same order.
                    updateView(findVolumeStep(speakers.get(account)), i);
                    accounts.remove(account);
                }
            }
        }
        //未发言的成员隐藏音量图标
        for (String account : accounts) {
            for (int i = 0; i < mRoomMembers.size(); i++) {
                if (mRoomMembers.get(i).getAccount().equals(account)) {
                    // Step 0 makes updateView hide the icon.
                    updateView(findVolumeStep(0), i);
                }
            }
        }
    }

    @Override
    public void onRefreshBoard() {

    }

    @Override
    public void onRefreshOnlinePeople() {
        // Before initData runs, the adapter and room id do not exist, so a refresh is ignored;
        // onDestroy clears the flag again.
        if (isInit) {
            clearCache();
            fetchData();
        }
    }

    /**
     * 更新item音量大小view
     *
     * @param step
     * @param position
     */
    private void updateView(int step, int position) {
        // Only rows whose icon the adapter currently records are changed; any other row is
        // skipped.
        if (mOnlinePeopleAdapter.getHolderImageView(position) != null) {
            if (step == 0) {
                mOnlinePeopleAdapter.getHolderImageView(position).setVisibility(View.GONE);
            } else {
                mOnlinePeopleAdapter.getHolderImageView(position).setVisibility(View.VISIBLE);
                mOnlinePeopleAdapter.getHolderImageView(position).setImageResource(volumeImageRes[step - 1]);
            }
        }
    }

    /**
     * 查找音量大小所对应的范围区间
     *
     * @param volume
     * @return
     */
    private int findVolumeStep(int volume) {
        // The step is the number of binary digits of volume / 40, capped at 8. For example, 39
        // gives 0 (hidden), 40 gives 1, 100 gives 2 (from 2), and 320 gives 4 (from 8). Volumes of
        // 5120 or more, where volume / 40 ≥ 128, give 8. Negative volumes give 0.
        int step = volume / 40;
        int ret = 0;
        while (step > 0) {
            ret += 1;
            step /= 2;
        }
        return ret > 8 ? 8 : ret;
    }

    /**
     * 清除已加载的成员数据
     */
    private void clearCache() {
        // Resetting the anchors and isNormalEmpty makes the next fetchData start again from the
        // first page of normal members, and replaceAll with the emptied list clears the rows.
        updateTime = 0;
        enterTime = 0;
        mRoomMembers.clear();
        mOnlinePeopleAdapter.replaceAll(mRoomMembers);
        memberCache.clear();
        isNormalEmpty = false;
    }

    private void fetchData() {
        if (!isNormalEmpty) {
            // size 0 asks for a full page of LIMIT members.
            getMembers(MemberQueryType.ONLINE_NORMAL, updateTime, 0);
        } else {
            getMembers(MemberQueryType.GUEST, enterTime, 0);
        }
    }

    private void getMembers(final MemberQueryType memberQueryType, long time, int size) {
        // LIMIT - size keeps a combined normal and guest batch at 100: after a normal page of 30,
        // the guest query asks for 70.
        ChatRoomMemberCache.getInstance().fetchRoomMembers(mRoomId, memberQueryType, time, LIMIT - size, new SimpleCallback<List<ChatRoomMember>>() {
            @Override
            public void onResult(boolean success, List<ChatRoomMember> result) {
                // A failed query, or a result arriving after the fragment has lost its activity,
                // is dropped without retry.
                if (success && getActivity() != null) {
                    addMembers(result);
                    // addMembers runs before isNormalEmpty flips, so the normal page's timestamps
                    // go to updateTime. Only a normal query chains to guests. A full normal page
                    // leaves the flag false, so the next fetchData keeps paging normal members
                    // from updateTime.
                    if (memberQueryType == MemberQueryType.ONLINE_NORMAL && result.size() < LIMIT) {
                        isNormalEmpty = true;
                        getMembers(MemberQueryType.GUEST, enterTime, result.size());
                    }
                }
            }
        });
    }

    private void addMembers(List<ChatRoomMember> members) {
        if (members != null && !members.isEmpty()) {
            for (ChatRoomMember m : members) {
                if (!isNormalEmpty) {
                    //保存当前Normal成员Time
                    updateTime = m.getUpdateTime();
                } else {
                    //保存当前Guest成员Time
                    enterTime = m.getEnterTime();
                }

                if (memberCache.containsKey(m.getAccount())) {
                    // Removal depends on memberCache holding the same object that sits in the
                    // list, which the put below ensures.
                    mRoomMembers.remove(memberCache.get(m.getAccount()));
                }
                memberCache.put(m.getAccount(), m);
                mRoomMembers.add(m);
            }
        }
        // Sorting can move members to new indices, so the whole list is rebound and the icons are
        // mapped again at their new positions.
        CollectionUtils.sort(mRoomMembers);
        mOnlinePeopleAdapter.replaceAll(mRoomMembers);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateTabText(mRoomMembers.size());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops later refresh callbacks from fetching into a destroyed fragment.
        isInit = false;
    }
}
