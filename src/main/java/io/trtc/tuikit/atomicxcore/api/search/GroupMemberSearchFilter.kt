/*
 * Mutable filter that holds a list of group IDs, empty by default.
 */
package io.trtc.tuikit.atomicxcore.api.search

data class GroupMemberSearchFilter(
    var groupIDList: List<String> = emptyList()
)
