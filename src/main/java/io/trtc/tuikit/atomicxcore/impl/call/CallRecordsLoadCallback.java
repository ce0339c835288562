/*
 * Completion callback for loading call records from the engine. On success each record becomes a
 * public CallInfo, and the resulting set replaces the store's whole call set rather than merging
 * into it. The optional handler is then told the outcome. A null or empty record list leaves the
 * current set as it is but still reports success. Engine errors go to the handler with a null
 * message turned into an empty string.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.call.CallDirection;
import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CallRecordsLoadCallback implements TUICommonDefine.ValueCallback {

    public final CallStoreImpl store;
    public final CompletionHandler completionHandler;

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        if (!(list == null || list.isEmpty())) {
            // The list's size is used as the initial capacity, since the argument is a collection.
            ArrayList<CallInfo> callInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (TUICallDefine.CallRecords records : (List<TUICallDefine.CallRecords>) list) {
                String callId;
                // Null record strings become empty strings, so every CallInfo field that takes a
                // string is non-null.
                if (records.callId == null) {
                    callId = "";
                } else {
                    Intrinsics.checkNotNull(records.callId);
                    callId = records.callId;
                }
                String inviter;
                if (records.inviter == null) {
                    inviter = "";
                } else {
                    Intrinsics.checkNotNull(records.inviter);
                    inviter = records.inviter;
                }
                LinkedHashSet<String> inviteSet;
                // A null invite list gives an empty set. A LinkedHashSet drops duplicate invitees
                // and keeps first-seen order, so [u1, u2, u1] becomes {u1, u2}.
                List<String> inviteList = records.inviteList;
                if (inviteList == null) {
                    inviteList = CollectionsKt.emptyList();
                }
                inviteSet = CollectionsKt.toCollection(inviteList, new LinkedHashSet<String>());
                if (inviteSet == null) inviteSet = new LinkedHashSet<String>();
                String groupId;
                if (records.groupId == null) {
                    groupId = "";
                } else {
                    Intrinsics.checkNotNull(records.groupId);
                    groupId = records.groupId;
                }
                // Unlike the notifiers, there is no Audio fallback here, so a record with a null
                // or unknown media type is stored with a null media type.
                CallMediaType callMediaType = CallConverter.toCallMediaType(records.mediaType);
                TUICallDefine.CallRecords.Result result = records.result;
                // A record with a null result throws here and stops the whole load before the
                // store is updated, and the handler is not called.
                Intrinsics.checkNotNullExpressionValue(result, "result");
                Intrinsics.checkNotNullParameter(result, "callResult");
                // record call direction
                CallDirection callDirection;
                // Each engine result has a matching call direction. Any engine value not listed
                // throws, so new engine results must be added here.
                switch (result) {
                    case Unknown:
                        callDirection = CallDirection.Unknown;
                        break;
                    case Missed:
                        callDirection = CallDirection.Missed;
                        break;
                    case Incoming:
                        callDirection = CallDirection.Incoming;
                        break;
                    case Outgoing:
                        callDirection = CallDirection.Outgoing;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                long beginTime = records.beginTime;
                long totalTime = records.totalTime;

                // Begin time and total time are copied unchanged from the record. The second
                // argument is always an empty string.
                callInfos.add(new CallInfo(callId, "", inviter, inviteSet, groupId, callMediaType, callDirection, beginTime, totalTime));
            }
            // get updated call info set
            this.store.callSetState.setValue((LinkedHashSet<CallInfo>) CollectionsKt.toCollection(callInfos, new LinkedHashSet()));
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
            if (message == null) {
                message = "";
            }
            handler.onFailure(code, message);
        }
    }

    public CallRecordsLoadCallback(CallStoreImpl store, CompletionHandler completionHandler) {
        this.store = store;
        this.completionHandler = completionHandler;
    }
}
