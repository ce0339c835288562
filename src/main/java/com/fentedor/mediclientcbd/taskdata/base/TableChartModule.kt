/*
 * Draws a JSON table in a LockTableView and turns header clicks into a three-step sort that is
 * reported to an OnSortListener. showTableDataListView builds a header row from the x-axis labels
 * and one row for each y-axis label, and initTableView then replaces any earlier table. Header
 * clicks and later table builds share the sort fields. A rebuild passes sequence and
 * sequenceConditionIndex to setSortColumn, so the sort mark stays until clearSort resets it.
 */
package com.fentedor.mediclientcbd.taskdata.base

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.taskdata.bean.TableDataBean
import com.rmondjone.locktableview.LockTableView

/**
@Description: table view
@Package: com.fentedor.mediclientcbd.taskdata.base
 */

class TableChartModule(val mContext: Context, val layout: LinearLayout,public val listener:OnSortListener){
    /**
     * This is null until the first table is shown and is replaced on every build.
     */
    var mLockTableView: LockTableView?=null


    
    /**
     * 配置表单视图
     */
    private fun initTableView(dataSource: ArrayList<ArrayList<String>>) {
        layout.visibility = View.VISIBLE
        // Old views are removed so that repeated builds do not stack tables.
        layout.removeAllViews()
        mLockTableView = LockTableView(mContext,layout, dataSource).apply {
            setLockFristColumn(true)
                .setLockFristRow(true)
                .setMaxColumnWidth(84)
                .setMinColumnWidth(84)
                .setMinRowHeight(40)
                .setMaxRowHeight(40)
                .setTextViewSize(14)
                .setFristRowBackGroudColor(R.color.color_17191d)
                .setTableHeadTextColor(R.color.color_9B9B9B)
                .setTableContentTextColor(R.color.color_D1D1D1)
                .setCellPadding(0)
                .setNullableString("N/A")
                .setSortColumn(sequence == "1", sequenceConditionIndex)
                .show()

            // Pull-to-refresh and load-more are turned off on the table's own scroll view.
            tableScrollView.run {
                setPullRefreshEnabled(false)
                setLoadingMoreEnabled(false)
            }
            // A null header view is ignored and leaves the sort state unchanged.
            setOnColumnHeaderClickListener { view, position ->
                view?.let{   setTableSort(it,position)}
            }
        }
    }

    /**
     * The sort state is the value null, "1" or "2", with "1" passed to setSortColumn as true.
     */
    public var sequence: String? = null
    public var sequenceCondition: String? = null
    /**
     * This holds the clicked column position, or -1 when no sort is active.
     */
    public var sequenceConditionIndex = -1
    fun clearSort(){
        sequence = null
        sequenceCondition = null
        sequenceConditionIndex = -1
    }
    private fun setTableSort(view: View, position: Int) {
        val tv = view as TextView
        MaxLog.v("月份${tv.text}  position: $position")
        // Every "月" is removed from the header text, so "3月" becomes "3"; the condition is kept
        // even when the sort is reset to null.
        this.sequenceCondition = tv.text.toString().replace("月","")
        // Each click moves the state from none to "1", from "1" to "2", and from "2" back to none,
        // whichever column is clicked, so a second column clicked while in "1" goes straight to
        // "2".
        when (sequence) {
            "1" -> {
                this.sequence = "2"
                this.sequenceConditionIndex = position
            }
            "2" -> {
                this.sequence = null
                this.sequenceConditionIndex = -1
            }
            else -> {
                this.sequence = "1"
                this.sequenceConditionIndex = position
            }
        }
        // The listener gets the new state on every click, but the table itself is not rebuilt
        // here.
        listener.setSort(this.sequence,this.sequenceCondition)
    }

    /**
     * 设置表格数据
     */
    fun showTableDataListView(jsonBean: String?) {
        layout.visibility = if (TextUtils.isEmpty(jsonBean)) View.GONE else View.VISIBLE
        if (TextUtils.isEmpty(jsonBean)) return
        // index moves through infoList in step with the y-axis labels, so fewer data rows than
        // labels makes infoList[index++] throw.
        var index = 0
        val chartDataBean = JsonUtil.parseObject(jsonBean, TableDataBean::class.java)
        val dataSource: ArrayList<ArrayList<String>> = arrayListOf()
        // xTitle
        val xTitle = arrayListOf("姓名/月份")
        // The header row is the fixed corner cell followed by each x-axis label in order.
        chartDataBean.xAxisInfo.data.forEach{
            xTitle.add(it)
        }
        dataSource.add(xTitle)
        // yTitle
        chartDataBean.yAxisInfo.data.forEach { who ->
            val yTitle = arrayListOf<String>(who)
            // Each cell goes through JsonUtil.toJsonString, not toString, before it is added to
            // the row.
            chartDataBean.infoList[index++].forEach { data ->
                yTitle.add(JsonUtil.toJsonString(data))
            }
            dataSource.add(yTitle)
        }

        initTableView(dataSource)
    }
}
