/*
 * Holds a conversation filter and a page size, which defaults to 100. It writes both into a Parcel
 * as a presence flag, then the filter's own fields when the filter is present, then the count.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import android.os.Parcel
import android.os.Parcelable

data class ConversationFetchOption(
    var filter: ConversationListFilter? = null,
    var count: Int = 100
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ConversationFetchOption> {

        override fun createFromParcel(parcel: Parcel): ConversationFetchOption {
            return ConversationFetchOption(
                filter = parcel.readInt().let { if (it == 0) null else ConversationListFilter.CREATOR.createFromParcel(parcel) },
                count = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ConversationFetchOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filter?.writeToParcel(parcel,flags)
        }
        parcel.writeInt(count)
    }
}
