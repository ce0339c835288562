/*
 * Groups a data string, TableDataBean.InfoListBean rows and a PieInfoBean, all defaulting to null.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class PieChartBean(
    var data: String? = null,
    var infoList: List<TableDataBean.InfoListBean>? = null,
    var pieInfo: PieInfoBean? = null
)
