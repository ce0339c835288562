/*
 * Pairs an id with a name, both nullable strings defaulting to empty.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class PatientListHistory(
    var id: String? = "",
    var name: String? = ""
)
