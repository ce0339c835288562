/*
 * Shows a yearly bar chart of clinic statistics whose filters, legend and request all depend on
 * channelId, so channelId must be set before initView runs. initView binds the layout, wires the
 * filter controls for the channel and creates the chart module. initData then seeds the
 * selections, asks the presenter for the people and month lists on the channels that use them, and
 * starts the first load. Every later change, whether from the buttons, the lists or the year
 * dialog, ends in loadData, and setSelectedView also refreshes the legend and axis mode first. The
 * presenter answers through the ContractOtherView callbacks, which fill the chart, the total, the
 * empty view and the selection lists.
 */
package com.fentedor.mediclientcbd.taskdata.clinic

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseFragment
import com.zallalio.common.res.widget.ShapeTextView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.FragmentClinicDataBinding
import com.fentedor.mediclientcbd.taskdata.base.BarChartModule
import com.fentedor.mediclientcbd.taskdata.base.BaseContractMonthListView
import com.fentedor.mediclientcbd.taskdata.base.BaseContractPeopleListView
import com.fentedor.mediclientcbd.taskdata.bean.BarChartLegend
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean
import com.fentedor.mediclientcbd.taskdata.view.ContractDateBottomDialog
import com.fentedor.mediclientcbd.util.DateUtil

/**
 * 临床诊疗
 */
class ClinicDataFragment : BaseFragment<ContractOtherPresenter>(), ContractOtherView {
    private lateinit var binding: FragmentClinicDataBinding
    /**
     * Set by initDateDialogView, which every branch of initSelectView calls, so it is ready before
     * initData's first loadData.
     */
    lateinit var selectYear: String
    var contractDateBottomDialog: ContractDateBottomDialog? = null
    var baseContractMonthListView: BaseContractMonthListView? = null
    var baseContractPeopleListView: BaseContractPeopleListView? = null
    /**
     * Month and people selections start as the placeholder beans made in initData for channels 14
     * and 15; on other channels they stay null, and the request sends null ids.
     */
    var selectMonthBean: PeopleBean? = null
    var selectPeopleBean: PeopleBean? = null
    lateinit var barChartModule: BarChartModule
    /**
     * Read in initView, initData and most helpers without a default, so it must be assigned before
     * the view is built or access throws.
     */
    lateinit var channelId: String

    //按钮选择类型：0 控制合格比率；1 检测次数
    var selectType = 0

    //显示数据的类型：0 数值；1 百分比
    var showDataType = 0

    //显示类型：1 显示图表
    var displayType = 1
    /**
     * Label used for the placeholder "all" entries that head the people and month lists.
     */
    val allStr = "全部"

    //图例显示
    var barChartLegendList: ArrayList<BarChartLegend> = ArrayList()


    /**
     * Rebuilds the legend from scratch: it clears the list, refills it for the current channel and
     * showDataType, empties the container, then inflates one row per entry.
     */
    private fun addLegendView(layoutLegend: LinearLayout) {
        barChartLegendList.clear()
        getLegendData()
        binding.includeFilterLayout.layoutLegendContent.removeAllViews()
        barChartLegendList.forEach {
            val inflate = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_bar_chart_legend, null)
            // Name and colour are optional; a null leaves the inflated row's default text or
            // background.
            it.name?.let {
                inflate.findViewById<TextView>(R.id.tv_legend).text = it
            }
            // The colour field holds a colour resource id, which is converted back to Int for
            // setBackgroundResource.
            it.color?.let {
                inflate.findViewById<View>(R.id.view_legend).setBackgroundResource(it.toInt())
            }
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Spaces each legend row 10dp from the previous one, converted to pixels for the
            // current screen density.
            lp.leftMargin = ScreenUtils.dip2px(mContext, 10f)
            inflate.layoutParams = lp
            binding.includeFilterLayout.layoutLegendContent.addView(inflate)
        }
    }

    /**
     * Fills barChartLegendList with three entries, a main series and the increase and decrease
     * colours, and sets the unit label. For any channel other than 14 to 17 it adds nothing, so
     * the legend is left empty.
     */
    private fun getLegendData() {
        when (channelId) {
            "14", "15" -> {
                // The unit follows showDataType, and so does the main series name: 0 shows a count
                // unit, 1 shows percent.
                binding.includeFilterLayout.tvUnit.text =
                    "单位(" + (if (showDataType == 0) "人" else "%") + ")"
                barChartLegendList.add(
                    BarChartLegend(
                        name = if (showDataType == 0) "就诊人数" else "就诊率",
                        R.color.color_00C2FF_75
                    )
                )
                barChartLegendList.add(
                    BarChartLegend(
                        name = "较上月增长",
                        R.color.color_3AE888_75
                    )
                )
                barChartLegendList.add(
                    BarChartLegend(
                        name = "较上月减少",
                        R.color.color_FF5F75_75
                    )
                )
            }

            "16" -> {
                binding.includeFilterLayout.tvUnit.text = "单位(%)"
                barChartLegendList.add(
                    BarChartLegend(
                        name = "比率",
                        R.color.color_00C2FF_75
                    )
                )
                barChartLegendList.add(
                    BarChartLegend(
                        name = "较上月增长",
                        R.color.color_3AE888_75
                    )
                )
                barChartLegendList.add(
                    BarChartLegend(
                        name = "较上月减少",
                        R.color.color_FF5F75_75
                    )
                )
            }

            "17" -> {
                // For channel 17 the unit tracks the button choice: after tapping btn2,
                // showDataType is 0 and the unit and first legend name switch to the count
                // wording.
                binding.includeFilterLayout.tvUnit.text =
                    "单位(" + (if (showDataType == 0) "次" else "%") + ")"
                barChartLegendList.add(
                    BarChartLegend(
                        name = if (showDataType == 0) "检测次数" else "比率",
                        R.color.color_00C2FF_75
                    )
                )
                barChartLegendList.add(
                    BarChartLegend(
                        name = "较上月增长",
                        R.color.color_3AE888_75
                    )
                )
                barChartLegendList.add(
                    BarChartLegend(
                        name = "较上月减少",
                        R.color.color_FF5F75_75
                    )
                )
            }
        }
    }

    /**
     * Starts the year filter at the current year and opens a bottom dialog sized to a third of the
     * screen height, for example 640 px on a 1920 px screen.
     */
    private fun initDateDialogView() {
        selectYear = DateUtil.getToday("yyyy")
        binding.includeFilterLayout.tvSelectYear.text = selectYear
        contractDateBottomDialog =
            ContractDateBottomDialog(mContext, ScreenUtils.getScreenHeight(mContext) / 3) {
                if (it != null) {
                    selectYear = it
                    binding.includeFilterLayout.tvSelectYear.text = selectYear
                }
                // Reloads even when the dialog returns null, so closing without a choice refetches
                // the same year.
                loadData()
            }
        binding.includeFilterLayout.tvSelectYear.setOnClickListener {
            contractDateBottomDialog?.show()
        }
    }

    private fun loadData() {
        showLoading("")
        // The year has any 年 character stripped before sending, so a labelled year and a
        // digits-only year give the same request value.
        mPresenter.getDataList(
            RequestContractBean(
                channelId,
                selectType.toString(),
                selectPeopleBean?.id,
                selectMonthBean?.id,
                year = selectYear.replace("年", "")
            )
        )
    }

    /**
     * 显示人员选择的View
     */
    private fun initPeopleView() {
        // Built only on channels 14 and 15; elsewhere the field stays null and the list callbacks
        // do nothing with it.
        baseContractPeopleListView =
            BaseContractPeopleListView(mContext, binding.includeContractPeopleList.root,
                object : BaseContractPeopleListView.OnSelectListener {
                    override fun onSelect(bean: PeopleBean?) {
                        // A null pick is ignored, so the previous selection and chart stay as they
                        // are.
                        if (bean != null) {
                            selectPeopleBean = bean
                            setSelectedView()
                        }
                    }

                })

    }

    /**
     * 显示选择的View
     */
    private fun initMonthView() {
        // Same pattern as the people list: a non-null month pick replaces selectMonthBean and
        // refreshes the text, legend and data.
        baseContractMonthListView =
            BaseContractMonthListView(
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

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_clinic_data
    }


    /**
     * Order matters here: initSelectView may set showDataType before any legend is drawn, and
     * barChartModule must exist before initData reaches setSelectedView.
     */
    override fun initView(view: View?, bundle: Bundle?) {
        super.initView(view, bundle)
        binding = FragmentClinicDataBinding.bind(view!!)
        initSelectView()
        barChartModule = BarChartModule(mContext, binding.layoutBarChatView.root)
    }

    private fun initSelectView() {
        when (channelId) {
            "14", "15" -> {
                binding.includeFilterLayout.groupSelect.visibility = View.VISIBLE
                binding.includeContractPeopleList.root.visibility = View.VISIBLE
                binding.monthListView.visibility = View.VISIBLE
                initPeopleView()
                initMonthView()
                initDateDialogView()
            }

            "16" -> {
                // Channel 16 always shows percentages and has no switch buttons.
                showDataType = 1
                binding.includeFilterLayout.groupSelect.visibility = View.VISIBLE
                initDateDialogView()
            }

            "17" -> {
                showDataType = 1
                binding.includeFilterLayout.groupBtn.visibility = View.VISIBLE
                // The two buttons are exclusive modes: btn1 asks for type 0 as a percentage, btn2
                // asks for type 1 as raw counts.
                binding.includeFilterLayout.btn1.setOnClickListener {
                    selectType = 0
                    showDataType = 1
                    setSelectedView()
                }
                binding.includeFilterLayout.btn2.setOnClickListener {
                    selectType = 1
                    showDataType = 0
                    setSelectedView()
                }
                initDateDialogView()
            }

            else -> {
                initDateDialogView()
            }
        }
    }

    /**
     * On channels 14 and 15 the list requests go out before the first data load. The placeholders
     * set here are later put at the top of the returned lists.
     */
    override fun initData() {
        when (channelId) {
            "14", "15" -> {
                selectPeopleBean = PeopleBean(allStr, allStr, true)
                selectMonthBean = PeopleBean(allStr, allStr, true)
                mPresenter.getPeopleList()
                mPresenter.getMonthList()
            }

            else -> {

            }
        }
        // Every channel triggers its first load here, because setSelectedView ends with loadData
        // in all branches.
        setSelectedView()
    }

    /**
     * 显示选择文本
     */
    private fun setSelectedView() {
        when (channelId) {
            "14", "15" -> {
                // Shows the current people and month names joined by an asterisk, or the
                // placeholder label until the user picks.
                binding.includeFilterLayout.tvSelect.text =
                    "${selectPeopleBean?.name}*${selectMonthBean?.name}"
                barChartModule.setXAxisAndDataIsPercent(showDataType == 1)
                showLegend()
                //显示柱状图表
                loadData()
            }

            "16" -> {
                binding.includeFilterLayout.tvSelectTitle.text = "全院高血压控制合格医生比率："
                barChartModule.setXAxisAndDataIsPercent(showDataType == 1)
                showLegend()
                //显示柱状图表
                loadData()
            }

            "17" -> {
                // Highlights whichever button matches selectType and greys out the other.
                setSwitchBtnView(binding.includeFilterLayout.btn1, selectType == 0)
                setSwitchBtnView(binding.includeFilterLayout.btn2, selectType == 1)
                binding.includeFilterLayout.tvTotalTitle.text =
                    if (selectType == 0) "全院糖尿病控制合格医生比率：" else "签约患者糖化血红蛋白检测次数："
                barChartModule.setXAxisAndDataIsPercent(showDataType == 1)
                showLegend()
                //显示柱状图表
                loadData()
            }

            else -> {
                barChartModule.setXAxisAndDataIsPercent(showDataType == 1)
                showLegend()
                //显示柱状图表
                loadData()
            }
        }
    }

    /**
     * Only the stroke and text colours change; a null button is skipped.
     */
    private fun setSwitchBtnView(btn: ShapeTextView?, isSelected: Boolean) {
        val strokeColor = if (isSelected) R.color.color_BE3468 else R.color.color_4A4A4A
        val textColor = if (isSelected) R.color.color_BE3468 else R.color.color_9B9B9B
        btn?.setNormalStrokeColor(ContextCompat.getColor(mContext, strokeColor))
        btn?.setTextColor(ContextCompat.getColor(mContext, textColor))
    }

    /**
     * 切换显示类型
     * 显示条状图表
     */
    private fun showChartView() {
        // With displayType at its default of 1, the chart is shown on each data callback.
        binding.layoutBarChatView.root.visibility =
            if (displayType == 1) View.VISIBLE else View.GONE
    }

    override fun createPresenter(): ContractOtherPresenter? {
        return ContractOtherPresenter(mContext)
    }

    /**
     * The incoming message is ignored, and the loading view is shown with an empty string.
     */
    override fun showLoading(message: String?) {
        showLoadView("")
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun hideLoading() {
        hideLoadView()
    }

    /**
     * Only the empty view is shown here. Unlike showDataListView, it does not hide the loading
     * view.
     */
    override fun showEmpty(message: String?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * A null or empty payload shows the empty view and hides the total and legend rows. It is
     * still passed to the chart module, and the total is then read back from that module.
     */
    override fun showDataListView(listData: String?) {
        showChartView()
        binding.emptyView.visibility =
            if (TextUtils.isEmpty(listData)) View.VISIBLE else View.GONE
        binding.includeFilterLayout.layoutTotal.visibility =
            if (TextUtils.isEmpty(listData)) View.GONE else View.VISIBLE
        binding.includeFilterLayout.layoutLegend.visibility =
            if (TextUtils.isEmpty(listData)) View.GONE else View.VISIBLE
        barChartModule.showBarDataListView(dataList = listData)
        binding.includeFilterLayout.tvTotal.text = barChartModule.totalCount
        hideLoading()
    }

    override fun showPeopleListView(list: MutableList<PeopleBean>) {
        selectPeopleBean?.let {
            // Puts the current selection, at first the "all" placeholder, at the head of the list
            // the presenter returned, which changes that list in place. If the selection is null,
            // the list is not shown.
            list.add(0, it)
            baseContractPeopleListView?.setData(list)
        }
    }

    override fun showMonthListView(list: MutableList<PeopleBean>) {
        selectMonthBean?.let {
            list.add(0, it)
            baseContractMonthListView?.setData(list)
        }
    }

    /**
     * Only the people list view is told about the pause.
     */
    override fun onPause() {
        super.onPause()
        baseContractPeopleListView?.onPause()
    }


    //显示图例
    private fun showLegend() {
        // The container argument is ignored by addLegendView, which always writes into
        // layoutLegendContent.
        addLegendView(binding.includeFilterLayout.layoutLegend)
    }

}
