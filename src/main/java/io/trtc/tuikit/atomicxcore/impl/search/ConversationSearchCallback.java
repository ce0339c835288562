/*
 * Turns the list of conversations delivered by the IM SDK into a map keyed by conversation ID and
 * resumes a waiting coroutine with it. A null list on success and any error both resume it with an
 * empty map, so the suspended caller never receives a failure from this callback.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConversationSearchCallback implements V2TIMValueCallback {
    /**
     * Coroutine suspended until the search answers; each callback method resumes it once.
     */
    public final kotlin.coroutines.Continuation continuation;

    public ConversationSearchCallback(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object result) {
        List listResult = (List) result;
        Map conversationMap;
        if (listResult != null) {
            // The map is sized from the list length through Kotlin's mapCapacity, with a floor of
            // 16; for example, 3 conversations still give a capacity of 16.
            int capacity = kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(listResult, 10)), 16);
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            for (Object element : listResult) {
                String conversationId = ((V2TIMConversation) element).getConversationID();
                // A null ID becomes the empty-string key. Entries keep the SDK order, and a
                // repeated ID overwrites the earlier value while keeping its first position.
                linkedHashMap.put(conversationId != null ? conversationId : "", element);
            }
            conversationMap = (Map) linkedHashMap;
        } else {
            conversationMap = kotlin.collections.MapsKt.emptyMap();
        }
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // The map itself is passed to resumeWith as the success value.
        continuation.resumeWith(conversationMap);
    }

    @Override
    public final void onError(int code, String message) {
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // Errors are swallowed: an empty map is delivered instead.
        continuation.resumeWith(kotlin.collections.MapsKt.emptyMap());
    }
}
