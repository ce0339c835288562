/*
 * Carries a friend-application item across Android Parcel boundaries, pairing the underlying SDK
 * application object with display fields. writeToParcel writes the fields in a fixed order and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 */
package io.trtc.tuikit.atomicxcore.api.contact

import android.os.Parcel
import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMFriendApplication

/**
 * FriendApplicationInfo represents a friend-request item in the contact subsystem.
 */
data class FriendApplicationInfo(
    internal var application: V2TIMFriendApplication,
    var applicationID: String,
    var avatarURL: String? = null,
    var title: String? = null,
    var source: String? = null,
    var type: FriendApplicationType,
    var addWording: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Java serialization is used here, so the SDK application object must be Serializable for
        // writing to succeed.
        out.writeSerializable(application)
        out.writeString(applicationID)
        out.writeString(avatarURL)
        out.writeString(title)
        out.writeString(source)
        // The enum is stored by name and restored with valueOf, so renaming a constant breaks
        // reading of values written under the old name.
        out.writeString(type.name)
        out.writeString(addWording)
    }

    class Creator : Parcelable.Creator<FriendApplicationInfo> {
        /**
         * Reads follow the write order exactly; applicationID and type use !!, so a null read for
         * either throws.
         */
        override fun createFromParcel(parcel: Parcel) = FriendApplicationInfo(
            parcel.readSerializable() as V2TIMFriendApplication,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            FriendApplicationType.valueOf(parcel.readString()!!),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<FriendApplicationInfo?> {
            val array = arrayOfNulls<FriendApplicationInfo>(size)
            return array
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendApplicationInfo> = Creator()
    }
}
