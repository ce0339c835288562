package com.fentedor.mediclientcbd.meeting.academic.bean

/**
 * 学术会议列表 实体类
 */
data class AcademicListBean(
    var academicType: String? = "",
    var academicTypeParent: String? = "",
    var activityNo: String? = "",
    var dateDisplay: String? = "",
    var endDate: String? = "",
    var id: String? = "",
    var name: String? = "",
    var price: String? = "",
    var productName: String? = "",
    var remainingNumber: String? = "",
    var startDate: String? = "",
    var state: String? = "",
    var stateDesc: String? = "",
    var taskPublisherName: String? = "",
    var total: String? = "",
    var totalPrice: String? = "",
    var library: Library? = null,
    var recordId: String? = null,
    var bottomButtonState: String? = "",
    var bottomButtonStateDesc: String? = "",
)
