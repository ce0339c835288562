/*
 * Holds the sender's ID and display fields for a message and writes them to a parcel as five
 * strings. createFromParcel reads them back in the same fixed order.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MessageSenderInfo(
    var userID: String = "",
    var avatarURL: String? = null,
    var nickname: String? = null,
    var friendRemark: String? = null,
    var nameCard: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userID)
        dest.writeString(avatarURL)
        dest.writeString(nickname)
        dest.writeString(friendRemark)
        dest.writeString(nameCard)
    }
    companion object CREATOR : Parcelable.Creator<MessageSenderInfo> {
        override fun createFromParcel(p: Parcel): MessageSenderInfo {
            return MessageSenderInfo(
                userID = p.readString()!!,
                avatarURL = p.readString(),
                nickname = p.readString(),
                friendRemark = p.readString(),
                nameCard = p.readString()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<MessageSenderInfo>(size)
    }
}
