/*
 * Holds the details of one incoming call and passes them to a call listener's onCallReceived when
 * invoked. The room ID, engine media type and engine extra info are captured at construction. On
 * each invoke a null room ID becomes empty, a null or unknown media type becomes Audio, and user
 * data is read from the extra info, defaulting to an empty string.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

import io.trtc.tuikit.atomicxcore.api.call.CallListener;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallReceivedNotifier extends Lambda implements Function1 {

    public final String roomId;
    public final TUICallDefine.MediaType mediaType;
    /**
     * May be null, and its userData may be null. In both cases the listener gets an empty string.
     */
    public final TUICallDefine.CallObserverExtraInfo extraInfo;

    @Override
    public final Object invoke(Object obj) {
        CallListener callListener = (CallListener) obj;
        // Rejects a null listener before any conversion runs.
        Intrinsics.checkNotNullParameter(callListener, "$this$notify");
        String roomId = this.roomId;
        if (roomId == null) {
            roomId = "";
        }
        // Shares the media type converter with the call-ended notifiers, so an unknown type falls
        // back to Audio here in the same way.
        CallMediaType callMediaType = CallConverter.toCallMediaType(this.mediaType);
        if (callMediaType == null) {
            callMediaType = CallMediaType.Audio;
        }
        TUICallDefine.CallObserverExtraInfo info = this.extraInfo;
        String userData = info == null ? null : info.userData;
        callListener.onCallReceived(roomId, callMediaType, userData != null ? userData : "");
        return Unit.INSTANCE;
    }

    public CallReceivedNotifier(String roomId, TUICallDefine.MediaType mediaType, TUICallDefine.CallObserverExtraInfo extraInfo) {
        super(1);
        this.roomId = roomId;
        this.mediaType = mediaType;
        this.extraInfo = extraInfo;
    }
}
