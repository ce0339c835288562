/*
 * Routes listener subscriptions from the hybrid layer to event dispatchers that push events out
 * through one shared emitter. A key is tried against each per-room store in turn, then handed to
 * the chat store manager, and only then matched against the room-independent stores; the search
 * stops at the first that claims it. Per-room dispatchers live in maps keyed by room ID, are
 * created on the first add and are dropped when their last listener goes. Room-independent
 * dispatchers are created once on demand and kept for the manager's lifetime. Keys for unknown
 * stores are ignored without error.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge;

import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.AudioEffectDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.BarrageDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.BaseBeautyDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.BattleDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.CoGuestDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LanriTorDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.DeviceDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.Dispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.GiftDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LikeDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveAudienceDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveListDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveSeatDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LiveSummaryDispatcher;
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.LoginDispatcher;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Neither public method reports whether a listener was actually registered, so callers get no
 * signal for keys that were ignored.
 */
public final class EventManager {
    /**
     * Shared with the bridge's API manager, and it gets the first say on any key that no per-room
     * store claims.
     */
    private final ChatStoreManager chatStoreManager;

    /**
     * One map for each per-room store, keyed by the key's room ID. An entry exists only while its
     * dispatcher has at least one listener, and iteration order follows the order in which rooms
     * were first subscribed.
     */
    private final Map<String, LikeDispatcher> likeDispatcherMap = new LinkedHashMap<>();
    private final Map<String, GiftDispatcher> giftDispatcherMap = new LinkedHashMap<>();
    private final Map<String, BattleDispatcher> battleDispatcherMap = new LinkedHashMap<>();
    private final Map<String, CoGuestDispatcher> coGuestDispatcherMap = new LinkedHashMap<>();
    private final Map<String, LanriTorDispatcher> lanriTorDispatcherMap = new LinkedHashMap<>();
    private final Map<String, LiveAudienceDispatcher> liveAudienceDispatcherMap = new LinkedHashMap<>();
    private final Map<String, LiveSeatDispatcher> liveSeatDispatcherMap = new LinkedHashMap<>();
    private final Map<String, LiveSummaryDispatcher> liveSummaryDispatcherMap = new LinkedHashMap<>();
    private final Map<String, BarrageDispatcher> barrageDispatcherMap = new LinkedHashMap<>();


    /**
     * Null until a key for the matching store first arrives, then reused for every later add and
     * remove on that store.
     */
    private LiveListDispatcher liveListDispatcher;
    private DeviceDispatcher deviceDispatcher;
    private BaseBeautyDispatcher baseBeautyDispatcher;
    private AudioEffectDispatcher audioEffectDispatcher;
    private LoginDispatcher loginDispatcher;

    /**
     * Passed unchanged into every dispatcher created here, so all stores emit through the same
     * callback.
     */
    private final Function2<String, String, Unit> eventEmitter;

    public EventManager(ChatStoreManager chatStoreManager, Function2<? super String, ? super String, Unit> eventEmitter) {
        Intrinsics.checkNotNullParameter(chatStoreManager, "chatStoreManager");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.chatStoreManager = chatStoreManager;
        // The cast only narrows the declared generic type so the emitter can be stored and passed
        // on as taking two strings; a function that accepts supertypes of String also accepts
        // String.
        this.eventEmitter = (Function2<String, String, Unit>) eventEmitter;
    }

    /**
     * Tries the stores in a fixed order and returns at the first match. Example: a key with store
     * "GiftStore" and room "r1" fails the LikeStore check and matches GiftStore. Because no "r1"
     * entry exists yet, a GiftDispatcher is built for "r1", stored, and given the key. A second
     * GiftStore key for "r1" reuses that dispatcher.
     */
    public final void addListener(HybridListenerKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Each factory captures this manager so that the new dispatcher gets its room ID plus the
        // shared emitter; it runs only when the room has no dispatcher yet.
        final class LikeDispatcherFactory extends Lambda<LikeDispatcher> implements Function1<String, LikeDispatcher> {
            @Override
            public final LikeDispatcher invoke(String liveID) {
                Intrinsics.checkNotNullParameter(liveID, "liveID");
                return new LikeDispatcher(liveID, EventManager.this.eventEmitter);
            }

            public LikeDispatcherFactory() {
                super(1);
            }
        }

        // A true result ends the search even when nothing was registered, such as for a key with
        // no room ID.
        if (addListenerForMapStore(key, "LikeStore", likeDispatcherMap, new LikeDispatcherFactory())) {
            return;
        }
        final class GiftDispatcherFactory extends Lambda<GiftDispatcher> implements Function1<String, GiftDispatcher> {
            @Override
            public final GiftDispatcher invoke(String liveID) {
                Intrinsics.checkNotNullParameter(liveID, "liveID");
                return new GiftDispatcher(liveID, EventManager.this.eventEmitter);
            }

            public GiftDispatcherFactory() {
                super(1);
            }
        }

        if (addListenerForMapStore(key, "GiftStore", giftDispatcherMap, new GiftDispatcherFactory())) {
            return;
        }
        final class BattleDispatcherFactory extends Lambda<BattleDispatcher> implements Function1<String, BattleDispatcher> {
            @Override
            public final BattleDispatcher invoke(String liveID) {
                Intrinsics.checkNotNullParameter(liveID, "liveID");
                return new BattleDispatcher(liveID, EventManager.this.eventEmitter);
            }

            public BattleDispatcherFactory() {
                super(1);
            }
        }

        if (addListenerForMapStore(key, "BattleStore", battleDispatcherMap, new BattleDispatcherFactory())) {
            return;
        }
        final class CoGuestDispatcherFactory extends Lambda<CoGuestDispatcher> implements Function1<String, CoGuestDispatcher> {
            @Override
            public final CoGuestDispatcher invoke(String liveID) {
                Intrinsics.checkNotNullParameter(liveID, "liveID");
                return new CoGuestDispatcher(liveID, EventManager.this.eventEmitter);
            }

            public CoGuestDispatcherFactory() {
                super(1);
            }
        }

        if (addListenerForMapStore(key, "CoGuestStore", coGuestDispatcherMap, new CoGuestDispatcherFactory())) {
            return;
        }
        final class LanriTorDispatcherFactory extends Lambda<LanriTorDispatcher> implements Function1<String, LanriTorDispatcher> {
            @Override
            public final LanriTorDispatcher invoke(String liveID) {
                Intrinsics.checkNotNullParameter(liveID, "liveID");
                return new LanriTorDispatcher(liveID, EventManager.this.eventEmitter);
            }

            public LanriTorDispatcherFactory() {
                super(1);
            }
        }

        if (addListenerForMapStore(key, "LanriTorStore", lanriTorDispatcherMap, new LanriTorDispatcherFactory())) {
            return;
        }
        final class LiveAudienceDispatcherFactory extends Lambda<LiveAudienceDispatcher> implements Function1<String, LiveAudienceDispatcher> {
            @Override
            public final LiveAudienceDispatcher invoke(String liveID) {
                Intrinsics.checkNotNullParameter(liveID, "liveID");
                return new LiveAudienceDispatcher(liveID, EventManager.this.eventEmitter);
            }

            public LiveAudienceDispatcherFactory() {
                super(1);
            }
        }

        if (addListenerForMapStore(key, "LiveAudienceStore", liveAudienceDispatcherMap, new LiveAudienceDispatcherFactory())) {
            return;
        }
        final class LiveSeatDispatcherFactory extends Lambda<LiveSeatDispatcher> implements Function1<String, LiveSeatDispatcher> {
            @Override
            public final LiveSeatDispatcher invoke(String liveID) {
                Intrinsics.checkNotNullParameter(liveID, "liveID");
                return new LiveSeatDispatcher(liveID, EventManager.this.eventEmitter);
            }

            public LiveSeatDispatcherFactory() {
                super(1);
            }
        }

        if (addListenerForMapStore(key, "LiveSeatStore", liveSeatDispatcherMap, new LiveSeatDispatcherFactory())) {
            return;
        }
        final class LiveSummaryDispatcherFactory extends Lambda<LiveSummaryDispatcher> implements Function1<String, LiveSummaryDispatcher> {
            @Override
            public final LiveSummaryDispatcher invoke(String liveID) {
                Intrinsics.checkNotNullParameter(liveID, "liveID");
                return new LiveSummaryDispatcher(liveID, EventManager.this.eventEmitter);
            }

            public LiveSummaryDispatcherFactory() {
                super(1);
            }
        }

        if (addListenerForMapStore(key, "LiveSummaryStore", liveSummaryDispatcherMap, new LiveSummaryDispatcherFactory())) {
            return;
        }
        final class BarrageDispatcherFactory extends Lambda<BarrageDispatcher> implements Function1<String, BarrageDispatcher> {
            @Override
            public final BarrageDispatcher invoke(String liveID) {
                Intrinsics.checkNotNullParameter(liveID, "liveID");
                return new BarrageDispatcher(liveID, EventManager.this.eventEmitter);
            }

            public BarrageDispatcherFactory() {
                super(1);
            }
        }

        if (addListenerForMapStore(key, "BarrageStore", barrageDispatcherMap, new BarrageDispatcherFactory())) {
            return;
        }
        // Chat stores are checked only after every per-room store misses, and a true result here
        // keeps the key away from the room-independent dispatchers below.
        if (addListenerForChatStore(key)) {
            return;
        }
        // Null means the key matched no store, and it is dropped silently.
        Dispatcher dispatcher = getStoreObserver(key);
        if (dispatcher != null) {
            dispatcher.addListener(key);
        }
    }

    /**
     * Uses the same order as addListener, so a key reaches the same dispatcher it was added to.
     * For a per-room store whose room has no dispatcher, nothing happens.
     */
    public final void removeListener(HybridListenerKey key) {
        Intrinsics.checkNotNullParameter(key, "key");

        if (removeListenerForMapStore(key, "LikeStore", likeDispatcherMap)) {
            return;
        }
        if (removeListenerForMapStore(key, "GiftStore", giftDispatcherMap)) {
            return;
        }
        if (removeListenerForMapStore(key, "BattleStore", battleDispatcherMap)) {
            return;
        }
        if (removeListenerForMapStore(key, "CoGuestStore", coGuestDispatcherMap)) {
            return;
        }
        if (removeListenerForMapStore(key, "LanriTorStore", lanriTorDispatcherMap)) {
            return;
        }
        if (removeListenerForMapStore(key, "LiveAudienceStore", liveAudienceDispatcherMap)) {
            return;
        }
        if (removeListenerForMapStore(key, "LiveSeatStore", liveSeatDispatcherMap)) {
            return;
        }
        if (removeListenerForMapStore(key, "LiveSummaryStore", liveSummaryDispatcherMap)) {
            return;
        }
        if (removeListenerForMapStore(key, "BarrageStore", barrageDispatcherMap)) {
            return;
        }
        if (removeListenerForChatStore(key)) {
            return;
        }
        // Room-independent dispatchers come from the same lazy getter. Removing a listener before
        // any add therefore creates the dispatcher just to call removeListener on it, and that
        // dispatcher stays cached even when it is empty.
        Dispatcher dispatcher = getStoreObserver(key);
        if (dispatcher != null) {
            dispatcher.removeListener(key);
        }
    }

    // Lazily creates the single dispatcher for stores that are not keyed by room.
    private final Dispatcher getStoreObserver(HybridListenerKey key) {
        // Store names are compared with a null-tolerant equality, so a key with a null store
        // matches none of these branches and gets the null return.
        if (Intrinsics.areEqual(key.getStore(), "LiveListStore")) {
            if (liveListDispatcher == null) {
                liveListDispatcher = new LiveListDispatcher(eventEmitter);
            }
            return liveListDispatcher;
        } else if (Intrinsics.areEqual(key.getStore(), "DeviceStore")) {
            if (deviceDispatcher == null) {
                deviceDispatcher = new DeviceDispatcher(eventEmitter);
            }
            return deviceDispatcher;
        } else if (Intrinsics.areEqual(key.getStore(), "BaseBeautyStore")) {
            if (baseBeautyDispatcher == null) {
                baseBeautyDispatcher = new BaseBeautyDispatcher(eventEmitter);
            }
            return baseBeautyDispatcher;
        } else if (Intrinsics.areEqual(key.getStore(), "AudioEffectStore")) {
            if (audioEffectDispatcher == null) {
                audioEffectDispatcher = new AudioEffectDispatcher(eventEmitter);
            }
            return audioEffectDispatcher;
        } else if (Intrinsics.areEqual(key.getStore(), "LoginStore")) {
            if (loginDispatcher == null) {
                loginDispatcher = new LoginDispatcher(eventEmitter);
            }
            return loginDispatcher;
        }
        return null;
    }

    // Returns true when the key belongs to targetStore, whether or not a listener was added.
    private final <T extends Dispatcher> boolean addListenerForMapStore(HybridListenerKey key, String targetStore, Map<String, T> map, Function1<? super String, ? extends T> factory) {
        // A key for another store returns false, so the caller moves on to the next store.
        if (!Intrinsics.areEqual(key.getStore(), targetStore)) {
            return false;
        }
        String roomID = key.getRoomID();
        // A key for this store without a room ID is claimed but registers nothing, because every
        // dispatcher in these maps belongs to one room.
        if (roomID == null) {
            return true;
        }
        // The get-then-put step creates at most one dispatcher per room ID across repeated adds.
        T dispatcher = map.get(roomID);
        if (dispatcher == null) {
            dispatcher = factory.invoke(roomID);
            map.put(roomID, dispatcher);
        }
        // Adding the same key twice is passed on to the dispatcher, which decides how duplicates
        // count.
        dispatcher.addListener(key);
        return true;
    }

    // Returns true when the key belongs to targetStore; drops the room's dispatcher once it has no listeners.
    private final <T extends Dispatcher> boolean removeListenerForMapStore(HybridListenerKey key, String targetStore, Map<String, T> map) {
        if (!Intrinsics.areEqual(key.getStore(), targetStore)) {
            return false;
        }
        String roomID = key.getRoomID();
        if (roomID == null) {
            return true;
        }
        // There is nothing to remove when the room never got a dispatcher or its dispatcher was
        // already dropped.
        Dispatcher dispatcher = map.get(roomID);
        if (dispatcher == null) {
            return true;
        }
        dispatcher.removeListener(key);
        // Dropping the empty dispatcher means the next add for this room builds a fresh one
        // through the factory.
        if (!dispatcher.hasListeners()) {
            map.remove(roomID);
        }
        return true;
    }

    /**
     * Returns whether the chat store manager claimed the key; how it decides is left to that
     * manager.
     */
    private final boolean addListenerForChatStore(HybridListenerKey key) {
        return chatStoreManager.addListenerForChatStore(key);
    }

    /**
     * Same contract for removal, delegated to the shared chat store manager.
     */
    private final boolean removeListenerForChatStore(HybridListenerKey key) {
        return chatStoreManager.removeListenerForChatStore(key);
    }
}
