/*
 * Wraps a BarChartView built over the given layout, feeds it chart data and, optionally, up to
 * three alert lines: target, warning and critical. Data comes in through showBarDataListView as a
 * JSON string or through showBarDataListViewByBean as a bean. Either path hides the layout when
 * there is no data, then loadView pushes the bean and alertData to the chart. With the alert view
 * on, the bean's indicatorInfo is turned into alertData and into the editable setting row bound by
 * addAlertSettingView. A submit validates that row and hands a RequestBarChartAlertLine to the
 * OnAlertLineListener.
 */
package com.fentedor.mediclientcbd.taskdata.base

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.IncludeBarChartAlertLineBinding
import com.fentedor.mediclientcbd.taskdata.bean.BarChartAlertLine
import com.fentedor.mediclientcbd.taskdata.bean.BarChartDataBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestBarChartAlertLine
import com.fentedor.mediclientcbd.util.SoftKeyBoardListener
import com.fentedor.mediclientcbd.util.ToastUtil
import com.fentedor.mediclientcbd.widget.chart.BarChartView

/**
 * When showAlertView is true here, mContext must be an Activity, because initSoftKeyboard casts
 * it.
 */
class BarChartModule(val mContext: Context, val layout: View,
                     var showAlertView: Boolean = false,
                     val changeDataIsPercent: Boolean = false,
                     val listener: BarChartView.OnBarChartClickListener? = null) {

    //预警线相关
    var bottomAlertSettingView: View? = null
    var alertBinding: IncludeBarChartAlertLineBinding? = null
    var barChartAlertLineList = arrayListOf<BarChartAlertLine>()
    var lineData: RequestBarChartAlertLine? = null
    /**
     * Maps each alert value, used as the integer key, to a color resource. Two lines with the same
     * value share one key, so the later color wins.
     */
    var alertData = SparseArray<Int>()
    /**
     * True while the setting row is in edit mode with its fields enabled. It is false in read-only
     * mode.
     */
    var isSetAlertLine = false

    var barChartView: BarChartView
    var barChartDataBean: BarChartDataBean? = null
    var totalCount: String? = null
    var softKeyBoardListener: SoftKeyBoardListener? = null

    init {
        barChartView = BarChartView(mContext, layout)
        barChartView.setChangeDataIsPercent(changeDataIsPercent)
        if (listener != null) {
            barChartView.setOnBarChartClickListener(listener)
        }
        if (showAlertView) {
            //监听软键盘收起展开
            initSoftKeyboard()
        }
    }


    private fun loadView() {
        barChartView.setDataBean(barChartDataBean).setAlertData(alertData).build()
    }

    var mAlertLineListener: OnAlertLineListener? = null
    var mSortListener: OnSortListener? = null

    /**
     * @param lineData 预警线后端返回数据，为空表示未设置预警线
     */
    private fun showAlertLineSettingView(view: View?, lineData: RequestBarChartAlertLine?) {
        //获取输入框数据
        val alertLineList = arrayListOf<EditText>()

        barChartAlertLineList.clear()
        // The three entries are always added in the order target, warning, critical, and
        // submitAlertLine reads the fields by that index (0, 1, 2). A value is only copied when
        // the backend field is non-null.
        barChartAlertLineList.add(BarChartAlertLine(null,"目标值", R.color.color_09BB07_40, false)
                .apply {
                    lineData?.expectedValue?.apply {
                        value = this
                    }
                })

        barChartAlertLineList.add(BarChartAlertLine(null,"预警值", R.color.color_F5A623_40, false)
                .apply {
                    lineData?.warningValue?.apply {
                        value = this
                    }
                })

        barChartAlertLineList.add(BarChartAlertLine(null,"临界值", R.color.color_F1291F_40, false)
                .apply {
                    lineData?.criticalValue?.apply {
                        value = this
                    }
                })

        view?.apply {
            // The button shows "完成" while editing and "设置" otherwise.
            alertBinding?.tvSetAlert?.text = if (isSetAlertLine) "完成" else "设置"
            alertBinding?.tvSetAlert?.setOnClickListener {
                // The first tap switches to edit mode and rebuilds the row with enabled fields. A
                // tap in edit mode submits the EditTexts from the current build.
                if (!isSetAlertLine) {
                    isSetAlertLine = !isSetAlertLine
                    showAlertLineSettingView(this, lineData)
                } else {
                    submitAlertLine(alertLineList)
                }
            }
            // Clearing first keeps each rebuild from stacking a second set of three items.
            alertBinding?.layoutAlert?.removeAllViews()
            barChartAlertLineList.forEachIndexed {index, t ->
                val inflate = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_bar_chart_alert_line_item, null)

                val edtAlert = inflate.findViewById<EditText>(R.id.edt_alert)
                alertLineList.add(edtAlert)
                edtAlert.isEnabled = isSetAlertLine
                val value = t.value
                // An empty value shows "未设置" in read mode and blank text in edit mode.
                // submitAlertLine skips fields whose text is "未设置".
                edtAlert.setText(if (TextUtils.isEmpty(value)) if (isSetAlertLine) "" else "未设置"
                else value)
                inflate.findViewById<TextView>(R.id.tv_title).text = t.title ?: "未设置"
                inflate.findViewById<TextView>(R.id.tv_line).setTextColor(
                        inflate.resources.getColor(t.color ?: R.color.color_09BB07)
                )
                // Zero width with weight 1 splits the row evenly among the items.
                inflate.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)

                alertBinding?.layoutAlert?.addView(inflate)
            }
            // In edit mode the target field takes focus with the cursor at its end and the
            // keyboard opens. That fires keyBoardShow, which lifts the row.
            if (isSetAlertLine && alertLineList.isNotEmpty()){
                alertLineList[0].apply {
                    requestFocus()
                    setSelection(length())//光标到最后
                    SoftKeyboardUtils.openSoftKeyboard(this)
                }
            }
        }

    }

    private fun showAlertLineView(lineData: RequestBarChartAlertLine?) {
        // Each fresh load of alert data returns the row to read-only mode.
        isSetAlertLine = false
        alertData.clear()
        this.lineData = lineData
        showAlertLineSettingView(bottomAlertSettingView, lineData)

        lineData?.apply {
            if (!TextUtils.isEmpty(expectedValue)) //目标值
                // The strings become integer keys, for example expectedValue "80" gives key 80
                // with the green color.
                alertData.put(expectedValue!!.toInt(), R.color.color_09BB07_40)
            if (!TextUtils.isEmpty(warningValue)) //预警值
                alertData.put(warningValue!!.toInt(), R.color.color_F5A623_40)
            if (!TextUtils.isEmpty(criticalValue)) //临界值
                alertData.put(criticalValue!!.toInt(), R.color.color_F1291F_40)

            // The chart is rebuilt only when at least one line exists. Otherwise it keeps the
            // line-free state from the earlier loadView.
            if (alertData.size() != 0) barChartView.setAlertData(alertData).build()
        }
    }

    /**
     * 提交预警值
     */
    private fun submitAlertLine(alertLineList: ArrayList<EditText>) {
        // A target must be above 0 and becomes maxValue. Warning and critical values must lie in
        // 1..max(maxValue, chart x-axis max). Example: target 50 with axis max 80 allows warning
        // values 1–80. With no target, maxValue stays 0 and the axis max alone is the limit. Empty
        // fields stay unset in the request.
        val lineView = RequestBarChartAlertLine()
        var maxValue = 0
        alertLineList.forEachIndexed { index, t ->
            val have = t.text.toString()
            var flag = true
            if (!TextUtils.isEmpty(have) && have != "未设置"){
                when(index){
                    0 -> { //目标值
                        if (have.toInt() <= 0) {
                            ToastUtil.normal("您输入的目标值有误，请重新输入")
                            // The forEachIndexed lambda is inline, so this return leaves
                            // submitAlertLine itself and the listener is never called.
                            return
                        }else{
                            maxValue = have.toInt()
                            lineView.expectedValue = maxValue.toString()
                        }
                    }
                    1 -> { //预警值
                        flag = 1 <= have.toInt() && have.toInt() <= Math.max(maxValue, barChartView.getxAxisMax())
                        if (!flag){
                            ToastUtil.normal("您输入的预警值有误，请重新输入")
                            return
                        }else{
                            lineView.warningValue = have
                        }
                    }
                    2 -> { //临界值
                        flag = 1 <= have.toInt() && have.toInt() <= Math.max(maxValue, barChartView.getxAxisMax())
                        if (!flag){
                            ToastUtil.normal("您输入的临界值有误，请重新输入")
                            return
                        }else{
                            lineView.criticalValue = have
                        }
                    }
                }
            }
        }

        mAlertLineListener?.setLine(lineView)
    }

    /**
     * Call this before loading data. While bottomAlertSettingView is null,
     * showAlertLineSettingView does nothing.
     */
    fun addAlertSettingView(view: View) {
        this.bottomAlertSettingView = view
        alertBinding = IncludeBarChartAlertLineBinding.bind(view)
    }

    /**
     * @param dataList 柱状图数据集合
     *                 //不展示为null
     */
    fun showBarDataListView(dataList: String?, showAlertView: Boolean = false) {
        // This replaces the constructor flag, but the keyboard listener is only created when the
        // flag was true at construction.
        this.showAlertView = showAlertView
        totalCount = null
        // For null or empty input, both the chart and the setting row are hidden and the method
        // returns. The previous barChartDataBean and alertData are left as they were.
        layout.visibility = if (TextUtils.isEmpty(dataList)) View.GONE else View.VISIBLE
        bottomAlertSettingView?.visibility = if (TextUtils.isEmpty(dataList) || !showAlertView) View.GONE else View.VISIBLE

        if (TextUtils.isEmpty(dataList)) return

        alertData.clear()
        // If parsing yields null, nothing below runs and totalCount stays null.
        barChartDataBean = JsonUtil.parseObject(dataList, BarChartDataBean::class.java)

        barChartDataBean?.apply {
            totalCount = data

            // The chart first draws with an empty alertData. showAlertLineView then fills
            // alertData and redraws if there are lines.
            loadView()

            //预警线
            if (showAlertView) {
                isSetAlertLine = false
                showAlertLineView(indicatorInfo)
            }
        }
    }

    fun showBarDataListViewByBean(barChartDataBean: BarChartDataBean?) {
        alertData.clear()
        this.barChartDataBean = barChartDataBean

        layout.visibility = if (barChartDataBean == null) View.GONE else View.VISIBLE
        // On this path the setting row is always hidden and alertData stays empty, so no alert
        // lines are drawn.
        bottomAlertSettingView?.visibility = View.GONE

        this.barChartDataBean?.apply {
            totalCount = data

            loadView()
        }
    }

    interface OnAlertLineListener {
        fun setLine(line: RequestBarChartAlertLine)
    }

    private fun initSoftKeyboard() {
        softKeyBoardListener = SoftKeyBoardListener(mContext as Activity,
                object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                    override fun keyBoardShow(height: Int, rect: Rect?) {
                        //高度就是键盘的高度
                        MaxLog.i("height: $height")
                        // A negative translation lifts the setting row by the keyboard height so
                        // it sits above the keyboard.
                        bottomAlertSettingView?.translationY = -(height.toFloat())
                    }

                    override fun keyBoardHide(height: Int, rect: Rect?) {
                        // The row returns to its layout position when the keyboard hides.
                        bottomAlertSettingView?.translationY = 0f
                    }
                })
    }

    fun addBottomView(view: View) {
        barChartView.addBottomView(view)
    }

    fun onDestroy() {
        // This detaches the layout listener set up by initSoftKeyboard. The host should call it on
        // teardown.
        softKeyBoardListener?.removeLayoutListener()
    }

    fun setAlertLineListener(onAlertLineListener: OnAlertLineListener) {
        mAlertLineListener = onAlertLineListener
    }

    fun setSortListener(onSortListener: OnSortListener){
        mSortListener = onSortListener
    }

    fun setXAxisAndDataIsPercent(isPercent: Boolean){
        barChartView.setXAxisAndDataIsPercent(isPercent)
    }
}
