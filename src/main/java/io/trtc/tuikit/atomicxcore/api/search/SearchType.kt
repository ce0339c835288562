/*
 * Wraps an Int bit mask in which each predefined category owns one bit, so categories combine with
 * or() and are tested with contains, which is true when the two masks share any bit. Parceling
 * writes and reads just that one int.
 */
package io.trtc.tuikit.atomicxcore.api.search

import android.os.Parcel
import android.os.Parcelable

data class SearchType(val value: Int) : Parcelable {

    operator fun contains(other: SearchType): Boolean {
        // For example, User.or(Group) has value 5, so contains(Group) gives 5 and 4 = 4, which is
        // true, while contains(Friend) gives 5 and 2 = 0, which is false.
        return (value and other.value) != 0
    }

    fun or(other: SearchType): SearchType {
        return SearchType(value or other.value)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SearchType> = object : Parcelable.Creator<SearchType> {
            // Reads back the single int that writeToParcel wrote.
            override fun createFromParcel(source: Parcel): SearchType = SearchType(source.readInt())
            override fun newArray(size: Int): Array<SearchType?> = arrayOfNulls(size)
        }

        @JvmField val User: SearchType = SearchType(1 shl 0)
        @JvmField val Friend: SearchType = SearchType(1 shl 1)
        @JvmField val Group: SearchType = SearchType(1 shl 2)
        @JvmField val GroupMember: SearchType = SearchType(1 shl 3)
        @JvmField val Message: SearchType = SearchType(1 shl 4)
    }
}
