/*
 * Turns each incoming gift event from the live gift manager into the public API types and passes
 * it to the gift store's listeners. The SDK GiftInfo is copied field by field into a Gift, and the
 * sender is mapped to a LiveUserInfo by LiveUserInfoMapper. Both are packed with the room ID and
 * count into a GiftReceivedNotifier, which is handed to the store's listener set.
 */
package io.trtc.tuikit.atomicxcore.impl.gift;

import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.gift.Gift;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.impl.live.LiveUserInfoMapper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GiftReceiveObserver extends TUILiveGiftManager.Observer {
    /**
     * Shared gift store whose listeners collection receives every converted event; the observer
     * keeps no state of its own.
     */
    public final GiftStoreImpl store;

    public GiftReceiveObserver(GiftStoreImpl giftStoreImpl) {
        this.store = giftStoreImpl;
    }

    @Override
    public final void onReceiveGiftMessage(String roomID, TUILiveGiftManager.GiftInfo giftInfo, long count, TUIRoomDefine.UserInfo sender) {
        Intrinsics.checkNotNullParameter(roomID, "roomID");
        Intrinsics.checkNotNullParameter(giftInfo, "giftInfo");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(giftInfo, "gift");
        // Every string field and the extension map must be non-null; the first null one throws,
        // and no listener is notified of that event.
        String giftId = giftInfo.giftId;
        Intrinsics.checkNotNullExpressionValue(giftId, "giftId");
        String name = giftInfo.name;
        Intrinsics.checkNotNullExpressionValue(name, "name");
        String desc = giftInfo.desc;
        Intrinsics.checkNotNullExpressionValue(desc, "desc");
        String iconUrl = giftInfo.iconUrl;
        Intrinsics.checkNotNullExpressionValue(iconUrl, "iconUrl");
        String resourceUrl = giftInfo.resourceUrl;
        Intrinsics.checkNotNullExpressionValue(resourceUrl, "resourceUrl");
        long level = giftInfo.level;
        long coins = giftInfo.coins;
        Map<String, String> extensionInfo = giftInfo.extensionInfo;
        Intrinsics.checkNotNullExpressionValue(extensionInfo, "extensionInfo");
        Gift gift = new Gift(giftId, name, desc, iconUrl, resourceUrl, level, coins, extensionInfo);
        LiveUserInfo liveUserInfo = LiveUserInfoMapper.toLiveUserInfo(sender);
        this.store.listeners.notify(new GiftReceivedNotifier(roomID, gift, count, liveUserInfo));
    }
}
