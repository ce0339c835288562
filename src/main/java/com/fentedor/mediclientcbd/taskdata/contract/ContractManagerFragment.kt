/*
 * Shows contract statistics as a table, bar chart or pie chart, picked from the selected person
 * and month filters. initView wires the person and month lists, the table/histogram switch, the
 * year dialog and the three chart modules. initData resets both filters to the "all" entry, asks
 * the presenter for the two lists and, for channel "6", runs the first query. Filter, switch, year
 * and sort changes end in loadData, which sends a RequestContractBean to the presenter, and the
 * presenter answers through showDataListView. Every callback reads the shared selection fields, so
 * initView has to run before initData.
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
import com.fentedor.mediclientcbd.databinding.FragmentContractManagerBinding
import com.fentedor.mediclientcbd.databinding.IncludeContractFilterLayoutBinding
import com.fentedor.mediclientcbd.taskdata.base.BarChartModule
import com.fentedor.mediclientcbd.taskdata.base.BaseContractMonthListView
import com.fentedor.mediclientcbd.taskdata.base.BaseContractPeopleListView
import com.fentedor.mediclientcbd.taskdata.base.OnSortListener
import com.fentedor.mediclientcbd.taskdata.base.PieChartModule
import com.fentedor.mediclientcbd.taskdata.base.TableChartModule
import com.fentedor.mediclientcbd.taskdata.bean.BarChartLegend
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestBarChartAlertLine
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean
import com.fentedor.mediclientcbd.taskdata.view.ContractDateBottomDialog
import com.fentedor.mediclientcbd.util.DateUtil

class ContractManagerFragment: BaseFragment<ContractManagerPresenter>(), ContractManagerView {

    /**
     * Label of the "all" entry in both lists; setSelectedView compares names against it to choose
     * the query and display type.
     */
    val allStr = "全部"

    private var _binding: FragmentContractManagerBinding? = null
    /**
     * Throws if read before initView binds it or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private var includeBinding: IncludeContractFilterLayoutBinding? = null

    lateinit var channelId: String
    /**
     * True only after the user taps the table or histogram icon; then the "all*all" case keeps the
     * display type they picked instead of falling back to the table.
     */
    var switchBtn = false//默认加载表格
    var displayType: Int = 0//加载类型：0表格 1条形图 2饼状图
    var selectType: Int = 1//默认查询类型 1: 全部*全部 2:对口*全部 3:全部*月份 4:对口*月份
    lateinit var selectPeopleBean: PeopleBean
    lateinit var selectMonthBean: PeopleBean
    var barChartLegendList = arrayListOf<BarChartLegend>()
    /**
     * Sort state sent with table requests, and with bar requests when selectType is 3;
     * setSelectedView clears both on every filter change.
     */
    var sequenceCondition: String? = null
    /**
     * setSort cycles this through null, "1" and "2".
     */
    var sequence: String? = null
    var bean: RequestBarChartAlertLine? = null

    lateinit var selectYear: String
    lateinit var contractDateBottomDialog: ContractDateBottomDialog

    lateinit var baseContractPeopleListView: BaseContractPeopleListView
    lateinit var baseContractMonthListView: BaseContractMonthListView
    lateinit var barChartModule: BarChartModule
    lateinit var tableChartModule: TableChartModule
    lateinit var pieChartModule: PieChartModule

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_contract_manager
    }

    override fun createPresenter(): ContractManagerPresenter {
        return ContractManagerPresenter(mContext)
    }

    /**
     * Both defaults start as the "all" bean, and the list callbacks put them first in each list.
     * setSelectedView reads tableChartModule and selectYear, so initView must already have run.
     */
    override fun initData() {
        selectPeopleBean = PeopleBean(allStr, allStr, true)
        selectMonthBean = PeopleBean(allStr, allStr, true)
        mPresenter.getPeopleList()
        mPresenter.getMonthList()
        if (channelId == "6") setSelectedView()
    }

    override fun initView(v: View?, saveInstance: Bundle?) {
        super.initView(v, saveInstance)
        _binding = FragmentContractManagerBinding.bind(v!!)
        includeBinding = IncludeContractFilterLayoutBinding.bind(binding.includeContractFilterLayout.root)
        //对口人员
        initPeopleView()
        //月份选择
        initMonthView()
        //表格/柱形图切换
        initSelectView()

        // Table header sorting stores the chosen order and reloads with the same filters.
        tableChartModule = TableChartModule(mContext, binding.layoutTable, object : OnSortListener {
            override fun setSort(sequence: String?, sequenceCondition: String?) {
                this@ContractManagerFragment.sequence = sequence
                this@ContractManagerFragment.sequenceCondition = sequenceCondition
                loadData()
            }
        })

        barChartModule = BarChartModule(
            mContext,
            binding.layoutBarChatView.root
        ).also { chartModule -> chartModule.addAlertSettingView(binding.includeBarChartAlertLine.root) }
        // Before the presenter receives a new alert line, the line is given the currently selected
        // person id and the channel.
        barChartModule.setAlertLineListener(object : BarChartModule.OnAlertLineListener {
            override fun setLine(requestBarChartAlertLine: RequestBarChartAlertLine) {
                requestBarChartAlertLine.oppositeMid = selectPeopleBean.id
                requestBarChartAlertLine.channelId = channelId
                mPresenter.settingAlertDataList(requestBarChartAlertLine)
            }
        })

        pieChartModule = PieChartModule(mContext, binding.nestedScrollviewPieChart).also { chartModule ->
            chartModule.setBottomTips("增长/减少为相比上一个月的数据统计")
        }
    }

    override fun onPause() {
        super.onPause()
        baseContractPeopleListView.onPause()
    }

    override fun showDataListView(dataList: String?) {
        showChartView()
        // A null or empty payload shows the empty view, but the active module still receives it.
        binding.emptyView.visibility = if (TextUtils.isEmpty(dataList)) View.VISIBLE else View.GONE
        // The legend row shows only for the bar chart and only when there is data.
        includeBinding?.layoutLegend?.visibility = if (displayType == 1 && !TextUtils.isEmpty(dataList)) View.VISIBLE else View.GONE
        when (displayType) {
            0 -> tableChartModule.showTableDataListView(dataList)
            // The flag is true only for "one person, all months".
            1 -> barChartModule.showBarDataListView(dataList, selectType == 2)
            2 -> pieChartModule.showPieDataView(dataList)
        }
        hideLoading()
    }

    override fun showEmpty(empty: String?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun showLoading(str: String?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun showMonthListView(monthList: MutableList<PeopleBean>) {
        // Inserts whichever month bean is selected at the time. Right after initData that is the
        // "all" bean, so it becomes the first entry. The presenter's list is changed in place.
        monthList.add(0, selectMonthBean)
        baseContractMonthListView.setData(monthList)
    }

    override fun showPeopleListView(peopleList: MutableList<PeopleBean>) {
        peopleList.add(0, selectPeopleBean)
        baseContractPeopleListView.setData(peopleList)
    }

    override fun showAlertLineView(bar: RequestBarChartAlertLine?) {
        // Reloads the chart only when the presenter returns a saved alert line.
        if (bar != null) loadData()
    }

    private fun initDateDialogView() {
        selectYear = DateUtil.getToday("yyyy")
        includeBinding?.tvSelectYear?.text = selectYear
        // The dialog is one third of the screen height. A null result keeps the current year but
        // still reloads.
        contractDateBottomDialog = ContractDateBottomDialog(mContext, ScreenUtils.getScreenHeight(mContext) / 3) {
            if (it != null) {
                selectYear = it
                includeBinding?.tvSelectYear?.text = it
            }
            loadData()
        }
        //选择年
        includeBinding?.tvSelectYear?.setOnClickListener {
            contractDateBottomDialog.show()
        }
    }

    /**
     * 表格/柱形图
     */
    private fun initSelectView() {
        initDateDialogView()
        includeBinding?.let {
            // The switch group is visible only when selectType is 1, so these taps happen only
            // with both filters on "all". setSelectedView then recomputes selectType from the
            // filters.
            it.ivContractTable.setOnClickListener { _ ->
                selectType = 1
                displayType = 0
                switchBtn = true
                setSelectedView()
            }

            it.ivContractHistogram.setOnClickListener { _ ->
                selectType = 1
                displayType = 1
                switchBtn = true
                setSelectedView()
            }
        }
    }

    /**
     * 请求数据
     */
    private fun loadData() {
        // The year label may carry the "年" suffix, which is removed before sending. For example
        // "2023年" becomes "2023".
        showLoading("")
        val requestJsonBean = RequestContractBean(
            channelId,
            displayType.toString(),
            selectPeopleBean.id,
            selectMonthBean.id,
            year = selectYear.replace("年", "")
        )
        // Table requests send both sort fields when set. Bar requests send only the sequence, and
        // only for "all people, one month". Pie requests send no sort.
        displayType.let {
            when (it) {
                0 -> {
                    sequence?.let { sequence ->
                        requestJsonBean.sequence = sequence
                    }
                    sequenceCondition?.let { sequenceCondition ->
                        requestJsonBean.sequenceCondition = sequenceCondition
                    }
                }
                1 -> {
                    if (selectType == 3) {
                        sequence?.let { sequence ->
                            requestJsonBean.sequence = sequence
                        }
                    }
                }
                else -> {
                }
            }
        }
        mPresenter.getDataList(requestJsonBean)
    }


    private fun setSelectedView() {
        // A filter change always starts unsorted, which matches the neutral sort icon that
        // addLegendView sets.
        sequence = null
        sequenceCondition = null
        tableChartModule.clearSort()

        // The two names joined by "*" give the mode. "all*all" is 1 (table, or the switched
        // display). Person*all is 2 (bar). All*month is 3 (bar). Person*month is 4 (pie).
        val selectStr = "${selectPeopleBean.name}*${selectMonthBean.name}"
        includeBinding?.tvSelect?.text = selectStr

        when (selectStr) {
            "$allStr*$allStr" -> {
                selectType = 1
                // When both filters return to "all" after a person or month choice, switchBtn is
                // false, so the table comes back.
                if (!switchBtn) displayType = 0
            }
            else -> {
                if (selectPeopleBean.name != allStr && selectMonthBean.name == allStr) {
                    displayType = 1
                    selectType = 2
                } else if (selectPeopleBean.name == allStr && selectMonthBean.name != allStr) {
                    displayType = 1
                    selectType = 3
                } else if (selectPeopleBean.name != allStr && selectMonthBean.name != allStr) {
                    displayType = 2
                    selectType = 4
                }
            }
        }
        showLegend()
        loadData()
    }

    private fun setSort(v: ImageView) {
        // Each tap steps ascending "1", then descending "2", then unsorted null. Any other value
        // starts again at "1". Every step reloads.
        when (sequence) {
            "1" -> {
                sequence = "2"
                v.setImageResource(R.drawable.ic_sort_des)
            }
            "2" -> {
                sequence = null
                v.setImageResource(R.drawable.ic_sort_n)
            }
            else -> {
                sequence = "1"
                v.setImageResource(R.drawable.ic_sort_asc)
            }
        }
        loadData()
    }

    private fun showChartView() {
        includeBinding?.let {
            it.ivContractTable.setImageResource(if (displayType == 0) R.drawable.ic_contract_table_p else R.drawable.ic_contract_table_n)
            it.ivContractHistogram.setImageResource(if (displayType == 1) R.drawable.ic_contract_histogram_p else R.drawable.ic_contract_histogram_n)
            // The table/histogram switch appears only for "all*all", the one case where the user
            // chooses the display.
            it.groupSwitchBtn.visibility = if (selectType == 1) View.VISIBLE else View.GONE
        }
        binding.layoutTable.visibility = if (displayType == 0) View.VISIBLE else View.GONE
        binding.layoutBarChatView.root.visibility = if (displayType == 1) View.VISIBLE else View.GONE
        binding.includeBarChartAlertLine.root.visibility = if (displayType == 1) View.VISIBLE else View.GONE
        binding.nestedScrollviewPieChart.visibility = if (displayType == 2) View.VISIBLE else View.GONE
    }

    private fun showLegend() {
        // The legend only exists for the bar chart. It expects the include binding to be bound.
        if (displayType == 1) addLegendView(includeBinding?.layoutLegend!!)
    }

    /**
     * 添加图例
     */
    private fun addLegendView(v: LinearLayout) {
        // The list is rebuilt on each call, so legends never pile up across selections.
        barChartLegendList.clear()
        barChartLegendList.add(BarChartLegend("患者人数", R.color.color_00C2FF_75))
        // Month-over-month growth and decline items appear except for "all people, one month".
        // Mode 3 therefore shows only the patient count, while modes 1 and 2 show three items.
        if (selectType != 3) {
            barChartLegendList.add(BarChartLegend("较上月增长", R.color.color_3AE888_75))
            barChartLegendList.add(BarChartLegend("较上月减少", R.color.color_FF5F75_75))
        }
        includeBinding?.layoutLegendContent?.removeAllViews()
        barChartLegendList.forEach {
            val itemLayout = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_bar_chart_legend, null)
            it.name?.let { name -> itemLayout.findViewById<TextView>(R.id.tv_legend).text = name }
            it.color?.let { color -> itemLayout.findViewById<View>(R.id.view_legend).setBackgroundResource(color) }
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.leftMargin = ScreenUtils.dip2px(mContext, 10f)
            itemLayout.layoutParams = lp
            includeBinding?.layoutLegendContent?.addView(itemLayout)
        }
        // The sort control belongs to mode 3, the only bar mode whose request carries a sequence.
        includeBinding?.tvSort?.visibility = if (selectType == 3) View.VISIBLE else View.GONE
        includeBinding?.ivSort?.visibility = if (selectType == 3) View.VISIBLE else View.GONE
        if (selectType == 3) {
            includeBinding?.ivSort?.setImageResource(R.drawable.ic_sort_n)
            // The label and the icon both run the same sort cycle on the icon.
            includeBinding?.tvSort?.setOnClickListener { _ ->
                includeBinding?.ivSort?.let { v -> setSort(v) }
            }
            includeBinding?.ivSort?.setOnClickListener { _ ->
                includeBinding?.ivSort?.let { v -> setSort(v) }
            }
        }
    }

    /**
     * 对口人员
     */
    private fun initPeopleView() {
        baseContractPeopleListView = BaseContractPeopleListView(
            mContext,
            binding.includeContractPeopleList.root,
            object : BaseContractPeopleListView.OnSelectListener {
                // A null pick is ignored. A real pick clears switchBtn, so the display type
                // follows the filters again.
                override fun onSelect(bean: PeopleBean?) {
                    bean?.let { it ->
                        switchBtn = false
                        selectPeopleBean = it
                        setSelectedView()
                    }
                }
            }
        )
    }

    /**
     * 月份
     */
    private fun initMonthView() {
        baseContractMonthListView = BaseContractMonthListView(
            mContext,
            binding.monthListView,
            object : BaseContractMonthListView.OnSelectListener {
                // Same handling as the person list, but it updates the month filter.
                override fun onSelect(bean: PeopleBean?) {
                    bean?.let { it ->
                        switchBtn = false
                        selectMonthBean = it
                        setSelectedView()
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bar chart module is released here with the fragment, not with the view.
        barChartModule.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared so the destroyed view hierarchy is not held. Later access
        // through binding throws.
        includeBinding = null
        _binding = null
    }

}
