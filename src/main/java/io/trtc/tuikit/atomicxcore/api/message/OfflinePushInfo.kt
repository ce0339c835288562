package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a no-argument instance is valid.
 */
@Parcelize
data class OfflinePushInfo(
    var title: String = "",
    var description: String = "",
    var extensionInfo: Map<String, Any> = emptyMap()
) : Parcelable
