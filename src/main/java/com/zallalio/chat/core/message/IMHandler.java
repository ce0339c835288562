/*
 * Carries chat traffic over the shared WebSocket, where each frame is one type byte followed by a
 * protobuf body. handleMessage reads the type byte and parses the rest. New and offline messages
 * go to the IMChatMessageHandler, while ACK and CHATLIST replies are matched to pending callbacks
 * by uid. sendMessage stores a CallbackWrapper under the uid and schedules a timeout on a
 * single-thread executor before writing. Whichever of the reply, the timeout or a failed write
 * first removes that entry from callbacks is the one that settles it.
 */
package com.zallalio.chat.core.message;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zallalio.chat.Chat;
import com.zallalio.chat.core.callback.CallbackWrapper;
import com.zallalio.chat.core.callback.IMChatMessageCallback;
import com.zallalio.chat.core.callback.IMChatMessageHandler;
import com.zallalio.chat.core.websocket.WebSocketMananger;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.StringUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

public class IMHandler implements IMessage {
    public static final  byte AUTO_REPLY     = 6;
    public static final  byte COMMND_ACK     = 7;
    public static final  byte WECLOME_MESSAGE = 5;
    private static final byte CHATMSG  = 1;
    private static final byte ACK      = 2;
    private static final byte CHATLIST = 3;
    private static final byte OFFLINE = 4;
    private static final int DEFAULT_SEND_TIMEOUT = 10;
    /**
     * Pending requests keyed by uid. It is a ConcurrentHashMap because the timeout task removes
     * entries on the executor thread while replies and failed sends remove them on the caller's
     * thread.
     */
    private ConcurrentHashMap<String, CallbackWrapper> callbacks = new ConcurrentHashMap();
    /**
     * One thread runs every timeout, so timeout callbacks fire on that thread and not on the
     * caller's.
     */
    private ScheduledExecutorService                   mExecutorService;
    private IMChatMessageHandler mChatMessageHandler;

    private Context mContext;

    public IMHandler(Context context, IMChatMessageHandler handler) {
        this.mExecutorService = Executors.newSingleThreadScheduledExecutor();
        this.mContext = context;
        this.mChatMessageHandler = handler;
    }

    /**
     * Returns without sending when uid is empty. Otherwise the frame is the type byte 2, the same
     * value as ACK, followed by the serialized Chat.Ack, so a 10-byte ack body becomes an 11-byte
     * frame.
     */
    public void ackReceiveMsg(String uid, long mid, String sessionId) {
        if (StringUtil.isEmpty(uid)) {
            return;
        }

        Chat.Ack.Builder builder = Chat.Ack.newBuilder();
        builder.setUid(uid);
        builder.setMid(mid);
        builder.setSessionId(sessionId);
        byte[] ackBytes = builder.build().toByteArray();
        // One extra byte holds the type prefix; after the two puts the backing array is exactly
        // full, so array() yields the whole frame.
        ByteBuffer buffer = ByteBuffer.allocate(ackBytes.length + 1);
        buffer.put((byte)2);
        buffer.put(ackBytes);
        WebSocketMananger.getInstance().sendMessage(ByteString.of(buffer.array()));
    }

    /**
     * Null input is ignored, and protobuf parse errors propagate to the caller as
     * InvalidProtocolBufferException.
     */
    public void handleMessage(ByteString data) throws InvalidProtocolBufferException {
        if (data == null) {
            return;
        }

        ByteBuffer buffer = ByteBuffer.wrap(data.toByteArray());
        // After get() the buffer sits just past the type byte, so parseFrom and onMessageNotice
        // see only the body.
        byte type = buffer.get();

        // A Java byte is signed, so only 51 to 127 reach the notice handler. A leading byte of
        // 0x80 or higher reads as negative, falls to the default case and is dropped.
        if (type > 50) {
            if (mChatMessageHandler != null) {
                mChatMessageHandler.onMessageNotice(mContext, type, buffer);
            }
            return;
        }

        switch (type) {
            case CHATMSG:
                if (mChatMessageHandler != null) {
                    Chat.ChatMsg msg = Chat.ChatMsg.parseFrom(buffer);
                    mChatMessageHandler.onNewChatMessage(mContext,
                            msg);
                }
                break;
            case ACK:
                Chat.Ack ack = Chat.Ack.parseFrom(buffer);
                // remove, not get, so a reply and the timeout task cannot both fire the callback:
                // only the one that removes the wrapper acts. Unknown or already timed-out uids
                // are ignored.
                CallbackWrapper wrapper = this.callbacks.remove(ack.getUid());
                if (wrapper == null) {
                    return;
                }
                wrapper.getCallback().onSuccess(ack);
                wrapper.getTimeoutTask().cancel(true);
                return;
            case OFFLINE:
                Chat.ChatMsgList chatMsgList = Chat.ChatMsgList.parseFrom(buffer);
                if (this.mChatMessageHandler != null && chatMsgList != null) {
                    mChatMessageHandler.onOfflineChatMessageList(mContext, chatMsgList.getSessionId(),
                            chatMsgList.getUid(), chatMsgList.getMid(),
                            chatMsgList.getMsgsList());
                }
                break;
            case CHATLIST:
                Chat.ChatMsgList chatMsgs = Chat.ChatMsgList.parseFrom(buffer);
                CallbackWrapper chatMsgList_wrapper = this.callbacks.remove(chatMsgs.getUid());
                if (chatMsgList_wrapper == null) {
                    return;
                }
                // Here the timeout is cancelled before onSuccess, the reverse of the ACK branch.
                // Once the entry is removed, a timeout that still ran would find nothing either
                // way.
                chatMsgList_wrapper.getTimeoutTask().cancel(true);
                chatMsgList_wrapper.getCallback().onSuccess(chatMsgs.getSessionId(), chatMsgs.getMsgsList());
                break;
            default:
                break;
        }

    }

    /**
     * The wrapper is stored before the write so that a reply arriving immediately finds it, and
     * the timeout is fixed at 10 seconds. When WebSocketMananger refuses the write (socket not
     * open, which also schedules a reconnect), the entry is removed and onFailer runs at once,
     * unless the timeout already took it.
     */
    public void sendMessage(String uid, ByteString content, IMChatMessageCallback imChatMessageCallback) {
        this.callbacks.put(uid, new CallbackWrapper(imChatMessageCallback, this.enqueueTimeout(uid, 10)));
        boolean isSuccess = WebSocketMananger.getInstance().sendMessage(content);
        if (!isSuccess) {
            CallbackWrapper wrapper = this.callbacks.remove(uid);
            MaxLog.d("TAG", "发送消息失败了 uid:"+uid+">>wrapper:"+wrapper);
            if (wrapper == null) {
                return;
            }
            wrapper.getCallback().onFailer();
            wrapper.getTimeoutTask().cancel(true);
        }

    }

    /**
     * Runs timeoutSeconds later on mExecutorService and reports onFailer only if seqId is still
     * pending. A reply or failed send that removed the entry first makes it a no-op.
     */
    public ScheduledFuture enqueueTimeout(final String seqId, int timeoutSeconds) {
        return this.mExecutorService.schedule(new Runnable() {
            public void run() {
                CallbackWrapper wrapper = IMHandler.this.callbacks.remove(seqId);
                if (wrapper != null) {
                    MaxLog.d( "消息发送超时 seqId:"+seqId);
                    wrapper.getCallback().onFailer();
                }
            }
        }, timeoutSeconds, TimeUnit.SECONDS);
    }

    /**
     * Writes the bytes as given, with no type prefix, callback or timeout, and the send result is
     * discarded.
     */
    @Override
    public void sendCustomMessage(ByteString byteString) {
        WebSocketMananger.getInstance().sendMessage(byteString);
    }

}
