/*
 * Pairs a send callback with the scheduled timeout task for that message. IMChatManager can then
 * cancel the timeout when the server confirms the message or when a newer send with the same key
 * replaces it.
 */
package com.android.chat.callback;

import java.util.concurrent.ScheduledFuture;

public class CallbackWrapper {
    private final IMChatMessageCallback mCallback;
    private final ScheduledFuture timeoutTask;

    public CallbackWrapper(IMChatMessageCallback callback, ScheduledFuture timeoutTask) {
        mCallback = callback;
        this.timeoutTask = timeoutTask;
    }

    public IMChatMessageCallback getCallback() {
        return mCallback;
    }

    public ScheduledFuture getTimeoutTask() {
        return timeoutTask;
    }
}
