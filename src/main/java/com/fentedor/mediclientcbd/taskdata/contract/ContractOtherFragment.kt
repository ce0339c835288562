/*
 * Shows contract statistics for one channel as a bar chart or a pie chart, filtered by a selected
 * person, month and year. initView binds the layout and builds the people list, the month list,
 * the year dialog and both chart modules. initData then sets both filters to an "all" bean, asks
 * the presenter for the people and month lists, and calls setSelectedView to start the first load.
 * Every filter change goes through setSelectedView or the year dialog into loadData, and the
 * presenter answers through showDataListView. channelId must be set before initData runs, because
 * reading an unset lateinit throws.
 */
package com.fentedor.mediclientcbd.taskdata.contract

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseFragment
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.taskdata.base.BarChartModule
import com.fentedor.mediclientcbd.taskdata.base.BaseContractMonthListView
import com.fentedor.mediclientcbd.taskdata.base.BaseContractPeopleListView
import com.fentedor.mediclientcbd.taskdata.base.PieChartModule
import com.fentedor.mediclientcbd.taskdata.bean.BarChartLegend
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean
import com.fentedor.mediclientcbd.taskdata.view.ContractDateBottomDialog
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.databinding.FragmentContractOtherBinding

class ContractOtherFragment : BaseFragment<ContractOtherPresenter>(), ContractOtherView {
    /**
     * Text for "all", used as both the id and the name of the default people and month beans.
     */
    val allStr = "全部"


    /**
     * Decides the chart type, the legend entries, whether sorting is shown and the total caption;
     * "8" means pie chart and every other value means bar chart.
     */
    lateinit var channelId: String

    /**
     * Stays 0 until setSelectedView runs, and while it is 0 showChartView hides both charts.
     */
    var displayType = 0 // 显示样式 1：柱状图  2：饼图

    private lateinit var binding: FragmentContractOtherBinding

    lateinit var baseContractPeopleListView: BaseContractPeopleListView
    lateinit var baseContractMonthListView: BaseContractMonthListView
    lateinit var contractDateBottomDialog: ContractDateBottomDialog

    lateinit var selectYear: String
    lateinit var selectMonthBean: PeopleBean
    lateinit var selectPeopleBean: PeopleBean

    // 柱状图
    lateinit var barChartModule: BarChartModule
    /**
     * setSort cycles this through null, "1", "2" and back to null, and setSelectedView resets it
     * to null on every filter change.
     */
    var sequence: String? = null  // 数量排序 null:默认  1:升序  2:降序

    // 图例
    var barChartLegendList: ArrayList<BarChartLegend> = ArrayList()

    // 饼状图
    lateinit var pieChartModule: PieChartModule

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_contract_other
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun createPresenter(): ContractOtherPresenter {
        return ContractOtherPresenter(mContext)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // binding must be assigned first, because the init helpers below read views from it.
        binding = FragmentContractOtherBinding.bind(view)
        initPeopleView()
        initMonthView()
        initSelectView()

        barChartModule = BarChartModule(mContext, binding.layoutBarChatView.root, false, true)
        pieChartModule = PieChartModule(mContext, binding.nestedScrollviewPieChart)
    }

    private fun initPeopleView() {
        baseContractPeopleListView = BaseContractPeopleListView(mContext, binding.includeContractPeopleList.root, object : BaseContractPeopleListView.OnSelectListener {
            override fun onSelect(selectBean: PeopleBean?) {
                // A null selection is ignored, so the previous filter and data stay in place.
                if (selectBean != null) {
                    selectPeopleBean = selectBean
                    setSelectedView()
                }
            }
        })
    }

    private fun initMonthView() {
        baseContractMonthListView = BaseContractMonthListView(mContext, binding.monthListView, object : BaseContractMonthListView.OnSelectListener {
            override fun onSelect(selectBean: PeopleBean?) {
                if (selectBean != null) {
                    selectMonthBean = selectBean
                    setSelectedView()
                }
            }
        })
    }

    /*
     * 顶部选择日期
     */
    private fun initSelectView() {
        initDateDialogView()

    }

    /*
     * 选择日期窗口
     */
    private fun initDateDialogView() {
        // The default filter is the current year, formatted with the "yyyy" pattern.
        selectYear = DateUtil.getToday("yyyy")
        binding.includeContractFilterLayout.tvSelectYear.text = selectYear
        // The dialog is given one third of the screen height.
        contractDateBottomDialog = ContractDateBottomDialog(mContext, ScreenUtils.getScreenHeight(mContext) / 3, object : ContractDateBottomDialog.OnClickListener {
            override fun onClick(stringDate: String?) {

                // A null result keeps the previous year, but loadData below still reloads with it.
                if (stringDate != null) {
                    selectYear = stringDate

                    binding.includeContractFilterLayout.tvSelectYear.text = stringDate
                }
                loadData()
            }
        })

        binding.includeContractFilterLayout.tvSelectYear.setOnClickListener {
            contractDateBottomDialog.show()
        }

    }

    private fun loadData() {
        showLoading("")
        // Needs initData to have set both selection beans first. The "年" suffix is stripped so
        // only the year number is sent.
        val requestContractBean = RequestContractBean(channelId, displayType.toString(), selectPeopleBean.id, selectMonthBean.id, year = selectYear.replace("年", ""))
        when (channelId) {
            "7", "9", "10" -> {
                // Sorting is sent only for the channels whose sort controls addLegendView shows; a
                // null sequence leaves the request's own default.
                sequence?.let { requestContractBean.sequence = it }
            }
        }
        mPresenter.getDataList(requestContractBean)
    }

    /*
     * 设置顶部筛选条件 已选中的文案
     */
    private fun setSelectedView() {
        // A new filter starts unsorted, which matches addLegendView resetting the sort icon to the
        // neutral image.
        sequence = null
        val title = "${selectPeopleBean.name}*${selectMonthBean.name}"
        binding.includeContractFilterLayout.tvSelect.text = title

        // Channel "8" selects the pie chart (2), and every other channel selects the bar chart
        // (1).
        displayType = when (channelId) {
            "8" -> 2 // 饼状图
            else -> 1// 其他（柱状图）
        }

        // The legend is rebuilt before loading, which also rebinds and resets the sort controls.
        showLegend()
        loadData()
    }

    // 设置排序选项的状态
    private fun setSort(iv_sort: ImageView) {
        // Example: from null the icon becomes ascending and the value "1"; from "1" it becomes
        // descending and "2"; from "2" it returns to neutral and null.
        sequence = when (sequence) {
            "1" -> {
                iv_sort.setImageResource(R.drawable.ic_sort_des)
                "2"
            }
            "2" -> {
                iv_sort.setImageResource(R.drawable.ic_sort_n)
                null
            }
            else -> {
                iv_sort.setImageResource(R.drawable.ic_sort_asc)
                "1"
            }
        }

        loadData()
    }

    /**
     * 添加图例
     */
    private fun addLegendView(layout_legend: LinearLayout) {
        // Clearing first stops entries from piling up, since this runs on every filter change.
        barChartLegendList.clear()
        getLegendData()

        binding.includeContractFilterLayout.layoutLegendContent.removeAllViews()
        // The unit label is hidden only for the pie chart channel.
        binding.includeContractFilterLayout.tvUnit.visibility = if (channelId == "8") View.GONE else View.VISIBLE

        for (legend in barChartLegendList) {
            // The view is inflated without a parent, so its layout params are set by hand below.
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_bar_chart_legend, null)
            legend.name?.let {
                view.findViewById<TextView>(R.id.tv_legend).text = it
            }
            legend.color?.let {
                // The stored color is a color resource id and is applied as a background resource,
                // not as an ARGB value.
                val color = it.toInt()
                view.findViewById<View>(R.id.view_legend).setBackgroundResource(color)
            }
            val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each legend entry gets a 10dp left margin.
            lp.leftMargin = ScreenUtils.dip2px(mContext, 10f)
            view.layoutParams = lp

            binding.includeContractFilterLayout.layoutLegendContent.addView(view)
        }
        val isShowSort = when (channelId) {
            "7",
            "9",
            "10" -> true
            else -> false
        }
        binding.includeContractFilterLayout.tvSort.visibility = if (isShowSort) View.VISIBLE else View.GONE
        binding.includeContractFilterLayout.ivSort.visibility = if (isShowSort) View.VISIBLE else View.GONE

        if (isShowSort) {
            binding.includeContractFilterLayout.ivSort.setImageResource(R.drawable.ic_sort_n)
            // setOnClickListener replaces any earlier listener, so repeated rebuilds do not stack
            // handlers.
            binding.includeContractFilterLayout.tvSort.setOnClickListener {
                setSort(binding.includeContractFilterLayout.ivSort)
            }
            binding.includeContractFilterLayout.ivSort.setOnClickListener {
                setSort(binding.includeContractFilterLayout.ivSort)
            }
        }

    }

    /**
     * 获取图例数据
     */
    private fun getLegendData() {

        // A channel with no case here gets an empty legend.
        when (channelId) {
            "7",
            "9" -> {
                barChartLegendList.add(BarChartLegend("患者人数", R.color.color_00C2FF_75))
            }
            "11" -> {
                barChartLegendList.add(BarChartLegend("患者人数", R.color.color_00C2FF_75))
                barChartLegendList.add(BarChartLegend("较上月增长", R.color.color_3AE888_75))
                barChartLegendList.add(BarChartLegend("较上月减少", R.color.color_FF5F75_75))
            }

            "10" -> {
                barChartLegendList.add(BarChartLegend("患者人数", R.color.color_00C2FF_75))
            }

            "8" -> {
                barChartLegendList.add(BarChartLegend("签约量 (男）", R.color.color_00C2FF_75))
                barChartLegendList.add(BarChartLegend("签约量 (女）", R.color.color_FF3A78_75))
            }
        }
    }

    private fun showChartView() {
        // 柱状图与饼图
        binding.layoutBarChatView.root.visibility = if (displayType == 1) View.VISIBLE else View.GONE
        binding.nestedScrollviewPieChart.visibility = if (displayType == 2) View.VISIBLE else View.GONE

    }

    private fun showLegend() {
        // 图例
        addLegendView(binding.includeContractFilterLayout.layoutLegend)
    }

    private fun showTotalCount(total: String?) {
        // A null or empty total hides the row; for an unknown channel the caption falls back to an
        // empty string.
        binding.includeContractFilterLayout.layoutTotal.visibility = if (TextUtils.isEmpty(total)) View.GONE else View.VISIBLE
        // 总计人数
        total?.let {
            val title = when (channelId) {
                "8" -> "签约患者数量总计："
                "9" -> "签约患者数量总计："
                "10" -> "签约患者数量总计："
                "11" -> "长处方数量总计："
                "7" -> "病种患者数量总计："
                else -> ""
            }
            binding.includeContractFilterLayout.tvTotal.text = total
            binding.includeContractFilterLayout.tvTotalTitle.text = title

        }

    }

    override fun showPeopleListView(peopleList: MutableList<PeopleBean>) {
        // The current selection is inserted at index 0 of the presenter's list, so it shows up
        // first.
        peopleList.add(0, selectPeopleBean)
        baseContractPeopleListView.setData(peopleList)
    }

    override fun showMonthListView(monthList: MutableList<PeopleBean>) {
        monthList.add(0, selectMonthBean)
        baseContractMonthListView.setData(monthList)
    }

    override fun showDataListView(totalStr: String?) {
        showChartView()

        // An empty result shows the empty view and hides the total row and the legend, but the
        // active chart module still receives the value.
        binding.emptyView.visibility = if (TextUtils.isEmpty(totalStr)) View.VISIBLE else View.GONE
        binding.includeContractFilterLayout.layoutTotal.visibility = if (TextUtils.isEmpty(totalStr)) View.GONE else View.VISIBLE
        binding.includeContractFilterLayout.layoutLegend.visibility = if (TextUtils.isEmpty(totalStr)) View.GONE else View.VISIBLE

        when (displayType) {
            1 -> {
                barChartModule.showBarDataListView(totalStr)

                // The total comes from the module after it parses the data, and showTotalCount
                // sets the total row's visibility again from that value.
                showTotalCount(barChartModule.totalCount)
            }
            2 -> {
                pieChartModule.showPieDataView(totalStr)

                showTotalCount(pieChartModule.totalCount)
            }
        }
        // The loading view started in loadData is hidden once the chart has been filled.
        hideLoading()
    }

    override fun showEmpty(tips: String?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun showLoading(tips: String?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun initData() {
        // Both filters start as "all", so the first request is unfiltered by person and month.
        selectPeopleBean = PeopleBean(allStr, allStr, true)
        selectMonthBean = PeopleBean(allStr, allStr, true)

        mPresenter.getPeopleList()
        mPresenter.getMonthList()

        // This triggers the first loadData, using the default filters and the current year.
        setSelectedView()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the people list view, which has its own pause handling.
        baseContractPeopleListView.onPause()
    }
}
