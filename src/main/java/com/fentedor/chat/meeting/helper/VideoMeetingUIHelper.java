/*
 * Runs a video meeting screen: it builds a three-tab pager of whiteboard, message and member
 * fragments, then enters the room's chat room through the NIM chat room service. Once entry
 * succeeds, it hands the room info to the chat room fragment, prepares the whiteboard, and creates
 * or joins a multi-user RTS session named by the room id. Chat room status, kick-out and
 * account-status observers forward their events to the chat room fragment, while RTS observers
 * pass channel events and incoming data to the TransactionCenter. Callers construct it, call
 * initUI once the views exist, and call onDestroy on teardown, which aborts a pending entry,
 * leaves the session and unregisters the observers.
 */
package com.fentedor.chat.meeting.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.fentedor.chat.R;
import com.fentedor.chat.base.BaseMessageFragment;
import com.fentedor.chat.common.IMChatSDKManager;
import com.fentedor.chat.meeting.VideoListener;
import com.fentedor.chat.meeting.adapter.FragmentViewPagerAdapter;
import com.fentedor.chat.meeting.doodle.Transaction;
import com.fentedor.chat.meeting.doodle.TransactionCenter;
import com.fentedor.chat.meeting.fragment.ChatOnlinePeopleFragment;
import com.fentedor.chat.meeting.fragment.ChatRoomFragment;
import com.fentedor.chat.meeting.fragment.ChatWitheBoardFragment;
import com.fentedor.chat.sdk.IMChatCache;
import com.fentedor.chat.utils.ToastUtil;
import com.fentedor.chat.widget.ScrollViewPager;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.rts.RTSCallback;
import com.netease.nimlib.sdk.rts.RTSChannelStateObserver;
import com.netease.nimlib.sdk.rts.RTSManager2;
import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;
import com.netease.nimlib.sdk.rts.model.RTSData;
import com.netease.nimlib.sdk.rts.model.RTSTunData;

import common.dialog.LoadViewDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements VideoListener and registers itself with the chat room fragment, so speaker reports
 * and refresh requests from the video layer reach the member and whiteboard tabs.
 */
public class VideoMeetingUIHelper implements VideoListener {


    /**
     * Cast to Activity in finish, so it has to be an Activity context.
     */
    private Context mContext;
    private FragmentManager mFragmentManager;
    private TabLayout mTabLayout;
    private ScrollViewPager mViewPager;
    /**
     * Stays null until room entry succeeds and the fragment is found by container id; every use
     * checks for null.
     */
    private ChatRoomFragment mRoomFragment;
    private BaseMessageFragment mMessageFragment;
    private ChatOnlinePeopleFragment mPeopleFragment;
    private ChatWitheBoardFragment mBoardFragment;

    private ChatRoomInfo mRoomInfo;

    private FragmentViewPagerAdapter mViewPagerAdapter;


    /**
     * Holds the dialog most recently shown by createDialog; dismissDialog dismisses it and sets it
     * back to null.
     */
    private LoadViewDialog mDialog;

    /**
     * Non-null only while the enter call is pending, because onLoginDone clears it; the cancel
     * listener and onDestroy abort only a request that is still in flight.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRequest;
    private String mRoomId;
    /**
     * Stays true until the host's first successful data-channel connect; every later successful
     * connect is handled as a reconnect.
     */
    private boolean isFirstComing = true;
    /**
     * Created in init on the thread that calls initUI, and used only to retry the chat room
     * fragment lookup.
     */
    private Handler mHandler;

    /**
     * Parallel to tabList: the fragment at index i is paired with the tab title at index i.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> tabList = new ArrayList<String>();

    /**
     * Only stores the arguments; no observer is registered and no request starts until initUI.
     */
    public VideoMeetingUIHelper(Context context, FragmentManager fragmentManager, String roomId) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mRoomId = roomId;
    }

    /**
     * Each call runs init, which registers the observers and starts a room entry, so it is meant
     * to be called once.
     */
    public void initUI(TabLayout tabLayout, ScrollViewPager scrollViewPager) {
        this.mTabLayout = tabLayout;
        this.mViewPager = scrollViewPager;
        init();
    }

    /**
     * The Handler must exist before loginRoom, because a successful entry may post retries to it;
     * observers are registered before entry so status changes during login are caught.
     */
    private void init() {
        mHandler = new Handler();
        regsiterObsevers(true);
        initFragment();
        loginRoom();
    }



    /**
     * Fragments are created only when their field is null, so a repeated call reuses them while
     * rebuilding both lists and the adapter. The message fragment comes from the SDK manager, is
     * cast to BaseMessageFragment, and receives the room id.
     */
    private void initFragment() {
        tabList.clear();
        tabList.add("课件");
        tabList.add("交流区");
        tabList.add("成员");

        if (mBoardFragment == null) {
            mBoardFragment = new ChatWitheBoardFragment();
        }
        if (mMessageFragment == null) {
            mMessageFragment = (BaseMessageFragment) IMChatSDKManager.getInstance().getMesssageFragment();
            mMessageFragment.setRoomId(mRoomId);
        }
        if (mPeopleFragment == null) {
            mPeopleFragment = new ChatOnlinePeopleFragment();
        }
        // Whiteboard, messages, then members, matching the order of the three titles above.
        fragments.clear();
        fragments.add(mBoardFragment);
        fragments.add(mMessageFragment);
        fragments.add(mPeopleFragment);
        initAdapter();
    }

    private void finish() {
        ((Activity)mContext).finish();
    }

    /**
     * Tabs are linked to the pager and filled from the adapter, then each tab's view is replaced
     * by the adapter's custom view for that index.
     */
    private void initAdapter() {
        mViewPagerAdapter = new FragmentViewPagerAdapter(mContext, mFragmentManager, mViewPager, fragments, tabList);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mViewPagerAdapter);
        //设置tabmode
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0, count = mTabLayout.getTabCount(); i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View view = mViewPagerAdapter.getTabView(i);
            tab.setCustomView(view);
            // Only the last tab, the member tab at index 2 of 3, passes its custom view to the
            // member fragment.
            if (i == mTabLayout.getTabCount() - 1) {
                if (mPeopleFragment != null) {
                    mPeopleFragment.setTabLayout(view);
                }
            }
        }
    }

    /**
     * Every result goes to both the message and the whiteboard fragments, with no filtering by
     * request code here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mMessageFragment != null) {
            mMessageFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (mBoardFragment != null) {
            mBoardFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        if (mRoomFragment != null) {
            mRoomFragment.onBackPressed();
        }
    }

    /**
     * Order: abort any pending entry, dismiss the dialog, leave the RTS session, and remove the
     * chat room observers. The RTS observers are removed only if a session name was set, and
     * finally the room fragment is told it was kicked out.
     */
    public void onDestroy() {
        if (enterRequest != null) {
            enterRequest.abort();
        }
        onLoginDone();
        endSession();
        regsiterObsevers(false);
        // sessionName is set only by registerRTSObservers, so it stays empty if room entry never
        // succeeded.
        if (!StringUtil.isEmpty(sessionName)) {
            registerRTSObservers(sessionName, false);
        }
        if (mRoomFragment != null) {
            mRoomFragment.onKickOut();
        }
    }


    // 创建登录等待框
    private LoadViewDialog createDialog(String title) {
        // The back key can cancel the dialog, but a touch outside cannot; loginRoom attaches the
        // listener that handles that cancel.
        mDialog = new LoadViewDialog(mContext);
        // An empty title leaves the dialog's own loading text in place.
        if (!StringUtil.isEmpty(title)) {
            mDialog.setTvLoading(title);
        }
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        return mDialog;
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * Looks the fragment up by its container id. If it is not attached yet, the lookup is posted
     * again after 50 ms and keeps retrying with no limit until the fragment is found.
     */
    private void initChatRoomFragment(final String roomName) {
        mRoomFragment = (ChatRoomFragment) mFragmentManager.findFragmentById(R.id.chat_rooms_fragment);
        if (mRoomFragment != null) {
            mRoomFragment.setVideoListener(this);
            mRoomFragment.initLiveVideo(mRoomInfo, roomName);
        } else { // the fragment may not be created yet, so try again soon
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initChatRoomFragment(roomName);
                }
            }, 50);
        }
    }

    /**
     * Gives the whiteboard the room id and room info so it can set itself up for this room.
     */
    private void initRTSFragment(ChatRoomInfo roomInfo) {
        if (mBoardFragment != null) {
            mBoardFragment.initWhiteBoardView(roomInfo.getRoomId(), roomInfo);
        }
    }

    private void updateRTSFragment() {
        if (mBoardFragment != null) {
            mBoardFragment.initView();
        }
    }


    // 注册状态变化监听
    private void regsiterObsevers(boolean regsiter) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, regsiter);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, regsiter);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, regsiter);
    }

    // 登录到聊天室
    private void loginRoom() {
        // Cancelling aborts the entry, clears the state and closes the activity, but only while
        // the request is still pending; after any callback, enterRequest is null and cancelling
        // does nothing here.
        createDialog("").setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (enterRequest != null) {
                    enterRequest.abort();
                    onLoginDone();
                    finish();
                }
            }
        });
        EnterChatRoomData data = new EnterChatRoomData(mRoomId);
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoom(data);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData param) {
                MaxLog.d("TAG", "登录房间成功");
                onLoginDone();
                // The room info is stored before the fragment and whiteboard setup below, since
                // those steps read it.
                mRoomInfo = param.getRoomInfo();
                ChatRoomMember member = param.getMember();
                // The member returned by entry is tagged with the room id before it is cached as
                // the current user's member.
                member.setRoomId(mRoomInfo.getRoomId());
                ChatRoomMemberCache.getInstance().saveMyMember(member);
                if (mRoomInfo.getCreator().equals(IMChatCache.getAccount())) {
                }
                // After entry succeeds: hand the room to the video fragment, set up the
                // whiteboard, start the RTS session, then listen on the session named by the room
                // id.
                initChatRoomFragment(mRoomInfo.getName());
                initRTSFragment(mRoomInfo);
                // 加入或者创建白板
                initRTSSession();
                registerRTSObservers(mRoomInfo.getRoomId(), true);
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Code 13003 shows a blacklist message and 404 a room-not-found message; every
                // other code shows the other-device login message. All three cases then close the
                // activity.
                if (code == 13003) {
                    ToastUtil.showMessage("你已被拉入黑名单，不能再进入");
                } else if (code == 404) {
                    ToastUtil.showMessage("该房间不存在");
                } else {
                    ToastUtil.showMessage("您的账号在其他设备上登录，请重新登录。");
                }
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions close the activity without showing a message.
                onLoginDone();
                finish();
            }
        });
    }


    /**
     * Called on every outcome of the entry request, on cancel and in onDestroy, so the dialog
     * never outlives the request.
     */
    private void onLoginDone() {
        enterRequest = null;
        dismissDialog();
    }



    /**
     * ********************************** 多人白板 **********************************
     */
    private void initRTSSession() {
        // The host is the account that created the room. Only the host creates the session, named
        // by the room id, and it joins once creation succeeds; everyone else joins directly.
        if (mRoomInfo.getCreator().equals(IMChatCache.getAccount())) {
            RTSManager2.getInstance().createSession(mRoomInfo.getRoomId(), "", new RTSCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    MaxLog.d("TAG", "创建多人白板房间成功");
                    joinRTSSession();
                }

                @Override
                public void onFailed(int code) {
                    // Code 417 is logged as the whiteboard room being already reserved, and the
                    // host still joins it; other failures are only logged.
                    if (code == 417) {
                        MaxLog.d("TAG", "多人白板房间已经被预定");
                        joinRTSSession();
                    }
                    MaxLog.d("TAG", "create rts session failed, code:" + code);
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        } else {
            joinRTSSession();
        }
    }

    private void joinRTSSession() {
        // Joins the session named by the room id; only the host marks RTS as open in the member
        // cache and refreshes the whiteboard on success.
        RTSManager2.getInstance().joinSession(mRoomInfo.getRoomId(), false, new RTSCallback<RTSData>() {
            @Override
            public void onSuccess(RTSData rtsData) {
                MaxLog.d("TAG", "加入多人白板成功");
                if (mRoomInfo.getCreator().equals(IMChatCache.getAccount())) {
                    ChatRoomMemberCache.getInstance().setRTSOpen(true);
                    updateRTSFragment();

                }
            }

            @Override
            public void onFailed(int code) {
                MaxLog.d("TAG", "join rts session failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // sessionId is assigned right away, before the join callback runs, so channel and data
        // events can use it.
        sessionId = mRoomInfo.getRoomId();
    }

    private RTSChannelStateObserver channelStateObserver = new RTSChannelStateObserver() {
        @Override
        public void onConnectResult(String sessionId, RTSTunnelType tunType, long account, int code, String info) {
            // Any connect result other than 200 leaves the session.
            if (code != 200) {
                RTSManager2.getInstance().leaveSession(VideoMeetingUIHelper.this.sessionId, null);
            } else {
                List<Transaction> cache = new ArrayList<>(1);

                if (mRoomInfo.getCreator().equals(IMChatCache.getAccount())) {         // 作为主持人加入成功
                    // On the host's first connect, it sends a clear-self transaction and a flip
                    // transaction with no target account.
                    if (isFirstComing) {
                        // 推一次flip过去
                        isFirstComing = false;
                        cache.add(new Transaction().makeClearSelfTransaction());
                        cache.add(new Transaction().makeFlipTranscation("", 0, 0, 1));

                        TransactionCenter.getInstance().sendToRemote(VideoMeetingUIHelper.this.sessionId, null, cache);
                    } else {        // 处理重连
                        // Later host connects are passed to onNetWorkChange with true; members
                        // pass false and then send a sync request addressed to the room creator.
                        TransactionCenter.getInstance().onNetWorkChange(VideoMeetingUIHelper.this.sessionId, true);
                    }
                } else { // 成员加入成功
                    TransactionCenter.getInstance().onNetWorkChange(VideoMeetingUIHelper.this.sessionId, false);
                    cache.add(new Transaction().makeSyncRequestTransaction());
                    TransactionCenter.getInstance().sendToRemote(VideoMeetingUIHelper.this.sessionId, mRoomInfo.getCreator(), cache);
                }
            }

        }

        @Override
        public void onChannelEstablished(String localSessionId, RTSTunnelType tunType) {
        }

        @Override
        public void onUserJoin(String localSessionId, RTSTunnelType tunType, String account) {
            MaxLog.d("TAG", "On User Join, account:" + account);
        }

        @Override
        public void onUserLeave(String localSessionId, RTSTunnelType tunType, String account, int event) {
            MaxLog.d("TAG", "On User Leave, account:" + account);
        }

        @Override
        public void onDisconnectServer(String localSessionId, RTSTunnelType tunType) {
            // Only a disconnect on the DATA tunnel shows a toast and leaves the session; other
            // tunnel types are ignored.
            if (tunType == RTSTunnelType.DATA) {
                ToastUtil.showMessage("TCP通道断开，自动结束会话");
                RTSManager2.getInstance().leaveSession(VideoMeetingUIHelper.this.sessionId, null);
            }
        }

        @Override
        public void onError(String localSessionId, RTSTunnelType tunType, int error) {
        }

        @Override
        public void onNetworkStatusChange(String localSessionId, RTSTunnelType tunType, int value) {
        }
    };

    /**
     * sessionName is set by registerRTSObservers and used by endSession and onDestroy; sessionId
     * is set by joinRTSSession and used by the observers. In the shown flow, both hold the room
     * id.
     */
    private String sessionName;
    private String sessionId;

    private Observer<RTSTunData> receiveDataObserver = new Observer<RTSTunData>() {
        @Override
        public void onEvent(RTSTunData rtsTunData) {
            // If UTF-8 decoding fails, this placeholder text is forwarded instead of the data.
            String result = "[parse bytes error]";
            try {
                // Only the first getLength bytes of the buffer are decoded.
                result = new String(rtsTunData.getData(), 0, rtsTunData.getLength(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            TransactionCenter.getInstance().onReceive(sessionId, rtsTunData.getAccount(), result);
        }
    };

    /**
     * Stores the name so onDestroy can unregister the same channel-state and data observers later.
     */
    private void registerRTSObservers(String sessionName, boolean register) {
        this.sessionName = sessionName;
        RTSManager2.getInstance().observeChannelState(sessionName, channelStateObserver, register);
        RTSManager2.getInstance().observeReceiveData(sessionName, receiveDataObserver, register);
    }

    private void endSession() {
        // Returns without action if no RTS observers were ever registered, for example when room
        // entry failed.
        if (StringUtil.isEmpty(sessionName)) {
            MaxLog.d("TAG", "sessionName is empty");
            return;
        }
        RTSManager2.getInstance().leaveSession(sessionName, new RTSCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                MaxLog.d("TAG", "leave session success");
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 用户状态变化
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
                MaxLog.d("TAG", "连接中...");
            } else if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
                if (NIMClient.getService(ChatRoomService.class).getEnterErrorCode(mRoomId) == 13002) {
                    ToastUtil.showMessage("聊天室连接状态异常");
                    NIMClient.getService(ChatRoomService.class).exitChatRoom(mRoomId);
                    if (mRoomFragment != null) {
                        mRoomFragment.onKickOut();
                    }
                } else {
                    if (mRoomFragment != null) {
                        mRoomFragment.onOnlineStatusChanged(false);
                    }
                }
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
                MaxLog.d("TAG", "登录中");
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINED) {
                if (mRoomFragment != null) {
                    mRoomFragment.onOnlineStatusChanged(true);
                }
            } else if (!chatRoomStatusChangeData.status.wontAutoLogin()) {
                if (chatRoomStatusChangeData.status == StatusCode.NET_BROKEN) {
                    ToastUtil.showMessage("当前网络不可用");
                    if (mRoomFragment != null) {
                        mRoomFragment.onOnlineStatusChanged(false);
                    }
                }
            }
        }
    };

    /**
     * Picks a toast for the kick-out reason: a closed room shows no toast to the creator. Every
     * reason then ends with onKickOut on the room fragment.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            if (chatRoomKickOutEvent.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
                // 主持人关闭了房间
                if (!mRoomInfo.getCreator().equals(IMChatCache.getAccount())) { // 如果是自己关闭的就不用提示
                    ToastUtil.showMessage("主持人已经结束了会议");
                }
            } else if (chatRoomKickOutEvent.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER) {
                ToastUtil.showMessage("你已经被主持人请出会议");
            } else {
                ToastUtil.showMessage("被踢出聊天室，reason:" + chatRoomKickOutEvent.getReason());
            }
            if (mRoomFragment != null) {
                mRoomFragment.onKickOut();
            }
        }
    };

    /**
     * Any account status that will not log in again automatically exits the chat room and kicks
     * out the room fragment.
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            if (statusCode.wontAutoLogin()) {
                NIMClient.getService(ChatRoomService.class).exitChatRoom(mRoomId);
                if (mRoomFragment != null) {
                    mRoomFragment.onKickOut();
                }
            }
        }
    };

    @Override
    public void onReportSpeaker(Map<String, Integer> map) {
        if (mPeopleFragment != null) {
            mPeopleFragment.onReportSpeaker(map);
        }
    }

    @Override
    public void onRefreshBoard() {
        updateRTSFragment();
    }

    @Override
    public void onRefreshOnlinePeople() {
        if (mPeopleFragment != null) {
            mPeopleFragment.onRefreshOnlinePeople();
        }
    }

}
