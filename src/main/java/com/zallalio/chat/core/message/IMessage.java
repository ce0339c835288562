/*
 * Contract that IMHandler implements: sends with per-uid callbacks and timeouts, acknowledgement
 * of received messages, decoding of inbound frames and raw sends.
 */
package com.zallalio.chat.core.message;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zallalio.chat.core.callback.IMChatMessageCallback;

import java.util.concurrent.ScheduledFuture;

import okio.ByteString;

public interface IMessage {
    ScheduledFuture enqueueTimeout(String seqId, int timeoutSeconds);
    void ackReceiveMsg(String uid, long mid, String sessionId);
    void handleMessage(ByteString data) throws InvalidProtocolBufferException;
    void sendMessage(String uid, ByteString content, IMChatMessageCallback callback);
    void sendCustomMessage(ByteString byteString);
}
