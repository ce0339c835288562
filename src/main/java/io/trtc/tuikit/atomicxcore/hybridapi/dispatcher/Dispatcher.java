/*
 * Tracks hybrid listener keys and pushes events to them as JSON through the emitter given to the
 * constructor. The first addListener opens a main-thread coroutine scope and calls startObserving.
 * Removing the last key calls stopObserving and cancels that scope, so subclasses observe only
 * while at least one key is registered. Each new key first gets dispatchCurrentState, and later
 * dispatchEvent calls reach every registered key that matches.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher;

import android.util.Log;

import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey;
import io.trtc.tuikit.atomicxcore.hybridapi.json.JsonParserKt;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public abstract class Dispatcher {
    private final Function2<String, String, Unit> eventEmitter;
    /**
     * Insertion-ordered set, so a key added twice is stored once, and a single removeListener
     * drops it.
     */
    private final Set<HybridListenerKey> keys = new LinkedHashSet<>();
    private CoroutineScope _observerScope;

    @SuppressWarnings("unchecked")
    public Dispatcher(Function2<? super String, ? super String, Unit> eventEmitter) {
        this.eventEmitter = (Function2<String, String, Unit>) eventEmitter;
    }

    public abstract void dispatchCurrentState(HybridListenerKey key);

    public abstract void startObserving();

    public abstract void stopObserving();

    public final void addListener(HybridListenerKey key) {
        if (keys.isEmpty()) {
            // The scope exists before startObserving runs, so a subclass can launch work in
            // getObserverScope from that call. SupervisorJob keeps one failed child from
            // cancelling the others.
            _observerScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
            startObserving();
        }
        keys.add(key);
        // Runs even when the key was already present, so a repeated add sends the current state
        // again.
        dispatchCurrentState(key);
    }

    // 目标 listener 的匹配判定（name、roomID 相同；listenerID 为空时不限）
    public final void dispatchEvent(HybridListenerKey key, Map<String, ? extends Object> params) {
        // Iterating over a copy lets the emitter add or remove listeners without disturbing the
        // loop.
        for (HybridListenerKey lk : CollectionsKt.toSet(keys)) {
            if (Objects.equals(lk.getName(), key.getName())
                    && Objects.equals(lk.getRoomID(), key.getRoomID())
                    && (key.getListenerID() == null || Objects.equals(lk.getListenerID(), key.getListenerID()))) {
                // A failure for one listener is logged, and the loop goes on to the next.
                try {
                    String listenerKeyJson = lk.toJson();
                    String paramsJson = JsonParserKt.getSharedGson().toJson(params);
                    eventEmitter.invoke(listenerKeyJson, paramsJson);
                } catch (Exception e) {
                    Log.e("Dispatcher", "Error sending event: " + e.getMessage(), e);
                }
            }
        }
    }

    public final boolean hasListeners() {
        return !keys.isEmpty();
    }

    public final void removeListener(HybridListenerKey key) {
        keys.remove(key);
        if (keys.isEmpty() && _observerScope != null) {
            // Observation stops before the scope is cancelled.
            stopObserving();
            CoroutineScope scope = _observerScope;
            if (scope != null) {
                CoroutineScopeKt.cancel(scope, null);
            }
            _observerScope = null;
        }
    }

    public final Set<HybridListenerKey> getKeys() {
        // Returns the live set rather than a copy.
        return keys;
    }

    public final CoroutineScope getObserverScope() {
        CoroutineScope scope = _observerScope;
        // While no listener is registered, each call builds a new scope that is not stored in
        // _observerScope.
        return scope != null
            ? scope
            : CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    }

    public final Function2<String, String, Unit> getEventEmitter() {
        return eventEmitter;
    }
}
