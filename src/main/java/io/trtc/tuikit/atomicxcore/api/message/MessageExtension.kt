/*
 * Parcelable key/value pair, both nullable, so extensions can pass through Android Bundles and
 * Intents.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MessageExtension(
    var extensionKey: String? = null,
    var extensionValue: String? = null
) : Parcelable {
    /**
     * Fields are written key first, then value, and createFromParcel must read them in the same
     * order or they swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extensionKey)
        parcel.writeString(extensionValue)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it to Java as the static CREATOR field that Android
     * requires for Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<MessageExtension> {
        override fun createFromParcel(parcel: Parcel): MessageExtension {
            return MessageExtension(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageExtension?> = arrayOfNulls(size)
    }
}
