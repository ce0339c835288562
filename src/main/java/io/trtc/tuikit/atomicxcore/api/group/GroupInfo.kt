/*
 * Carries a group's details across Android process or component boundaries by flattening it into a
 * Parcel and rebuilding it. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in exactly that order, so the two must be changed together. Nullable Strings go in
 * directly. Other nullable fields are preceded by an int flag (1 present, 0 absent), and the value
 * follows only when the flag is 1. Enums travel by their name and are restored with valueOf, which
 * throws if the name no longer matches a constant.
 */
package io.trtc.tuikit.atomicxcore.api.group

import android.os.Parcel
import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt

/**
 * Group information model
 *
 * Contains group's basic information
 */
data class GroupInfo(
    /** Group ID */
    var groupID: String,
    /** Group name */
    var groupName: String? = null,
    /** Group avatar URL */
    var avatarURL: String? = null,
    /** Group type */
    var groupType: GroupType? = null,
    /** Group notice */
    var notice: String? = null,
    /** Join option */
    var joinOption: GroupJoinOption? = null,
    /** Invite option */
    var inviteOption: GroupJoinOption? = null,
    /** Group member count */
    var memberCount: Int? = null,
    /** Whether all members are muted */
    var isAllMuted: Boolean? = null,
    /** Group owner user ID */
    var groupOwner: String? = null,
    /** Current user's role */
    var selfRole: GroupMemberRole? = null,
    /** Receive message option */
    var receiveMessageOpt: ReceiveMessageOpt? = null,
    /** Group attributes */
    var groupAttributes: Map<String, String>? = null
) : Parcelable {
 
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupInfo> {
            override fun createFromParcel(parcel: Parcel): GroupInfo {
                // Each flag is read before its value, mirroring writeToParcel step for step; a
                // missing or extra read shifts every later field.
                return GroupInfo(
                    groupID = parcel.readString()!!,
                    groupName = parcel.readString(),
                    avatarURL = parcel.readString(),
                    groupType = if (parcel.readInt() != 0) GroupType.valueOf(parcel.readString()!!) else null,
                    notice = parcel.readString(),
                    joinOption = if (parcel.readInt() != 0) GroupJoinOption.valueOf(parcel.readString()!!) else null,
                    inviteOption = if (parcel.readInt() != 0) GroupJoinOption.valueOf(parcel.readString()!!) else null,
                    memberCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                    isAllMuted = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    groupOwner = parcel.readString(),
                    selfRole = if (parcel.readInt() != 0) GroupMemberRole.valueOf(parcel.readString()!!) else null,
                    receiveMessageOpt = if (parcel.readInt() != 0) ReceiveMessageOpt.valueOf(parcel.readString()!!) else null,
                    groupAttributes = if (parcel.readInt() != 0) {
                        // The count written before the pairs decides how many key and value reads
                        // follow; a map with 0 entries reads no pairs.
                        val size = parcel.readInt()
                        // LinkedHashMap rebuilds the pairs in the order they were written.
                        LinkedHashMap<String, String>(size).also { map ->
                            repeat(size) {
                                // Key and value are read in that order and unwrapped with !!, so a
                                // null string at either position throws.
                                map[parcel.readString()!!] = parcel.readString()!!
                            }
                        }
                    } else null
                )
            }

            // Supplies empty slots for Parcel array reads; each element is filled later by
            // createFromParcel.
            override fun newArray(size: Int): Array<GroupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(groupID)
        out.writeString(groupName)
        out.writeString(avatarURL)
        // For example, a null groupType writes just 0, and a present one writes 1 followed by its
        // name.
        out.writeInt(if (groupType != null) 1 else 0)
        groupType?.let { out.writeString(it.name) }
        out.writeString(notice)
        out.writeInt(if (joinOption != null) 1 else 0)
        joinOption?.let { out.writeString(it.name) }
        out.writeInt(if (inviteOption != null) 1 else 0)
        inviteOption?.let { out.writeString(it.name) }
        // memberCount 5 writes 1 then 5, while null writes only 0, so 0 members stays distinct
        // from unknown.
        out.writeInt(if (memberCount != null) 1 else 0)
        memberCount?.let { out.writeInt(it) }
        out.writeInt(if (isAllMuted != null) 1 else 0)
        // The Boolean goes in as an int after its flag, so false writes 1 then 0 and null writes
        // only 0.
        isAllMuted?.let { out.writeInt(if (it) 1 else 0) }
        out.writeString(groupOwner)
        out.writeInt(if (selfRole != null) 1 else 0)
        selfRole?.let { out.writeString(it.name) }
        out.writeInt(if (receiveMessageOpt != null) 1 else 0)
        receiveMessageOpt?.let { out.writeString(it.name) }
        out.writeInt(if (groupAttributes != null) 1 else 0)
        groupAttributes?.let { map ->
            out.writeInt(map.size)
            map.forEach { (k, v) ->
                out.writeString(k)
                out.writeString(v)
            }
        }
    }
}
