/*
 * Shows chronic-disease management figures as a bar chart, with a pie chart attached below it, and
 * a set of filters: a month strip, a year dialog, three display-type buttons and a sort toggle.
 * Each filter change updates fragment state and calls setSelectedView or loadData. These build a
 * RequestContractBean and hand it to the presenter. The presenter's reply comes back through
 * showDataListView, which parses the JSON and feeds the chart modules. loadData reads the lateinit
 * channelId and selectYear, so channelId must be set and initView (which sets selectYear) must
 * have run before initData.
 */
package com.fentedor.mediclientcbd.taskdata.management

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseFragment
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.widget.ShapeTextView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.FragmentDiseaseManagerBinding
import com.fentedor.mediclientcbd.databinding.IncludeDiseaseFilterLayoutBinding
import com.fentedor.mediclientcbd.taskdata.base.BarChartModule
import com.fentedor.mediclientcbd.taskdata.base.BaseContractMonthListView
import com.fentedor.mediclientcbd.taskdata.base.DiseaseManagerPieChartModule
import com.fentedor.mediclientcbd.taskdata.bean.BarChartLegend
import com.fentedor.mediclientcbd.taskdata.bean.ChronicDiseaseBean
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.PieChartBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean
import com.fentedor.mediclientcbd.taskdata.view.ContractDateBottomDialog
import com.fentedor.mediclientcbd.util.DateUtil

class DiseaseManagerFragment :
    BaseFragment<DiseaseManagerPresenter>(),
    DiseaseManagerView {

    lateinit var channelId: String
    private var _binding: FragmentDiseaseManagerBinding? = null
    private var includeBinding: IncludeDiseaseFilterLayoutBinding? = null
    /**
     * Throws if read before initView binds or after onDestroyView clears _binding; includeBinding
     * is accessed with safe calls instead.
     */
    private val binding get() = _binding!!
    lateinit var selectMonthBean: PeopleBean
    lateinit var selectYear: String
    var sequence: String? = null // 排序 null-未选, 1-正序, 2-倒序
    lateinit var contractDateBottomDialog: ContractDateBottomDialog
    lateinit var barChartModule: BarChartModule
    lateinit var pieChartViewModule: DiseaseManagerPieChartModule
    /**
     * Drives the request, the legend text, the unit label, the total title and whether the bar
     * axis is shown as percent.
     */
    var displayType = 0
    //        0：管理人数，1：控制率，2：管理人数占比
    val allStr = "全部"
    var barChartLegendList: ArrayList<BarChartLegend> = ArrayList()
    lateinit var baseContractMonthListView: BaseContractMonthListView

    override fun createPresenter(): DiseaseManagerPresenter {
        return DiseaseManagerPresenter(mContext)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_disease_manager
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun initData() {
        // The selected flag is true so this entry starts highlighted once showMonthListView puts
        // it first in the list.
        selectMonthBean = PeopleBean(allStr, allStr, true)
        // The presenter calls back into showMonthListView synchronously, so
        // baseContractMonthListView from initView must already exist.
        mPresenter.getMonthList()
        setSelectedView()
    }

    override fun initView(body: View?, savedInstanceState: Bundle?) {
        super.initView(body, savedInstanceState)
        _binding = FragmentDiseaseManagerBinding.bind(body!!)
        includeBinding = IncludeDiseaseFilterLayoutBinding.bind(binding.includeFilterLayout.root)
        initMonthView()
        initSelectView()
        val rootView: ConstraintLayout = binding.layoutBarChatView.rootLayout
        barChartModule = BarChartModule(mContext, rootView)
        pieChartViewModule = DiseaseManagerPieChartModule(mContext)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        includeBinding = null
    }

    override fun showDataListView(response: String?) {
        // A null or empty response shows the empty view and hides the legend; the same test is run
        // on both lines so the two stay in step.
        binding.emptyView.visibility = if (TextUtils.isEmpty(response)) View.VISIBLE else View.GONE
        includeBinding?.layoutLegend?.visibility = if (TextUtils.isEmpty(response)) View.GONE else View.VISIBLE
        val contractRequestBean: ChronicDiseaseBean? = JsonUtil.parseObject(response, ChronicDiseaseBean::class.java)
        // If parsing fails or the response is empty, only the bar chart is cleared; the pie chart
        // keeps its last content.
        if (contractRequestBean == null) {
            barChartModule.showBarDataListViewByBean(null)
        } else {
            // Types 1 and 2 are rates or shares, so the axis switches to percent for anything but
            // 0.
            barChartModule.setXAxisAndDataIsPercent(displayType != 0)
            barChartModule.showBarDataListViewByBean(contractRequestBean.histogramChart)
            showPieChartView(contractRequestBean.pieChart)
        }
        // The total is read from the bar module after it has taken the new data, so it matches
        // what is drawn.
        showTotalCount(barChartModule.totalCount)
        hideLoading()
    }

    override fun showEmpty(response: String?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun showMonthListView(list: MutableList<PeopleBean>) {
        // The default "all" entry is put in front of the twelve months, changing the caller's list
        // in place.
        list.add(index = 0, selectMonthBean)
        baseContractMonthListView.setData(list)
    }

    private fun setSelectedView() {
        // Any change of month or display type drops the sort order; showLegend then puts the sort
        // icon back to its neutral image to match.
        sequence = null
        val month = selectMonthBean.name.toString()
        includeBinding?.tvSelect?.text = month
        setSwitchBtnView(includeBinding?.tvCount, displayType == 0)
        setSwitchBtnView(includeBinding?.tvPercent, displayType == 1)
        setSwitchBtnView(includeBinding?.tvPercentNum, displayType == 2)

        // Type 0 shows only the first line, type 1 only the second, type 2 both.
        includeBinding?.switchLine1?.isVisible = displayType == 0 || displayType == 2
        includeBinding?.switchLine2?.isVisible = displayType == 1 || displayType == 2
        showLegend()
        loadData()
    }

    private fun showLegend() {
        includeBinding?.let {
            addLegendView(it.layoutLegend)
            sortDataView(it.layoutSort)
        }
    }

    private fun showTotalCount(totalCount: String?) {
        // The total row is hidden when the module gives no total, and its text is not updated
        // then.
        includeBinding?.layoutTotal?.isVisible = !TextUtils.isEmpty(totalCount)
        totalCount?.let {
            // The titles read roughly hospital-wide doctors' hypertension management count,
            // control rate, and management-count share; any other type gives an empty title.
            val title = when (displayType) {
                0 -> {
                    "全院医生高血压管理人数："
                }
                1 -> {
                    "全院医生高血压控制率："
                }
                2 -> {
                    "全院医生高血压管理人数占比："
                }
                else -> ""
            }
            includeBinding?.tvTotal?.text = it
            includeBinding?.tvTotalTitle?.text = title
        }
    }

    private fun showPieChartView(pieChartBean: PieChartBean?) {
        pieChartViewModule.showPieChartView(pieChartBean)
        // The pie module's bottom view is handed to the bar module again on every non-null
        // response.
        barChartModule.addBottomView(pieChartViewModule.bottomView)
    }

    private fun initSelectView() {
        initDateDialogView()
        includeBinding?.apply {
            tvCount.setOnClickListener {
                displayType = 0
                setSelectedView()
            }
            tvPercent.setOnClickListener {
                displayType = 1
                setSelectedView()
            }
            tvPercentNum.setOnClickListener {
                displayType = 2
                setSelectedView()
            }
        }
    }

    private fun setSwitchBtnView(tvCount: ShapeTextView?, isSelected: Boolean) {
        val shapeViewColorId = if (isSelected) R.color.color_BE3468 else R.color.color_4A4A4A
        val textColorId = if (isSelected) R.color.color_BE3468 else R.color.color_9B9B9B
        tvCount?.setNormalStrokeColor((ContextCompat.getColor(mContext, shapeViewColorId)))
        tvCount?.setTextColor(ContextCompat.getColor(mContext, textColorId))
    }

    private fun initDateDialogView() {
        selectYear = DateUtil.getToday("yyyy")
        includeBinding?.tvSelectYear?.text = selectYear
        // The dialog is one third of the screen height. Its callback reloads even when no date is
        // returned, keeping the previous year.
        contractDateBottomDialog = ContractDateBottomDialog(mContext, ScreenUtils.getScreenHeight(mContext) / 3) { date: String? ->
            if (date != null) {
                selectYear = date
                includeBinding?.tvSelectYear?.text = date
            }
            loadData()
        }
        includeBinding?.tvSelectYear?.setOnClickListener {
            contractDateBottomDialog.show()
        }
    }

    private fun sortDataView(layoutSort: LinearLayout) {
        // The click listener is set again on every showLegend call, replacing the earlier one
        // instead of adding another.
        includeBinding?.ivSort?.setImageResource(R.drawable.ic_sort_n)
        layoutSort.setOnClickListener {
            setSort(includeBinding?.ivSort!!)
        }
    }

    /**
     * Each tap moves the order one step: none → "1" (ascending icon) → "2" (descending icon) →
     * none, then reloads. From "2" the next tap clears it.
     */
    private fun setSort(ivSort: ImageView) {
        var draw: Int
        //        1-正序, 2-倒序
        when (sequence) {
            "1" -> {
                sequence = "2"
                draw = R.drawable.ic_sort_des
            }
            "2" -> {
                sequence = null
                draw = R.drawable.ic_sort_n
            }
            else -> {
                sequence = "1"
                draw = R.drawable.ic_sort_asc
            }
        }
        ivSort.setImageResource(draw)
        loadData()
    }

    private fun loadData() {
        // Loading shows here and is hidden in showDataListView, which the presenter also calls on
        // failure.
        showLoading("")
        var request = RequestContractBean(
            channelId = channelId,
            displayType = "$displayType",
            month = selectMonthBean.id,
            sequence = sequence,
            year = selectYear.replace("年", "")
        )
        mPresenter.getDataList(request)
    }

    private fun addLegendView(layoutLegend: LinearLayout) {
        // Cleared first because this runs on every selection change; without it, legend entries
        // would pile up.
        barChartLegendList.clear()
        when (displayType) {
            0 -> {
                barChartLegendList.add(BarChartLegend("管理人数", color = R.color.color_00C2FF_75))
            }
            1 -> {
                barChartLegendList.add(BarChartLegend("控制率", color = R.color.color_00C2FF_75))
            }
            2 -> {
                barChartLegendList.add(BarChartLegend("管理人数占比", color = R.color.color_00C2FF_75))
            }
        }
        barChartLegendList.add(BarChartLegend("较上月增长", color = R.color.color_3AE888_75))
        barChartLegendList.add(BarChartLegend("较上月减少", color = R.color.color_FF5F75_75))
        includeBinding?.layoutLegendContent?.removeAllViews()
        // Only type 0 is a head count ("人"); the other types are percentages.
        includeBinding?.tvUnit?.text = "单位" + if (displayType == 0) "(人)" else "(%)"
        barChartLegendList.forEach { item ->
            val addView: View = LayoutInflater.from(mContext).inflate(R.layout.layout_bar_chart_legend, null)
            item.name?.let {
                addView.findViewById<TextView>(R.id.tv_legend).text = it
            }
            item.color?.let {
                addView.findViewById<View>(R.id.view_legend).setBackgroundResource(it)
            }
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.rightMargin = ScreenUtils.dip2px(mContext, 10f)
            addView.layoutParams = params
            includeBinding?.layoutLegendContent?.addView(addView)
        }
    }

    private fun initMonthView() {
        baseContractMonthListView = BaseContractMonthListView(mContext, binding.monthListView,
            object : BaseContractMonthListView.OnSelectListener {
                override fun onSelect(selectMonthBean: PeopleBean?) {
                    if (selectMonthBean != null) {
                        // The qualified this is needed because the parameter shadows the
                        // fragment's property of the same name.
                        this@DiseaseManagerFragment.selectMonthBean = selectMonthBean
                        setSelectedView()
                    }
                }
            })
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showLoading(dialogText: String?) {
        // The passed text is ignored and an empty message is always shown.
        showLoadView("")
    }
}
