/*
 * Flattens a forwarding mode and optional merged-forward details into a Parcel and rebuilds them
 * from it; writeToParcel and CREATOR must keep the same order: type name, presence flag, then
 * nested info.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

/**
 * Options for forwarding messages.
 *
 * @property forwardType The type of forwarding. Default is SEPARATE.
 * @property mergedForwardInfo The info for merged forwarding, or null if none.
 */
data class MessageForwardOption(
    var forwardType: MessageForwardType = MessageForwardType.SEPARATE,
    var mergedForwardInfo: MergedForwardInfo? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by name, so reordering enum constants does not change decoding, but renaming one
        // does.
        dest.writeString(forwardType.name)
        // 1 means merged info follows; 0 means nothing more is written.
        dest.writeInt(if (mergedForwardInfo == null) 0 else 1)
        mergedForwardInfo?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageForwardOption> = object : Parcelable.Creator<MessageForwardOption> {
            override fun createFromParcel(source: Parcel): MessageForwardOption {
                // Reads in write order; valueOf throws IllegalArgumentException if the name
                // matches no MessageForwardType constant.
                return MessageForwardOption(
                    forwardType = MessageForwardType.valueOf(source.readString()!!),
                    mergedForwardInfo =
                        if (source.readInt() == 0) null
                        else MergedForwardInfo.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MessageForwardOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
