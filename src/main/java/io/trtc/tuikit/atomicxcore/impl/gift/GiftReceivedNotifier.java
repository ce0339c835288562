/*
 * Holds one received-gift event. When invoked with a GiftListener, it calls onReceiveGift with the
 * stored room, gift, count and sender. It is the per-listener action passed to the gift store's
 * notify.
 */
package io.trtc.tuikit.atomicxcore.impl.gift;

import io.trtc.tuikit.atomicxcore.api.gift.Gift;
import io.trtc.tuikit.atomicxcore.api.gift.GiftListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GiftReceivedNotifier extends Lambda implements Function1 {
    public final String roomId;
    public final Gift gift;
    public final long count;
    public final LiveUserInfo sender;

    @Override
    public final Object invoke(Object obj) {
        GiftListener listener = (GiftListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // The long count is narrowed to int by a cast that keeps only the low 32 bits: 5 stays 5,
        // but 4294967301 becomes 5.
        listener.onReceiveGift(roomId, gift, (int) count, sender);
        return Unit.INSTANCE;
    }

    public GiftReceivedNotifier(String roomId, Gift gift, long count, LiveUserInfo sender) {
        super(1);
        this.roomId = roomId;
        this.gift = gift;
        this.count = count;
        this.sender = sender;
    }
}
