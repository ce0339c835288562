/*
 * Eight mutable nullable string fields, each defaulting to empty, so the no-argument constructor
 * builds an all-empty instance.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class PatientListBean(
    var mid: String? = "",
    var memberName: String? = "",
    var portrait: String? = "",
    var memberBasicInfo: String? = "",
    var label: String? = "",
    var dateDisplay: String? = "",
    var healthInfo: String? = "",
    var router: String? = ""
)
