/*
 * Holds start and end date strings plus a time type, which Gson fills from JSON keys of the same
 * names.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

data class AssignTime(
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("timeType")
    var timeType: String? = null,
)
