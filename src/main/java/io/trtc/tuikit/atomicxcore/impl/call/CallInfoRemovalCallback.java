/*
 * Completion callback for an engine request whose success value is a list of call IDs. On success
 * it removes the calls with those IDs from the store's shared call set, then reports success to
 * the optional handler. Errors pass straight to the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.call.CallInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CallInfoRemovalCallback implements TUICommonDefine.ValueCallback {

    /**
     * The store whose callSetState holds the calls this callback prunes.
     */
    public final CallStoreImpl store;
    /**
     * May be null, in which case the outcome is simply not reported.
     */
    public final CompletionHandler completionHandler;

    @Override
    public final void onSuccess(Object obj) {
        MutableStateFlow callSetState;
        Object value;
        ArrayList remaining;
        List<String> list = (List) obj;
        // A null or empty ID list leaves the call set untouched, but success is still reported
        // below.
        if (!(list == null || list.isEmpty())) {
            // Turning the IDs into a set gives constant-time lookup for each stored call.
            Set<? extends String> set = CollectionsKt.toSet(list);
            callSetState = this.store.callSetState;
            // Retry until the filtered set is stored without a concurrent change in between.
            do {
                value = callSetState.getValue();
                // The state holds a LinkedHashSet, so filtering in iteration order keeps the
                // remaining calls in their original order. For example, stored calls A, B, C with
                // removed IDs [B] leave A, C.
                Iterable<CallInfo> iterable = (LinkedHashSet) value;
                remaining = new ArrayList();
                for (CallInfo callInfo : iterable) {
                    if (!set.contains(callInfo.getCallId())) {
                        remaining.add(callInfo);
                    }
                }
            } while (!callSetState.compareAndSet(value, (LinkedHashSet) CollectionsKt.toCollection(remaining, new LinkedHashSet())));
        }
        CompletionHandler handler = this.completionHandler;
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public final void onError(int code, String message) {
        CompletionHandler handler = this.completionHandler;
        if (handler != null) {
            // A null engine message is passed on as an empty string, so handlers never see null.
            if (message == null) {
                message = "";
            }
            handler.onFailure(code, message);
        }
    }

    public CallInfoRemovalCallback(CallStoreImpl store, CompletionHandler completionHandler) {
        this.store = store;
        this.completionHandler = completionHandler;
    }
}
