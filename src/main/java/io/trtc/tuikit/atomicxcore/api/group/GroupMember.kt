/*
 * Describes one group member and flattens it into a Parcel for passing between Android components.
 * Every field is written and read in constructor order with no presence flags. Nullable Strings go
 * in directly, and role is non-null, so its enum name is always written. isMuted is computed on
 * each access by comparing muteUntil with the server time reported by V2TIMManager, so it is never
 * stored in the Parcel.
 */
package io.trtc.tuikit.atomicxcore.api.group

import android.os.Parcel
import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMManager

/**
 * Group member basic information
 */
data class GroupMember(
    /** User ID */
    var userID: String,
    /** Nickname */
    var nickname: String? = null,
    /** Remark */
    var remark: String? = null,
    /** Name card (group nickname) */
    var nameCard: String? = null,
    /** Avatar URL */
    var avatarURL: String? = null,
    /** Group member role */
    var role: GroupMemberRole = GroupMemberRole.MEMBER,
    /** Mute until timestamp. 0 means not muted */
    var muteUntil: Long = 0
) : Parcelable {
    /** Whether the member is muted at the current time */
    val isMuted: Boolean
        get() = muteUntil != 0L && muteUntil > V2TIMManager.getInstance().serverTime

    companion object {
        /**
         * Exposed as a static Java field so Android can find CREATOR.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupMember> {
            override fun createFromParcel(parcel: Parcel): GroupMember {
                // Reads mirror writeToParcel order exactly; role comes back through valueOf, which
                // throws on an unknown name.
                return GroupMember(
                    userID = parcel.readString()!!,
                    nickname = parcel.readString(),
                    remark = parcel.readString(),
                    nameCard = parcel.readString(),
                    avatarURL = parcel.readString(),
                    role = GroupMemberRole.valueOf(parcel.readString()!!),
                    muteUntil = parcel.readLong()
                )
            }

            // Returns empty slots that Parcel array reads fill one by one.
            override fun newArray(size: Int): Array<GroupMember?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userID)
        out.writeString(nickname)
        out.writeString(remark)
        out.writeString(nameCard)
        out.writeString(avatarURL)
        // Written by name without a flag because role always has a value.
        out.writeString(role.name)
        // A muteUntil of 0 keeps isMuted false whatever the server time.
        out.writeLong(muteUntil)
    }
}
