/*
 * Holds the audience-side state of one live room (audience list, audience count, banned users) and
 * forwards admin commands to the shared room engine. The three flows are wrapped once into
 * audienceState. onLiveStarted attaches the room observer, onLiveInfoChanged loads the audience
 * and banned lists through callback classes, and onLiveEnded resets the audience data and detaches
 * the observer. Mute results update bannedUserList locally. Kick and role changes go through
 * ActionCallbackAdapter and change no local state.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceState;
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.ActionCallbackAdapter;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry;
import io.trtc.tuikit.atomicxcore.impl.common.WeakRefClearedPredicateOne;
import io.trtc.tuikit.atomicxcore.impl.gift.GiftLogger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

public final class LiveAudienceStoreImpl extends LiveAudienceStore implements LiveStateListener {
    public final TUIRoomEngine roomEngine;
    public final String liveID;
    public final MutableStateFlow<List<LiveUserInfo>> audienceList = StateFlowKt.MutableStateFlow(CollectionsKt.<LiveUserInfo>emptyList());
    public final MutableStateFlow<Integer> audienceCount = StateFlowKt.MutableStateFlow(0);
    /**
     * Written by GetBannedUserListCallback, which replaces the whole list, and by
     * DisableSendMessageCallback, which adds or removes one user.
     */
    public final MutableStateFlow<List<LiveUserInfo>> bannedUserList = StateFlowKt.MutableStateFlow(CollectionsKt.<LiveUserInfo>emptyList());
    public final LiveAudienceState audienceState;
    public final TuikitLogger logger = LogFactory.createLogger("LiveAudienceStoreImpl", "file", "AtomicXCore-Live", "LiveAudienceStoreImpl");
    public final WeakListenerRegistry listeners = new WeakListenerRegistry();
    /**
     * Created once per store, so onLiveStarted and onLiveEnded add and remove the same observer
     * instance.
     */
    public final LiveRoomObserver2 roomObserver;

    public LiveAudienceStoreImpl(String liveID) {
        super();
        TUIRoomEngine roomEngine = TUIRoomEngine.sharedInstance();
        Intrinsics.checkNotNullExpressionValue(roomEngine, "sharedInstance(...)");
        Intrinsics.checkNotNullParameter(liveID, "liveID");
        Intrinsics.checkNotNullParameter(roomEngine, "roomEngine");
        this.liveID = liveID;
        this.roomEngine = roomEngine;
        this.roomObserver = new LiveRoomObserver2(this);
        this.audienceState = new LiveAudienceState(this.audienceList, this.audienceCount, this.bannedUserList);
    }

    @Override
    public void onLiveInfoChanged(LiveInfo liveInfo) {
        Intrinsics.checkNotNullParameter(liveInfo, "liveInfo");
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: afterEnterRoom called with liveInfo=" + liveInfo, "message");
        logger.logWithLevel(0, "API: afterEnterRoom called with liveInfo=" + liveInfo);
        fetchAudienceList(null);
        TranscriberLog.log(this.logger, "API: getBannedUserList called", "message", 0, "API: getBannedUserList called");
        this.roomEngine.getBannedUserList(new GetBannedUserListCallback(this));
    }

    @Override
    public void addLiveAudienceListener(LiveAudienceListener liveAudienceListener) {
        Intrinsics.checkNotNullParameter(liveAudienceListener, "listener");
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: addLiveAudienceListener called with listener=" + liveAudienceListener, "message");
        logger.logWithLevel(0, "API: addLiveAudienceListener called with listener=" + liveAudienceListener);
        this.listeners.register(liveAudienceListener);
    }

    @Override
    public void onLiveStarted(String liveID) {
        Intrinsics.checkNotNullParameter(liveID, "liveID");
        GiftLogger.log("API: beforeEnterRoom called with liveID=", liveID, this.logger, "message", 0);
        this.roomEngine.addObserver(this.roomObserver);
    }

    @Override
    public void disableSendMessage(String userID, boolean isDisable, CompletionHandler completionHandler) {
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: disableSendingMessageByAdmin called with userID=" + userID + ", isDisable=" + isDisable + ", completion=" + completionHandler, "message");
        logger.logWithLevel(0, "API: disableSendingMessageByAdmin called with userID=" + userID + ", isDisable=" + isDisable + ", completion=" + completionHandler);
        // userID and isDisable are passed to the callback as well, because on success it edits
        // bannedUserList itself instead of refetching it.
        this.roomEngine.disableSendingMessageByAdmin(userID, isDisable, new DisableSendMessageCallback(this, userID, completionHandler, isDisable));
    }

    @Override
    public void fetchAudienceList(CompletionHandler completionHandler) {
        TranscriberLog.log(this.logger, "API: fetchAudienceList called", "message", 0, "API: fetchAudienceList called");
        // Each call appends new users to audienceList through FetchAudienceListCallback. Calling
        // it again does not clear users who have already left.
        this.roomEngine.getUserList(0L, new FetchAudienceListCallback(this, completionHandler));
    }

    @Override
    public void kickUserOutOfRoom(String userID, CompletionHandler completionHandler) {
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: kickUserOutOfRoom called with userID=" + userID + ", completion=" + completionHandler, "message");
        logger.logWithLevel(0, "API: kickUserOutOfRoom called with userID=" + userID + ", completion=" + completionHandler);
        // The result goes straight to the handler through the adapter; audienceList is not changed
        // here.
        this.roomEngine.kickRemoteUserOutOfRoom(userID, new ActionCallbackAdapter(completionHandler, null, null, 6));
    }

    @Override
    public void onLiveEnded(String liveID) {
        Intrinsics.checkNotNullParameter(liveID, "liveID");
        GiftLogger.log("API: leaveRoom called with liveID=", liveID, this.logger, "message", 0);
        this.audienceList.setValue(CollectionsKt.emptyList());
        this.audienceCount.setValue(0);
        CollectionsKt.removeAll(this.listeners.refs, WeakRefClearedPredicateOne.INSTANCE);
        this.roomEngine.removeObserver(this.roomObserver);
    }

    @Override
    public void removeLiveAudienceListener(LiveAudienceListener liveAudienceListener) {
        Intrinsics.checkNotNullParameter(liveAudienceListener, "listener");
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: removeLiveAudienceListener called with listener=" + liveAudienceListener, "message");
        logger.logWithLevel(0, "API: removeLiveAudienceListener called with listener=" + liveAudienceListener);
        this.listeners.unregister(liveAudienceListener);
    }

    @Override
    public void revokeAdministrator(String userID, CompletionHandler completionHandler) {
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: revokeAdministrator called with userID=" + userID + ", completion=" + completionHandler, "message");
        logger.logWithLevel(0, "API: revokeAdministrator called with userID=" + userID + ", completion=" + completionHandler);
        // Revoking sets the user's role to GENERAL_USER, while setAdministrator below uses
        // MANAGER. Neither changes any local state.
        this.roomEngine.changeUserRole(userID, TUIRoomDefine.Role.GENERAL_USER, new ActionCallbackAdapter(completionHandler, null, null, 6));
    }

    @Override
    public void setAdministrator(String userID, CompletionHandler completionHandler) {
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: setAdministrator called with userID=" + userID + ", completion=" + completionHandler, "message");
        logger.logWithLevel(0, "API: setAdministrator called with userID=" + userID + ", completion=" + completionHandler);
        this.roomEngine.changeUserRole(userID, TUIRoomDefine.Role.MANAGER, new ActionCallbackAdapter(completionHandler, null, null, 6));
    }

    @Override
    public LiveAudienceState getLiveAudienceState() {
        return this.audienceState;
    }
}
