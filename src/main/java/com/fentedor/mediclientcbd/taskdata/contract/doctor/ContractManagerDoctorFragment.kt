/*
 * Shows one channel's yearly contract statistics as either a pie chart or a monthly bar chart. The
 * hosting activity must set channelId before loading, because every request carries it. initView
 * wires the year picker, the pie/bar toggles, the bar chart module and the pie chart module.
 * initData records userId and triggers the first load. Each load sends a RequestContractBean to
 * the presenter, which calls showDataListView back with the result string. That callback toggles
 * view visibility by displayType and hands the string to the matching chart module. Saving an
 * alert line also goes through the presenter, and a non-null result leads to a reload.
 */
package com.fentedor.mediclientcbd.taskdata.contract.doctor

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseFragment
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.cache.MemberCacheManager
import com.fentedor.mediclientcbd.databinding.FragmentContractManagerDoctorBinding
import com.fentedor.mediclientcbd.databinding.IncludeContractFilterDoctorLayoutBinding
import com.fentedor.mediclientcbd.taskdata.base.BarChartModule
import com.fentedor.mediclientcbd.taskdata.base.MonthConvertUtil
import com.fentedor.mediclientcbd.taskdata.base.PieChartModule
import com.fentedor.mediclientcbd.taskdata.bean.BarChartLegend
import com.fentedor.mediclientcbd.taskdata.bean.RequestBarChartAlertLine
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestPatientLis
import com.fentedor.mediclientcbd.taskdata.list.PatientListActivity
import com.fentedor.mediclientcbd.taskdata.view.ContractDateBottomDialog
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.widget.chart.BarChartView

/**
 * 合同管理
 */
class ContractManagerDoctorFragment : BaseFragment<ContractManagerDoctorPresenter>(),
    ContractManagerDoctorView {

    lateinit var userId: String
    lateinit var selectYear: String
    lateinit var channelId: String

    /**
     * 2 selects the pie chart and 1 the bar chart, as showChartView, showLegend and
     * showDataListView read it; the default 2 makes the first load a pie view.
     */
    var displayType = 2;
    var barChartLegendList = ArrayList<BarChartLegend>()

    var bean: RequestBarChartAlertLine? = null

    private var _binding: FragmentContractManagerDoctorBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it must not be read after the view is
     * gone.
     */
    private val binding get() = _binding!!

    private var includeBinding: IncludeContractFilterDoctorLayoutBinding? = null

    /**
     * These three are created in initView and are used by later callbacks and by onDestroy.
     */
    lateinit var contractDateBottomDialog: ContractDateBottomDialog
    lateinit var barChartModule: BarChartModule
    lateinit var pieChartModule: PieChartModule

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_contract_manager_doctor
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        _binding = FragmentContractManagerDoctorBinding.bind(view!!)

        includeBinding = IncludeContractFilterDoctorLayoutBinding.bind(binding.includeContractFilterLayout.root)
        initSelectView()

        barChartModule = BarChartModule(
            mContext,
            binding.layoutBarChatView.root,
            false,
            false,
            BarChartView.OnBarChartClickListener { data ->
                ActivityStartUtil.gotoActivity(
                    mContext,
                    PatientListActivity::class.java, Bundle().apply {
                        val requestPatientLis = RequestPatientLis().apply {
                            channelId = this@ContractManagerDoctorFragment.channelId
                            year = selectYear
                            // The tapped bar's month label is converted with
                            // MonthConvertUtil.getMothId; inside apply, the next line's month is
                            // this just-set field, so filterKey equals that converted value.
                            month = MonthConvertUtil.getMothId(data.month)
                            filterKey = month
                            type = 0
                        }

                        putSerializable("requestPatientLis", requestPatientLis)
                    }
                )
            }
        )


        barChartModule.addAlertSettingView(binding.includeBarChartAlertLine.root)
        barChartModule.mAlertLineListener =
            object : BarChartModule.OnAlertLineListener {
                override fun setLine(bean: RequestBarChartAlertLine) {
                    // The alert line is stamped with this user and channel before the presenter
                    // saves it; showAlertLineView then reloads.
                    bean.oppositeMid = userId
                    bean.channelId = channelId
                    mPresenter.settingAlertDataList(bean)
                }
            }



        pieChartModule = PieChartModule(mContext, binding.nestedScrollviewPieChart)
        pieChartModule.setBottomTips("增长/减少为相比上一年的数据统计")
    }

    override fun initData() {
        userId = MemberCacheManager.getInstance().memberId
        setSelectedView()
    }


    private fun initSelectView() {
        initDateDialogView()
        includeBinding?.ivLeftBtn?.setOnClickListener {
            displayType = 2
            setSelectedView()
        }

        includeBinding?.ivRightBtn?.setOnClickListener {
            displayType = 1
            setSelectedView()
        }

    }

    private fun initDateDialogView() {
        selectYear = DateUtil.getToday("yyyy")
        includeBinding?.tvSelectYear?.text = selectYear
        // The dialog is a third of the screen height. A null date leaves the year unchanged, but
        // the data is reloaded either way.
        contractDateBottomDialog =
            ContractDateBottomDialog(mContext, ScreenUtils.getScreenHeight(mContext) / 3) { strDate ->
                strDate?.let {
                    selectYear = it
                    includeBinding?.tvSelectYear?.text = it
                }
                loadData()
            }

        includeBinding?.tvSelectYear?.setOnClickListener {
            contractDateBottomDialog.show()
        }
    }

    /**
     * The legend and toggle icons are refreshed before the request, so they match the mode while
     * loading.
     */
    private fun setSelectedView() {
        showLegend()
        showChartView()
        loadData()
    }

    private fun showChartView() {
        includeBinding?.apply {
            ivLeftBtn.setImageResource(if (displayType == 2) R.drawable.ic_contract_pie_p else R.drawable.ic_contract_pie_n)
            ivRightBtn.setImageResource(if (displayType == 1) R.drawable.ic_contract_histogram_p else R.drawable.ic_contract_histogram_n)
        }
    }

    private fun showLegend() {
        includeBinding?.let {
            // The legend is rebuilt only in bar mode; its visibility is decided later in
            // showDataListView.
            if (displayType == 1) {
                val legendContainer = it.layoutLegend
                addLegendView(legendContainer)
            }
        }
    }

    private fun addLegendView(legendContainer: LinearLayout) {
        // The list and the container are both cleared first, so switching to bar mode repeatedly
        // leaves exactly three legend items instead of piling them up.
        barChartLegendList.clear()
        barChartLegendList.add(BarChartLegend("患者人数", R.color.color_00C2FF_75))
        barChartLegendList.add(BarChartLegend("较上月增长", R.color.color_3AE888_75))
        barChartLegendList.add(BarChartLegend("较上月减少", R.color.color_FF5F75_75))

        includeBinding?.let {
            val addLegendContainer = it.layoutLegendContent
            addLegendContainer.removeAllViews()
        }
        barChartLegendList.forEach { barChartLegend ->
            val legendItem =
                LayoutInflater.from(mContext).inflate(R.layout.layout_bar_chart_legend, null)
            barChartLegend.name?.let { item ->
                legendItem.findViewById<TextView>(R.id.tv_legend).text = item
            }
            barChartLegend.color?.let {
                legendItem.findViewById<View>(R.id.view_legend).setBackgroundResource(it)
            }
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.leftMargin = ScreenUtils.dip2px(mContext, 10f)
            legendItem.layoutParams = lp
            includeBinding?.let {
                it.layoutLegendContent.addView(legendItem)
            }
        }
    }

    private fun loadData() {
        showLoading("")
        val requestContractBean = RequestContractBean(
            channelId = channelId,
            displayType = "$displayType",
            year = selectYear.replace("年", ""),
        )
        mPresenter.getDataList(requestContractBean)
    }

    override fun showDataListView(listSepc: String?) {
        // Chart containers are shown by mode even when the result is empty; the empty view is then
        // shown on top of them.
        binding.layoutBarChatView.root.visibility = if (displayType == 1) View.VISIBLE else View.GONE
        binding.includeBarChartAlertLine.root.visibility = if (displayType == 1) View.VISIBLE else View.GONE
        binding.nestedScrollviewPieChart.visibility = if (displayType == 2) View.VISIBLE else View.GONE
        binding.emptyView.visibility = if (TextUtils.isEmpty(listSepc)) View.VISIBLE else View.GONE

        includeBinding?.let {
            // In the example of bar mode with an empty result, the legend is hidden and only the
            // empty view signals no data.
            it.layoutLegend.visibility = if (TextUtils.isEmpty(listSepc) || displayType !=1) View.GONE else View.VISIBLE
        }

        // Any displayType other than 1 or 2 renders nothing, but loading is still hidden.
        when (displayType) {
            1 -> barChartModule.showBarDataListView(listSepc,true)
            2 -> pieChartModule.showPieDataView(listSepc)
        }

        hideLoading()
    }

    override fun showAlertLineView(line: RequestBarChartAlertLine?) {
        // A null line means nothing was confirmed, so there is no reload.
        line?.let {
            loadData()
        }
    }

    override fun showEmpty(msg: String?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun showLoading(msg: String?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared so the fragment holds no views between onDestroyView and a
        // later initView.
        _binding = null
        includeBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bar chart module outlives the view and is released only when the fragment itself is
        // destroyed.
        barChartModule.onDestroy()
    }

    override fun createPresenter(): ContractManagerDoctorPresenter {
        return ContractManagerDoctorPresenter(mContext)
    }
}
