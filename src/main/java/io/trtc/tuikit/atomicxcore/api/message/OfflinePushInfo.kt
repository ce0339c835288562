/*
 * Holds an offline push's title, description and extra key-value data, and makes it Parcelable by
 * writing the whole object as one JSON string through the shared GsonProvider instance.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider

data class OfflinePushInfo(
    var title: String = "",
    var description: String = "",
    var extensionInfo: Map<String, Any> = emptyMap()
) : Parcelable {
    override fun describeContents(): Int = 0

    // Written as JSON, as MessageInfo is
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GsonProvider.gson.toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflinePushInfo> = object : Parcelable.Creator<OfflinePushInfo> {
            override fun createFromParcel(source: Parcel): OfflinePushInfo =
                GsonProvider.gson.fromJson(source.readString(), OfflinePushInfo::class.java)

            override fun newArray(size: Int): Array<OfflinePushInfo?> = arrayOfNulls(size)
        }
    }
}
