/*
 * Shows one channel's disease data for a chosen year: a monthly bar chart, a pie chart in count
 * mode, and a legend, with controls for the year and the display mode. initView binds the layout,
 * wires the year dialog and the mode toggles, and builds both chart modules. initData then calls
 * setSelectedView, which restyles the toggles, rebuilds the legend and calls loadData. loadData
 * sends channelId, displayType and the year to the presenter, whose answer comes back through
 * showDataListView. The host must set channelId before initData runs. Clicking a bar opens
 * PatientListActivity for that month.
 */
package com.fentedor.mediclientcbd.taskdata.management.doctor

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseFragment
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.widget.ShapeTextView
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.FragmentDiseaseManagerDoctorBinding
import com.fentedor.mediclientcbd.taskdata.base.BarChartModule
import com.fentedor.mediclientcbd.taskdata.base.DiseaseManagerPieChartModule
import com.fentedor.mediclientcbd.taskdata.base.MonthConvertUtil
import com.fentedor.mediclientcbd.taskdata.bean.BarChartLegend
import com.fentedor.mediclientcbd.taskdata.bean.ChronicDiseaseBean
import com.fentedor.mediclientcbd.taskdata.bean.PieChartBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestPatientLis
import com.fentedor.mediclientcbd.taskdata.list.PatientListActivity
import com.fentedor.mediclientcbd.taskdata.view.ContractDateBottomDialog
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.widget.chart.BarChartView

class DiseaseManagerDoctorFragment :
    BaseFragment<DiseaseManagerDoctorPresenter>(), DiseaseManagerDoctorView {
    val allStr = "全部"
    private var _binding: FragmentDiseaseManagerDoctorBinding? = null

    // Only valid between initView and onDestroyView.
    private val binding get() = _binding!!
    lateinit var channelId: String
    lateinit var contractDateBottomDialog: ContractDateBottomDialog
    lateinit var pieChartViewModule: DiseaseManagerPieChartModule
    lateinit var barChartModule: BarChartModule
    lateinit var selectYear: String
    var barChartLegendList = ArrayList<BarChartLegend>()
    /**
     * Sent as the string "0" or "1" in each request; it also selects the legend label, the unit
     * text, whether the bar axis shows percent, and whether the pie chart is drawn.
     */
    var displayType = 0  //0患者人数 1 控制率


    /**
     * Rebuilds the legend row with three entries: first the current measure (patient count or
     * control rate), then increase and decrease compared with the previous month.
     */
    private fun addLegendView(layout: LinearLayout) {
        barChartLegendList.clear()
        barChartLegendList.add(
            BarChartLegend(
                if (displayType == 0) "患者人数" else "控制率",
                R.color.color_00C2FF_75
            )
        )
        barChartLegendList.add(BarChartLegend("较上月增长", R.color.color_3AE888_75))
        barChartLegendList.add(BarChartLegend("较上月减少", R.color.color_FF5F75_75))
        // Old entries are removed first, so switching modes does not stack a second set of legend
        // views.
        binding!!.includeFilterLayout.layoutLegendContent.removeAllViews()
        binding!!.includeFilterLayout.tvUnit.text = if (displayType == 0) "单位 (人)" else "控制率 (%)"
        barChartLegendList.forEach {
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_bar_chart_legend, null)
            it.name?.run {
                view.findViewById<TextView>(R.id.tv_legend).text = it.name
            }
            it.color?.run {
                view.findViewById<View>(R.id.view_legend).setBackgroundResource(this)
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Each entry gets a 10dp right margin, converted to pixels for the current screen.
            params.rightMargin = ScreenUtils.dip2px(mContext, 10f)
            view.layoutParams = params
            binding!!.includeFilterLayout.layoutLegendContent.addView(view)
        }
    }

    private fun initDateDialogView() {
        // selectYear starts as the current four-digit year and is lateinit, so this must run
        // before loadData reads it.
        selectYear = DateUtil.getToday("yyyy")
        binding!!.includeFilterLayout.tvSelectYear.text = selectYear
        // The dialog is one third of the screen tall; its callback keeps the old year when it
        // receives null but reloads the data either way.
        contractDateBottomDialog = ContractDateBottomDialog(
            mContext, ScreenUtils.getScreenHeight(mContext) / 3
        ) { str ->
            str?.run{
                selectYear = str
                binding!!.includeFilterLayout.tvSelectYear.text = str
            }
            loadData()
        }

        binding!!.includeFilterLayout.tvSelectYear.setOnClickListener {
            contractDateBottomDialog.show()
        }
    }

    private fun initSelectView() {
        initDateDialogView()
        binding.includeFilterLayout.apply {
            tvCount.setOnClickListener {
                displayType = 0
                setSelectedView()
            }
            tvPercent.setOnClickListener {
                displayType = 1
                setSelectedView()
            }
        }
    }

    /**
     * The loading view is shown here and hidden only in showDataListView, so each request depends
     * on the presenter calling back.
     */
    private fun loadData() {
        showLoading("")
        val requestTaskDataBean = RequestContractBean(
            channelId = channelId,
            displayType = displayType.toString(),
            year = selectYear.replace("年", "")
        )
        mPresenter.getDataList(requestTaskDataBean)
    }

    /**
     * Runs at start and on each toggle tap; it restyles both toggles, rebuilds the legend, then
     * requests data for the current mode and year.
     */
    private fun setSelectedView() {
        binding.includeFilterLayout.apply {
            setSwitchBtnView(tvCount, displayType == 0)
            setSwitchBtnView(tvPercent, displayType == 1)
        }
        showLegend()
        loadData()
    }

    private fun setSwitchBtnView(textView: ShapeTextView?, isSelect: Boolean) {
        // A selected toggle uses one colour for both border and text; an unselected one uses
        // different colours for border and text.
        val borderColor = if (isSelect) R.color.color_BE3468 else R.color.color_4A4A4A
        val textColor = if (isSelect) R.color.color_BE3468 else R.color.color_9B9B9B
        textView?.run {
            setNormalStrokeColor(ContextCompat.getColor(mContext, borderColor))
            setTextColor(ContextCompat.getColor(mContext, textColor))
        }
    }

    private fun showLegend() {
        addLegendView(binding.includeFilterLayout.layoutLegend)
    }

    private fun showPieChartView(pieChartBean: PieChartBean?) {
        pieChartViewModule.showPieChartView(pieChartBean)
        // The pie module's bottom view is handed to the bar chart module after the pie data has
        // been set.
        barChartModule.addBottomView(pieChartViewModule.bottomView)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        _binding = FragmentDiseaseManagerDoctorBinding.bind(view!!)
        initSelectView()
        mContext.run {
            this
        }.let {

            barChartModule =
                BarChartModule(
                    it,
                    binding.layoutBarChatView.root,
                    listener = BarChartView.OnBarChartClickListener { bean ->
                        val bundle = Bundle()
                        // The clicked bar's month goes through MonthConvertUtil.getMothId and is
                        // used both as month and as filterKey; unlike loadData, this passes
                        // selectYear unchanged, including any 年 suffix.
                        val patientRequestBean = RequestPatientLis().apply {
                            this.channelId = this@DiseaseManagerDoctorFragment.channelId
                            this.year = selectYear
                            this.month = MonthConvertUtil.getMothId(bean.month)
                            filterKey = this.month
                            type = 1
                        }
                        bundle.putSerializable("requestPatientLis", patientRequestBean)
                        ActivityStartUtil.gotoActivity(
                            mContext,
                            PatientListActivity::class.java,
                            bundle
                        )
                    })

            pieChartViewModule = DiseaseManagerPieChartModule(it)
        }

    }

    override fun initData() {
        setSelectedView()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_disease_manager_doctor
    }

    override fun createPresenter(): DiseaseManagerDoctorPresenter {
        return DiseaseManagerDoctorPresenter(mContext)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Code that can run after this point, such as a late network reply, must not read binding.
        _binding = null
    }

    /**
     * Null or empty text shows the empty view and hides the legend; the text is still parsed, and
     * a null parse result clears the bar chart by passing null.
     */
    override fun showDataListView(str: String?) {
        binding!!.emptyView.visibility = if (TextUtils.isEmpty(str)) View.VISIBLE else View.GONE
        binding!!.includeFilterLayout.layoutLegend.visibility =
            if (TextUtils.isEmpty(str)) View.GONE else View.VISIBLE
        val dataBean = JsonUtil.parseObject(str, ChronicDiseaseBean::class.java)
        if (dataBean == null) {
            barChartModule.showBarDataListViewByBean(null)
        } else {
            // The percent flag is set before the bar data is passed in, and the pie chart is
            // refreshed only in count mode.
            barChartModule.setXAxisAndDataIsPercent(displayType == 1)
            barChartModule.showBarDataListViewByBean(dataBean.histogramChart)
            if (displayType == 0) {
                showPieChartView(dataBean.pieChart)
            }
        }
        hideLoading()
    }

    override fun showEmpty(str: String?) {
        // Only shows the empty view; it leaves the legend and the loading indicator unchanged.
        binding!!.emptyView.visibility = View.VISIBLE
    }

    override fun showLoading(msg: String?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun getTargetView(): View? = null
}
