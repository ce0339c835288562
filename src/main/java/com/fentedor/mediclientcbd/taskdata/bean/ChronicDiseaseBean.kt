/*
 * Holds an optional histogram and an optional pie chart together.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class ChronicDiseaseBean(
    var histogramChart: BarChartDataBean? = null,
    var pieChart: PieChartBean? = null,
)
