/*
 * Holds a user's profile fields and lets them travel through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order, so the two must always change together. Each nullable non-string field is preceded by an
 * int flag, 1 if the value is present and 0 if not, and the value follows only after a 1. Enums
 * are written as their constant names.
 */
package io.trtc.tuikit.atomicxcore.api.login

import android.os.Parcel
import android.os.Parcelable

/**
 * User profile data
 */
data class UserProfile(
    /**
     * User ID
     */
    var userID: String = "",

    /**
     * User nickname
     */
    var nickname: String? = null,

    /**
     * User avatar URL
     */
    var avatarURL: String? = null,

    /**
     * Self signature
     */
    var selfSignature: String? = null,

    /**
     * Gender
     */
    var gender: Gender? = null,

    /**
     * Role
     */
    var role: Int? = null,

    /**
     * Level
     */
    var level: Int? = null,

    /**
     * Birthday
     */
    var birthday: Long? = null,

    /**
     * Allow type
     */
    var allowType: AllowType? = null,

    /**
     * Custom info
     */
    var customInfo: Map<String, ByteArray>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userID)
        dest.writeString(nickname)
        dest.writeString(avatarURL)
        dest.writeString(selfSignature)
        // A null gender writes only 0; a set level of 5, for example, writes 1 and then 5.
        dest.writeInt(this.gender?.let { 1 } ?: 0).also { this.gender?.let { dest.writeString(it.name) } }
        dest.writeInt(this.role?.let { 1 } ?: 0).also { this.role?.let { dest.writeInt(it) } }
        dest.writeInt(this.level?.let { 1 } ?: 0).also { this.level?.let { dest.writeInt(it) } }
        dest.writeInt(this.birthday?.let { 1 } ?: 0).also { this.birthday?.let { dest.writeLong(it) } }
        dest.writeInt(this.allowType?.let { 1 } ?: 0).also { this.allowType?.let { dest.writeString(it.name) } }
        // The map is written as the flag, the entry count, and then each key followed by its byte
        // array, in the map's iteration order.
        dest.writeInt(this.customInfo?.let { 1 } ?: 0).also {
            this.customInfo?.let {
                dest.writeInt(it.size)
                it.forEach { (key, value) ->
                    dest.writeString(key)
                    dest.writeByteArray(value)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<UserProfile> {
        /**
         * userID is read with !!, which relies on the writer always writing a non-null userID
         * first. Gender.valueOf and AllowType.valueOf throw if a read name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): UserProfile = UserProfile(
            userID = parcel.readString()!!,
            nickname = parcel.readString(),
            avatarURL = parcel.readString(),
            selfSignature = parcel.readString(),
            gender = parcel.readInt().takeIf { it != 0 }?.let { Gender.valueOf(parcel.readString()!!) },
            role = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            level = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            birthday = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            allowType = parcel.readInt().takeIf { it != 0 }?.let { AllowType.valueOf(parcel.readString()!!) },
            customInfo = parcel.readInt().takeIf { it != 0 }?.let {
                val count = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                LinkedHashMap<String, ByteArray>(count).apply {
                    repeat(count) {
                        val key = parcel.readString()!!
                        // createByteArray is the reading counterpart of writeByteArray.
                        val value = parcel.createByteArray()!!
                        this[key] = value
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = Creator()
    }
}
