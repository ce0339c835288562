/*
 * Compares a user ID with the inviter ID of the active call held in the shared CallStore observer
 * state.
 */
package app.call.permission

import io.trtc.tuikit.atomicxcore.api.call.CallStore

object InviterChecker {
    /**
         * 判断指定用户是否是通话的邀请方
         *
         * @param userId 要判断的用户ID
         * @return true-该用户是邀请方 false-该用户不是邀请方
         */
    fun isInviter(userId: String): Boolean {
            val activeCall = CallStore.shared.observerState.activeCall.value
            return activeCall.inviterId == userId
    }
}
