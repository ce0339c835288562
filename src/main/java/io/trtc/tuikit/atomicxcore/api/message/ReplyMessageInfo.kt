package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable but has no default, so each must be passed explicitly.
 */
@Parcelize
data class ReplyMessageInfo(
    var msgID: String?,
    var msgSender: String?,
    var msgAbstract: String?,
    var msgStatus: MessageStatus?,
    var messageType: MessageType?,
    var messageBody: MessageBody?
) : Parcelable
