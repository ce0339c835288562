/*
 * Gson model of one schedule day: its date strings, week number and name, department, doctor
 * assignments and issue detail list.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

/**
 * weekId defaults to 0; every other field defaults to null.
 */
data class ScheduleInfo(
    @SerializedName("assignDate")
    var assignDate: String? = null,
    @SerializedName("weekId")
    var weekId: Int? = 0,
    @SerializedName("dateYYMMDD")
    var dateYYMMDD: String? = null,
    @SerializedName("doctorAssignRespList")
    var doctorAssignRespList: List<DoctorAssignResp?>? = null,
    @SerializedName("scheduleRespList")
    var scheduleRespList: ArrayList<IssueDetail>? = null,
    @SerializedName("week")
    var week: String? = null,
    @SerializedName("department")
    var department: String? = null
)
