/*
 * Holds an IMChatMessageCallback together with a ScheduledFuture timeout task; both references are
 * fixed at construction and exposed only through getters.
 */
package com.zallalio.chat.core.callback;

import java.util.concurrent.ScheduledFuture;

public class CallbackWrapper {
    private final IMChatMessageCallback mCallback;

    private final ScheduledFuture timeoutTask;

    public CallbackWrapper(IMChatMessageCallback mCallback, ScheduledFuture timeoutTask) {
        this.mCallback = mCallback;
        this.timeoutTask = timeoutTask;
    }

    public IMChatMessageCallback getCallback() {
        return mCallback;
    }

    public ScheduledFuture getTimeoutTask() {
        return timeoutTask;
    }
}
