/*
 * Holds one insurance entry. It is Serializable so lists of entries can travel as Intent extras,
 * and isOpen stores the row's expanded state.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import java.io.Serializable

data class InsuranceInformation(
    var insuranceCompanyName: String? = "",//保险公司名称
    var insuranceImgList: List<String>? = null,//证件照片
    var insurancePolicyNumber: String? = "",//保单号码
    var isOpen: Boolean = true,//是否展开
) : Serializable
