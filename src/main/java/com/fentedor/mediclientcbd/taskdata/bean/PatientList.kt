/*
 * Holds patient count, percentage, description and an optional list of patients.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class PatientList(
    var patientCount:String? ="",
    var patientPercent:String? ="",
    var patientList:List<PatientListBean>? =null,
    var desc:String? ="",
)
