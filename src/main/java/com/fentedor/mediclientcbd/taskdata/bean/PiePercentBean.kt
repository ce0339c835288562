/*
 * One PieInfoBean.dataList entry, pairing a data string with a color string, both empty by
 * default.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class PiePercentBean(
    var data: String? = "",
    var color: String? = ""
)
