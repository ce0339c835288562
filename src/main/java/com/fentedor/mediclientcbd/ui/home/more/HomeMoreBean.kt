/*
 * Holds the display fields of one list item: time, member, thumbnail, title, route and appointment
 * state. Every field is mutable and nullable with a default, so an instance can be built empty;
 * most default to "", while type, hospital, durationDisplay and appointmentInfo default to null.
 */
package com.fentedor.mediclientcbd.ui.home.more

import com.zallalio.live.ui.bean.AppointmentInfo

data class HomeMoreBean(
        var displayTime: String? = "",
        var id: String? = "",
        var memberId: String? = "",
        var memberName: String? = "",
        var memberPortrait: String? = "",
        var router: String? = "",
        var thumbnailUrl: String? = "",
        var title: String? = "",
        var type: String? = null,
        var hospital: String? = null,
        var durationDisplay: String? = null,
        var appointmentInfo: AppointmentInfo? = null,
        var appointmentType: String? = "",
        var buttonStatus: String? = "",
        var displayExt: String? = ""
)
