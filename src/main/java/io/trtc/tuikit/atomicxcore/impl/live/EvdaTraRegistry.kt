/*
 * Keeps one cache of live-room stores per live ID and sends them start and end notices.
 * activateStores goes through nine store interfaces in a fixed order. For each one it takes the
 * store from storesByLiveId or builds the matching Impl with the live ID, then calls onLiveStarted
 * if the store implements LiveStateListener. releaseStores removes the live ID's whole cache entry
 * and calls onLiveEnded on every store it held. It then resets the process-wide beauty,
 * audio-effect and device stores, which come from their own providers rather than from the cache.
 * Callers reach the registry through the lazy companion instance, and building it starts automatic
 * room-engine login.
 */
package io.trtc.tuikit.atomicxcore.impl.live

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
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import java.util.concurrent.ConcurrentHashMap

/**
 * Registry shared by activateStores and releaseStores. All per-live state is in storesByLiveId, so
 * both methods must use the same live ID to act on the same set of stores.
 */
internal class EvdaTraRegistry {
    internal companion object {
        /**
         * Kotlin's lazy uses synchronized mode by default. Concurrent first reads of
         * instance.value therefore build a single registry, and the init block runs at that first
         * read, not when the class loads.
         */
        val instance: Lazy<EvdaTraRegistry> = lazy { EvdaTraRegistry() }
    }

    @JvmField val storesByLiveId = ConcurrentHashMap<String, MutableMap<String, Any>>()
    /**
     * Used by both methods for the getStore trace lines.
     */
    val logger: TuikitLogger = LogFactory.createLogger("StoreFactory", "file", "AtomicXCore-Live", "StoreFactory")

    init {
        // Starts automatic login when the registry is built, so through the lazy instance it runs
        // once per process and before any store is activated.
        RoomEngineLoginManager.startAutoLogin()
    }

    /**
     * For every live ID, stores are created lazily and kept until releaseStores. A repeat call
     * with the same ID reuses the cached objects but calls onLiveStarted on each listener again.
     * Each store is notified before the next one is fetched, so on the first call BattleStore
     * hears onLiveStarted while the CoGuestStore for that ID does not exist yet.
     */
    fun activateStores(liveID: String) {
        // Only the class's name is used, as the cache key and as the when subject.
        val battleStoreClass = BattleStore::class.java
        var battleStore : BattleStore
        // BattleStore's name differs from AudioEffectStore, BaseBeautyStore, DeviceStore and
        // LiveListStore, so all four tests fail and the else branch uses the per-live cache. These
        // tests pick a shared provider instance only when the requested type is one of those four.
        if (BattleStore::class.java.name == AudioEffectStore::class.java.name) battleStore = AudioEffectStoreProvider.getInstance() as BattleStore
        else if (BattleStore::class.java.name == BaseBeautyStore::class.java.name) battleStore = BaseBeautyStoreProvider.getInstance() as BattleStore
        else if (BattleStore::class.java.name == DeviceStore::class.java.name) battleStore = DeviceStoreHolder.getInstance() as BattleStore
        else if (BattleStore::class.java.name == LiveListStore::class.java.name) battleStore = LiveListStoreImpl.shared as BattleStore
        else {
            // Logged on every call, whether the lookup hits the cache or not.
            logger.info("getStore ${BattleStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            // Keyed by the interface name, not the Impl name. A lookup for BattleStore therefore
            // finds the object stored after BattleStoreImpl was built.
            val storeKey = battleStoreClass.name
            var cachedStore = storesForLive[storeKey]
            // A miss means this live ID has no store of this type yet. This happens on the first
            // activation, or on the first activation after releaseStores removed the entry.
            if (cachedStore == null) {
                // Maps the requested interface name to its Impl class and passes this liveID to
                // it. Any name outside the nine branches throws, but every type this method asks
                // for has a branch.
                cachedStore = when (battleStoreClass.name) {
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
                // Saving the new instance lets later activateStores calls reuse it and lets
                // releaseStores find it for onLiveEnded.
                storesForLive[storeKey] = cachedStore
            }
            // This cast depends on the object under this key implementing BattleStore, which holds
            // as long as each when branch builds the Impl for its own interface.
            battleStore = cachedStore as BattleStore
        }

        // A safe cast: a store that does not implement LiveStateListener gets no start notice, and
        // nothing is thrown.
        val battleStateListener = if (battleStore is LiveStateListener) battleStore else null
        battleStateListener?.onLiveStarted(liveID)


        // Same steps for CoGuestStore. Its cache entry is added to the same inner map that the
        // BattleStore step created or found.
        val coGuestStoreClass = CoGuestStore::class.java
        var coGuestStore : CoGuestStore
        // None of the four global names equals CoGuestStore's name, so control reaches the cache
        // branch.
        if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) coGuestStore = AudioEffectStoreProvider.getInstance() as CoGuestStore
        else if (CoGuestStore::class.java.name == BaseBeautyStore::class.java.name) coGuestStore = BaseBeautyStoreProvider.getInstance() as CoGuestStore
        else if (CoGuestStore::class.java.name == DeviceStore::class.java.name) coGuestStore = DeviceStoreHolder.getInstance() as CoGuestStore
        else if (CoGuestStore::class.java.name == LiveListStore::class.java.name) coGuestStore = LiveListStoreImpl.shared as CoGuestStore
        else {
            logger.info("getStore ${CoGuestStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            // The key is CoGuestStore's interface name, so this entry sits alongside the
            // BattleStore entry for the same live ID.
            val storeKey = coGuestStoreClass.name
            var cachedStore = storesForLive[storeKey]
            if (cachedStore == null) {
                cachedStore = when (coGuestStoreClass.name) {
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
                storesForLive[storeKey] = cachedStore
            }
            coGuestStore = cachedStore as CoGuestStore
        }

        // This runs after BattleStore has been notified, following the fixed order of the steps.
        val coGuestStateListener = if (coGuestStore is LiveStateListener) coGuestStore else null
        coGuestStateListener?.onLiveStarted(liveID)


        // Same lookup-or-create step for LanriTorStore.
        val lanriTorStoreClass = LanriTorStore::class.java
        var lanriTorStore : LanriTorStore
        // LanriTorStore matches none of the four global types either, so it is cached per live ID
        // like the others.
        if (LanriTorStore::class.java.name == AudioEffectStore::class.java.name) lanriTorStore = AudioEffectStoreProvider.getInstance() as LanriTorStore
        else if (LanriTorStore::class.java.name == BaseBeautyStore::class.java.name) lanriTorStore = BaseBeautyStoreProvider.getInstance() as LanriTorStore
        else if (LanriTorStore::class.java.name == DeviceStore::class.java.name) lanriTorStore = DeviceStoreHolder.getInstance() as LanriTorStore
        else if (LanriTorStore::class.java.name == LiveListStore::class.java.name) lanriTorStore = LiveListStoreImpl.shared as LanriTorStore
        else {
            logger.info("getStore ${LanriTorStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val storeKey = lanriTorStoreClass.name
            var cachedStore = storesForLive[storeKey]
            if (cachedStore == null) {
                cachedStore = when (lanriTorStoreClass.name) {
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
                storesForLive[storeKey] = cachedStore
            }
            lanriTorStore = cachedStore as LanriTorStore
        }

        // Called only when the cached object implements LiveStateListener.
        val lanriTorStateListener = if (lanriTorStore is LiveStateListener) lanriTorStore else null
        lanriTorStateListener?.onLiveStarted(liveID)


        // Step four of nine: LiveSeatStore, fetched or built for this live ID.
        val liveSeatStoreClass = LiveSeatStore::class.java
        var liveSeatStore : LiveSeatStore
        // The name tests fail for LiveSeatStore, so it never comes from a shared provider.
        if (LiveSeatStore::class.java.name == AudioEffectStore::class.java.name) liveSeatStore = AudioEffectStoreProvider.getInstance() as LiveSeatStore
        else if (LiveSeatStore::class.java.name == BaseBeautyStore::class.java.name) liveSeatStore = BaseBeautyStoreProvider.getInstance() as LiveSeatStore
        else if (LiveSeatStore::class.java.name == DeviceStore::class.java.name) liveSeatStore = DeviceStoreHolder.getInstance() as LiveSeatStore
        else if (LiveSeatStore::class.java.name == LiveListStore::class.java.name) liveSeatStore = LiveListStoreImpl.shared as LiveSeatStore
        else {
            logger.info("getStore ${LiveSeatStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val storeKey = liveSeatStoreClass.name
            var cachedStore = storesForLive[storeKey]
            // A cache hit skips building a new object. On a repeat activation the existing seat
            // store is notified again instead of being replaced.
            if (cachedStore == null) {
                cachedStore = when (liveSeatStoreClass.name) {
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
                storesForLive[storeKey] = cachedStore
            }
            liveSeatStore = cachedStore as LiveSeatStore
        }

        // The seat store is notified before BarrageStore, GiftStore, LikeStore, LiveAudienceStore
        // and LiveSummaryStore are fetched.
        val liveSeatStateListener = if (liveSeatStore is LiveStateListener) liveSeatStore else null
        liveSeatStateListener?.onLiveStarted(liveID)


        // BarrageStore follows the same per-live path. BarrageStoreImpl comes from the barrage
        // package, but it is cached here like the live-package Impls.
        val barrageStoreClass = BarrageStore::class.java
        var barrageStore : BarrageStore
        // The barrage type is not one of the global store names, so these four tests all fail.
        if (BarrageStore::class.java.name == AudioEffectStore::class.java.name) barrageStore = AudioEffectStoreProvider.getInstance() as BarrageStore
        else if (BarrageStore::class.java.name == BaseBeautyStore::class.java.name) barrageStore = BaseBeautyStoreProvider.getInstance() as BarrageStore
        else if (BarrageStore::class.java.name == DeviceStore::class.java.name) barrageStore = DeviceStoreHolder.getInstance() as BarrageStore
        else if (BarrageStore::class.java.name == LiveListStore::class.java.name) barrageStore = LiveListStoreImpl.shared as BarrageStore
        else {
            logger.info("getStore ${BarrageStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val storeKey = barrageStoreClass.name
            var cachedStore = storesForLive[storeKey]
            if (cachedStore == null) {
                cachedStore = when (barrageStoreClass.name) {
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
                storesForLive[storeKey] = cachedStore
            }
            barrageStore = cachedStore as BarrageStore
        }

        // Same optional notice as the other stores, using the safe cast.
        val barrageStateListener = if (barrageStore is LiveStateListener) barrageStore else null
        barrageStateListener?.onLiveStarted(liveID)


        // GiftStore is fetched or built next, keyed by its interface name under this live ID.
        val giftStoreClass = GiftStore::class.java
        var giftStore : GiftStore
        // GiftStore's name matches none of the global types, so control reaches the cache branch.
        if (GiftStore::class.java.name == AudioEffectStore::class.java.name) giftStore = AudioEffectStoreProvider.getInstance() as GiftStore
        else if (GiftStore::class.java.name == BaseBeautyStore::class.java.name) giftStore = BaseBeautyStoreProvider.getInstance() as GiftStore
        else if (GiftStore::class.java.name == DeviceStore::class.java.name) giftStore = DeviceStoreHolder.getInstance() as GiftStore
        else if (GiftStore::class.java.name == LiveListStore::class.java.name) giftStore = LiveListStoreImpl.shared as GiftStore
        else {
            logger.info("getStore ${GiftStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val storeKey = giftStoreClass.name
            var cachedStore = storesForLive[storeKey]
            if (cachedStore == null) {
                cachedStore = when (giftStoreClass.name) {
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
                storesForLive[storeKey] = cachedStore
            }
            giftStore = cachedStore as GiftStore
        }

        // Only a gift store that implements LiveStateListener is notified.
        val giftStateListener = if (giftStore is LiveStateListener) giftStore else null
        giftStateListener?.onLiveStarted(liveID)


        // LikeStore step, the seventh of nine.
        val likeStoreClass = LikeStore::class.java
        var likeStore : LikeStore
        if (LikeStore::class.java.name == AudioEffectStore::class.java.name) likeStore = AudioEffectStoreProvider.getInstance() as LikeStore
        else if (LikeStore::class.java.name == BaseBeautyStore::class.java.name) likeStore = BaseBeautyStoreProvider.getInstance() as LikeStore
        else if (LikeStore::class.java.name == DeviceStore::class.java.name) likeStore = DeviceStoreHolder.getInstance() as LikeStore
        else if (LikeStore::class.java.name == LiveListStore::class.java.name) likeStore = LiveListStoreImpl.shared as LikeStore
        else {
            logger.info("getStore ${LikeStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val storeKey = likeStoreClass.name
            var cachedStore = storesForLive[storeKey]
            if (cachedStore == null) {
                cachedStore = when (likeStoreClass.name) {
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
                storesForLive[storeKey] = cachedStore
            }
            likeStore = cachedStore as LikeStore
        }

        // The like store is notified before the audience and summary stores exist on a first
        // activation.
        val likeStateListener = if (likeStore is LiveStateListener) likeStore else null
        likeStateListener?.onLiveStarted(liveID)


        // LiveAudienceStore step, the same lookup-or-create as above.
        val liveAudienceStoreClass = LiveAudienceStore::class.java
        var liveAudienceStore : LiveAudienceStore
        if (LiveAudienceStore::class.java.name == AudioEffectStore::class.java.name) liveAudienceStore = AudioEffectStoreProvider.getInstance() as LiveAudienceStore
        else if (LiveAudienceStore::class.java.name == BaseBeautyStore::class.java.name) liveAudienceStore = BaseBeautyStoreProvider.getInstance() as LiveAudienceStore
        else if (LiveAudienceStore::class.java.name == DeviceStore::class.java.name) liveAudienceStore = DeviceStoreHolder.getInstance() as LiveAudienceStore
        else if (LiveAudienceStore::class.java.name == LiveListStore::class.java.name) liveAudienceStore = LiveListStoreImpl.shared as LiveAudienceStore
        else {
            logger.info("getStore ${LiveAudienceStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val storeKey = liveAudienceStoreClass.name
            var cachedStore = storesForLive[storeKey]
            if (cachedStore == null) {
                cachedStore = when (liveAudienceStoreClass.name) {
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
                storesForLive[storeKey] = cachedStore
            }
            liveAudienceStore = cachedStore as LiveAudienceStore
        }

        // The audience store gets its start notice here, before the summary store is handled.
        val liveAudienceStateListener = if (liveAudienceStore is LiveStateListener) liveAudienceStore else null
        liveAudienceStateListener?.onLiveStarted(liveID)


        // LiveSummaryStore is last. After this step the inner map for liveID holds all nine
        // entries.
        val liveSummaryStoreClass = LiveSummaryStore::class.java
        var liveSummaryStore : LiveSummaryStore
        if (LiveSummaryStore::class.java.name == AudioEffectStore::class.java.name) liveSummaryStore = AudioEffectStoreProvider.getInstance() as LiveSummaryStore
        else if (LiveSummaryStore::class.java.name == BaseBeautyStore::class.java.name) liveSummaryStore = BaseBeautyStoreProvider.getInstance() as LiveSummaryStore
        else if (LiveSummaryStore::class.java.name == DeviceStore::class.java.name) liveSummaryStore = DeviceStoreHolder.getInstance() as LiveSummaryStore
        else if (LiveSummaryStore::class.java.name == LiveListStore::class.java.name) liveSummaryStore = LiveListStoreImpl.shared as LiveSummaryStore
        else {
            logger.info("getStore ${LiveSummaryStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val storeKey = liveSummaryStoreClass.name
            var cachedStore = storesForLive[storeKey]
            if (cachedStore == null) {
                cachedStore = when (liveSummaryStoreClass.name) {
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
                storesForLive[storeKey] = cachedStore
            }
            liveSummaryStore = cachedStore as LiveSummaryStore
        }

        // The last start notice of the call. The method ends here, with every store for the live
        // ID in the cache.
        val liveSummaryStateListener = if (liveSummaryStore is LiveStateListener) liveSummaryStore else null
        liveSummaryStateListener?.onLiveStarted(liveID)
    }

    /**
     * Ends one live ID and then resets the process-wide device-side stores. The resets run even
     * when liveID was never activated. For example, releaseStores for an unknown ID finds no entry
     * and sends no onLiveEnded, but beauty, audio effect and device are still reset.
     */
    fun releaseStores(liveID: String) {
        // 线程安全的移除操作
        val storesForLive = storesByLiveId.remove(liveID)
        // remove returns the entry and detaches it in one step, or returns null if the ID is
        // absent, so a second release of the same ID skips this loop. Each value is cast hard to
        // LiveStateListener. A stored object that does not implement it throws ClassCastException,
        // which stops the loop and skips the resets below.
        storesForLive?.values?.forEach { store ->
            val listener = (store as LiveStateListener)
            // storesByLiveId no longer holds this live ID at this point, so an activateStores call
            // for the same ID would build fresh instances.
            listener.onLiveEnded(liveID)
        }

        // BaseBeautyStore is not kept per live, so it is taken from its provider rather than from
        // storesByLiveId.
        val baseBeautyStoreClass = BaseBeautyStore::class.java
        val baseBeautyStore : BaseBeautyStore
        // The second test compares BaseBeautyStore's name with itself and holds. The instance
        // therefore comes from BaseBeautyStoreProvider and needs no cast.
        if (BaseBeautyStore::class.java.name == AudioEffectStore::class.java.name) baseBeautyStore = AudioEffectStoreProvider.getInstance() as BaseBeautyStore
        else if (BaseBeautyStore::class.java.name == BaseBeautyStore::class.java.name) baseBeautyStore = BaseBeautyStoreProvider.getInstance()
        else if (BaseBeautyStore::class.java.name == DeviceStore::class.java.name) baseBeautyStore = DeviceStoreHolder.getInstance() as BaseBeautyStore
        else if (BaseBeautyStore::class.java.name == LiveListStore::class.java.name) baseBeautyStore = LiveListStoreImpl.shared as BaseBeautyStore
        else {
            logger.log(1, "getStore ${BaseBeautyStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut("") { ConcurrentHashMap() }

            val storeKey = baseBeautyStoreClass.name
            var cachedStore = storesForLive[storeKey]
            if (cachedStore == null) {
                cachedStore = when (baseBeautyStoreClass.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl("")
                    BattleStore::class.java.name -> BattleStoreImpl("")
                    CoGuestStore::class.java.name -> CoGuestStoreImpl("")
                    LanriTorStore::class.java.name -> LanriTorStoreImpl("")
                    GiftStore::class.java.name -> GiftStoreImpl("")
                    LikeStore::class.java.name -> LikeStoreImpl("")
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl("")
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl("")
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl("")
                    else -> throw Exception("type is not supported")
                }
                storesForLive[storeKey] = cachedStore
            }
            baseBeautyStore = cachedStore as BaseBeautyStore
        }

        // Runs on the shared beauty instance whatever liveID was passed. It comes first of the
        // three resets.
        baseBeautyStore.reset()

        // Same lookup shape for AudioEffectStore.
        val audioEffectStoreClass = AudioEffectStore::class.java
        val audioEffectStore : AudioEffectStore
        // The first test compares AudioEffectStore's name with itself, so the provider's shared
        // instance is used and the later tests are not evaluated.
        if (AudioEffectStore::class.java.name == AudioEffectStore::class.java.name) audioEffectStore = AudioEffectStoreProvider.getInstance()
        else if (AudioEffectStore::class.java.name == BaseBeautyStore::class.java.name) audioEffectStore = BaseBeautyStoreProvider.getInstance() as AudioEffectStore
        else if (AudioEffectStore::class.java.name == DeviceStore::class.java.name) audioEffectStore = DeviceStoreHolder.getInstance() as AudioEffectStore
        else if (AudioEffectStore::class.java.name == LiveListStore::class.java.name) audioEffectStore = LiveListStoreImpl.shared as AudioEffectStore
        else {
            logger.log(1, "getStore ${AudioEffectStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut("") { ConcurrentHashMap() }

            val storeKey = audioEffectStoreClass.name
            var cachedStore = storesForLive[storeKey]
            if (cachedStore == null) {
                cachedStore = when (audioEffectStoreClass.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl("")
                    BattleStore::class.java.name -> BattleStoreImpl("")
                    CoGuestStore::class.java.name -> CoGuestStoreImpl("")
                    LanriTorStore::class.java.name -> LanriTorStoreImpl("")
                    GiftStore::class.java.name -> GiftStoreImpl("")
                    LikeStore::class.java.name -> LikeStoreImpl("")
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl("")
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl("")
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl("")
                    else -> throw Exception("type is not supported")
                }
                storesForLive[storeKey] = cachedStore
            }
            audioEffectStore = cachedStore as AudioEffectStore
        }

        // The audio-effect reset runs after the beauty reset and before the device reset.
        audioEffectStore.reset()

        // DeviceStore is the last global store handled on release.
        val deviceStoreClass = DeviceStore::class.java
        val deviceStore : DeviceStore
        if (DeviceStore::class.java.name == AudioEffectStore::class.java.name) deviceStore = AudioEffectStoreProvider.getInstance() as DeviceStore
        else if (DeviceStore::class.java.name == BaseBeautyStore::class.java.name) deviceStore = BaseBeautyStoreProvider.getInstance() as DeviceStore
        else if (DeviceStore::class.java.name == DeviceStore::class.java.name) deviceStore = DeviceStoreHolder.getInstance()
        else if (DeviceStore::class.java.name == LiveListStore::class.java.name) deviceStore = LiveListStoreImpl.shared as DeviceStore
        else {
            logger.log(1, "getStore ${DeviceStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut("") { ConcurrentHashMap() }

            val storeKey = deviceStoreClass.name
            var cachedStore = storesForLive[storeKey]
            if (cachedStore == null) {
                cachedStore = when (deviceStoreClass.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl("")
                    BattleStore::class.java.name -> BattleStoreImpl("")
                    CoGuestStore::class.java.name -> CoGuestStoreImpl("")
                    LanriTorStore::class.java.name -> LanriTorStoreImpl("")
                    GiftStore::class.java.name -> GiftStoreImpl("")
                    LikeStore::class.java.name -> LikeStoreImpl("")
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl("")
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl("")
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl("")
                    else -> throw Exception("type is not supported")
                }
                storesForLive[storeKey] = cachedStore
            }
            deviceStore = cachedStore as DeviceStore
        }

        // The device store is reset last. Nothing is removed from storesByLiveId for the three
        // global stores, because they were never stored there under liveID.
        deviceStore.reset()
    }
}
