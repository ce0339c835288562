/*
 * Describes one call as mutable fields that default to blank, zero, null or Unknown, so an
 * instance can start empty.
 */
package io.trtc.tuikit.atomicxcore.api.call

import java.util.LinkedHashSet

/**
 * The invitee set keeps ids in insertion order and holds each id only once.
 */
data class CallInfo(
    var callId: String = "",
    var roomId: String = "",
    var inviterId: String = "",
    var inviteeIds: LinkedHashSet<String> = linkedSetOf(),
    var chatGroupId: String = "",
    var mediaType: CallMediaType? = null,
    var result: CallDirection = CallDirection.Unknown,
    var startTime: Long = 0L,
    var duration: Long = 0L
)
