/*
 * Shows one channel's contract statistics for a chosen year and month as a bar or pie chart, with
 * a legend, a sort control and a total count, and opens a patient list when a bar is tapped.
 * initView binds the layout and builds the month list, the year dialog and the chart modules.
 * initData seeds the selected month, asks the presenter for months and triggers the first load.
 * Every filter change (month, year or sort) ends in loadData, which sends a RequestContractBean
 * through the presenter; the reply comes back through showDataListView, which routes it to the bar
 * or pie module by displayType. channelId is lateinit and is read during the first load, so it
 * must be assigned before initData runs.
 */
package com.fentedor.mediclientcbd.taskdata.contract.doctor

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseFragment
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.FragmentContractOtherDoctorBinding
import com.fentedor.mediclientcbd.taskdata.base.BarChartModule
import com.fentedor.mediclientcbd.taskdata.base.BaseContractMonthListView
import com.fentedor.mediclientcbd.taskdata.base.PieChartModule
import com.fentedor.mediclientcbd.taskdata.bean.BarChartLegend
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestPatientLis
import com.fentedor.mediclientcbd.taskdata.list.PatientListActivity
import com.fentedor.mediclientcbd.taskdata.view.ContractDateBottomDialog
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.widget.chart.BarChartView

class ContractOtherDoctorFragment : BaseFragment<ContractOtherDoctorPresenter>(),
    ContractOtherDoctorView {

    /**
     * Backing field for the view binding, set in initView and cleared in onDestroyView; binding
     * throws if it is used outside that window.
     */
    private var _binding: FragmentContractOtherDoctorBinding? =
        null
    private val binding get() = _binding!!

    lateinit var channelId: String
    /**
     * Label used for both fields of the initial month entry that initData selects and
     * showMonthListView then puts first in the list.
     */
    val allStr = "全部"
    /**
     * Sort order sent only for channels "7", "9" and "10": null means unsorted, and "1" and "2"
     * are the states that setSort cycles through with the ascending and descending icons.
     */
    var sequence: String? = null
    lateinit var contractDateBottomDialog: ContractDateBottomDialog
    lateinit var selectYear: String
    lateinit var baseContractMonthListView: BaseContractMonthListView
    lateinit var selectMonthBean: PeopleBean
    lateinit var barChartModule: BarChartModule
    lateinit var pieChartModule: PieChartModule
    /**
     * Set in setSelectedView to 2 for channel "8" and to 1 for every other channel; while it is
     * still 0, showDataListView draws neither chart.
     */
    var displayType = 0 //1：柱形图、2：饼状图

    /**
     * Cleared and refilled on each addLegendView call, so entries never pile up across month
     * changes.
     */
    var barChartLegendList: ArrayList<BarChartLegend> = arrayListOf()

    /**
     * Refills the legend row from getLegendData, hides the unit label for channel "8", and shows
     * the sort control only for channels "7", "9" and "10". The sort icon is reset to the neutral
     * one here, which matches setSelectedView having just set sequence back to null.
     */
    private fun addLegendView(layout: LinearLayout) {
        barChartLegendList.clear()
        getLegendData()
        binding.includeContractFilterLayout.layoutLegendContent.removeAllViews()
        binding.includeContractFilterLayout.tvUnit.visibility =
            if (channelId == "8") View.GONE else View.VISIBLE
        barChartLegendList.forEach { chartLegend ->
            val bottomLabelView =
                LayoutInflater.from(mContext).inflate(R.layout.layout_bar_chart_legend, null)
            chartLegend.name?.let { name ->
                val tv: TextView = bottomLabelView.findViewById(R.id.tv_legend)
                tv.text = name
            }
            chartLegend.color?.let { color ->
                val view: View = bottomLabelView.findViewById(R.id.view_legend)
                view.setBackgroundResource(color)
            }

            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Puts a 10dp gap to the left of each legend item, converted to pixels for the screen
            // density.
            layoutParams.leftMargin = ScreenUtils.dip2px(mContext, 10f)
            bottomLabelView.layoutParams = layoutParams
            binding.includeContractFilterLayout.layoutLegendContent.addView(bottomLabelView)
        }
        //显示排序
        val isShowSort = when (channelId) {
            "7", "9", "10" -> {
                true
            }

            else -> {
                false
            }
        }
        binding.includeContractFilterLayout.tvSort.visibility =
            if (isShowSort) View.VISIBLE else View.GONE
        binding.includeContractFilterLayout.ivSort.visibility =
            if (isShowSort) View.VISIBLE else View.GONE
        // setOnClickListener replaces any earlier listener, so calling this again does not stack
        // handlers.
        if (isShowSort) {
            binding.includeContractFilterLayout.ivSort.setImageResource(R.drawable.ic_sort_n)

            binding.includeContractFilterLayout.tvSort.setOnClickListener {
                setSort(binding.includeContractFilterLayout.ivSort)
            }
            binding.includeContractFilterLayout.ivSort.setOnClickListener {
                setSort(binding.includeContractFilterLayout.ivSort)

            }
        }
    }

    /**
     * Appends the legend entries for the current channel; a channel not listed here leaves the
     * list empty, so no legend items are drawn.
     */
    private fun getLegendData() {
        when (channelId) {
            "11" -> {
                barChartLegendList.add(
                    BarChartLegend(
                        "患者人数",
                        R.color.color_00C2FF_75
                    )
                )
                barChartLegendList.add(
                    BarChartLegend(
                        "较上月增长",
                        R.color.color_3AE888_75
                    )
                )
                barChartLegendList.add(
                    BarChartLegend(
                        "较上月减少",
                        R.color.color_FF5F75_75
                    )
                )
            }
            "8" -> {
                barChartLegendList.add(BarChartLegend("签约量 (男）", R.color.color_00C2FF_75))
                barChartLegendList.add(BarChartLegend("签约量 (女）", R.color.color_FF3A78_75))
            }
            "7", "9", "10" -> {
                barChartLegendList.add(
                    BarChartLegend(
                        "患者人数",
                        R.color.color_00C2FF_75
                    )
                )
            }
        }
    }

    /**
     * Starts the year filter at the current year and wires a dialog one third of the screen tall.
     * Its callback updates the year only when one is given, but it reloads data either way.
     */
    private fun initDateDialogView() {
        selectYear = DateUtil.getToday("yyyy")
        binding.includeContractFilterLayout.tvSelectYear.text = selectYear
        contractDateBottomDialog = ContractDateBottomDialog(
            mContext, ScreenUtils.getScreenHeight(mContext) / 3
        ) { year ->
            if (year != null) {
                selectYear = year
                binding.includeContractFilterLayout.tvSelectYear.text = selectYear
            }
            loadData()
        }
        binding.includeContractFilterLayout.tvSelectYear.setOnClickListener {
            contractDateBottomDialog.show()
        }
    }

    /**
     * Builds the request from the current filters and hands it to the presenter; the reply arrives
     * in showDataListView, which hides the loading view again.
     */
    private fun loadData() {
        showLoading("")
        // The 年 character is stripped from the year label, so only the digits are sent; the month
        // is the selected bean's id.
        var requestContractBean = RequestContractBean(
            channelId,
            displayType.toString(),
            year = selectYear.replace("年", ""),
            month = selectMonthBean.id
        )
        // Sort order is added only for the channels whose legend shows the sort control, and only
        // once a direction has been chosen.
        when (channelId) {
            "7", "9", "10" -> {
                sequence?.let {
                    requestContractBean.sequence = it
                }
            }
        }
        mPresenter.getDataList(requestContractBean)
    }

    /**
     * A tap on a month replaces selectMonthBean and runs setSelectedView; a null selection is
     * ignored.
     */
    private fun initMonthView() {
        baseContractMonthListView = BaseContractMonthListView(
            mContext,
            binding.monthListView,
            object : BaseContractMonthListView.OnSelectListener {
                override fun onSelect(bean: PeopleBean?) {
                    if (bean != null) {
                        selectMonthBean = bean
                        setSelectedView()
                    }
                }
            })
    }

    private fun initSelectView() {
        initDateDialogView()
    }

    /**
     * Shared path for a month change and for the first load: clears the sort, shows the month
     * name, picks the chart type, rebuilds the legend and reloads. The order matters because
     * loadData reads displayType and sequence.
     */
    private fun setSelectedView() {
        sequence = null
        val selectMonth = "${selectMonthBean.name}"
        binding.includeContractFilterLayout.tvSelect.text = selectMonth
        displayType = if (channelId == "8") {
            2 //饼状图
        } else {
            1
        }
        showLegend()
        loadData()
    }

    /**
     * Cycles null → "1" → "2" → null, sets the matching icon and reloads. For example, two taps
     * from unsorted leave sequence at "2" with the descending icon.
     */
    private fun setSort(view: ImageView) {
        when (sequence) {
            "1" -> {
                sequence = "2"
                view.setImageResource(R.drawable.ic_sort_des)
            }
            "2" -> {
                sequence = null
                view.setImageResource(R.drawable.ic_sort_n)
            }
            else -> {
                sequence = "1"
                view.setImageResource(R.drawable.ic_sort_asc)
            }
        }
        loadData()
    }

    private fun showLegend() {
        addLegendView(binding.includeContractFilterLayout.layoutLegend)
    }

    /**
     * The layout must be bound first, because the month, year and chart helpers created next read
     * its views.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        _binding = FragmentContractOtherDoctorBinding.bind(view!!)
        initMonthView()
        initSelectView()
        barChartModule = BarChartModule(
            mContext,
            binding.layoutBarChatView.root,
            listener = BarChartView.OnBarChartClickListener { dataBean ->
                val bundle = Bundle()
                // Tapping a bar opens the patient list for the current channel, year and month,
                // with the bar's month as the filter key; the request travels serialized in the
                // bundle under "requestPatientLis".
                val requestPatientLis = RequestPatientLis()
                requestPatientLis.channelId = channelId
                requestPatientLis.year = selectYear
                requestPatientLis.month = selectMonthBean.id
                requestPatientLis.filterKey = dataBean.month
                requestPatientLis.type = 0
                bundle.putSerializable("requestPatientLis", requestPatientLis)
                ActivityStartUtil.gotoActivity(mContext, PatientListActivity::class.java, bundle)
            })
        pieChartModule = PieChartModule(
            mContext,
            binding.nestedScrollviewPieChart
        )
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_contract_other_doctor
    }

    override fun initData() {
        // Must be set before getMonthList, because the presenter calls showMonthListView before
        // returning, and that method inserts this bean at the head of the list.
        selectMonthBean = PeopleBean(allStr, allStr, true)
        mPresenter.getMonthList()
        setSelectedView()
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun showLoading(msg: String) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows the total row only for a non-empty count and picks its title by channel; any other
     * channel gets an empty title.
     */
    private fun showTotalCount(count: String?) {
        binding.includeContractFilterLayout.layoutTotal.visibility =
            if (TextUtils.isEmpty(count)) View.GONE else View.VISIBLE
        if (count != null) {
            var title = ""
            when (channelId) {
                "11" -> {
                    title = "长处方数量总计："
                }
                "8", "9", "10" -> {
                    title = "签约患者数量总计："
                }
                "7" -> {
                    title = "病种患者数量总计："
                }
            }
            binding.includeContractFilterLayout.tvTotal.text = count
            binding.includeContractFilterLayout.tvTotalTitle.text = title
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Puts the current selection ahead of the months from the presenter before handing the list to
     * the month view; during initData that selection is the allStr entry.
     */
    override fun showMonthListView(list: MutableList<PeopleBean>) {
        list.add(
            0,
            selectMonthBean
        )
        baseContractMonthListView.setData(list)
    }


    /**
     * A null or empty reply shows the empty view and hides the legend and total rows. Non-null
     * data is drawn by the module that matches displayType, and that module's totalCount then
     * fills the total row.
     */
    override fun showDataListView(data: String?) {
        binding.emptyView.visibility = if (TextUtils.isEmpty(data)) View.VISIBLE else View.GONE
        binding.includeContractFilterLayout.layoutLegend.visibility = if (TextUtils.isEmpty(
                data
            )
        ) View.GONE else View.VISIBLE
        binding.includeContractFilterLayout.layoutTotal.visibility = if (TextUtils.isEmpty(
                data
            )
        ) View.GONE else View.VISIBLE
        when (displayType) {
            1 -> {
                barChartModule.showBarDataListView(data)
                data?.let { showTotalCount(barChartModule.totalCount) }
            }
            2 -> {
                pieChartModule.showPieDataView(data)
                data?.let { showTotalCount(pieChartModule.totalCount) }
            }
        }
        // Runs after success and failure alike, because the presenter passes null on failure.
        hideLoading()
    }

    override fun showEmpty(msg: String?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun createPresenter(): ContractOtherDoctorPresenter {
        return ContractOtherDoctorPresenter(mContext)
    }
}
