/*
 * Describes the message being replied to, with every field nullable, and parcels itself as one
 * JSON string through the shared GsonProvider instance.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider

data class ReplyMessageInfo(
    var msgID: String?,
    var msgSender: String?,
    var msgAbstract: String?,
    var msgStatus: MessageStatus?,
    var messageType: MessageType?,
    var messageBody: MessageBody?
) : Parcelable {
    override fun describeContents(): Int = 0

    // Written as JSON, as MessageInfo is
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No field is written on its own, so adding a field needs no change here as long as Gson
        // can serialize its type.
        dest.writeString(GsonProvider.gson.toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyMessageInfo> = object : Parcelable.Creator<ReplyMessageInfo> {
            override fun createFromParcel(source: Parcel): ReplyMessageInfo =
                GsonProvider.gson.fromJson(source.readString(), ReplyMessageInfo::class.java)

            override fun newArray(size: Int): Array<ReplyMessageInfo?> = arrayOfNulls(size)
        }
    }
}
