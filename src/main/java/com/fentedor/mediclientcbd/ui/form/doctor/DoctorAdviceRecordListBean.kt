/*
 * One list row: its display texts and the router target opened on tap.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

data class DoctorAdviceRecordListBean(
        var date: String,
        var router: String,
        var receiveDisplay: String,
        var receiveName: String,
        var itemDisplay: String,
        var content: String
)
