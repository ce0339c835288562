/*
 * Carries a merged message's inner title and optional abstract list through an Android Parcel.
 * writeToParcel writes the title and then the list, and Creator.createFromParcel reads them back
 * in that same order, so both must change together.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MergedMessageInfo(
    /**
    * Merged message inner title.
    */
    var title: String,

    /**
    * Merged message details list. Contains abstract text information for each merged message.
    */
    var abstractList: List<String>? = null
) : Parcelable {
    
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringList(abstractList)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MergedMessageInfo) return false
        return title == other.title && abstractList == other.abstractList
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike; a null list adds 0 to the
     * hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (abstractList?.hashCode() ?: 0)
        return result
    }

    class Creator : Parcelable.Creator<MergedMessageInfo> {
        override fun createFromParcel(parcel: Parcel): MergedMessageInfo {
            // readString()!! throws if the parcel holds a null where the title should be.
            return MergedMessageInfo(
                title = parcel.readString()!!,
                abstractList = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<MergedMessageInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MergedMessageInfo> = Creator()
    }
}
