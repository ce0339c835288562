/*
 * Connects room-engine, live-connection and live-battle events, plus a guest listener on one live
 * room's CoGuestStore, to view-level observers held by weak reference. attachObservers registers
 * four forwarder fields on the shared TUIRoomEngineImpl, on its connection and battle managers and
 * on the room's CoGuestStore, and each forwarder is built with this holder. detachObservers
 * removes those same instances, so it must be called with the same liveId that attachObservers
 * used. The two forEach methods walk the copy-on-write observer lists, call back each observer
 * that is still reachable and prune the ones that have been garbage-collected.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
import io.trtc.tuikit.atomicxcore.api.barrage.ClassTagBuilder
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
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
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
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraAccessor
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps one instance of each forwarder for its whole life, which lets detachObservers remove
 * exactly the objects that attachObservers added.
 */
class LiveCoreViewImplObserverDeprecated {
    val logger = LogFactory.createLogger("LiveCoreViewImplObserverDeprecated", "file", "AtomicXCore-Live", "LiveCoreViewImplObserverDeprecated")
    /**
     * Taken once at construction, and the class does not override hashCode, so this is the
     * object's identity hash.
     */
    val instanceId: Int = hashCode()
    var weakRef: WeakReference<Any> = WeakReference<Any>(null)
    /**
     * Observers are held weakly, so registering here does not keep a view alive. Cleared entries
     * stay in the list until the next forEachConnectionObserver pass removes them. Copy-on-write
     * iteration works on a snapshot, so adding or removing during dispatch does not throw.
     */
    val connectionObservers = CopyOnWriteArrayList<WeakReference<LiveCoreViewDefine.ConnectionObserver>>()
    /**
     * Uses the same weak, copy-on-write scheme as connectionObservers, and forEachBattleObserver
     * prunes it.
     */
    val battleObservers = CopyOnWriteArrayList<WeakReference<LiveCoreViewDefine.BattleObserver>>()
    /**
     * Each forwarder gets a reference back to this holder and is created once, so the add and
     * remove calls always pass the identical object.
     */
    val guestListener = GuestEventForwarder(this)
    val engineObserver = RoomEventForwarder(this)
    val connectionManagerObserver = ConnectionEventForwarder(this)
    val battleManagerObserver = BattleEventForwarder(this)

    @Throws(Exception::class)
    fun attachObservers(liveId: String) {
        val engine = TUIRoomEngineImpl.sharedInstance()
        engine.addObserver(engineObserver)
        val liveConnection = engine.getLiveConnectionManager()
        liveConnection.addObserver(connectionManagerObserver)
        val liveBattle = engine.getLiveBattleManager()
        liveBattle.addObserver(battleManagerObserver)
        // Resolve the CoGuestStore of this live room, creating it on first use
        val registry = EvdaTraHolder.getInstance()
        // Each branch compares CoGuestStore's class name with that of a different store type.
        // These are distinct classes, so the lookup goes on to the per-live registry in the else
        // branch.
        val guestStore: CoGuestStore = if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) {
            AudioEffectStoreProvider.getInstance() as CoGuestStore
        } else if (CoGuestStore::class.java.name == BaseBeautyStore::class.java.name) {
            BaseBeautyStoreProvider.getInstance() as CoGuestStore
        } else if (CoGuestStore::class.java.name == DeviceStore::class.java.name) {
            DeviceStoreHolder.getInstance() as CoGuestStore
        } else if (CoGuestStore::class.java.name == LiveListStore::class.java.name) {
            EvdaTraAccessor.getStore() as CoGuestStore
        } else {
            val storeClass = CoGuestStore::class.java
            val registryLogger = registry.logger
            registryLogger.log(1, ClassTagBuilder.buildClassTag(storeClass, StringBuilder("getStore "), " liveID is empty", registryLogger, "message"))
            // Gets the store map for this liveId, inserting an empty ConcurrentHashMap on first
            // use so later attach and detach calls for the same liveId share it.
            val liveStores = registry.storesByLiveId.getOrPut(liveId) { ConcurrentHashMap<String, Any>() }
            // attachObservers and detachObservers derive the key with the same call, so both reach
            // the same entry of liveStores.
            val storeKey = ClassNameResolver.resolveClassName(liveStores, CoGuestStore::class.java, "getName(...)")
            var store = liveStores[storeKey]
            // Creates the store lazily. On the first lookup for a liveId, the when on the class
            // name selects CoGuestStoreImpl(liveId), and the result is cached so later lookups
            // return that same object.
            if (store == null) {
                store = when (CoGuestStore::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(liveId)
                    BattleStore::class.java.name -> BattleStoreImpl(liveId)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(liveId)
                    LanriTorStore::class.java.name -> LanriTorStoreImpl(liveId)
                    GiftStore::class.java.name -> GiftStoreImpl(liveId)
                    LikeStore::class.java.name -> LikeStoreImpl(liveId)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveId)
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveId)
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveId)
                    else -> throw Exception("type is not supported")
                }
                liveStores[storeKey] = store
            }
            store as CoGuestStore
        }
        // detachObservers removes this same guestListener field from the store it resolves in the
        // same way.
        guestStore.addGuestListener(guestListener)
    }

    /**
     * Reverses attachObservers using the same forwarder fields. Because the lookup uses getOrPut
     * and lazy creation, calling it for a liveId that was never attached creates an empty map and
     * a fresh CoGuestStoreImpl just to remove the listener from it.
     */
    fun detachObservers(liveId: String) {
        val engine = TUIRoomEngineImpl.sharedInstance()
        engine.removeObserver(engineObserver)
        val liveConnection = engine.getLiveConnectionManager()
        liveConnection.removeObserver(connectionManagerObserver)
        val liveBattle = engine.getLiveBattleManager()
        liveBattle.removeObserver(battleManagerObserver)
        // Resolve the CoGuestStore of this live room, creating it on first use
        val registry = EvdaTraHolder.getInstance()
        // This resolution must stay identical to the one in attachObservers, so the listener is
        // removed from the same store it was added to.
        val guestStore: CoGuestStore = if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) {
            AudioEffectStoreProvider.getInstance() as CoGuestStore
        } else if (CoGuestStore::class.java.name == BaseBeautyStore::class.java.name) {
            BaseBeautyStoreProvider.getInstance() as CoGuestStore
        } else if (CoGuestStore::class.java.name == DeviceStore::class.java.name) {
            DeviceStoreHolder.getInstance() as CoGuestStore
        } else if (CoGuestStore::class.java.name == LiveListStore::class.java.name) {
            EvdaTraAccessor.getStore() as CoGuestStore
        } else {
            val storeClass = CoGuestStore::class.java
            val registryLogger = registry.logger
            registryLogger.log(1, ClassTagBuilder.buildClassTag(storeClass, StringBuilder("getStore "), " liveID is empty", registryLogger, "message"))
            val liveStores = registry.storesByLiveId.getOrPut(liveId) { ConcurrentHashMap<String, Any>() }
            val storeKey = ClassNameResolver.resolveClassName(liveStores, CoGuestStore::class.java, "getName(...)")
            var store = liveStores[storeKey]
            if (store == null) {
                store = when (CoGuestStore::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(liveId)
                    BattleStore::class.java.name -> BattleStoreImpl(liveId)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(liveId)
                    LanriTorStore::class.java.name -> LanriTorStoreImpl(liveId)
                    GiftStore::class.java.name -> GiftStoreImpl(liveId)
                    LikeStore::class.java.name -> LikeStoreImpl(liveId)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveId)
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveId)
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveId)
                    else -> throw Exception("type is not supported")
                }
                liveStores[storeKey] = store
            }
            store as CoGuestStore
        }
        guestStore.removeGuestListener(guestListener)
    }

    /**
     * Calls callback synchronously for each observer that is still reachable, then prunes cleared
     * references. For example, entries [a, cleared, b] call back a and b, and the list shrinks
     * from 3 to 2. removeAll matches WeakReference objects by identity, so references added during
     * the walk are kept.
     */
    fun forEachConnectionObserver(callback: ConnectionObserverCallback) {
        val staleObservers = mutableListOf<WeakReference<LiveCoreViewDefine.ConnectionObserver>>()
        connectionObservers.forEach { ref ->
            val observer = ref.get()
            if (observer == null) {
                staleObservers.add(ref)
            } else {
                // If a callback throws, the loop stops, and the stale references collected so far
                // are not removed on this pass.
                callback.call(observer)
            }

        }
        connectionObservers.removeAll(staleObservers)
    }

    /**
     * Battle counterpart of forEachConnectionObserver, with the same snapshot walk, identity-based
     * pruning and behaviour when a callback throws.
     */
    fun forEachBattleObserver(callback: BattleObserverCallback) {
        val staleObservers = mutableListOf<WeakReference<LiveCoreViewDefine.BattleObserver>>()
        battleObservers.forEach { ref ->
            val observer = ref.get()
            if (observer == null) {
                staleObservers.add(ref)
            } else {
                callback.call(observer)
            }
        }
        battleObservers.removeAll(staleObservers)
    }

}
