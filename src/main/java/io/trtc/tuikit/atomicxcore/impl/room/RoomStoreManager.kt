/*
 * Manages the stores tied to one room across its lifecycle: callers run beforeEnterRoom, then
 * afterEnterRoom once the room info is known, and leaveRoom on exit. beforeEnterRoom points device
 * focus at the room and creates or reuses a participant store in storesByRoom, hooking up its
 * observers. It also creates the barrage store in the live-store registry and tells it the live
 * has started. afterEnterRoom hands the room info to the stored participant stores and starts
 * their admin and muted-user queries. leaveRoom drops the room's map, detaches and empties those
 * stores, releases the live stores and resets the device store.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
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
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LanriTorStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveStateListener
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraRegistry
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.RoomEngineLoginManager
import java.util.concurrent.ConcurrentHashMap

/**
 * One shared instance is built lazily through the companion object, and building it starts auto
 * login.
 */
class RoomStoreManager {
    /**
     * The outer key is the room ID. Each inner map, created as a ConcurrentHashMap, maps a store
     * interface's Java class name to its instance, so a room holds at most one store per
     * interface. leaveRoom and afterEnterRoom cast every value here to RoomParticipantStoreImpl.
     */
    val storesByRoom: ConcurrentHashMap<String, MutableMap<String, Any>> = ConcurrentHashMap()

    init {
        // This runs in the constructor, so auto login starts as soon as shared is first touched,
        // before any room call.
        RoomEngineLoginManager.startAutoLogin()
    }

    /**
     * Must run before afterEnterRoom for the same ID, because afterEnterRoom only reads
     * storesByRoom and never creates entries.
     */
    fun beforeEnterRoom(roomID: String) {
        // Focus device store when entering a room
        DeviceStore.shared().setFocus(DeviceFocusOwner.Room)

        // RoomStore is a shared singleton; other room stores are kept per room
        val roomStore: RoomStore = if (RoomStore::class.java.name == RoomStore::class.java.name) {
            RoomStoreImpl.shared
        } else {
            val roomStores: MutableMap<String, Any> = storesByRoom.getOrPut(roomID) { ConcurrentHashMap() }
            roomStores.getOrPut(RoomStore::class.java.name) {
                when (RoomStore::class.java.name) {
                    RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                    else -> throw Exception("type is not supported")
                }
            } as RoomStore
        }
        // The marker check decides whether the resolved store gets the entry log and its three
        // observers; a store that is not a RoomStateMarker is left as it is.
        val roomStoreMarker = roomStore as? RoomStateMarker
        if (roomStoreMarker != null) {
            val participantStore = roomStoreMarker as RoomParticipantStoreImpl
            participantStore.logger.sendLog(0, "beforeEnterRoom roomID: $roomID")
            participantStore.participantState.addObserver(participantStore.participantStateObserver)
            participantStore.roomState.addObserver(participantStore.roomStateObserver)
            participantStore.userState.addObserver(participantStore.userStateObserver)
        }

        val roomParticipantStore: RoomParticipantStore =
            if (RoomParticipantStore::class.java.name == RoomStore::class.java.name) {
                RoomStoreImpl.shared as RoomParticipantStore
            } else {
                // Because both maps use getOrPut, the first call for a room such as "r1" creates
                // its inner map and a RoomParticipantStoreImpl("r1"). A later call for "r1" gets
                // back that same instance.
                val roomStores: MutableMap<String, Any> = storesByRoom.getOrPut(roomID) { ConcurrentHashMap() }
                roomStores.getOrPut(RoomParticipantStore::class.java.name) {
                    when (RoomParticipantStore::class.java.name) {
                        RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                        else -> throw Exception("type is not supported")
                    }
                } as RoomParticipantStore
            }
        val participantStoreMarker = roomParticipantStore as? RoomStateMarker
        if (participantStoreMarker != null) {
            val participantStore = participantStoreMarker as RoomParticipantStoreImpl
            participantStore.logger.sendLog(0, "beforeEnterRoom roomID: $roomID")
            // leaveRoom undoes this registration with removeObserver, using the same three
            // observer fields.
            participantStore.participantState.addObserver(participantStore.participantStateObserver)
            participantStore.roomState.addObserver(participantStore.roomStateObserver)
            participantStore.userState.addObserver(participantStore.userStateObserver)
        }

        // The live-store registry is keyed by the same string, so the room ID serves as the live
        // ID. That is how leaveRoom's releaseStores(roomID) reaches the store created below.
        val evdaTraHolder: EvdaTraRegistry = EvdaTraHolder.getInstance()
        // Device and live list stores are shared singletons; the others are kept per live room
        val barrageStore: BarrageStore = if (BarrageStore::class.java.name == AudioEffectStore::class.java.name) {
            AudioEffectStoreProvider.getInstance() as BarrageStore
        } else if (BarrageStore::class.java.name == BaseBeautyStore::class.java.name) {
            BaseBeautyStoreProvider.getInstance() as BarrageStore
        } else if (BarrageStore::class.java.name == DeviceStore::class.java.name) {
            DeviceStoreHolder.getInstance() as BarrageStore
        } else if (BarrageStore::class.java.name == LiveListStore::class.java.name) {
            LiveListStoreImpl.shared as BarrageStore
        } else {
            // An empty ID is only logged at level 1; the store is still created and kept under
            // that key.
            if (roomID.isEmpty()) {
                evdaTraHolder.logger.log(1, "getStore " + BarrageStore::class.java.name + " liveID is empty")
            }
            val liveStores: MutableMap<String, Any> =
                evdaTraHolder.storesByLiveId.getOrPut(roomID) { ConcurrentHashMap() }
            // The key is BarrageStore's class name, so the when picks BarrageStoreImpl(roomID),
            // and later calls for the same room reuse it. The step after this calls
            // onLiveStarted(roomID) on each call, whether the store is new or reused, but only if
            // the store implements LiveStateListener.
            liveStores.getOrPut(BarrageStore::class.java.name) {
                when (BarrageStore::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                    BattleStore::class.java.name -> BattleStoreImpl(roomID)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                    LanriTorStore::class.java.name -> LanriTorStoreImpl(roomID)
                    GiftStore::class.java.name -> GiftStoreImpl(roomID)
                    LikeStore::class.java.name -> LikeStoreImpl(roomID)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                    else -> throw Exception("type is not supported")
                }
            } as BarrageStore
        }
        (barrageStore as? LiveStateListener)?.onLiveStarted(roomID)
    }

    /**
     * The inner map is removed first, so a later afterEnterRoom for this ID finds nothing and the
     * next beforeEnterRoom builds fresh stores.
     */
    fun leaveRoom(roomID: String) {
        val roomStores: MutableMap<String, Any>? = storesByRoom.remove(roomID)
        if (roomStores != null) {
            // Get RoomParticipantStoreImpl stores and clear
            for (entry in roomStores.entries) {
                // The cast throws if a value is not a RoomParticipantStoreImpl.
                val participantStore = entry.value as RoomParticipantStoreImpl
                // The existing cast above applies to every entry, so any value of another type
                // stops the loop with an exception before the shared cleanup below runs.
                participantStore.logger.sendLog(0, "leaveRoom roomID: $roomID")
                // afterEnterRoom sets roomInfo; clearing it here, along with isInRoom, returns the
                // store to its state before entry.
                participantStore.roomInfo = null
                participantStore.isInRoom = false
                // This detaches the same three observers that beforeEnterRoom attached, so state
                // changes from the old room no longer reach this store.
                participantStore.participantState.removeObserver(participantStore.participantStateObserver)
                participantStore.roomState.removeObserver(participantStore.roomStateObserver)
                participantStore.userState.removeObserver(participantStore.userStateObserver)
                val participantCache = participantStore.participantCache
                participantCache.participantMap.clear()
                participantCache.adminMap.clear()
                participantCache.disabledUserMap.clear()
                participantCache.requestMap.clear()
                // Empty lists are published through the two list states, so anything reading them
                // no longer sees the old room's admins and participants, not just the cleared
                // maps.
                participantCache.adminListState.value = emptyList()
                participantCache.participantListState.value = emptyList()
            }
        }
        // This runs even when no room map existed, so live stores under this ID are released
        // either way.
        EvdaTraHolder.getInstance().releaseStores(roomID)
        // Reset device store when leaving a room
        DeviceStore.shared().reset()
    }

    /**
     * The lookup by roomInfo.roomID creates nothing. If beforeEnterRoom was not called for that
     * ID, or leaveRoom already removed it, the method does nothing.
     */
    fun afterEnterRoom(roomInfo: RoomInfo) {
        val roomStores: MutableMap<String, Any>? = storesByRoom[roomInfo.roomID]
        if (roomStores != null) {
            // Get RoomParticipantStoreImpl stores and query admin and message-disabled user lists
            for (entry in roomStores.entries) {
                val participantStore = entry.value as RoomParticipantStoreImpl
                participantStore.logger.sendLog(
                    0,
                    "afterEnterRoom roomID: " + roomInfo.roomID + ",roomType:" + roomInfo.roomType
                )
                // roomInfo is stored before the queries start; leaveRoom sets it back to null.
                participantStore.roomInfo = roomInfo
                // Both queries go to participantState, the state that beforeEnterRoom attached
                // participantStateObserver to, so they run once per participant store in the
                // room's map.
                participantStore.participantState.query("roomParticipantState.queryAdminList", "")
                participantStore.participantState.query("roomParticipantState.queryMessageDisabledUserList", "")
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy mode synchronizes the first access, so concurrent first callers
         * get one instance and auto login starts once.
         */
        val shared: RoomStoreManager by lazy {
            RoomStoreManager()
        }
    }
}
