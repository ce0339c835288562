/*
 * Receives either a page of LiveInfo with its cursor, or an error code and message.
 */
package app.live.api

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo

/** 直播列表请求回调。 */
interface LiveListCallback {
    fun onSuccess(cursor: String, liveInfos: List<LiveInfo>)
    fun onError(code: Int, message: String)
}
