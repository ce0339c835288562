/*
 * Holds one reaction on a message and writes it to a Parcel by hand. writeToParcel and
 * createFromParcel must use the same field order. The user list is written as a count followed by
 * each UserProfile in its own parcel form.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.api.login.UserProfile

data class MessageReaction(
    var reactionID: String,
    var totalUserCount: Int = 0,
    var partialUserList: List<UserProfile> = emptyList(),
    var reactedByMyself: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reactionID)
        dest.writeInt(totalUserCount)
        // The size prefix tells createFromParcel how many UserProfile records to read back. An
        // empty list writes 0, and no records follow it.
        dest.writeInt(partialUserList.size)
        partialUserList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (reactedByMyself) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MessageReaction> {

        override fun createFromParcel(p: Parcel): MessageReaction {
            // reactionID is always written as a non-null string, so the !! here expects a parcel
            // that writeToParcel produced.
            val reactionID = p.readString()!!
            val totalUserCount = p.readInt()
            val usersSize = p.readInt()
            val users = ArrayList<UserProfile>(usersSize)
            for (i in 0 until usersSize) {
                users.add(UserProfile.CREATOR.createFromParcel(p))
            }
            val reactedByMyself = p.readInt() != 0
            return MessageReaction(reactionID, totalUserCount, users, reactedByMyself)
        }

        override fun newArray(size: Int) = arrayOfNulls<MessageReaction>(size)

    }
}
