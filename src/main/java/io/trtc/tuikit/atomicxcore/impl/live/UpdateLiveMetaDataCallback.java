/*
 * Relays the engine's answer to a live metadata update back to the caller. Both outcomes are
 * logged through the LiveListStoreImpl logger, then passed to the CompletionHandler when one was
 * given. On error, the failure code is error.getValue() and the message is forwarded as received,
 * while the log line prints the error object itself.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class UpdateLiveMetaDataCallback implements TUIRoomDefine.ActionCallback {
   public final CompletionHandler completionHandler;
   public final LiveListStoreImpl liveListStore;

   @Override
   public final void onSuccess() {
      this.liveListStore.logger.log(0, "updateLiveMetaData onSuccess");
      if (this.completionHandler != null) {
         this.completionHandler.onSuccess();
      }

   }

   @Override
   public final void onError(TUICommonDefine.Error error, String message) {
      this.liveListStore.logger.log(2, "updateLiveMetaData onError: " + error + ", " + message);
      // A null handler is allowed, and then the outcome is only logged.
      if (this.completionHandler != null) {
         this.completionHandler.onFailure(error.getValue(), message);
      }

   }

   public UpdateLiveMetaDataCallback(LiveListStoreImpl liveListStore, CompletionHandler completionHandler) {
      this.liveListStore = liveListStore;
      this.completionHandler = completionHandler;
   }
}
