/*
 * Fills a ring chart layout from a JSON string. showPieDataView parses the string into a
 * PieChartBean and turns each slice value into an angle in degrees. It then builds the chart view
 * and fills the centre text and up to two legend entries through the binding. totalCount is
 * cleared on each call and then holds the parsed data field. setBottomTips works on its own and
 * can be called before or after the chart data.
 */
package com.fentedor.mediclientcbd.taskdata.base

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.LayoutPieChartViewBinding
import com.fentedor.mediclientcbd.taskdata.bean.PieChartBean
import com.fentedor.mediclientcbd.taskdata.bean.PieInfoBean
import com.fentedor.mediclientcbd.taskdata.bean.TableDataBean
import com.fentedor.mediclientcbd.widget.chart.PieChartView

/**
@Description: pie chart
@Package: com.fentedor.mediclientcbd.taskdata.base
 */

class PieChartModule(val mContext: Context, val layout: NestedScrollView){
    /**
     * The scroll view's first child is bound as the chart layout, so it must be the root of that
     * layout when the module is built.
     */
    var binding: LayoutPieChartViewBinding = LayoutPieChartViewBinding.bind(layout.getChildAt(0))

    /**
     * This stays null after an empty JSON string, because showPieDataView returns before it sets
     * the value.
     */
    public var totalCount:String? = null
    /**
     * 圆环中间文本
     */
    private fun initCenterView(bean: PieInfoBean?) {
        // A null centre info leaves the earlier centre text on screen.
        if(bean == null) return

        binding.tvPieCenterData.text = bean.data
        binding.tvPieCenterTitle.text = bean.title.toString()
    }

    /**
     * 图例左边字段
     */
    private fun initLetView(bean: TableDataBean.InfoListBean) {
        binding.icLeftArrow.visibility = if (bean.isShowTag) View.VISIBLE else View.GONE
        if(bean.isShowTag) {
            // A tag of "0" shows the up arrow, and any other tag, null included, shows the down
            // arrow.
            binding.icLeftArrow.setImageResource(if (bean.tag == "0") R.drawable.ic_data_up else R.drawable.ic_data_down)
        }
        binding.tvLeftData.text = bean.data
        binding.tvLeftTitle.text = bean.title.toString()
    }

    /**
     * 图例右边字段
     */
    private fun initRightView(bean: TableDataBean.InfoListBean) {
        binding.icRightArrow.visibility = if (bean.isShowTag) View.VISIBLE else View.GONE
        if(bean.isShowTag) {
            binding.icRightArrow.setImageResource(if (bean.tag == "0") R.drawable.ic_data_up else R.drawable.ic_data_down)
        }
        binding.tvRightData.text = bean.data
        binding.tvRightTitle.text = bean.title.toString()
    }

    /**
     * 配置扇形圆环视图
     */
    private fun initPieChart(list: MutableList<PieChartView.PeiChartBean>) {
        binding.pieChartView.setType(1)
            .setPeiChartBeans(list)
            .setInsideColor(R.color.color_17191D)
            .build()
    }

    /**
     * 需要在页面展示的底部文本
     */
    public fun setBottomTips(msg:String?){
        binding.tvTips.visibility = if(!TextUtils.isEmpty(msg)) View.VISIBLE else View.GONE
        // A null message keeps the old text, though the line above has already hidden it.
        msg?.let { binding.tvTips.text  = it }
    }


    /**
     * 设置图表数据
     */
    fun showPieDataView(json: String?) {
        // The value is cleared before the empty check, so a hidden chart never reports the count
        // from an earlier call.
        totalCount = null
        // A null or empty string hides the whole scroll view and returns before parsing.
        layout.visibility = if (TextUtils.isEmpty(json)) View.GONE else View.VISIBLE
        if (TextUtils.isEmpty(json)) return

        val pieChart = JsonUtil.parseObject(json,PieChartBean::class.java)
        totalCount = pieChart.data
        val dataList: MutableList<PieChartView.PeiChartBean> = mutableListOf()
        pieChart.pieInfo?.dataList?.let { list ->
            list.forEach {
                // Each slice value is read as a fraction of the whole, so "0.25" gives 90f; null
                // gives 0f, and text that is not a number makes toFloat throw.
                val angle = (it.data?.toFloat() ?: 0f) * 360
                MaxLog.v("angle: $angle")
                dataList.add(PieChartView.PeiChartBean(angle, it.color))
            }
        }
        // The chart is built even when the list is empty, which replaces any earlier slices.
        initPieChart(dataList)
        var infoList = pieChart.infoList ?: mutableListOf()
        initCenterView(pieChart.pieInfo)
        // The first entry fills the left legend and the second fills the right; any further
        // entries are ignored, and with only one entry the right side keeps its old content.
        if(infoList.isNotEmpty()){
            initLetView(infoList[0])
            if(infoList.size > 1) initRightView(infoList[1])
        }

    }

}
