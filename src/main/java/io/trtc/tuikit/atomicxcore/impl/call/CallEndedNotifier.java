/*
 * Carries the details of one ended call and, when invoked with a call listener, delivers them to
 * that listener's onCallEnded. The values are fixed at construction, so the event can be built
 * once and replayed on each registered listener. In the delivered event, missing room and user IDs
 * become empty strings, an unrecognised media type becomes Audio, and the end reason goes through
 * the shared converter.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

import io.trtc.tuikit.atomicxcore.api.call.CallEndReason;
import io.trtc.tuikit.atomicxcore.api.call.CallListener;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallEndedNotifier extends Lambda implements Function1 {

    public final String roomId;
    public final TUICallDefine.MediaType mediaType;
    public final TUICallDefine.CallEndReason endReason;
    public final String endUserId;

    @Override
    public final Object invoke(Object obj) {
        // The single argument is the listener to notify. A null argument fails the Kotlin null
        // check on the next line instead of reaching onCallEnded.
        CallListener callListener = (CallListener) obj;
        Intrinsics.checkNotNullParameter(callListener, "$this$notify");
        String roomId = this.roomId;
        if (roomId == null) {
            roomId = "";
        }
        CallMediaType callMediaType = CallConverter.toCallMediaType(this.mediaType);
        // The converter returns null for a null or unknown media type, so the listener always
        // receives Audio or Video.
        if (callMediaType == null) {
            callMediaType = CallMediaType.Audio;
        }
        // No null check is needed here because the converter already turns a null reason into
        // Unknown.
        CallEndReason callEndReason = CallConverter.toCallEndReason(this.endReason);
        String endUserId = this.endUserId;
        callListener.onCallEnded(roomId, callMediaType, callEndReason, endUserId == null ? "" : endUserId);
        return Unit.INSTANCE;
    }

    public CallEndedNotifier(String roomId, TUICallDefine.MediaType mediaType, TUICallDefine.CallEndReason callEndReason, String endUserId) {
        super(1);
        this.roomId = roomId;
        this.mediaType = mediaType;
        this.endReason = callEndReason;
        this.endUserId = endUserId;
    }
}
