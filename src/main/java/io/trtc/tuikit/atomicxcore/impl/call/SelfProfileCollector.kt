/*
 * Keeps the local participant in CallStoreImpl in step with each user profile the flow emits.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SelfProfileCollector(
    private val callStore: CallStoreImpl
) : FlowCollector<UserProfile?> {

    override suspend fun emit(value: UserProfile?) {
        // A null profile changes nothing.
        val profile = value ?: return
        val current = callStore.participantState.value
        // Writes only when the id, name or avatar differs from what is stored. A null nickname
        // falls back to the user id, and a null avatar to an empty string.
        if (current.id != profile.userID ||
            current.name != profile.nickname ||
            current.avatarUrl != profile.avatarURL
        ) {
            CallLogger.log(0, "self info changed, id:${profile.userID} " +
                    "name:${profile.nickname} avatar:${profile.avatarURL}")
            callStore.participantState.update { all ->
                all.copy(
                    id = profile.userID,
                    name = profile.nickname ?: profile.userID,
                    avatarUrl = profile.avatarURL ?: ""
                )
            }
        }
    }
}
