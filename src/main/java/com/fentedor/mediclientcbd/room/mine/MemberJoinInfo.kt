/*
 * Holds an attendee's meeting nickname, organization and optional certificate image url.
 */
package com.fentedor.mediclientcbd.room.mine

data class MemberJoinInfo(
        val nickName: String, // 会议昵称
        val organizationName: String, // 单位
        val professionalCertificateUrl : String? = null
)
