/*
 * Four optional text fields, each defaulting to an empty string rather than null.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class TaskDataBean(var id: String? = "", var title: String? = "", var icon: String? = "", var router: String? = "")
