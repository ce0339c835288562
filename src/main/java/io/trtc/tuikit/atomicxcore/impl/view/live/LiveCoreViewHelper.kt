/*
 * Adds create and join entry points to LiveCoreViewDeprecated, plus a dispatcher for JSON
 * experimental commands. Both entry points follow the same order. They store the room ID on the
 * view, point coreStateProvider at it and start a main-thread coroutine that observes its state.
 * They then resolve a store through the same class-name lookup, notify callbackHandler of the new
 * ID, and only then ask the store to create or join. callExperimentalApi handles two commands
 * itself and hands every other string to TUIRoomEngine.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import android.util.Log
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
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
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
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
import io.trtc.tuikit.atomicxcore.impl.live.LiveInfoConverter
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

@Throws(Exception::class)
fun LiveCoreViewDeprecated.createLive(
    liveInfo: TUILiveListManager.LiveInfo,
    callback: TUILiveListManager.LiveInfoCallback
) {
    liveID = liveInfo.roomId
    val stateProvider = coreStateProvider
    // Copied into a local so the coroutine below observes the ID as it was at launch, even if
    // liveID is reassigned by a later call.
    val liveId = liveID
    stateProvider.liveId = liveId
    // Launched on Dispatchers.Main, so observeLiveState runs on the Android main thread; the
    // returned Job is kept on stateProvider and replaces the reference it held before.
    stateProvider.job = CoroutineScope(Dispatchers.Main).launch {
        stateProvider.observeLiveState(liveId)
    }
    val storeHolder = EvdaTraHolder.getInstance()
    // The lookup below compares class names as strings. LiveListStore's name differs from
    // AudioEffectStore, BaseBeautyStore and DeviceStore but equals itself, so the fourth branch is
    // taken and store resolves to LiveListStoreImpl.shared.
    val storeLiveId = liveID
    // Global stores are shared singletons; other stores are created once per live ID.
    val store: LiveListStore = if (LiveListStore::class.java.name == AudioEffectStore::class.java.name) {
        AudioEffectStoreProvider.getInstance() as LiveListStore
    } else if (LiveListStore::class.java.name == BaseBeautyStore::class.java.name) {
        BaseBeautyStoreProvider.getInstance() as LiveListStore
    } else if (LiveListStore::class.java.name == DeviceStore::class.java.name) {
        DeviceStoreHolder.getInstance() as LiveListStore
    } else if (LiveListStore::class.java.name == LiveListStore::class.java.name) {
        LiveListStoreImpl.shared as LiveListStore
    } else {
        storeHolder.logger.log(1, "getStore " + LiveListStore::class.java.name + " liveID is empty")
        // The outer map is keyed by live ID and the inner map by interface class name; getOrPut at
        // both levels makes a repeated lookup with the same ID return the stored instance instead
        // of building another.
        val liveStores = storeHolder.storesByLiveId.getOrPut(storeLiveId) { ConcurrentHashMap() }
        liveStores.getOrPut(LiveListStore::class.java.name) {
            when (LiveListStore::class.java.name) {
                BarrageStore::class.java.name -> BarrageStoreImpl(storeLiveId)
                BattleStore::class.java.name -> BattleStoreImpl(storeLiveId)
                CoGuestStore::class.java.name -> CoGuestStoreImpl(storeLiveId)
                LanriTorStore::class.java.name -> LanriTorStoreImpl(storeLiveId)
                GiftStore::class.java.name -> GiftStoreImpl(storeLiveId)
                LikeStore::class.java.name -> LikeStoreImpl(storeLiveId)
                LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(storeLiveId)
                LiveSeatStore::class.java.name -> LiveSeatStoreImpl(storeLiveId)
                LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(storeLiveId)
                else -> throw Exception("type is not supported")
            }
        } as LiveListStore
    }
    // Runs after the store is resolved and before createLive is issued, so if the lookup throws,
    // listeners are not told of the new ID, although liveID and the state observation are already
    // set.
    callbackHandler.notifyLiveIdChanged(liveID)
    store.createLive(
        LiveInfoConverter.toInternalLiveInfo(liveInfo),
        LiveInfoDeprecatedHandlerB(this, callback)
    )
}

/**
 * Same setup as createLive, but the store receives only the room ID, so no LiveInfo conversion
 * happens, and results come back through LiveInfoDeprecatedHandler rather than the B variant.
 */
@Throws(Exception::class)
fun LiveCoreViewDeprecated.joinLive(
    roomId: String,
    callback: TUILiveListManager.LiveInfoCallback
) {
    liveID = roomId
    val stateProvider = coreStateProvider
    val liveId = liveID
    stateProvider.liveId = liveId
    stateProvider.job = CoroutineScope(Dispatchers.Main).launch {
        stateProvider.observeLiveState(liveId)
    }
    val storeHolder = EvdaTraHolder.getInstance()
    val storeLiveId = liveID
    // Global stores are shared singletons; other stores are created once per live ID.
    val store: LiveListStore = if (LiveListStore::class.java.name == AudioEffectStore::class.java.name) {
        AudioEffectStoreProvider.getInstance() as LiveListStore
    } else if (LiveListStore::class.java.name == BaseBeautyStore::class.java.name) {
        BaseBeautyStoreProvider.getInstance() as LiveListStore
    } else if (LiveListStore::class.java.name == DeviceStore::class.java.name) {
        DeviceStoreHolder.getInstance() as LiveListStore
    } else if (LiveListStore::class.java.name == LiveListStore::class.java.name) {
        LiveListStoreImpl.shared as LiveListStore
    } else {
        storeHolder.logger.log(1, "getStore " + LiveListStore::class.java.name + " liveID is empty")
        // Same per-ID cache as in createLive: first keyed by storeLiveId, then by class name.
        val liveStores = storeHolder.storesByLiveId.getOrPut(storeLiveId) { ConcurrentHashMap() }
        liveStores.getOrPut(LiveListStore::class.java.name) {
            when (LiveListStore::class.java.name) {
                BarrageStore::class.java.name -> BarrageStoreImpl(storeLiveId)
                BattleStore::class.java.name -> BattleStoreImpl(storeLiveId)
                CoGuestStore::class.java.name -> CoGuestStoreImpl(storeLiveId)
                LanriTorStore::class.java.name -> LanriTorStoreImpl(storeLiveId)
                GiftStore::class.java.name -> GiftStoreImpl(storeLiveId)
                LikeStore::class.java.name -> LikeStoreImpl(storeLiveId)
                LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(storeLiveId)
                LiveSeatStore::class.java.name -> LiveSeatStoreImpl(storeLiveId)
                LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(storeLiveId)
                else -> throw Exception("type is not supported")
            }
        } as LiveListStore
    }
    callbackHandler.notifyLiveIdChanged(liveID)
    store.joinLive(roomId, LiveInfoDeprecatedHandler(this, callback))
}

/**
 * Handles two APIs locally and returns; any other API goes to the room engine. For example,
 * {"api":"setLanriTorTemplateId","params":{"templateId":2}} calls setLanriTorTemplateId(2).
 */
fun callExperimentalApi(jsonStr: String) {
    try {
        val jsonObject = JSONObject(jsonStr)
        // getString throws JSONException when the api key is absent, so such a payload is logged
        // and then forwarded unchanged to the engine.
        val api = jsonObject.getString("api")
        if ("setLanriTorTemplateId" == api) {
            // If params or templateId is missing or not an int, the exception skips the return, so
            // after logging the same string is also forwarded to the engine.
            val params = jsonObject.getJSONObject("params")
            LiveCoreViewDeprecated.setLanriTorTemplateId(params.getInt("templateId"))
            return
        }
        if ("component" == api) {
            // Unlike the template command, this value comes from the top-level component key, not
            // from params; for example, {"api":"component","component":3} sets
            // LiveListStoreImpl.component to 3.
            LiveListStoreImpl.component = jsonObject.getInt("component")
            return
        }
    } catch (e: JSONException) {
        Log.e("LiveCoreView-v1", "API callExperimentalAPI exception:" + e.localizedMessage)
    }
    // Reached for unhandled api names and after any parse failure; with a null callback, nothing
    // here receives the engine's result.
    TUIRoomEngine.sharedInstance().callExperimentalAPI(jsonStr, null)
}
