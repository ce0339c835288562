/*
 * Groups call state as StateFlows, each giving collectors a current value and later updates.
 */
package io.trtc.tuikit.atomicxcore.api.call

import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import kotlinx.coroutines.flow.StateFlow

/**
 * Fields are var, so a flow can be swapped; LinkedHashSet keeps insertion order without equal
 * duplicates.
 */
data class CallState(var activeCall: StateFlow<CallInfo>,
                     var recentCalls: StateFlow<LinkedHashSet<CallInfo>>,
                     var cursor: StateFlow<String>,
                     var selfInfo: StateFlow<CallParticipantInfo>,
                     var allParticipants: StateFlow<LinkedHashSet<CallParticipantInfo>>,
                     var speakerVolumes: StateFlow<Map<String, Int>>,
                     var networkQualities: StateFlow<Map<String, NetworkQuality>>)
