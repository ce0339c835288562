/*
 * Relays the engine's answer to an acceptHostConnection request back to the caller. Each outcome
 * is logged through the logger of the owning LanriTorStoreImpl and then passed to the
 * CompletionHandler, if one was given. On error, the engine's error value and message are
 * forwarded unchanged as the failure code and text.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class AcceptHostConnectionCallback implements TUIRoomDefine.ActionCallback {
   public final CompletionHandler completionHandler;
   public final LanriTorStoreImpl lanriTorStore;

   @Override
   public final void onSuccess() {
      this.lanriTorStore.logger.log(0, "Response: acceptHostConnection success");
      // A null handler is allowed, and then the outcome is only logged.
      if (this.completionHandler != null) {
         this.completionHandler.onSuccess();
      }

   }

   @Override
   public final void onError(TUICommonDefine.Error error, String s) {
      this.lanriTorStore.logger.log(2, "Response: acceptHostConnection failed code=" + error.getValue() + ", message=" + s);
      if (this.completionHandler != null) {
         this.completionHandler.onFailure(error.getValue(), s);
      }

   }

   public AcceptHostConnectionCallback(LanriTorStoreImpl lanriTorStore, CompletionHandler completionHandler) {
      this.lanriTorStore = lanriTorStore;
      this.completionHandler = completionHandler;
   }
}
