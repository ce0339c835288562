/*
 * Entry point that the hybrid layer calls with JSON text. Listener keys are parsed and routed
 * through the event manager, and API calls are forwarded to the API manager. Both managers share
 * one chat store manager and the same emitter, so chat listeners and chat API calls work on the
 * same state.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import io.trtc.tuikit.atomicxcore.hybridapi.json.JsonParserKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class HybridBridge {
    private final Context appContext;
    private final EventManager eventManager;
    private final APIManager apiManager;
    private final ChatStoreManager chatStoreManager;


    public HybridBridge(Context appContext, Function2<? super String, ? super String, Unit> eventEmitter) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.appContext = appContext;
        // Built first because both managers below take it; creating it later would hand them an
        // unset field.
        this.chatStoreManager = new ChatStoreManager(appContext, eventEmitter);
        this.eventManager = new EventManager(chatStoreManager, eventEmitter);
        this.apiManager = new APIManager(appContext, chatStoreManager);
    }

    public final void addListener(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Gson sharedGson = JsonParserKt.getSharedGson();
        Object parsed = null;
        // Gson throws on malformed JSON, and the exception is swallowed here, so a bad key only
        // leaves parsed null.
        try {parsed = sharedGson.fromJson(key, HybridListenerKey.class);} catch (Exception e) {}
        HybridListenerKey listenerKey = (HybridListenerKey) parsed;
        // A key that fails to parse, or that parses to null, is dropped before logging, so the log
        // shows only keys that reach the event manager.
        if (listenerKey == null) {
            return;
        }
        Log.d("HybridBridge-kt", "addListener for key: " + key);
        this.eventManager.addListener(listenerKey);
    }

    public final void removeListener(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Gson sharedGson = JsonParserKt.getSharedGson();
        Object parsed = null;
        // Parsed the same way as in addListener, so a bad key silently removes nothing.
        try {parsed = sharedGson.fromJson(key, HybridListenerKey.class);} catch (Exception e) {}
        HybridListenerKey listenerKey = (HybridListenerKey) parsed;
        if (listenerKey == null) {
            return;
        }
        Log.d("HybridBridge-kt", "removeListener for key: " + key);
        this.eventManager.removeListener(listenerKey);
    }

    public final void callAPI(String json, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Parsing the request and answering it are left to the API manager, which reports back
        // through the callback.
        this.apiManager.callAPI(json, callback);
    }
}
