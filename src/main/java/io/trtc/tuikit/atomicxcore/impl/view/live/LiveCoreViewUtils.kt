/*
 * Builds and maintains the view tree of a LiveCoreView for one live room, and binds room-engine
 * video output to the views in that tree. addLayersToView stacks five full-screen layers by add
 * order, and the other functions read those layer fields afterwards. updateSeatLayout compares
 * each new SeatLayout with lastSeatLayout and sends every seat through add, update or remove. Each
 * of those touches the background widget, the video view and the foreground widget in that order,
 * tracked in maps keyed by buildSeatKey or by user ID. Stores come from getStore, shared or cached
 * per liveID. onBattleStart hangs battle views on foreground seat views and sizes a battle
 * container, deferring itself through isBattleStartedWaitingSEI when no seats are known yet.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.api.view.ViewLayer
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
import io.trtc.tuikit.atomicxcore.api.barrage.ClassTagBuilder
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LanriTorStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreProvider
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraAccessor
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import io.trtc.tuikit.atomicxcore.impl.live.SeatUtils
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BackgroundSeatView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BattleWidgetsLayerView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.ForegroundSeatView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.MixStreamLayerView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.TemplateView
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Returns the store of type [T]. Device and live-list stores are shared instances,
 * the other stores are created once per [liveID] and cached.
 */
private inline fun <reified T : Any> getStore(liveID: String): T {
    // The registry returned here supplies both the logger and the storesByLiveId map that caches
    // per-live stores.
    val registry = EvdaTraAccessor.getStore()
    // Matching is by exact class name, so T must be one of the listed interfaces; asking for an
    // implementation class such as BattleStoreImpl falls through to the inner else and throws.
    return when (T::class.java.name) {
        // The four shared stores ignore liveID, so callers may pass any liveID, including an empty
        // one, for these types.
        AudioEffectStore::class.java.name -> AudioEffectStoreProvider.getInstance() as T
        BaseBeautyStore::class.java.name -> BaseBeautyStoreProvider.getInstance() as T
        DeviceStore::class.java.name -> DeviceStoreHolder.getInstance() as T
        LiveListStore::class.java.name -> LiveListStoreProvider.getInstance() as T
        else -> {
            val logger = registry.logger
            logger.logWithLevel(
                1,
                ClassTagBuilder.buildClassTag(
                    T::class.java,
                    StringBuilder("getStore "),
                    " liveID is empty",
                    logger,
                    "message"
                )
            )
            // The inner map for a liveID is created on the first request for any per-live store of
            // that live and reused afterwards.
            val stores: MutableMap<String, Any> =
                registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
            // The cache key within the per-live map is whatever ClassNameResolver.resolveKey
            // returns for T's class.
            val key = ClassNameResolver.resolveKey(stores, T::class.java, "getName(...)")
            // The store is built on the first request and found in the map on later ones.
            // Listeners added through one getStore call therefore sit on the same instance that a
            // later call, such as the one in cleanupRoomListeners, removes them from.
            stores.getOrPut(key) {
                when (T::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                    BattleStore::class.java.name -> BattleStoreImpl(liveID)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                    LanriTorStore::class.java.name -> LanriTorStoreImpl(liveID)
                    GiftStore::class.java.name -> GiftStoreImpl(liveID)
                    LikeStore::class.java.name -> LikeStoreImpl(liveID)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                    else -> throw Exception("type is not supported")
                }
            } as T
        }
    }
}

/** Applies aspect ratio to a layer based on the current seat layout. */
internal fun applyLayerAspectRatio(
    view: LiveCoreView,
    layerView: FrameLayout,
    template: SeatLayout,
) {
    // Cloning copies the constraints of every child of the LiveCoreView, so applyTo below changes
    // only what is edited for layerView.
    val constraintSet = ConstraintSet()
    constraintSet.clone(view)

    // Both ratios are width over height. For example, a 1080x1920 view gives 0.5625, and a
    // 720x1280 canvas gives 0.5625 as well.
    val viewRatio = view.viewWidth.toFloat() / view.viewHeight
    val canvasRatio =
        template.canvas.w.toFloat() / template.canvas.h

    // In the full-screen case the layer is pinned to all four parent edges with no ratio, the same
    // shape that createFullScreenLayoutParams gives at creation.
    if (SeatUtils.hasMatchingRegionSize(template)) {
        constraintSet.connect(
            layerView.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
        )
        constraintSet.connect(
            layerView.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
        )
        // An empty ratio string removes any ratio left over from an earlier non-full-screen
        // template.
        constraintSet.setDimensionRatio(layerView.id, "")
    } else {
        // A canvas as wide as the view or wider keeps the full width and derives the height. For
        // example, a 16:9 canvas on a 0.5625 view takes the "H,16:9" branch, so a 1080-wide layer
        // becomes 607 or 608 high and stays top-anchored because BOTTOM is cleared. A narrower
        // canvas derives the width instead and stays left-anchored.
        if (canvasRatio >= viewRatio) {
            constraintSet.clear(layerView.id, ConstraintSet.BOTTOM)
            val h = "H," + template.canvas.w + ":" + template.canvas.h
            constraintSet.setDimensionRatio(layerView.id, h)
        } else {
            constraintSet.clear(layerView.id, ConstraintSet.RIGHT)
            val w = "W," + template.canvas.w + ":" + template.canvas.h
            constraintSet.setDimensionRatio(layerView.id, w)
        }
    }

    // This writes the edited set back onto the children of the LiveCoreView; updateSeatLayout
    // follows it with requestLayout.
    constraintSet.applyTo(view)
}

/**
 * MATCH_CONSTRAINT with all four edges tied to the parent fills the LiveCoreView. Every call also
 * sets isFullScreenLayout to true, so after addLayersToView, updateSeatLayout rewrites constraints
 * only once a template without matching region sizes arrives.
 */
internal fun LiveCoreView.createFullScreenLayoutParams(): ConstraintLayout.LayoutParams {
    val params = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
    ).apply {
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        dimensionRatio = ""
    }
    this.isFullScreenLayout = true
    return params
}

/** Adds all layer views (z-ordered) in order: MixStream → MultiStream → Background → Foreground → Battle. */
internal fun LiveCoreView.addLayersToView() {
    // Children added later draw above earlier ones unless elevation says otherwise, so the add
    // order below is the stacking order from bottom to top.
    logger.logWithLevel(
        0,
        "LiveCoreView new OID:$oid,roomId:$liveID"
    )
    // The mix-stream layer sits at the bottom; updateRemoteVideo binds feedback streams to its
    // TUIVideoView.
    layoutMixStreamLayer = MixStreamLayerView(context, liveID)
    // ConstraintSet addresses children by ID, so every layer needs a generated ID before
    // applyLayerAspectRatio can edit it.
    layoutMixStreamLayer.id = View.generateViewId()
    addView(layoutMixStreamLayer, createFullScreenLayoutParams())
    // This layer receives the per-seat TUIVideoViews that addSeatRegionView and updateVideoView
    // add.
    layoutMultiStreamLayer = TemplateView(context, liveID).apply {
        id = View.generateViewId()
    }
    addView(layoutMultiStreamLayer, createFullScreenLayoutParams())
    layoutBackgroundWidgetsLayer = TemplateView(context, liveID).apply {
        id = View.generateViewId()
    }
    addView(layoutBackgroundWidgetsLayer, createFullScreenLayoutParams())
    layoutForegroundWidgetsLayer = TemplateView(context, liveID).apply {
        id = View.generateViewId()
    }
    addView(layoutForegroundWidgetsLayer, createFullScreenLayoutParams())
    // The battle layer is added last, so the container placed by onBattleStart sits above all seat
    // widgets.
    layoutBattleWidgetsLayerLayer = BattleWidgetsLayerView(context, liveID).apply {
        id = View.generateViewId()
    }
    addView(layoutBattleWidgetsLayerLayer, createFullScreenLayoutParams())
}

/** Cancels the subscription job and removes the room, battle and leave-room listeners. */
internal fun LiveCoreView.cleanupRoomListeners() {
    logger.logWithLevel(
        0,
        "unsubscribeDataAfterEnterRoom new OID:$oid,liveId:$liveID"
    )
    // Cancelling the job stops the state collection started after entering the room. Cancelling a
    // job that is already cancelled or null does nothing.
    subscribeStateAfterEnterRoomJob?.cancel()
    if (liveCoreViewImplObserver != null) {
        TUIRoomEngine.sharedInstance().removeObserver(liveCoreViewImplObserver)
    }
    liveCoreViewImplObserver = null

    // Skipping an empty liveID keeps getStore from creating and caching a BattleStoreImpl under
    // the empty key just to remove a listener.
    if (liveID.isNotEmpty()) {
        val battleStore = getStore<BattleStore>(liveID)
        if (battleListenerImpl != null) {
            battleStore.removeBattleListener(battleListenerImpl!!)
        }
        // Each listener field is nulled once removed, so a second cleanup call finds nothing left
        // to remove.
        battleListenerImpl = null
    }

    if (leaveRoomListenerImpl != null) {
        // This is the same shared instance that getStore<LiveListStore> returns.
        val liveListStore = LiveListStoreProvider.getInstance()
        val listener = leaveRoomListenerImpl
        liveListStore.listenerManager.removeListener(listener)
        leaveRoomListenerImpl = null
    }
}

internal fun LiveCoreView.addBackgroundWidgetsView(c: SeatInfo) {
    logger.logWithLevel(
        0,
        "oid:$oid, addBackgroundWidgetsView:region$c"
    )
    // Seats are keyed by the seat user's liveID and the index, so index 2 of "live1" ("live1_2")
    // and index 2 of another live get separate views.
    var backgroundView = backgroundViewMap[buildSeatKey(seatInfo = c)]
    // An existing entry is left untouched and only logged, so a changed seat must first be
    // removed, as updateBackgroundWidgetsView does, before a new view is built.
    if (null == backgroundView) {
        backgroundView = BackgroundSeatView(context, liveID, c)
        // Without an adapter, an empty BackgroundSeatView is still mapped and added, so the remove
        // paths work the same either way.
        if (null != videoViewAdapter) {
            var view: View? = null
            // A seat user from this live gets the adapter's co-guest view; a user from another
            // live gets the LanriTor view.
            if (c.userInfo.liveID == liveID) {
                logger.logWithLevel(
                    0,
                    "oid:$oid, createCoGuestView BACKGROUND userInfo:$c"
                )
                view = videoViewAdapter?.createCoGuestView(c, ViewLayer.BACKGROUND)
                if (null != view) {
                    backgroundView.logger.logWithLevel(
                        0,
                        "addCoGuestView OID:${backgroundView.oid} view:$view userInfo:$c"
                    )
                    // seatInfo is reassigned only when the adapter supplied a view; the
                    // constructor has already received the same SeatInfo.
                    backgroundView.seatInfo = c
                    backgroundView.addView(
                        view,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            } else {
                logger.logWithLevel(
                    0,
                    "oid:$oid, createLanriTorView BACKGROUND userInfo:$c"
                )
                view = videoViewAdapter?.createLanriTorView(c, ViewLayer.BACKGROUND)
                if (null != view) {
                    backgroundView.logger.logWithLevel(
                        0,
                        "addLanriTorView OID:${backgroundView.oid} view:$view userInfo:$c"
                    )
                    backgroundView.seatInfo = c
                    backgroundView.addView(
                        view,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        }
        // The key is rebuilt from the same SeatInfo, so it equals the key looked up above.
        backgroundViewMap[buildSeatKey(seatInfo = c)] = backgroundView
        // Every per-seat view added to a TemplateView layer in this file, including video views,
        // carries its SeatInfo as the tag.
        backgroundView.tag = c
        // Elevation orders seats within the layer by region zorder; for example, zorder 1 and 2
        // give baseline+1 and baseline+2, so the second draws on top.
        backgroundView.elevation = elevationBaseline + c.region.zorder.toFloat()
        layoutBackgroundWidgetsLayer.addView(backgroundView)
    } else {
        logger.logWithLevel(
            0,
            "oid:$oid, addBackgroundWidgetsView backgroundView has been added to mBackgroundViewMap. :backgroundView$backgroundView"
        )
    }
}

/**
 * collect suspends while the flow emits and hands each currentLive value to a LiveInfoCollector,
 * so this must run in a coroutine that is cancelled to stop it.
 */
internal suspend fun LiveCoreView.collectCurrentLive() {
    val liveListStore =
        getStore<LiveListStore>(liveID)
    liveListStore.liveState.currentLive.collect(LiveInfoCollector(this, liveListStore))
}

/**
 * Each emitted seat list goes to a LiveSeatListCollector built from this view and the per-live
 * seat store.
 */
internal suspend fun LiveCoreView.collectSeatList() {
    val liveSeatStore =
        getStore<LiveSeatStore>(liveID)
    liveSeatStore.liveSeatState.seatList.collect(LiveSeatListCollector(liveSeatStore, this))
}

/**
 * Both stores here are the shared instances, so liveID plays no part in which DeviceStore or
 * LiveListStore is collected.
 */
internal suspend fun LiveCoreView.collectCameraStatus() {
    val deviceStore = getStore<DeviceStore>(liveID)

    val liveListStore =
        getStore<LiveListStore>(liveID)
    deviceStore.deviceState.cameraStatus.collect(LiveCameraStatusCollector(this, liveListStore))
}

internal fun LiveCoreView.addForegroundWidgetsView(rs: SeatInfo) {
    logger.logWithLevel(
        0,
        "oid:$oid, addBackgroundWidgetsView:region$rs"
    )
    // This uses the same seat key as the background map, so both widgets of one seat are found and
    // removed together.
    var foregroundView =
        foregroundViewMap[buildSeatKey(seatInfo = rs)]
    if (null == foregroundView) {
        // Unlike the background view, the foreground view is built from the context alone and is
        // given no seatInfo field; only its tag below carries the seat.
        foregroundView = ForegroundSeatView(context)
        if (null != videoViewAdapter) {
            var view: View? = null
            // The co-guest versus LanriTor choice follows the same liveID rule as in
            // addBackgroundWidgetsView, with ViewLayer.FOREGROUND.
            if (rs.userInfo.liveID == liveID) {
                logger.logWithLevel(
                    0,
                    "oid:$oid, createCoGuestView FOREGROUND:userInfo$rs"
                )
                view = videoViewAdapter?.createCoGuestView(rs, ViewLayer.FOREGROUND)
                if (null != view) {
                    foregroundView.logger.logWithLevel(
                        0,
                        "addCoGuestView OID:${foregroundView.oid} view:$view seatInfo:$rs"
                    )
                    foregroundView.addView(
                        view,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            } else {
                logger.logWithLevel(
                    0,
                    "oid:$oid, createLanriTorView FOREGROUND:userInfo$rs"
                )
                view = videoViewAdapter?.createLanriTorView(rs, ViewLayer.FOREGROUND)
                if (null != view) {
                    foregroundView.logger.logWithLevel(
                        0,
                        "addLanriTorView OID:${foregroundView.oid} view:$view userInfo:$rs"
                    )
                    foregroundView.addView(
                        view,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        }
        foregroundViewMap[buildSeatKey(seatInfo = rs)] =
            foregroundView
        foregroundView.tag = rs
        // This uses the same zorder formula as the background widgets, so a seat's foreground and
        // background views share an elevation within their own layers.
        foregroundView.elevation = elevationBaseline + rs.region.zorder.toFloat()
        layoutForegroundWidgetsLayer.addView(foregroundView)
    } else {
        logger.logWithLevel(
            0,
            "oid:$oid, addForegroundWidgetsView foregroundView has been added to foregroundViewMap. :foregroundView$foregroundView"
        )
    }
}

internal fun LiveCoreView.updateSeatLayout(template: SeatLayout) {
    // A layout counts as full screen when SeatUtils.hasMatchingRegionSize reports true for the
    // template.
    val newIsFullScreen = SeatUtils.hasMatchingRegionSize(template)
    logger.logWithLevel(
        0,
        "oid:$oid, updateSeatLayout,isFullScreenLayout:$isFullScreenLayout,currentIsFullScreen:$newIsFullScreen"
    )
    // Constraints are rewritten only when the full-screen state changes. For example, going from
    // full screen (true) to a template whose regions do not match (false) reapplies ratios to all
    // five layers, while a second non-matching template leaves them as they are.
    if (isFullScreenLayout != newIsFullScreen) {
        applyLayerAspectRatio(this, layoutMixStreamLayer, template)
        applyLayerAspectRatio(this, layoutBackgroundWidgetsLayer, template)
        applyLayerAspectRatio(this, layoutMultiStreamLayer, template)
        applyLayerAspectRatio(this, layoutForegroundWidgetsLayer, template)
        applyLayerAspectRatio(this, layoutBattleWidgetsLayerLayer, template)

        requestLayout()
        isFullScreenLayout = newIsFullScreen
    }

    // Only the three TemplateView layers receive the template; the mix-stream and battle layers
    // are sized by constraints alone.
    layoutBackgroundWidgetsLayer.template = template

    layoutMultiStreamLayer.template = template

    layoutForegroundWidgetsLayer.template = template

    // Seats are matched by index plus the user's liveID, not by userID, and removals run before
    // additions. For example, with old [live1#0 A, live1#1 B] and new [live1#0 A, live1#1 C],
    // nothing is removed, seat 0 is unchanged, and seat 1 goes to updateSeatRegionView.
    lastSeatLayout?.seatList?.let { oldSeatList ->
        oldSeatList.forEach { oldReg ->
            val newReg = template.seatList.find {
                it.index == oldReg.index && it.userInfo.liveID == oldReg.userInfo.liveID
            }
            if (null == newReg) {
                removeSeatRegionView(oldReg)
            }
        }
    }
    template.seatList.forEach { newReg ->
        if (null != lastSeatLayout && lastSeatLayout?.seatList != null) {
            val oldReg = lastSeatLayout?.seatList?.find {
                it.index == newReg.index && it.userInfo.liveID == newReg.userInfo.liveID
            }
            logger.logWithLevel(
                0,
                "oid:$oid, updateSeatLayout,isSame:${oldReg == newReg},oldRegion:$oldReg,newRegion:$newReg"
            )
            if (null == oldReg) {
                addSeatRegionView(newReg)
            } else if (oldReg != newReg) {
                updateSeatRegionView(oldReg, newReg)
            }
        } else {
            addSeatRegionView(newReg)
        }
    }
    // The template is saved before the battle check, so the next call compares against it.
    lastSeatLayout = template
    val liveBattleStore = getStore<BattleStore>(liveID)
    val liveBattleUserList = liveBattleStore.battleState.battleUsers.value
    // This replays a battle that onBattleStart deferred because the seat list was empty. For
    // battle users [A, B, C] it calls onBattleStart(A, [B, C]). The flag is cleared first, and
    // onBattleStart sets it again if the store's seat list is still empty.
    if (liveBattleUserList.size > 1 && isBattleStartedWaitingSEI) {
        isBattleStartedWaitingSEI = false
        val currentBattleInfo = liveBattleStore.battleState.currentBattleInfo.value
        onBattleStart(
            liveBattleUserList[0],
            liveBattleUserList.subList(1, liveBattleUserList.size)
        )
    }
}

internal fun LiveCoreView.clearVideoViews() {
    // The mix-stream user is the one recorded by updateRemoteVideo; an empty ID means nothing was
    // bound to the mix layer.
    val mixStreamUserId = layoutMixStreamLayer.mixStreamUserId
    if (!TextUtils.isEmpty(mixStreamUserId)) {
        TUIRoomEngine.sharedInstance().setRemoteVideoView(
            mixStreamUserId,
            TUIRoomDefine.VideoStreamType.CAMERA_STREAM,
            null
        )
    }
    if (!tuiVideoViewMap.isEmpty()) {
        // Each mapped user is unbound from the engine: the local preview for the signed-in user,
        // the remote camera stream for the others. The views themselves stay in the layer.
        for (userId in tuiVideoViewMap.keys) {
            if (userId == TUIRoomEngine.getSelfInfo().userId) {
                TUIRoomEngine.sharedInstance().setLocalVideoView(null)
            } else {
                TUIRoomEngine.sharedInstance().setRemoteVideoView(
                    userId,
                    TUIRoomDefine.VideoStreamType.CAMERA_STREAM,
                    null
                )
            }
        }
        tuiVideoViewMap.clear()
    }
    // Placeholder views are only forgotten here; they are not unbound, because none was bound to a
    // user.
    if (!videoPlaceHolderMap.isEmpty()) {
        videoPlaceHolderMap.clear()
    }
}

internal fun LiveCoreView.addSeatRegionView(rs: SeatInfo) {
    logger.logWithLevel(
        0,
        "oid:$oid, addSeatRegionView:region$rs"
    )
    // Each seat gets one view in each of three layers: background widget, video, then foreground
    // widget.
    addBackgroundWidgetsView(rs)
    logger.logWithLevel(
        0,
        "oid:$oid, addVideoView:region$rs"
    )
    // An empty userID produces a placeholder keyed by seat, while a non-empty one reuses the
    // per-user view, so one user in two seats shares a single TUIVideoView.
    val userId = rs.userInfo.userID
    val tuiVideoView =
        createTuiVideoView(userId, rs)
    // The signed-in user's camera goes to the local preview; other users are bound as remote
    // camera streams only when they have a non-empty ID.
    if (TUIRoomEngineImpl.getSelfInfo().userId == userId) {
        TUIRoomEngine.sharedInstance().setLocalVideoView(tuiVideoView)
    } else {
        if (!TextUtils.isEmpty(rs.userInfo.userID)) {
            TUIRoomEngine.sharedInstance().setRemoteVideoView(
                rs.userInfo.userID,
                TUIRoomDefine.VideoStreamType.CAMERA_STREAM,
                tuiVideoView
            )
        }
    }
    // A reused view already in this layer keeps its old tag; adding it again would throw because
    // it already has a parent.
    if (tuiVideoView.parent != layoutMultiStreamLayer) {
        tuiVideoView.tag = rs
        layoutMultiStreamLayer.addView(tuiVideoView)
    }
    addForegroundWidgetsView(rs)
}

/** Key of a seat in the view maps: "<liveID>_<index>", or "" when there is no seat. */
internal fun buildSeatKey(seatInfo: SeatInfo?): String {
    // A null seat always gives the same empty key, so createTuiVideoView("", null) calls share one
    // placeholder.
    if (seatInfo == null) {
        return ""
    }
    return seatInfo.userInfo.liveID + "_" + seatInfo.index
}

internal fun LiveCoreView.createTuiVideoView(userId: String, seatInfo: SeatInfo?): TUIVideoView {
    logger.logWithLevel(
        0,
        "oid:$oid, createTUIVideoViewByUserId userId:$userId,seatInfo:$seatInfo"
    )
    // Seats without a user get one placeholder view per seat key, created on first use.
    if (TextUtils.isEmpty(userId)) {
        var view = videoPlaceHolderMap[buildSeatKey(seatInfo = seatInfo)]
        if (null == view) {
            view = TUIVideoView(context.applicationContext)
            videoPlaceHolderMap[buildSeatKey(seatInfo = seatInfo)] = view
        }
        return view
    }
    // For a non-empty userID the seat argument is ignored, and one view per user is created and
    // cached. Views are built on the application context.
    var view = tuiVideoViewMap[userId]
    if (null == view) {
        view = TUIVideoView(
            context.applicationContext
        )
        tuiVideoViewMap[userId] = view
    }
    return view
}

internal fun LiveCoreView.updateRemoteVideo(
    userId: String,
    streamType: TUIRoomDefine.VideoStreamType,
    available: Boolean
) {
    // User IDs containing "_feedback_" go to the single mix-stream view, with audio unmuted. Any
    // other remote user gets a per-user view, and the signed-in user is skipped entirely.
    val isFeedback = userId.contains("_feedback_")
    if (userId != TUIRoomEngine.getSelfInfo().userId) {
        if (available) {
            if (isFeedback) {
                TUIRoomEngine.sharedInstance().setRemoteVideoView(
                    userId,
                    TUIRoomDefine.VideoStreamType.CAMERA_STREAM,
                    layoutMixStreamLayer.getTUIVideoView()
                )
                layoutMixStreamLayer.mixStreamUserId = userId
                TUIRoomEngine.sharedInstance().muteRemoteAudioStream(userId, false)
            } else {
                var tuiVideoView = tuiVideoViewMap[userId]
                if (null == tuiVideoView) {
                    // A view created here is only cached, not added to a layer; addSeatRegionView
                    // later finds the same instance through tuiVideoViewMap and adds it.
                    tuiVideoView = createTuiVideoView(userId, null)
                }
                TUIRoomEngine.sharedInstance().setRemoteVideoView(
                    userId, TUIRoomDefine.VideoStreamType.CAMERA_STREAM,
                    tuiVideoView
                )
            }
            // Playback starts only after a view has been bound, and LivePlayCallback receives this
            // LiveCoreView.
            TUIRoomEngine.sharedInstance().startPlayRemoteVideo(
                userId, TUIRoomDefine.VideoStreamType.CAMERA_STREAM,
                LivePlayCallback(this)
            )
        } else {
            // When the stream becomes unavailable, the camera stream is stopped but the view
            // binding is left in place.
            TUIRoomEngine.sharedInstance()
                .stopPlayRemoteVideo(userId, TUIRoomDefine.VideoStreamType.CAMERA_STREAM)
        }
    }
}

internal fun LiveCoreView.updateForegroundWidgetsView(oldRegion: SeatInfo, newRegion: SeatInfo) {
    logger.logWithLevel(
        0,
        "oid:$oid, updateForegroundWidgetsView:region$oldRegion,newRegion:$newRegion"
    )
    // Removal comes first because addForegroundWidgetsView does nothing when the key is still
    // mapped. For a seat with the same liveID and index, this forces the adapter to build a fresh
    // view.
    removeForegroundWidgetsView(oldRegion)
    addForegroundWidgetsView(newRegion)
}

internal fun LiveCoreView.removeSeatRegionView(seatInfo: SeatInfo) {
    logger.logWithLevel(
        0,
        "oid:$oid, removeSeatRegionView:region$seatInfo"
    )
    // The order mirrors addSeatRegionView: background, video, foreground.
    removeBackgroundWidgetsView(seatInfo)
    logger.logWithLevel(
        0,
        "oid:$oid, removeVideoView:region$seatInfo"
    )
    removeVideoView(seatInfo)
    removeForegroundWidgetsView(seatInfo)
}

internal fun LiveCoreView.removeBackgroundWidgetsView(seatInfo: SeatInfo) {
    logger.logWithLevel(
        0,
        "oid:$oid, removeBackgroundWidgetsView:region$seatInfo"
    )
    val view = backgroundViewMap[buildSeatKey(seatInfo = seatInfo)]
    // The indexOfChild check skips views not attached to the layer, but the map entry is dropped
    // in every case.
    if (null != view && -1 != layoutBackgroundWidgetsLayer.indexOfChild(view)) {
        layoutBackgroundWidgetsLayer.removeView(view)
    }
    backgroundViewMap.remove(buildSeatKey(seatInfo = seatInfo))
}

internal fun LiveCoreView.removeVideoView(seatInfo: SeatInfo) {
    // This follows the same split as createTuiVideoView: placeholders by seat key, user views by
    // userID.
    if (TextUtils.isEmpty(seatInfo.userInfo.userID)) {
        val view = videoPlaceHolderMap[buildSeatKey(seatInfo = seatInfo)]
        if (null != view && -1 != layoutMultiStreamLayer.indexOfChild(view)) {
            layoutMultiStreamLayer.removeView(view)
        }
        videoPlaceHolderMap.remove(buildSeatKey(seatInfo = seatInfo))
    } else {
        val view = tuiVideoViewMap[seatInfo.userInfo.userID]
        if (null != view && -1 != layoutMultiStreamLayer.indexOfChild(view)) {
            layoutMultiStreamLayer.removeView(view)
        }
        tuiVideoViewMap.remove(seatInfo.userInfo.userID)
    }
}

internal fun LiveCoreView.updateSeatRegionView(oldRegion: SeatInfo, newRegion: SeatInfo) {
    logger.logWithLevel(
        0,
        "oid:$oid, updateSeatRegionView:oldRegion$oldRegion,newRegion:$newRegion"
    )
    // The background and foreground widgets are rebuilt, while the video view is carried over by
    // updateVideoView.
    updateBackgroundWidgetsView(oldRegion, newRegion)
    updateVideoView(oldRegion, newRegion)
    updateForegroundWidgetsView(oldRegion, newRegion)
}

internal fun LiveCoreView.updateBackgroundWidgetsView(oldRegion: SeatInfo, newRegion: SeatInfo) {
    logger.logWithLevel(
        0,
        "oid:$oid, updateBackgroundWidgetsView:region$oldRegion,newRegion:$newRegion"
    )
    removeBackgroundWidgetsView(oldRegion)
    addBackgroundWidgetsView(newRegion)
}

internal fun LiveCoreView.updateVideoView(oldSeatInfo: SeatInfo, newSeatInfo: SeatInfo) {
    logger.logWithLevel(
        0,
        "oid:$oid, updateVideoView:oldSeatInfo$oldSeatInfo,newSeatInfo:$newSeatInfo"
    )
    // The view is found in this order: the old seat's placeholder, then the old user's view, then
    // a new view for the new user. For example, an empty seat "live1_1" whose placeholder P is
    // filled by user B rebinds P to B, drops the placeholder key and maps B to P.
    var tuiVideoView = videoPlaceHolderMap[buildSeatKey(seatInfo = oldSeatInfo)]
    if (null == tuiVideoView) {
        tuiVideoView = tuiVideoViewMap[oldSeatInfo.userInfo.userID]
    }
    if (null == tuiVideoView) {
        tuiVideoView = createTuiVideoView(newSeatInfo.userInfo.userID, null)
    }
    val oldUserId = oldSeatInfo.userInfo.userID
    // The old user is unbound only when the user actually changed and the view found really is
    // that user's, checked by identity, so a view shared with another seat keeps its binding.
    if (oldUserId != newSeatInfo.userInfo.userID && !TextUtils.isEmpty(oldUserId) &&
        tuiVideoViewMap[oldUserId] === tuiVideoView
    ) {
        if (TUIRoomEngineImpl.getSelfInfo().userId == oldUserId) {
            TUIRoomEngine.sharedInstance().setLocalVideoView(null)
        } else {
            TUIRoomEngine.sharedInstance().setRemoteVideoView(
                oldUserId,
                TUIRoomDefine.VideoStreamType.CAMERA_STREAM,
                null
            )
        }
        tuiVideoViewMap.remove(oldUserId)
    }
    if (TUIRoomEngineImpl.getSelfInfo().userId == newSeatInfo.userInfo.userID) {
        TUIRoomEngine.sharedInstance().setLocalVideoView(tuiVideoView)
    } else if (!TextUtils.isEmpty(newSeatInfo.userInfo.userID)) {
        TUIRoomEngine.sharedInstance().setRemoteVideoView(
            newSeatInfo.userInfo.userID,
            TUIRoomDefine.VideoStreamType.CAMERA_STREAM,
            tuiVideoView
        )
    }
    // When the new seat has no user, the view stays as a placeholder under the new seat key. For
    // example, A leaving seat 1 leaves A's former view, now unbound, as that seat's placeholder.
    if (TextUtils.isEmpty(newSeatInfo.userInfo.userID)) {
        videoPlaceHolderMap[buildSeatKey(seatInfo = newSeatInfo)] = tuiVideoView
    } else {
        videoPlaceHolderMap.remove(buildSeatKey(seatInfo = oldSeatInfo))
        tuiVideoViewMap[newSeatInfo.userInfo.userID] = tuiVideoView
    }
    // The view is detached and re-added, with a new tag, only when the region changed; otherwise
    // it keeps its current tag and place among the children.
    if (oldSeatInfo.region != newSeatInfo.region) {
        tuiVideoView.tag = newSeatInfo
        if (-1 != layoutMultiStreamLayer.indexOfChild(tuiVideoView)) {
            layoutMultiStreamLayer.removeView(tuiVideoView)
        }
        layoutMultiStreamLayer.addView(tuiVideoView)
    }
}

internal fun LiveCoreView.removeForegroundWidgetsView(seatInfo: SeatInfo) {
    logger.logWithLevel(
        0,
        "oid:$oid, removeForegroundWidgetsView:region$seatInfo"
    )
    val view = foregroundViewMap[buildSeatKey(seatInfo = seatInfo)]
    // This uses the same guarded detach and unconditional map removal as
    // removeBackgroundWidgetsView.
    if (null != view && -1 != layoutForegroundWidgetsLayer.indexOfChild(view)) {
        layoutForegroundWidgetsLayer.removeView(view)
    }
    foregroundViewMap.remove(buildSeatKey(seatInfo = seatInfo))
}

internal fun LiveCoreView.onBattleStart(
    startBattleInfo: SeatUserInfo,
    acceptedUserInfoList: List<SeatUserInfo>
) {
    logger.logWithLevel(
        0,
        "oid:$oid, onBattleStart"
    )
    val liveSeatStore = getStore<LiveSeatStore>(liveID)
    val lanriTorStore = getStore<LanriTorStore>(liveID)

    val battleUserList = mutableListOf<SeatUserInfo>().apply {
        add(startBattleInfo)
        addAll(acceptedUserInfoList)
    }

    val liveSeatList = liveSeatStore.liveSeatState.seatList.value
    // With no seats known yet, the flag makes updateSeatLayout replay this call later; the code
    // below still runs for whatever seats exist.
    if (liveSeatList.isEmpty()) {
        isBattleStartedWaitingSEI = true
    }
    if (null != videoViewAdapter) {
        if (battleUserList.isEmpty()) {
            logger.logWithLevel(
                1,
                "oid:$oid, onBattleStart battleUserList is null"
            )
            return
        }
        // Battle views go to every user currently in lanriTorState.connected, each matched to a
        // seat by userID through the live seat store.
        for (connectedUser in lanriTorStore.lanriTorState.connected.value) {
            val region = SeatUtils.findSeatByUserId(
                liveSeatStore,
                connectedUser.userID
            )
            // The foreground view is found under the same seat key addForegroundWidgetsView used;
            // when no view matches, the branch below only logs.
            val foregroundView =
                foregroundViewMap[buildSeatKey(
                    seatInfo = region
                )]
            logger.logWithLevel(
                0,
                "oid:$oid, createBattleView battleUser:$connectedUser"
            )
            val tuiUser = TUILiveBattleManager.BattleUser().apply {
                roomId = connectedUser.liveID
                userId = connectedUser.userID
                userName = connectedUser.userName
                avatarUrl = connectedUser.avatarURL
            }
            // The adapter receives a SeatInfo that holds only the connected user.
            val battleView = videoViewAdapter?.createBattleView(
                SeatInfo(userInfo = connectedUser)
            )
            if (null != foregroundView && null != battleView) {
                foregroundView.logger.logWithLevel(
                    0,
                    "addBattleView OID:${foregroundView.oid} view:$battleView userInfo:$tuiUser"
                )
                // Drop the previous battle view if it is still attached to this seat view
                if (foregroundView.battleViewRef?.get() != null &&
                    foregroundView.battleViewRef?.get()?.parent != null &&
                    foregroundView.battleViewRef?.get()?.parent == foregroundView
                ) {
                    foregroundView.removeView(foregroundView.battleViewRef?.get())
                }
                // The seat view keeps the battle view only through a WeakReference; while
                // attached, the battle view is held as a child.
                foregroundView.battleUser = tuiUser
                foregroundView.battleViewRef = WeakReference(battleView)
                foregroundView.addView(
                    battleView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            } else {
                logger.logWithLevel(
                    0,
                    "oid:$oid, createBattleView battleUser:$connectedUser,foregroundView:#$foregroundView,battleView#$battleView"
                )
            }
        }
        logger.logWithLevel(
            0,
            "oid:$oid, createBattleContainerView"
        )
        val battleContainer = videoViewAdapter?.createBattleContainerView()
        if (null != battleContainer) {
            val template = SeatLayout(
                canvas = liveSeatStore.liveSeatState.canvas.value,
                seatList = liveSeatStore.liveSeatState.seatList.value
            )
            val battleLayer = layoutBattleWidgetsLayerLayer
            // Clearing the layer first ensures that only the latest battle container is shown.
            battleLayer.removeAllViews()
            // Bounding box of all seat regions in canvas coordinates
            val rect = Rect()
            // The box starts inverted so that the first seat sets every edge. For example, seats
            // (x0,y0,w360,h640) and (x360,y0,w360,h640) give left 0, top 0, right 720, bottom 640.
            rect.left = Int.MAX_VALUE
            rect.top = Int.MAX_VALUE
            rect.right = 0
            rect.bottom = 0
            for (seat in template.seatList) {
                rect.left = minOf(rect.left, seat.region.x)
                rect.top = minOf(rect.top, seat.region.y)
                rect.right = maxOf(rect.right, seat.region.w + seat.region.x)
                rect.bottom = maxOf(rect.bottom, seat.region.h + seat.region.y)
            }
            // Without seats, left and top would stay at Int.MAX_VALUE, so the box is reset to zero
            // size at the origin.
            if (template.seatList.isEmpty()) {
                rect.setEmpty()
            }
            // One factor scales both axes, which relies on the layer keeping the canvas aspect
            // ratio. For example, layer width 1080 over canvas width 720 gives 1.5, so the box
            // above becomes 1080x960.
            val scale = battleLayer.layerWidth.toFloat() / template.canvas.w
            val params = FrameLayout.LayoutParams(
                (rect.width() * scale).toInt(),
                (rect.height() * scale).toInt()
            )
            // The margins put the container's top-left corner at the scaled box origin; toInt
            // truncates fractional pixels.
            params.topMargin = (rect.top * scale).toInt()
            params.leftMargin = (rect.left * scale).toInt()
            battleLayer.logger.logWithLevel(
                0,
                "addFillScreenView OID:${battleLayer.oid} l:${params.leftMargin},t:${params.topMargin},w:${params.width},h:${params.height}"
            )
            battleLayer.addView(battleContainer, params)
        }
    }
}
