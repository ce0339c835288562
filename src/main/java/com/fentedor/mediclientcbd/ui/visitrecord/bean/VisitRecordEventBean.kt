/*
 * Holds an optional mutable list of grade strings, null until assigned.
 */
package com.fentedor.mediclientcbd.ui.visitrecord.bean

class VisitRecordEventBean {
    var gradeList: MutableList<String>? = null
}
