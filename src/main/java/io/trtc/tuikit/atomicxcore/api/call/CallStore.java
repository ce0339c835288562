/*
 * Abstract call-control API. Callers can place calls to a list of participants with a media type
 * and CallParams, accept, reject, hang up, invite more participants, join a call by id, and query
 * or delete recent calls. Each of these reports its result through a CompletionHandler. Events
 * reach the CallListener objects added to and removed from the store, and getObserverState returns
 * a CallState. The shared field, the static getShared and Companion.getShared all return the same
 * object, which comes from CallStoreImpl's companion when this class loads.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.call.CallStoreImpl;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CallStore {

    public static final Companion Companion = new Companion(null);
    /**
     * Resolved once at class load from CallStoreImpl's lazy shared instance. Public, so Kotlin
     * callers read it as CallStore.shared.
     */
    public static final CallStore shared = CallStoreImpl.Companion.getShared();

    public static final CallStore getShared() {
        return Companion.getShared();
    }

    public static final class Companion {

        public static void getShared$annotations() {
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CallStore getShared() {
            return CallStore.shared;
        }
    }

    public abstract void accept(CompletionHandler completionHandler);

    public abstract void addListener(CallListener callListener);

    public abstract void calls(List<String> participantIds, CallMediaType callMediaType, CallParams callParams, CompletionHandler completionHandler);

    public abstract void deleteRecentCalls(List<String> callIdList, CompletionHandler completionHandler);

    public abstract CallState getObserverState();

    public abstract void hangup(CompletionHandler completionHandler);

    public abstract void invite(List<String> participantIds, CallParams callParams, CompletionHandler completionHandler);

    public abstract void join(String callId, CompletionHandler completionHandler);

    /**
     * Takes a cursor string and a count of calls to fetch. The outcome arrives only through a
     * plain CompletionHandler, which receives no list.
     */
    public abstract void queryRecentCalls(String cursor, int count, CompletionHandler completionHandler);

    public abstract void reject(CompletionHandler completionHandler);

    public abstract void removeListener(CallListener callListener);
}
