package com.fentedor.mediclientcbd.meeting.academic.bean

/**
 * 实体类
 */
data class Library(
    var title: String? = "",
    var type: String? = "",
    var icon: String? = "",
    var router: String? = "",
)
