/*
 * Holds a data string, a title and PiePercentBean entries; dataList defaults to null, not an empty
 * list.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class PieInfoBean(
    var data: String? = "",
    var title: String? = "",
    var dataList: List<PiePercentBean>? = null
)
