/*
 * Builds a detail panel with a pie chart and its legend from a PieChartBean, inflating its own
 * view, bottomView, for the caller to attach. showPieChartView sets the panel's visibility, clears
 * the old legend rows, adds one row per info entry, then passes the slice angles and colors to the
 * chart view.
 */
package com.fentedor.mediclientcbd.taskdata.base

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.log.MaxLog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.LayoutDiseaseDetailViewBinding
import com.fentedor.mediclientcbd.taskdata.bean.PieChartBean
import com.fentedor.mediclientcbd.taskdata.bean.PieInfoBean
import com.fentedor.mediclientcbd.widget.chart.PieChartView

class DiseaseManagerPieChartModule(val mContext: Context) {
    /**
     * This view is inflated without a parent, so the caller has to add it to a layout.
     */
    var bottomView: View = LayoutInflater.from(mContext).inflate(R.layout.layout_disease_detail_view, null)
    var binding: LayoutDiseaseDetailViewBinding = LayoutDiseaseDetailViewBinding.bind(bottomView)

    /**
     * 饼统计图对应的列表数据
     */
    private fun initPieChartLegendView(bean: PieChartBean?) {
        // When the info list is missing, nothing is set, not even the total.
        if (bean?.infoList == null) return
        binding.tvTotal.text = bean.data
        bean.infoList?.forEach {
            val legendItemView = LayoutInflater.from(mContext).inflate(R.layout.layout_pie_chart_detail_item, null)
            // Title and value are joined with no separator and nulls become empty; an empty result
            // leaves the row's label as inflated.
            val content = "${it.title ?: ""}${it.data ?: ""}"
            if (!TextUtils.isEmpty(content)) {
                legendItemView.findViewById<TextView>(R.id.tv_legend).text = content
            }
            it.color?.let { color ->
                legendItemView.findViewById<View>(R.id.view_legend).setBackgroundColor(Color.parseColor(color))
            }
            val legendParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = ScreenUtils.dip2px(mContext, 8F)
            }
            legendItemView.layoutParams = legendParams
            binding.layoutContentView.addView(legendItemView)
        }
    }

    /**
     * 饼统计图
     */
    private fun initPieChartView(bean: PieInfoBean?) {
        bean ?: return
        val list = arrayListOf<PieChartView.PeiChartBean>()
        bean.dataList?.forEach {
            // Each value is a fraction of the whole, scaled to degrees: 0.25 gives 90, and null
            // gives 0.
            val angle = (it.data?.toFloat() ?: 0F) * 360
            MaxLog.v("angle: $angle")
            list.add(PieChartView.PeiChartBean(angle, it.color))
        }
        // This shows the panel even when showPieChartView hid it because the info list was
        // missing.
        bottomView.visibility = View.VISIBLE
        binding.pieChartView.setType(2).setPeiChartBeans(list).build()
    }


    //显示饼统计图
    fun showPieChartView(bean: PieChartBean?) {
        bottomView.visibility = if (bean?.infoList != null) View.VISIBLE else View.GONE
        // Old legend rows are removed first, so repeated calls don't stack them.
        binding.layoutContentView.removeAllViews()
        //显示统计图List
        initPieChartLegendView(bean)
        //饼统计图
        initPieChartView(bean?.pieInfo)
    }
}
