/*
 * Dispatches messages that arrive from the IM layer to the rest of the app. processNewMessage
 * first starts a download for a remote voice attachment. It then routes by chat type and by
 * whether the chat screen is showing this session: either it posts on the event bus and shows a
 * system notification, or it hands the message to the open screen through OkHttpManager's delivery
 * executor. The other public methods relay history lists, send confirmations and the history-open
 * signal as local broadcasts, and order id updates as a bus event. The only state is the Context
 * used for broadcasts, strings, foreground checks and the audio directory.
 */
package com.fentedor.mediclientcbd.chat.message;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valbefen.core.BusProvider;
import com.fentedor.maxim.http.OkHttpManager;
import com.zallalio.common.http.download.FileDownloadCallback;
import com.zallalio.common.http.download.FileDownloadTask;
import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.event.MessageResendEvent;
import com.fentedor.mediclientcbd.chat.ChatHelper;
import com.fentedor.mediclientcbd.chat.utils.IMNotificationUtils;
import com.fentedor.mediclientcbd.common.Constants;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.sqlite.DbOperation;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 该类负责消息的统一处理，并把消息发送到对应的地方
 *
 */
public class MessageHandler {
    private Context mContext;

    public MessageHandler(Context context) {
        mContext = context;
    }

    /**
     * 处理新消息
     *
     * @param newMessage 消息
     */
    public void processNewMessage(final ChatMessageBean newMessage) {
        if (newMessage != null) {
            MaxLog.d(newMessage.getContent());
        }
        // Messages without an id are only logged, never routed.
        if (newMessage != null) {
            if (newMessage.getId() != null) {
                //检测一下是不是音频文件，如果是的话就下载
                audioFile(newMessage);
                switch (newMessage.getChatType()) {
                    case 0:
                        //两种情况：如果当前聊天窗口是当前会话的话就在聊天窗口显示，并存储
                        if (!Utils.isForeground(mContext, ChattingActivity.class.getName()) || !newMessage.getSessionId().equals(ChatHelper.getSessionId())) {
                            //或者在消息界面显示，启动通知和修改消息最后一句话、时间
                            MessageResendEvent pushMessageEvent = new MessageResendEvent();
                            pushMessageEvent.messageBean = newMessage;
                            BusProvider.getDefault().post(Constants.PUSH_CHAT_MESSAGE, pushMessageEvent);
                            sendNotification(newMessage);
                            MaxLog.d(newMessage);
                        } else {
                            setMessageMainThread(newMessage, Constants.ACCEPT_MESSAGE);
                        }
                        break;
                    // Chat type 1 only reaches listeners through the bus and gets no notification;
                    // other chat types are dropped.
                    case 1: {
                        MessageResendEvent pushMessageEvent = new MessageResendEvent();
                        pushMessageEvent.messageBean = newMessage;
                        BusProvider.getDefault().post(Constants.PUSH_CHAT_MESSAGE, pushMessageEvent);
                        break;
                    }
                }
            }
        }
    }

    //下载声音文件
    private void audioFile(ChatMessageBean newMessage) {
        final String audioFileStr = newMessage.getAttach();
        if (!StringUtil.isEmpty(audioFileStr)) {
            if (newMessage.getType() == 3) {
                //音频消息
                if (audioFileStr.contains("http:") || audioFileStr.contains("https:")) {
                    String fileName = audioFileStr.substring(audioFileStr.lastIndexOf("/") + 1);
                    String localAudioPath = DataManager.getInstance(mContext).getAudioPath() + fileName;
                    downVoiceFile(audioFileStr, new File(localAudioPath), newMessage);
                }
            }
        }
    }

    /**
     * 处理消息从服务器拉取的消息(只有非该用户自身发送的历史记录消息)
     */
    public void processMessageList(List<ChatMessageBean> messageList) {
        // Every pulled message is marked as sent (status 2).
        if (messageList != null && !messageList.isEmpty()) {
            for (int i = 0; i < messageList.size(); i++) {
                messageList.get(i).setStatus(2);
            }
        }
        // The broadcast goes out even for a null or empty list. The cast requires the list to be
        // an ArrayList at runtime, otherwise it throws ClassCastException.
        Intent intent = new Intent();
        intent.setAction("pull_chat_record");
        intent.putExtra("chatList", (ArrayList<ChatMessageBean>) messageList);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * 更新聊天订单ID: the chat screen gets the order id on the "1022" bus key.
     */
    public void processUpdateChatOrderId(String serviceId) {
        BusProvider.getDefault().post(Constants.UPDATE_CHAT_ORDER_ID, serviceId);
    }

    /**
     * The server acknowledged a sent message: IMBaseBroadcastReceiver hands it to its callback.
     */
    public void confirmationMessage(ChatMessageBean messageBean) {
        Intent intent = new Intent("confirm_chat_is_suceess");
        // The whole bean travels under the key "messageId", not just its id.
        intent.putExtra("messageId", messageBean);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * The history pull is open: receivers of "pull_chat_record_open" may ask for records.
     */
    public void processPullHistoryOpen() {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Constants.PULL_CHAT_RECORD_OPEN));
    }

    /**
     * 将消息发送到主线程中更新UI
     */
    private void setMessageMainThread(final ChatMessageBean newMessage, final String messageType) {
        // On the delivery executor, voice messages get an unread flag of 0 before being posted
        // under messageType.
        OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                MessageResendEvent resendEvent = new MessageResendEvent();
                if (newMessage.getType() == 3) {
                    newMessage.setAcceptVoiceIsRead(0);
                }
                resendEvent.messageBean = newMessage;
                BusProvider.getDefault().post(messageType, resendEvent);
            }
        });
    }

    /**
     * 发送通知
     *
     * @param messageBean 新消息bean
     */
    private void sendNotification(ChatMessageBean messageBean) {
        String title = mContext.getString(R.string.app_name);
        String notificationContent = "";
        //判断群聊的消息推送
        if (messageBean.getType() == 9 && messageBean.getContent().indexOf("群") != -1) {
            return;
        }
        //在主页上进行消息的推送
        switch (messageBean.getType()) {
            case 1:
                notificationContent = messageBean.getContent();
                break;
            case 2:
                notificationContent = mContext.getString(R.string.chat_message_shorthand_image);
                break;
            case 3:
                notificationContent = mContext.getString(R.string.chat_message_shorthand_audio);
                break;
            case 5:
                notificationContent = mContext.getString(R.string.chat_message_shorthand_business);
                break;
            case 6:
                notificationContent = mContext.getString(R.string.chat_message_shorthand_shelves);
                break;
            default:
                notificationContent = mContext.getString(R.string.chat_message_shorthand_unknown);
                break;
        }
        IMNotificationUtils.showNotification(mContext, title, notificationContent, getIMNotificationIntent(messageBean.getFromUser(), messageBean.getServeId(), messageBean.getSessionId()));
    }

    /**
     * 通知栏的跳转信息
     *
     * @param toUser    消息是发送给谁
     * @param serverId  服务ID
     * @param sesssionId 会话ID
     */
    private Intent getIMNotificationIntent(String toUser, String serverId, String sesssionId) {
        Intent intent = new Intent();
        // The sender's id is passed as memberId, so tapping the notification opens
        // ChattingActivity with the person who sent the message.
        intent.putExtra("memberId", toUser);
        intent.putExtra("abstractId", serverId);
        intent.putExtra("sessionId", sesssionId);
        intent.setClass(mContext, ChattingActivity.class);
        return intent;
    }

    /**
     * 自动去下载收到的语音文件
     *
     * @param voiceUrl 语音文件网络链接
     * @param file     文件目录
     */

    private void downVoiceFile(final String voiceUrl, final File file, final ChatMessageBean messageBean) {
        // When offline, a toast is shown on the delivery executor and nothing is downloaded, so
        // the local audio path stays unset.
        if (!NetWorkUtil.isAvailable(mContext)) {
            OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showMessage(R.string.network_anomaly);
                }
            });
        } else if (!StringUtil.isEmpty(voiceUrl)) {
            final FileDownloadTask task = new FileDownloadTask(voiceUrl, file, new FileDownloadCallback() {

                // Only completion is handled here: the local path is stored on the bean and
                // persisted with DbOperation.updateMessage.
                @Override
                public void onDone() {
                    super.onDone();
                    MaxLog.i("下载后路径" + file.getPath());
                    messageBean.setLocalAudioAddress(file.getPath());
                    //更新数据
                    DbOperation.updateMessage(messageBean);
                }
            });
            task.execute();
        }

    }
}
