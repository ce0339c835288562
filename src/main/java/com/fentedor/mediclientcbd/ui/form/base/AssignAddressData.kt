/*
 * Holds one address record that Gson fills from JSON keys of the same names and that can be passed
 * in a Parcel between Android components.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssignAddressData(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("residentialAddress")
    var residentialAddress: String? = null,
    @SerializedName("type")
    var type: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in the order id, name, residentialAddress, type. createFromParcel
        // reads them back by position, so the two orders must stay aligned.
        out.writeString(id)
        out.writeString(name)
        out.writeString(residentialAddress)
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AssignAddressData> {
        override fun createFromParcel(parcel: Parcel): AssignAddressData {
            return AssignAddressData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AssignAddressData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignAddressData> = Creator()
    }
}
