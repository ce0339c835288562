/*
 * Pairs a message sequence number with an @-mention type and makes the pair Parcelable, writing
 * and reading the two fields in the same fixed order.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

/**
 * Information about messages and specific users that @reference
 */
data class GroupAtInfo(
    val msgSeq: Long,
    val atType: GroupAtType
) : android.os.Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeLong(msgSeq)
        // The enum is stored by constant name, so createFromParcel's valueOf fails on a name that
        // no longer exists.
        out.writeString(atType.name)
    }

    companion object CREATOR : android.os.Parcelable.Creator<GroupAtInfo> {
        override fun createFromParcel(`in`: android.os.Parcel): GroupAtInfo {
            return GroupAtInfo(
                msgSeq = `in`.readLong(),
                atType = GroupAtType.valueOf(`in`.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GroupAtInfo?> {
            return arrayOfNulls(size)
        }
    }
}
