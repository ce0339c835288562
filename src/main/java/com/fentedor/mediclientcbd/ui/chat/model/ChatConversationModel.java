package com.fentedor.mediclientcbd.ui.chat.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.pool.ThreadPoolManager;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.manager.IMServerManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.ChatMessageCacheManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.db.DbPullMessageOperation;
import com.fentedor.mediclientcbd.im.IMMessageManager;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatConversationContract;
import com.fentedor.mediclientcbd.util.ChatUtil;
import com.fentedor.mediclientcbd.util.RxCountDownUtil;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

public class ChatConversationModel {

    private ChatConversationContract.callback mCallback;
    private String tag;
    /**
     * Keeps the handle returned by RxCountDownUtil.loop, so the tick callback can stop the same
     * loop.
     */
    private Object mDisposable;

    public ChatConversationModel(String tag,ChatConversationContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * Sends the pull request at most once per member. The DB flag is checked again here because
     * the timer path in pullChatMessage can call this after a wait.
     */
    private void sendPullMessage(String memberId) {
        //尚未拉取过消息时发送拉取请求
        if (!DbPullMessageOperation.queryPullMessageStatus(memberId)) {
            // The payload is exactly one byte with the value 5. Nothing else is sent with it.
            ByteBuffer buffer = ByteBuffer.allocate(1);
            buffer.put((byte) 5);
            IMMessageManager.getInstance().sendCustomMessage(ByteString.of(buffer.array()));
            // The flag is written right after the send call. Without it, every later
            // pullChatMessage call would send the request again.
            DbPullMessageOperation.updatePullMessageStatus(memberId, true);
            MaxLog.d("TAG","发送拉取 系统消息成功~~~~~");
        }
    }

    /**
     * 清除非默认聊天类型会话的未读消息状态
     * @param sessionData
     */
    public void checkOtherMessageClearUnread(final ChatSessionData sessionData) {
        // Normal chat sessions are skipped. Unread state is cleared here only for the other
        // session types.
        if (ChatUtil.isNormalMessage(sessionData)) {
            MaxLog.d("TAG","此会话是默认聊天类型不做消息未读查询处理");
            return;
        }
        // The cache query and update run on the thread pool, and this method returns before they
        // finish.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List list = ChatMessageCacheManager.getInstance()
                        .queryAllUnreadMessageList(sessionData.getSessionId());
                // A null or empty list leaves the cache untouched and is only logged.
                if (list != null && !list.isEmpty()) {
                    MaxLog.d("TAG","该会话未读消息数量"+list.size());
                    ChatMessageCacheManager.getInstance().updateUnreadMessageStatus(list);
                }else{
                    MaxLog.d("TAG","该会话未读消息数量为0");
                }
            }
        });
    }

    /**
     * 获取功能会话
     */
    public void getFunSessionList() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/fixed/group/list/", params, new ParseCallback<String>() {

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int reqcode) {
                // A null or empty response body leaves the session cache unchanged.
                if (responseCode != null && !StringUtil.isEmpty(responseCode.getResponseStr())) {
                    List<ChatSessionData> funSessionList = JsonUtil.parseArrList(responseCode.getResponseStr(), ChatSessionData.class);
                    SessionCacheManager.getInstance().addNewFunctionSessions(funSessionList);
                }
            }
        }, tag);
    }

    /**
     * 获取用户未拉取消息
     */
    public void pullChatMessage() {
        final String memberId = MemberCacheManager.getInstance().getMemberId();
        // The pull flag is stored per member, so nothing happens without a member id.
        if (StringUtil.isEmpty(memberId)) {
            return;
        }
        //判断是否已经拉取过消息
        if (!DbPullMessageOperation.queryPullMessageStatus(memberId)) {
            //判断长链是否连接成功
            if (IMServerManager.getInstance().isConnected()) {
                MaxLog.d("TAG","Chat 连接成功");
                sendPullMessage(memberId);
            } else {
                MaxLog.d("TAG","Chat 未连接 开始计时");
                // Polls once a second until the long connection is up. The first tick that sees a
                // connection stops the loop and sends the pull request.
                mDisposable = RxCountDownUtil.getInstance().loop(1, TimeUnit.SECONDS, new RxCountDownUtil.CountDownCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProcess(int num) {
                        MaxLog.d("TAG","Chat 计时中"+num);
                        if (IMServerManager.getInstance().isConnected()) {
                            MaxLog.d("TAG","Chat 计时 连接成功");
                            // The loop is destroyed before sending, so later ticks cannot send
                            // again.
                            RxCountDownUtil.getInstance().destory(mDisposable);
                            sendPullMessage(memberId);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
            }
        }
    }

    public void getMessageList() {
        // The callback always runs on the UI thread and gets getSessionList(true) first, then
        // getSessionList(false).
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onGetMessageList(SessionCacheManager.getInstance().getSessionList(true),
                        SessionCacheManager.getInstance().getSessionList(false));
            }
        });
    }

    /**
     * 把是否有人@我的状态设置为不需要被人@
     *
     * @param sessionId
     */
    public void resetHasAtMessageNone(final String sessionId) {
        // Runs on the thread pool, so the reset may not be done when this method returns.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SessionCacheManager.getInstance().resetHasAtMessageNone(sessionId);
            }
        });
    }

}
