/*
 * Holds read-receipt counts for a message and writes them to a parcel as three ints in a fixed
 * order. isPeerRead is stored as 1 or 0 and is read back as true for any nonzero value.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MessageReceipt(
    var isPeerRead: Boolean = false,
    var readCount: Int = 0,
    var unreadCount: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isPeerRead) 1 else 0)
        dest.writeInt(readCount)
        dest.writeInt(unreadCount)
    }
    companion object CREATOR : Parcelable.Creator<MessageReceipt> {
        override fun createFromParcel(p: Parcel): MessageReceipt {
            // Named arguments are evaluated in the order they are written, so these reads match
            // the order used in writeToParcel.
            return MessageReceipt(
                isPeerRead = p.readInt() != 0,
                readCount = p.readInt(),
                unreadCount = p.readInt()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<MessageReceipt>(size)
    }
}
