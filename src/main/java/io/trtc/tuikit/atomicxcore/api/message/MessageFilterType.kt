/*
 * Bit-flag message filter wrapped in a Parcelable value class, which lets flags be combined and
 * travel through Parcels.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MessageFilterType(val value: Int) : Parcelable {

    /**
     * Combines flags bitwise, for example Image or Video gives value 0x0006.
     */
    infix fun or(other: MessageFilterType): MessageFilterType = MessageFilterType(this.value or other.value)

    /**
     * Returns true when any bit is shared, not when all bits are present. For example, Image in
     * (Image or Video) gives 0x0006 and 0x0002 = 2, which is true, while All in that set gives 0,
     * which is false.
     */
    operator fun contains(other: MessageFilterType): Boolean = (this.value and other.value) != 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val All = MessageFilterType(0x0001)
        @JvmField
        val Image = MessageFilterType(0x0002)
        @JvmField
        val Video = MessageFilterType(0x0004)

        @JvmField
        val CREATOR: Parcelable.Creator<MessageFilterType> = object : Parcelable.Creator<MessageFilterType> {
            override fun createFromParcel(parcel: Parcel): MessageFilterType {
                return MessageFilterType(parcel.readInt())
            }

            override fun newArray(size: Int): Array<MessageFilterType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
