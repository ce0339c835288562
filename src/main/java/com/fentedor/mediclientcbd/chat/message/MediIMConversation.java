/*
 * Sends chat messages and loads chat history for a session. createMessage and createSystemMessage
 * fill a ChatMessageBean with a generated id, a timestamp and status 1; createMessage also sets
 * the sender id and avatar that the constructor reads once from shared preferences. sendMessage
 * routes the bean by type, either straight to IMChatManager or, for images and voice, through an
 * HTTP upload. Each send path writes its outcome into that same bean (status 2 on a confirmed
 * send, 3 on failure) and then reports done(1) or done(2) to the caller's callback. History
 * queries read the local database first; if that is empty, they make an IM record request and then
 * read the database again.
 */
package com.fentedor.mediclientcbd.chat.message;

import android.content.Context;

import com.android.chat.callback.IMChatMessageCallback;
import com.android.chat.manager.IMChatManager;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.DateUtil;
import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.bean.ChatPicOrVoice;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.chat.SynChatMessageBean;
import com.fentedor.mediclientcbd.chat.callback.ChatMessageCallback;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.sqlite.DbOperation;
import com.fentedor.mediclientcbd.utils.SPUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * IM的发送、接收消息的管理器
 *
 */
public class MediIMConversation {
    /**
     * Used for the network check and preference reads; onDestroy sets it to null.
     */
    private Context mContext;
    // 查询历史记录的方向
    private static final int chatBack = 1;
    // 创建查询的条数
    private static final int QUERY_RECORD_LIMIT = 10;
    //我的ID
    private String fromUser;
    //我的头像
    private String portrait;

    /**
     * Reads the member id and avatar URL once, defaulting to empty strings, so an existing
     * instance does not see later preference changes.
     */
    public MediIMConversation(Context context) {
        mContext = context;
        fromUser = (String) SPUtils.readTempData(mContext, "MemberId", "");
        portrait = (String) SPUtils.readTempData(mContext, "MemberUrl", "");
    }

    /**
     * 发送消息
     *
     * @param message
     * @param callback
     */
    public void sendMessage(ChatMessageBean message, ChatMessageCallback callback) {
        // A null message is ignored and the callback is never invoked.
        if (message != null) {
            //网络异常判断

            if (!NetWorkUtil.isConnected(mContext)) {
                // Offline sends fail at once without contacting the IM server: the status becomes
                // 3 and the callback gets done(2).
                message.setStatus(3);//发送失败
                if (callback != null) {
                    callback.done(2);
                }
            } else {
                // Types 5 and 6 take the text path and 9 goes out as a custom message tagged "m".
                // Any other type, for example 4, falls to default, and the callback is never
                // called.
                switch (message.getType()) {
                    case 1://文本
                        sendTextMessage(message, callback);
                        break;
                    case 2://图片
                        sendImageMessage(message, callback);
                        break;
                    case 3://语音
                        sendAudioMessage(message, callback);
                        break;
                    case 5://店商消息体
                    case 6:
                        sendTextMessage(message, callback);
                        break;
                    case 9:
                        sendCustomMessageToService("m", message, callback);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 发送文本消息
     *
     * @param message
     * @param callback
     */
    private void sendTextMessage(ChatMessageBean message, ChatMessageCallback callback) {
        sendMessageToService(message, callback);
    }

    /**
     * 发送图片消息
     *
     * @param message
     * @param callback
     */
    private void sendImageMessage(ChatMessageBean message, ChatMessageCallback callback) {
        // Images and voice share uploadAttach, which picks the local file and upload fields from
        // the type.
        uploadAttach(message, callback);
    }

    /**
     * 发送语音信息
     *
     * @param message
     * @param callback
     */
    private void sendAudioMessage(ChatMessageBean message, ChatMessageCallback callback) {
        uploadAttach(message, callback);
    }

    /**
     * 发送消息到IM聊天服务器
     *
     * @param message
     * @param callback
     */
    private void sendMessageToService(ChatMessageBean message, ChatMessageCallback callback) {
        if (message != null) {
            // The message id is sent alongside the JSON body so that the server's echo can be
            // matched to this bean in onSuccess.
            IMChatManager.getInstance().sendMessage(message.getId(), JsonUtil.toJsonString(message), new IMChatMessageCallback() {
                @Override
                public void onSuccess(String messages) {
                    ChatMessageBean chatMessageBean = JsonUtil.parseObject(messages, ChatMessageBean.class);
                    if (chatMessageBean != null) {
                        // Status 2 and the server's created time are applied only when the echoed
                        // id equals this message's id. done(1) is still reported when parsing
                        // yields null or the ids differ, and the status then stays at its earlier
                        // value.
                        if (chatMessageBean.getId().equals(message.getId())) {
                            message.setStatus(2);//发送成功
                            message.setCreated(chatMessageBean.getCreated());
                        }
                    }
                    if (callback != null) {
                        callback.done(1);
                    }
                }

                @Override
                public void onFailer() {
                    // On failure the status becomes 3 before done(2), so the callback already sees
                    // the failed state.
                    message.setStatus(3);
                    if (callback != null) {
                        callback.done(2);
                    }
                }
            });
        }

    }

    /**
     * 发送自定义消息到IM聊天服务器
     *
     * @param message
     * @param callback
     */
    private void sendCustomMessageToService(String custom, ChatMessageBean message, ChatMessageCallback callback) {
        if (message != null) {
            // Same flow as sendMessageToService, but the IM call also carries the custom tag given
            // by the caller.
            IMChatManager.getInstance().sendCustomMessage(custom, message.getId(), JsonUtil.toJsonString(message), new IMChatMessageCallback() {
                @Override
                public void onSuccess(String messages) {
                    ChatMessageBean chatMessageBean = JsonUtil.parseObject(messages, ChatMessageBean.class);
                    if (chatMessageBean != null) {
                        if (chatMessageBean.getId().equals(message.getId())) {
                            message.setStatus(2);
                            message.setCreated(chatMessageBean.getCreated());
                        }
                    }
                    if (callback != null) {
                        callback.done(1);
                    }
                }

                @Override
                public void onFailer() {
                    message.setStatus(3);
                    if (callback != null) {
                        callback.done(2);
                    }
                }
            });
        }

    }

    /**
     * 上传语音、图片等消息
     *
     * @param message 封装后的消息
     */
    private void uploadAttach(final ChatMessageBean message, final ChatMessageCallback messageCallback) {
        // The file stays null for any type other than 2 or 3, which sends control to the else
        // branch below that reports failure.
        File file = null;
        RequestParams params = new RequestParams();
        switch (message.getType()) {
            case 2:
                file = new File(message.getLocalImageAddress());
                params.put("suffix", "jpg");
                params.put("fileType", "聊天");//文件描述
                break;
            case 3:
                file = new File(message.getLocalAudioAddress());
                params.put("suffix", "amr");
                params.put("fileType", "语音");//文件描述
                params.put("medialen", message.getMedialen());//语音时长
                break;
        }
        // The id and created time are sent as strings; the sender comes from the constructor's
        // fromUser, not from the message.
        params.put("id", "" + message.getId());
        params.put("serveId", message.getServeId());
        params.put("toUser", message.getToUser());
        params.put("fromUser", fromUser);
        params.put("type", message.getType());
        params.put("created", "" + message.getCreated());
        params.put("portrait", message.getPortrait());
        params.put("sessionId", message.getSessionId());
        params.put("file", file);
        // A missing local file fails the send without any request being made.
        if (file != null && file.exists()) {
            HttpUtil.getInstance().httPost(Urls.SEND_CAHT_IMAGE_AUDIO, params, new ParseCallBack<String>() {
                @Override
                public void onSuccess(String s, ResponseCode responseCode, int id) {
                    // The upload result is parsed from responseCode's raw text, not from the first
                    // argument. The returned URL becomes the message's attach, and the server time
                    // replaces the local created time.
                    ChatPicOrVoice picOrVoice = JsonUtil.parseObject(responseCode.getResponseStr(), ChatPicOrVoice.class);
                    if (picOrVoice != null) {
                        message.setAttach(picOrVoice.getUrl());
                        message.setStatus(2);
                        message.setCreated(picOrVoice.getCreated());
                        messageCallback.done(1);
                    } else {
                        message.setStatus(3);
                        messageCallback.done(2);
                    }

                }

                @Override
                public void onFailure(ResponseCode responseCode, int id) {
                    message.setStatus(3);
                    messageCallback.done(2);
                }

                @Override
                public void onError(ResponseCode responseCode, Exception e, int id) {
                    // The base handler runs first, then the send is marked failed exactly as in
                    // onFailure.
                    super.onError(responseCode, e, id);
                    message.setStatus(3);
                    messageCallback.done(2);
                }
            }, "chating_activity", 1);
        } else {
            message.setStatus(3);
            messageCallback.done(2);
        }

    }


    /**
     * 在发送一条消息或进入聊天界面的时候查询本地历史记录聊天消息
     *
     * @param id                     要查询的开始的消息id
     * @param createTime             创建的时间
     * @param toUser                 发送给谁
     * @param sessionId              当前会话的ID
     * @param isFirstQuery           是否是第一次进入查询
     * @param callback               回调回去
     * @param patientFamilyMemberId
     */
    public void queryMessageList(String id, String createTime, String toUser, String sessionId, String patientFamilyMemberId,
                                 boolean isFirstQuery, ChatMessageCallback callback) {
        //需要来回判断一下是否是本地查询和xmpp查询
        ArrayList<ChatMessageBean> list = DbOperation.queryChatHistoryList(createTime, sessionId, toUser, isFirstQuery);
        // An empty local page triggers a remote history request that starts at id in direction
        // chatBack. A non-empty page is returned with status 1, and the server is not contacted.
        if (list.isEmpty()) {
            //如果为空去向IM查询一遍--此操作会产生存储延时
            requestHistoryMessageToJson(id, createTime, sessionId, chatBack, isFirstQuery, callback);
        } else {
            //直接进入界面更新view
            historyListCallBack(callback, 1, list);
        }
    }

    /**
     * 请求最近的聊天历史记录
     *
     * @param time        请求记录的消息id
     * @param createTime  创建的时间
     * @param sessionId   当前会话的ID
     * @param back        查询历史记录的方向
     * @param isFirstTime 是否是第一次进入聊天界面查询
     * @param callback    回调返回查询的数据
     */
    private void requestHistoryMessageToJson(String time, String createTime, String sessionId, int back, boolean isFirstTime, ChatMessageCallback callback) {
        SynChatMessageBean message = new SynChatMessageBean();
        // The query asks for 10 records (QUERY_RECORD_LIMIT) in direction back, starting from the
        // message id passed in as time and limited to sessionId.
        message.setLimit(QUERY_RECORD_LIMIT);
        message.setBack(back);
        message.setStartId(time);
        message.setSessionId(sessionId);
        String jsonStr = JsonUtil.toJsonString(message);
        getHistoryList(jsonStr, createTime, sessionId, isFirstTime, callback);
    }

    /**
     * 向服务器请求本次历史记录并存入数据库
     *
     * @param jsonMessage 查询的条件
     * @param createTime  创建的时间
     * @param sessionId   当前会话的ID
     * @param isFirstTime 是否是第一次进入聊天界面查询
     * @param callback    回调的接口
     */
    private void getHistoryList(String jsonMessage, final String createTime, final String sessionId, final boolean isFirstTime, final ChatMessageCallback callback) {
        // onSuccess ignores the returned payload and rereads the database, so the callback only
        // sees records already stored when it runs. Failure reports status 2 with a null list.
        IMChatManager.getInstance().getChatRecord(jsonMessage, new IMChatMessageCallback() {
            @Override
            public void onSuccess(String message) {
                //从数据库查询出最新的查询出来的聊天记录
                queryLatestMessageList(sessionId, createTime, isFirstTime, callback);
            }

            @Override
            public void onFailer() {
                historyListCallBack(callback, 2, null);
            }
        });
    }

    /**
     * 聊天记录请求的集合数据的回调返回
     *
     * @param callback 回调接口
     * @param status   状态
     * @param list     集合列表
     */
    private void historyListCallBack(ChatMessageCallback callback, int status, ArrayList<ChatMessageBean> list) {
        // With a null callback the result is dropped silently.
        if (callback != null) {
            callback.historyList(status, list);
        }
    }

    /**
     * 查询最近的聊天消息记录
     *
     * @param sessionId   当前会话的ID
     * @param createTime  创建的时间
     * @param isFirstTime 是否是第一次进入聊天界面查询
     * @param callback    回调的接口
     */
    private void queryLatestMessageList(String sessionId, String createTime, boolean isFirstTime, ChatMessageCallback callback) {
        //从数据库查询出最新的查询出来的聊天记录
        ArrayList<ChatMessageBean> tempList = DbOperation.queryChatHistoryList(createTime, sessionId, "", isFirstTime);
        // Status 1 is reported even when the reread list is empty.
        historyListCallBack(callback, 1, tempList);
    }

    /**
     * 创建封装后的消息
     *
     * @param toUser
     * @param serverId
     * @param sessionId
     * @return
     */
    public ChatMessageBean createMessage(String toUser, String serverId, String patientFamilyMemberId, String sessionId) {
        // The type is not set here, and sendMessage routes on it, so the caller sets it before
        // sending.
        ChatMessageBean message = new ChatMessageBean();
        // The id combines a device pseudo-ID with the current time in ms. The same id is matched
        // against the server's echo and sent as the upload's id.
        message.setId(AppUtil.getUniquePsuedoID() + DateUtil.getCurrentTimeInMillis());
        message.setCreated(DateUtil.getCurrentTimeInMillis());
        message.setSessionId(sessionId);
        // Status 1 marks a message that has not been sent yet; the send paths move it to 2 or 3.
        message.setStatus(1);
        message.setToUser(toUser);
        message.setSessionId(sessionId);
        message.setServeId(serverId);
        message.setFromUser(fromUser);
        message.setPortrait(portrait);
        return message;
    }

    /**
     * 创建封装后的系统消息
     *
     * @param sessionId
     * @return
     */
    public ChatMessageBean createSystemMessage(String sessionId) {
        ChatMessageBean message = new ChatMessageBean();
        message.setId(AppUtil.getUniquePsuedoID() + DateUtil.getCurrentTimeInMillis());
        message.setCreated(DateUtil.getCurrentTimeInMillis());
        message.setSessionId(sessionId);
        message.setStatus(1);
        // Type 9 makes sendMessage use sendCustomMessageToService. No recipient, sender or avatar
        // is set on this message.
        message.setType(9);//系统消息
        return message;
    }

    //释放内存空间
    public void onDestroy() {
        // After this, fromUser and portrait are null, so messages created or uploaded later carry
        // null sender fields.
        mContext = null;
        fromUser = null;
        portrait = null;
    }
}
