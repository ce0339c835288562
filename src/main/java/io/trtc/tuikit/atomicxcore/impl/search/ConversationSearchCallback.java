package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a conversation lookup into a map keyed by conversation ID. The map keeps the SDK's list
 * order.
 */
public final class ConversationSearchCallback implements V2TIMValueCallback {
    public final bc.j_2 continuation;

    public ConversationSearchCallback(bc.j_2 continuation) {
        this.continuation = continuation;
    }

    /**
     * A null list produces the same result as the error path, so callers cannot tell "none found"
     * from "nothing returned".
     */
    @Override
    public final void onSuccess(Object result) {
        List listResult = (List) result;
        Map conversationMap;
        if (listResult != null) {
            int capacity = pc.d_2.b(yb.e0_2.c(yb.n_2.q(listResult, 10)), 16);
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            for (Object element : listResult) {
                String conversationId = ((V2TIMConversation) element).getConversationID();
                // A null ID is stored under "". All conversations without an ID therefore share
                // one key, and a later entry with the same key replaces an earlier one.
                linkedHashMap.put(conversationId != null ? conversationId : "", element);
            }
            conversationMap = (Map) linkedHashMap;
        } else {
            conversationMap = yb.e0_2.g();
        }
        bc.j_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(conversationMap));
    }

    @Override
    public final void onError(int code, String message) {
        bc.j_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        // Errors are swallowed: an empty map is delivered instead.
        continuation.resumeWith(xb.o_2.b(yb.e0_2.g()));
    }
}
