/*
 * Holds one contact's profile and relation fields and lets Android pass it between components as a
 * Parcel. writeToParcel flattens the fields in a fixed order, and the nested Creator reads them
 * back in that same order, so both must change together. The CREATOR field is how the platform
 * finds that Creator.
 */
package io.trtc.tuikit.atomicxcore.api.contact

import android.os.Parcel
import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt

data class ContactInfo(
    var userID: String,
    var avatarURL: String? = null,
    var nickname: String? = null,
    var remark: String? = null,
    var signature: String? = null,
    var isFriend: Boolean? = null,
    var isInBlacklist: Boolean? = null,
    var receiveMessageOpt: ReceiveMessageOpt = ReceiveMessageOpt.RECEIVE,
    var onlineStatus: ContactOnlineStatus = ContactOnlineStatus.UNKNOWN
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userID)
        out.writeString(avatarURL)
        out.writeString(nickname)
        out.writeString(remark)
        out.writeString(signature)
        // Nullable booleans: a presence flag, then the value
        val isFriend = this.isFriend
        // Example: isFriend=false writes 1 then 0, while null writes only 0, and the reader then
        // skips the second int.
        if (isFriend == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFriend) 1 else 0)
        }
        val isInBlacklist = this.isInBlacklist
        if (isInBlacklist == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isInBlacklist) 1 else 0)
        }
        // Enums travel by name; valueOf on read throws IllegalArgumentException if a name has no
        // matching constant.
        out.writeString(receiveMessageOpt.name)
        out.writeString(onlineStatus.name)
    }

    class Creator : Parcelable.Creator<ContactInfo> {
        /**
         * Each read consumes the next value, so reordering a line here or in writeToParcel shifts
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel): ContactInfo =
            ContactInfo(
                userID = parcel.readString()!!,
                avatarURL = parcel.readString(),
                nickname = parcel.readString(),
                remark = parcel.readString(),
                signature = parcel.readString(),
                isFriend = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isInBlacklist = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                receiveMessageOpt = ReceiveMessageOpt.valueOf(parcel.readString()!!),
                onlineStatus = ContactOnlineStatus.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<ContactInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInfo> = Creator()
    }
}
