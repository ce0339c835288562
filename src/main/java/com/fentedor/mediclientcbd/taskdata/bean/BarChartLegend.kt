package com.fentedor.mediclientcbd.taskdata.bean

/**
 * @Description: 直方图图例 color和 name
 */

data class BarChartLegend(
    /**
     * 图例名称
     */
    var name:String? ="",
    /**
     * 图例颜色
     */
    var color:Int? = 0,
)
