package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class CustomMessageInfo(
    /**
     * User-defined data. The value is a binary buffer.
     */
    var data: ByteArray? = null,

    /**
     * Used to preview the message on the session list interface. 
     */
    var description: String? = null,

    /**
     * Extension information carried with the custom message.
     */
    var extensionInfo: ByteArray? = null
) : Parcelable {
    
    override fun describeContents(): Int = 0

    /**
     * Fields are written in the same order createFromParcel reads them, so reordering either side
     * breaks the other. Null arrays and a null description are written as such and come back as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(data)
        dest.writeString(description)
        dest.writeByteArray(extensionInfo)
    }

    class Creator : Parcelable.Creator<CustomMessageInfo> {
        /**
         * Each createByteArray call reads one array written above, in the same order.
         */
        override fun createFromParcel(parcel: Parcel): CustomMessageInfo {
            return CustomMessageInfo(
                data = parcel.createByteArray(),
                description = parcel.readString(),
                extensionInfo = parcel.createByteArray()
            )
        }

        override fun newArray(size: Int): Array<CustomMessageInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomMessageInfo> = Creator()
    }
}
