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
 * Keeps one store of each live-scoped type per live room, keyed by live ID, and hands out the
 * process-wide device, beauty and audio-effect singletons. Rooms are independent: two live IDs
 * never share a live-scoped store.
 */
internal class EvdaTraRegistry {
    internal companion object {
        /**
         * Lazy, so the registry is built, and auto-login is started, only on the first read of
         * instance.value rather than at class load.
         */
        val instance: Lazy<EvdaTraRegistry> = lazy { EvdaTraRegistry() }
    }

    /**
     * Outer key is the live ID and inner key is the fully qualified interface name, for example
     * the BattleStore name maps to that room's BattleStoreImpl. An inner map exists only after
     * activateStores has run for that ID and is dropped as a whole by releaseStores.
     */
    @JvmField val storesByLiveId = ConcurrentHashMap<String, MutableMap<String, Any>>()
    val logger: TuikitLogger = LogFactory.createLogger("StoreFactory", "file", "AtomicXCore-Live", "StoreFactory")

    /**
     * Runs once per registry, so auto-login starts on first use of the registry and is not
     * restarted by later activations.
     */
    init {
        RoomEngineLoginManager.startAutoLogin()
    }

    /**
     * Creates, or reuses, the nine live-scoped stores for liveID and calls onLiveStarted on each
     * one that implements LiveStateListener. The order is fixed: battle, co-guest, co-host, seat,
     * barrage, gift, like, audience, summary. A store that depends on another having started first
     * relies on this order. Calling it twice for the same ID reuses the existing instances but
     * still delivers onLiveStarted a second time.
     */
    fun activateStores(liveID: String) {
        // The class object doubles as the lookup key, through its name, and as the selector for
        // which constructor to call below.
        val type10 = BattleStore::class.java
        var type1 : BattleStore
        // BattleStore matches none of the four singleton interfaces, so the per-live branch below
        // is the one taken.
        if (BattleStore::class.java.name == AudioEffectStore::class.java.name) type1 = AudioEffectStoreProvider.getInstance() as BattleStore
        else if (BattleStore::class.java.name == BaseBeautyStore::class.java.name) type1 = BaseBeautyStoreProvider.getInstance() as BattleStore
        else if (BattleStore::class.java.name == DeviceStore::class.java.name) type1 = DeviceStoreHolder.getInstance() as BattleStore
        else if (BattleStore::class.java.name == LiveListStore::class.java.name) type1 = LiveListStoreImpl.shared as BattleStore
        else {
            logger.info("getStore ${BattleStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            // Keying by the interface name rather than the implementation name means callers that
            // look up by interface find the same instance.
            val cn = type10.name
            var cs = storesForLive[cn]
            if (cs == null) {
                // Each key must have a branch here. A type without one throws and leaves nothing
                // cached for that key.
                cs = when (type10.name) {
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
                // Stored before onLiveStarted is called, so a store reached again during its own
                // start-up callback is found rather than rebuilt.
                storesForLive[cn] = cs
            }
            // The cached value was put under this interface's name, so the cast matches what the
            // when produced for that key.
            type1 = cs as BattleStore
        }

        // Stores that do not implement LiveStateListener are still cached but get no start
        // notification.
        val i11 = if (type1 is LiveStateListener) type1 else null
        i11?.onLiveStarted(liveID)


        // Same lookup-or-create step for CoGuestStore, in its own slot of the room's map.
        val type20 = CoGuestStore::class.java
        var type2 : CoGuestStore
        if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) type2 = AudioEffectStoreProvider.getInstance() as CoGuestStore
        else if (CoGuestStore::class.java.name == BaseBeautyStore::class.java.name) type2 = BaseBeautyStoreProvider.getInstance() as CoGuestStore
        else if (CoGuestStore::class.java.name == DeviceStore::class.java.name) type2 = DeviceStoreHolder.getInstance() as CoGuestStore
        else if (CoGuestStore::class.java.name == LiveListStore::class.java.name) type2 = LiveListStoreImpl.shared as CoGuestStore
        else {
            logger.info("getStore ${CoGuestStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val cn = type20.name
            var cs = storesForLive[cn]
            if (cs == null) {
                cs = when (type20.name) {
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
                storesForLive[cn] = cs
            }
            type2 = cs as CoGuestStore
        }

        val i12 = if (type2 is LiveStateListener) type2 else null
        i12?.onLiveStarted(liveID)


        // Same lookup-or-create step for LanriTorStore.
        val type30 = LanriTorStore::class.java
        var type3 : LanriTorStore
        if (LanriTorStore::class.java.name == AudioEffectStore::class.java.name) type3 = AudioEffectStoreProvider.getInstance() as LanriTorStore
        else if (LanriTorStore::class.java.name == BaseBeautyStore::class.java.name) type3 = BaseBeautyStoreProvider.getInstance() as LanriTorStore
        else if (LanriTorStore::class.java.name == DeviceStore::class.java.name) type3 = DeviceStoreHolder.getInstance() as LanriTorStore
        else if (LanriTorStore::class.java.name == LiveListStore::class.java.name) type3 = LiveListStoreImpl.shared as LanriTorStore
        else {
            logger.info("getStore ${LanriTorStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val cn = type30.name
            var cs = storesForLive[cn]
            if (cs == null) {
                cs = when (type30.name) {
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
                storesForLive[cn] = cs
            }
            type3 = cs as LanriTorStore
        }

        val i13 = if (type3 is LiveStateListener) type3 else null
        i13?.onLiveStarted(liveID)


        // Same lookup-or-create step for LiveSeatStore.
        val type40 = LiveSeatStore::class.java
        var type4 : LiveSeatStore
        if (LiveSeatStore::class.java.name == AudioEffectStore::class.java.name) type4 = AudioEffectStoreProvider.getInstance() as LiveSeatStore
        else if (LiveSeatStore::class.java.name == BaseBeautyStore::class.java.name) type4 = BaseBeautyStoreProvider.getInstance() as LiveSeatStore
        else if (LiveSeatStore::class.java.name == DeviceStore::class.java.name) type4 = DeviceStoreHolder.getInstance() as LiveSeatStore
        else if (LiveSeatStore::class.java.name == LiveListStore::class.java.name) type4 = LiveListStoreImpl.shared as LiveSeatStore
        else {
            logger.info("getStore ${LiveSeatStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val cn = type40.name
            var cs = storesForLive[cn]
            if (cs == null) {
                cs = when (type40.name) {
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
                storesForLive[cn] = cs
            }
            type4 = cs as LiveSeatStore
        }

        val i14 = if (type4 is LiveStateListener) type4 else null
        i14?.onLiveStarted(liveID)


        // Same lookup-or-create step for BarrageStore.
        val type50 = BarrageStore::class.java
        var type5 : BarrageStore
        if (BarrageStore::class.java.name == AudioEffectStore::class.java.name) type5 = AudioEffectStoreProvider.getInstance() as BarrageStore
        else if (BarrageStore::class.java.name == BaseBeautyStore::class.java.name) type5 = BaseBeautyStoreProvider.getInstance() as BarrageStore
        else if (BarrageStore::class.java.name == DeviceStore::class.java.name) type5 = DeviceStoreHolder.getInstance() as BarrageStore
        else if (BarrageStore::class.java.name == LiveListStore::class.java.name) type5 = LiveListStoreImpl.shared as BarrageStore
        else {
            logger.info("getStore ${BarrageStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val cn = type50.name
            var cs = storesForLive[cn]
            if (cs == null) {
                cs = when (type50.name) {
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
                storesForLive[cn] = cs
            }
            type5 = cs as BarrageStore
        }

        val i15 = if (type5 is LiveStateListener) type5 else null
        i15?.onLiveStarted(liveID)


        // Same lookup-or-create step for GiftStore.
        val type60 = GiftStore::class.java
        var type6 : GiftStore
        if (GiftStore::class.java.name == AudioEffectStore::class.java.name) type6 = AudioEffectStoreProvider.getInstance() as GiftStore
        else if (GiftStore::class.java.name == BaseBeautyStore::class.java.name) type6 = BaseBeautyStoreProvider.getInstance() as GiftStore
        else if (GiftStore::class.java.name == DeviceStore::class.java.name) type6 = DeviceStoreHolder.getInstance() as GiftStore
        else if (GiftStore::class.java.name == LiveListStore::class.java.name) type6 = LiveListStoreImpl.shared as GiftStore
        else {
            logger.info("getStore ${GiftStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val cn = type60.name
            var cs = storesForLive[cn]
            if (cs == null) {
                cs = when (type60.name) {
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
                storesForLive[cn] = cs
            }
            type6 = cs as GiftStore
        }

        val i16 = if (type6 is LiveStateListener) type6 else null
        i16?.onLiveStarted(liveID)


        // Same lookup-or-create step for LikeStore.
        val type70 = LikeStore::class.java
        var type7 : LikeStore
        if (LikeStore::class.java.name == AudioEffectStore::class.java.name) type7 = AudioEffectStoreProvider.getInstance() as LikeStore
        else if (LikeStore::class.java.name == BaseBeautyStore::class.java.name) type7 = BaseBeautyStoreProvider.getInstance() as LikeStore
        else if (LikeStore::class.java.name == DeviceStore::class.java.name) type7 = DeviceStoreHolder.getInstance() as LikeStore
        else if (LikeStore::class.java.name == LiveListStore::class.java.name) type7 = LiveListStoreImpl.shared as LikeStore
        else {
            logger.info("getStore ${LikeStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val cn = type70.name
            var cs = storesForLive[cn]
            if (cs == null) {
                cs = when (type70.name) {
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
                storesForLive[cn] = cs
            }
            type7 = cs as LikeStore
        }

        val i17 = if (type7 is LiveStateListener) type7 else null
        i17?.onLiveStarted(liveID)


        // Same lookup-or-create step for LiveAudienceStore.
        val type80 = LiveAudienceStore::class.java
        var type8 : LiveAudienceStore
        if (LiveAudienceStore::class.java.name == AudioEffectStore::class.java.name) type8 = AudioEffectStoreProvider.getInstance() as LiveAudienceStore
        else if (LiveAudienceStore::class.java.name == BaseBeautyStore::class.java.name) type8 = BaseBeautyStoreProvider.getInstance() as LiveAudienceStore
        else if (LiveAudienceStore::class.java.name == DeviceStore::class.java.name) type8 = DeviceStoreHolder.getInstance() as LiveAudienceStore
        else if (LiveAudienceStore::class.java.name == LiveListStore::class.java.name) type8 = LiveListStoreImpl.shared as LiveAudienceStore
        else {
            logger.info("getStore ${LiveAudienceStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val cn = type80.name
            var cs = storesForLive[cn]
            if (cs == null) {
                cs = when (type80.name) {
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
                storesForLive[cn] = cs
            }
            type8 = cs as LiveAudienceStore
        }

        val i18 = if (type8 is LiveStateListener) type8 else null
        i18?.onLiveStarted(liveID)


        // LiveSummaryStore is created last, after every other live-scoped store has received
        // onLiveStarted.
        val type90 = LiveSummaryStore::class.java
        var type9 : LiveSummaryStore
        if (LiveSummaryStore::class.java.name == AudioEffectStore::class.java.name) type9 = AudioEffectStoreProvider.getInstance() as LiveSummaryStore
        else if (LiveSummaryStore::class.java.name == BaseBeautyStore::class.java.name) type9 = BaseBeautyStoreProvider.getInstance() as LiveSummaryStore
        else if (LiveSummaryStore::class.java.name == DeviceStore::class.java.name) type9 = DeviceStoreHolder.getInstance() as LiveSummaryStore
        else if (LiveSummaryStore::class.java.name == LiveListStore::class.java.name) type9 = LiveListStoreImpl.shared as LiveSummaryStore
        else {
            logger.info("getStore ${LiveSummaryStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut(liveID) { ConcurrentHashMap() }

            val cn = type90.name
            var cs = storesForLive[cn]
            if (cs == null) {
                cs = when (type90.name) {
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
                storesForLive[cn] = cs
            }
            type9 = cs as LiveSummaryStore
        }

        val i19 = if (type9 is LiveStateListener) type9 else null
        i19?.onLiveStarted(liveID)
    }

    /**
     * Ends one live room and then resets the shared device-side singletons. The resets run even
     * when liveID was never activated, so releasing any room clears beauty, audio-effect and
     * device state for the whole process.
     */
    fun releaseStores(liveID: String) {
        // 线程安全的移除操作
        val storesForLive = storesByLiveId.remove(liveID)
        // The room's map is removed before the callbacks run, so a later activateStores for the
        // same ID builds fresh stores instead of reusing ended ones. An unknown ID gives null, so
        // no onLiveEnded calls are made.
        storesForLive?.values?.forEach { store ->
            val i = (store as LiveStateListener)
            i.onLiveEnded(liveID)
        }

        // BaseBeautyStore matches its own name in the second test, so the shared
        // BaseBeautyStoreImpl instance is the one reset.
        val type100 = BaseBeautyStore::class.java
        val type10 : BaseBeautyStore
        if (BaseBeautyStore::class.java.name == AudioEffectStore::class.java.name) type10 = AudioEffectStoreProvider.getInstance() as BaseBeautyStore
        else if (BaseBeautyStore::class.java.name == BaseBeautyStore::class.java.name) type10 = BaseBeautyStoreProvider.getInstance()
        else if (BaseBeautyStore::class.java.name == DeviceStore::class.java.name) type10 = DeviceStoreHolder.getInstance() as BaseBeautyStore
        else if (BaseBeautyStore::class.java.name == LiveListStore::class.java.name) type10 = LiveListStoreImpl.shared as BaseBeautyStore
        else {
            logger.log(1, "getStore ${BaseBeautyStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut("") { ConcurrentHashMap() }

            val cn = type100.name
            var s10 = storesForLive[cn]
            if (s10 == null) {
                s10 = when (type100.name) {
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
                storesForLive[cn] = s10
            }
            type10 = s10 as BaseBeautyStore
        }

        // Resets happen after every live store has had onLiveEnded, in the order beauty, audio
        // effect, device.
        type10.reset()

        val type110 = AudioEffectStore::class.java
        val type11 : AudioEffectStore
        // AudioEffectStore matches itself in the first test, so the shared AudioEffectStoreImpl
        // instance is used.
        if (AudioEffectStore::class.java.name == AudioEffectStore::class.java.name) type11 = AudioEffectStoreProvider.getInstance()
        else if (AudioEffectStore::class.java.name == BaseBeautyStore::class.java.name) type11 = BaseBeautyStoreProvider.getInstance() as AudioEffectStore
        else if (AudioEffectStore::class.java.name == DeviceStore::class.java.name) type11 = DeviceStoreHolder.getInstance() as AudioEffectStore
        else if (AudioEffectStore::class.java.name == LiveListStore::class.java.name) type11 = LiveListStoreImpl.shared as AudioEffectStore
        else {
            logger.log(1, "getStore ${AudioEffectStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut("") { ConcurrentHashMap() }

            val cn = type110.name
            var s11 = storesForLive[cn]
            if (s11 == null) {
                s11 = when (type110.name) {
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
                storesForLive[cn] = s11
            }
            type11 = s11 as AudioEffectStore
        }

        type11.reset()

        val type120 = DeviceStore::class.java
        val type12 : DeviceStore
        // DeviceStore matches itself in the third test, so the shared DeviceStoreImpl instance is
        // reset.
        if (DeviceStore::class.java.name == AudioEffectStore::class.java.name) type12 = AudioEffectStoreProvider.getInstance() as DeviceStore
        else if (DeviceStore::class.java.name == BaseBeautyStore::class.java.name) type12 = BaseBeautyStoreProvider.getInstance() as DeviceStore
        else if (DeviceStore::class.java.name == DeviceStore::class.java.name) type12 = DeviceStoreHolder.getInstance()
        else if (DeviceStore::class.java.name == LiveListStore::class.java.name) type12 = LiveListStoreImpl.shared as DeviceStore
        else {
            logger.log(1, "getStore ${DeviceStore::class.java.name} liveID is empty")
            // 线程安全的 getOrPut 模式
            val storesForLive = storesByLiveId.getOrPut("") { ConcurrentHashMap() }

            val cn = type120.name
            var s12 = storesForLive[cn]
            if (s12 == null) {
                s12 = when (type120.name) {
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
                storesForLive[cn] = s12
            }
            type12 = s12 as DeviceStore
        }

        type12.reset()
    }
}
