/*
 * Holds one group application record as a mutable data class and lets Android pass it as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so the two must change together. Nullable enums carry an int
 * presence flag, and the wrapped V2TIMGroupApplication travels as a Serializable.
 */
package io.trtc.tuikit.atomicxcore.api.group

import android.os.Parcel
import android.os.Parcelable

import com.tencent.imsdk.v2.V2TIMGroupApplication

/**
 * applicationID, groupID, type and application are non-null. application is internal but is still
 * written to the parcel.
 */
data class GroupApplicationInfo(
    var applicationID: String,
    var groupID: String,
    var fromUser: String? = null,
    var fromUserNickname: String? = null,
    var fromUserAvatarURL: String? = null,
    var toUser: String? = null,
    var addTime: Long = 0,
    var requestMsg: String? = null,
    var handledMsg: String? = null,
    var handledStatus: GroupApplicationHandledStatus? = null,
    var handledResult: GroupApplicationHandledResult? = null,
    var type: GroupApplicationType,
    internal var application: V2TIMGroupApplication
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationID)
        parcel.writeString(groupID)
        parcel.writeString(fromUser)
        parcel.writeString(fromUserNickname)
        parcel.writeString(fromUserAvatarURL)
        parcel.writeString(toUser)
        parcel.writeLong(addTime)
        parcel.writeString(requestMsg)
        parcel.writeString(handledMsg)
        // A null enum writes only 0. A set one writes 1 and then its constant name, so a set
        // handledStatus costs one int plus one string.
        if (handledStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(handledStatus?.name)
        }
        if (handledResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(handledResult?.name)
        }
        // Enums are stored by name, so the reading side's valueOf throws if that constant name
        // does not exist there.
        parcel.writeString(type.name)
        // This is written last and must stay paired with the final readSerializable in
        // createFromParcel.
        parcel.writeSerializable(application)
    }

    /**
     * 0 means no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupApplicationInfo> {
        /**
         * Arguments are read positionally in write order. A presence flag of 0 yields null without
         * reading a string, which keeps later fields aligned. The !! reads rely on the non-null
         * fields having been written.
         */
        override fun createFromParcel(parcel: Parcel): GroupApplicationInfo {
            return GroupApplicationInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else GroupApplicationHandledStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else GroupApplicationHandledResult.valueOf(parcel.readString()!!),
                GroupApplicationType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as V2TIMGroupApplication
            )
        }

        /**
         * Android uses this to build typed arrays when unparceling lists; the slots start as null.
         */
        override fun newArray(size: Int): Array<GroupApplicationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
