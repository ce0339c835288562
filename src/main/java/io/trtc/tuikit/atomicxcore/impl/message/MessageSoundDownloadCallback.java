/*
 * Tracks the download of a sound for one message. Each progress report becomes a whole percentage
 * recorded under the message ID. Errors reset progress to 0 and fail the handler. Success applies
 * a CopyBodyTextField18 built from localPath through updateMessageBody before the handler
 * completes.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;

public final class MessageSoundDownloadCallback implements V2TIMDownloadCallback {
    public final MessageListStoreImpl store;
    public final MessageInfo messageInfo;
    public final CompletionHandler handler;
    public final String localPath;

    public MessageSoundDownloadCallback(
            MessageListStoreImpl store,
            MessageInfo messageInfo,
            CompletionHandler handler,
            String localPath
    ) {
        this.store = store;
        this.messageInfo = messageInfo;
        this.handler = handler;
        this.localPath = localPath;
    }

    @Override
    public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
        // A zero total size gives no usable percentage and would divide by zero.
        if (progressInfo.getTotalSize() == 0) {
            return;
        }
        // Truncation means 999 of 1000 bytes reports 99, and only the full size reaches 100.
        int progress = (int) (progressInfo.getCurrentSize() * 100 / progressInfo.getTotalSize());
        MessageListStoreImpl.updateMessageProgress(store, messageInfo.getMsgID(), progress);
    }

    @Override
    public void onError(int code, String desc) {
        // The progress is set back to 0 so a failed download leaves no partial value.
        MessageListStoreImpl.updateMessageProgress(store, messageInfo.getMsgID(), 0);
        if (handler != null) {
            handler.onFailure(code, desc);
        }
    }

    @Override
    public void onSuccess() {
        store.updateMessageBody(messageInfo, new CopyBodyTextField18(localPath));
        if (handler != null) {
            handler.onSuccess();
        }
    }
}
