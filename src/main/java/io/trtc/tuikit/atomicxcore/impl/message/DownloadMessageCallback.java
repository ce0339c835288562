/*
 * Tracks an SDK file download for one message held in a MessageListStoreImpl. Progress ticks
 * become a percentage stored against the message ID. Success swaps in a new body built from
 * downloadPath before calling the handler. Failure resets progress to 0 before reporting the
 * error.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;

public final class DownloadMessageCallback implements V2TIMDownloadCallback {

    public final MessageListStoreImpl store;
    public final MessageInfo message;
    public final CompletionHandler handler;
    public final String downloadPath;

    public DownloadMessageCallback(MessageListStoreImpl store, MessageInfo message, CompletionHandler handler, String downloadPath) {
        this.store = store;
        this.message = message;
        this.handler = handler;
        this.downloadPath = downloadPath;
    }

    @Override
    public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
        // A total size of 0 would divide by zero in the next line, so such ticks are dropped.
        if (progressInfo.getTotalSize() == 0) {
            return;
        }
        // The percentage is current times 100 over total, truncated to an int. For example, 512 of
        // 2048 bytes gives 25, and 1000 of 3000 gives 33.
        int progress = (int) (progressInfo.getCurrentSize() * 100 / progressInfo.getTotalSize());
        MessageListStoreImpl.updateMessageProgress(store, message.getMsgID(), progress);
    }

    @Override
    public void onSuccess() {
        // On success the large image path of the message body becomes downloadPath, and then
        // the handler is told.
        CopyBodyTextField8 body = new CopyBodyTextField8(downloadPath);
        store.updateMessageBody(message, body);
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Progress goes back to 0 so the message no longer shows a partial download after a
        // failure.
        MessageListStoreImpl.updateMessageProgress(store, message.getMsgID(), 0);
        if (handler != null) {
            handler.onFailure(errorCode, errorMessage);
        }
    }
}
