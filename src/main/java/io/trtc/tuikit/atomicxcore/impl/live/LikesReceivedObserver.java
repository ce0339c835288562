/*
 * Engine gift-manager observer that reacts to incoming likes. It stores the reported count in the
 * like store, logs the event, then sends a LikesMessageEvent to the store's like listeners.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import kotlin.jvm.internal.Intrinsics;

public final class LikesReceivedObserver extends TUILiveGiftManager.Observer {
    public final LikeStoreImpl store;

    public LikesReceivedObserver(LikeStoreImpl likeStoreImpl) {
        this.store = likeStoreImpl;
    }

    @Override
    public final void onReceiveLikesMessage(String roomId, long likeCount, TUIRoomDefine.UserInfo sender) {
        // A null room id or sender fails here, before the count or any listener is touched.
        Intrinsics.checkNotNullParameter(roomId, "roomID");
        Intrinsics.checkNotNullParameter(sender, "sender");
        // The store's count is replaced with the reported value, not added to. It is set before
        // listeners are notified, so they already observe the new count.
        this.store.likeCount.setValue(likeCount);
        LiveUserInfo senderInfo = LiveUserInfoMapper.toLiveUserInfo(sender);
        TranscriberLog.log(this.store.logger, "Listener: onReceiveLikesMessage called", "message", 0, "Listener: onReceiveLikesMessage called");
        this.store.likeListenerManager.notify(new LikesMessageEvent(roomId, likeCount, senderInfo));
    }
}
