/*
 * Carries expected, warning and critical values as strings, plus oppositeMid and channelId, all
 * defaulting to empty.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class RequestBarChartAlertLine(
    var expectedValue: String? = "",
    var warningValue: String? = "",
    var criticalValue: String? = "",
    var oppositeMid: String? = "",
    var channelId: String? = ""
)
