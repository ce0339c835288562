/*
 * Holds an item count, a date string, a member address id and an address, which Gson maps from
 * JSON keys of the same names.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

data class AssignInfoData(
    @SerializedName("currentItemNum")
    var currentItemNum: Int? = 0,
    @SerializedName("dateYYMMDD")
    var dateYYMMDD: String? = null,
    @SerializedName("memberAddressId")
    var memberAddressId: String? = null,
    @SerializedName("residentialAddress")
    var residentialAddress: String? = null,
)
