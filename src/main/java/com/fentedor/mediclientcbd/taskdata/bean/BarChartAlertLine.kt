/*
 * Holds the value, title, colour and edit flag for one bar-chart alert line.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class BarChartAlertLine(
    var value:String? ="",
    var title:String? = "",
    var color:Int? = 0,
    var isEdit:Boolean? = false

)
