package io.trtc.tuikit.atomicxcore.impl.gift;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.gift.GiftCategory;
import io.trtc.tuikit.atomicxcore.api.gift.GiftListener;
import io.trtc.tuikit.atomicxcore.api.gift.GiftState;
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry;
import io.trtc.tuikit.atomicxcore.impl.live.LiveStateListener;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The gifts of one live room: the usable gift list (refreshed from the engine), sending a gift,
 * and the gifts others send, which reach the listeners only while the room is live.
 */
public final class GiftStoreImpl extends GiftStore implements LiveStateListener {
    private final String liveId;
    public final MutableStateFlow<List<GiftCategory>> giftListFlow =
            StateFlowKt.MutableStateFlow(Collections.<GiftCategory>emptyList());
    public final TuikitLogger logger = LogFactory.createLogger("GiftStoreImpl", "file", "AtomicXCore-Live", "GiftStoreImpl");
    /** Held weakly; a listener its owner drops goes without removeGiftListener. */
    public final WeakListenerRegistry<GiftListener> listeners = new WeakListenerRegistry<>();
    private final GiftState giftState = new GiftState(giftListFlow);
    private final GiftReceiveObserver receiveObserver = new GiftReceiveObserver(this);

    public GiftStoreImpl(String liveId) {
        this.liveId = liveId;
    }

    private static TUILiveGiftManager giftManager() {
        return (TUILiveGiftManager) TUIRoomEngine.sharedInstance().getExtension(TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER);
    }

    @Override
    public GiftState getGiftState() {
        return giftState;
    }

    @Override
    public void addGiftListener(GiftListener listener) {
        logger.log(0, "API: addGiftListener called with listener=" + listener);
        listeners.register(listener);
    }

    @Override
    public void removeGiftListener(GiftListener listener) {
        logger.log(0, "API: removeGiftListener called with listener=" + listener);
        listeners.unregister(listener);
    }

    /** The list comes back through UsableGiftsCallback, which replaces giftListFlow. */
    @Override
    public void refreshUsableGifts(CompletionHandler completion) {
        logger.log(0, "API: refreshUsableGifts called with liveID=" + liveId);
        giftManager().getGiftList(liveId, new UsableGiftsCallback(this, completion));
    }

    @Override
    public void sendGift(String giftID, int count, CompletionHandler completion) {
        logger.log(0, "API: sendGift called with giftID=" + giftID + ", count=" + count);
        giftManager().sendGift(liveId, giftID, count, new SendGiftCallback(this, completion));
    }

    /** The language the gift names and descriptions come in. */
    @Override
    public void setLanguage(String language) {
        logger.log(0, "API: setLanguage called with language=" + language);
        giftManager().setLanguage(language);
    }

    @Override
    public void onLiveStarted(String liveID) {
        giftManager().addObserver(receiveObserver);
    }

    @Override
    public void onLiveInfoChanged(LiveInfo liveInfo) {
    }

    @Override
    public void onLiveEnded(String liveID) {
        giftManager().removeObserver(receiveObserver);
    }
}
