package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Completion callback for hangup: reports the engine's result to an optional handler, with "" for a
 * null message. Call state follows from the engine's observer events.
 */
internal class HangupCallback(private val completionHandler: CompletionHandler?) : TUICommonDefine.Callback {

    override fun onError(errorCode: Int, errorMessage: String?) {
        CallLogger.log(2, "hangup fail, errCode: $errorCode errMsg: $errorMessage")
        completionHandler?.onFailure(errorCode, errorMessage ?: "")
    }

    override fun onSuccess() {
        completionHandler?.onSuccess()
    }
}
