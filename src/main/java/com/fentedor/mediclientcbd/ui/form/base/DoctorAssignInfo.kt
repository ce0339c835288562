/*
 * Holds one doctor assignment record mapped by Gson, with JSON keys equal to the property names.
 * Every field defaults to null, so Kotlin gives the class a no-arg constructor, and keys missing
 * from the JSON leave their fields null.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

data class DoctorAssignInfo(
    @SerializedName("assignTime")
    var assignTime: String? = null,
    @SerializedName("assignType")
    var assignType: Int? = null,
    @SerializedName("currentItemNum")
    var currentItemNum: Int? = null,
    @SerializedName("identity")
    var identity: String? = null,
    @SerializedName("maxItemNum")
    var maxItemNum: Int? = null,
    @SerializedName("memberAddressId")
    var memberAddressId: String? = null
)
