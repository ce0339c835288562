/*
 * Screen showing a percentage bar chart that is filtered by year, month and sort order. initView
 * binds the layouts and builds the month list, the year dialog and the chart. initData then seeds
 * the 全部 month entry, asks the presenter for the months and starts the first load. Each filter
 * change (month pick, year pick, sort tap) updates its field and calls loadData, which hands
 * channelId, displayType, month id, sequence and year to the presenter. The answer comes back
 * through showDataListView, which feeds the chart and the total row, and the view bindings are
 * valid only between initView and onDestroyView.
 */
package com.fentedor.mediclientcbd.taskdata.contract

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseFragment
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.FragmentContractPercentBinding
import com.fentedor.mediclientcbd.databinding.IncludeContractPercentFilterLayoutBinding
import com.fentedor.mediclientcbd.taskdata.base.BarChartModule
import com.fentedor.mediclientcbd.taskdata.base.BaseContractMonthListView
import com.fentedor.mediclientcbd.taskdata.bean.BarChartLegend
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean
import com.fentedor.mediclientcbd.taskdata.view.ContractDateBottomDialog
import com.fentedor.mediclientcbd.util.DateUtil

/**
 * 签约占比情况
 */

class ContractPercentFragment : BaseFragment<ContractPercentPresenter>(), ContractPercentView {

    lateinit var baseContractMonthListView: BaseContractMonthListView
    lateinit var barChartModule: BarChartModule
    lateinit var contractDateBottomDialog: ContractDateBottomDialog
    /**
     * Read by loadData, showTotalCount, getLegendData and sortDataView, so it must be assigned
     * before initData runs or lateinit access throws; only the value "18" gets a legend, a sort
     * control and a total title.
     */
    lateinit var channelId: String
    /**
     * Starts as the current four-digit year and is replaced by the dialog's choice; any 年
     * character is stripped before sending.
     */
    lateinit var selectYear: String
    /**
     * Must be set before getMonthList, because showMonthListView prepends this same object to the
     * month list.
     */
    lateinit var selectMonthBean: PeopleBean
    var displayType = 1
    val allStr = "全部"
    /**
     * Sort state cycled by setSort: null (neutral icon), then "1" (ascending icon), then "2"
     * (descending icon), then back to null; every month change resets it to null.
     */
    var sequence: String? = null

    private var _binding: FragmentContractPercentBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so use it only between initView and
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private var includeBinding: IncludeContractPercentFilterLayoutBinding? = null

    /**
     * The message is ignored; only the empty view is shown.
     */
    override fun showEmpty(msg: String?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun createPresenter(): ContractPercentPresenter =
            ContractPercentPresenter(mContext)

    override fun getTargetView(): Nothing? = null

    override fun getContentViewLayoutID(): Int = R.layout.fragment_contract_percent


    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        _binding = FragmentContractPercentBinding.bind(rootView!!)
        // Binds the included filter layout so its year, month, total, legend and sort views are
        // reachable.
        includeBinding = IncludeContractPercentFilterLayoutBinding.bind(binding.includeContractFilterLayout.root)
        initMonthView()
        initSelectView()

        barChartModule = BarChartModule(mContext, binding.layoutBarChatView.root).apply {
            setXAxisAndDataIsPercent(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both bindings lets the view hierarchy be released; any binding access after
        // this point throws.
        _binding = null
        includeBinding = null
    }


    override fun initData() {
        // Created before getMonthList because the presenter replies synchronously and
        // showMonthListView inserts this bean at index 0; both arguments are 全部, so choosing all
        // months sends 全部 as the month id.
        selectMonthBean = PeopleBean(allStr, allStr, true)
        mPresenter.getMonthList()

        // Starts the first load with all months selected and no sort.
        setSelectedView()
    }

    override fun showDataListView(dataStr: String?) {
        // A null or empty answer, which the presenter sends on failure, shows the empty view and
        // hides the total, legend and sort rows.
        binding.emptyView.visibility = if (TextUtils.isEmpty(dataStr)) View.VISIBLE else View.GONE
        includeBinding?.let {
            it.layoutTotal.visibility = if (TextUtils.isEmpty(dataStr)) View.GONE else View.VISIBLE
            it.layoutLegend.visibility = if (TextUtils.isEmpty(dataStr)) View.GONE else View.VISIBLE
            it.layoutSort.visibility = if (TextUtils.isEmpty(dataStr)) View.GONE else View.VISIBLE
        }
        barChartModule.showBarDataListView(dataStr)
        // totalCount is read from the module only after it has processed dataStr.
        showTotalCount(barChartModule.totalCount)
        hideLoading()
    }


    override fun showMonthListView(list: MutableList<PeopleBean>) {
        // Changes the caller's list: the 全部 entry becomes the first option, ahead of the twelve
        // months.
        list.add(0, selectMonthBean)
        baseContractMonthListView.setData(list)
    }

    /**
     * month's List
     */
    private fun initMonthView() {
        baseContractMonthListView = BaseContractMonthListView(mContext, binding.monthListView, object : BaseContractMonthListView.OnSelectListener {
            override fun onSelect(bean: PeopleBean?) {
                // Null selections are ignored; a real one resets the sort and reloads through
                // setSelectedView.
                bean?.let {
                    selectMonthBean = it
                    setSelectedView()
                }
            }
        })
    }


    /**
     * date dialog
     */
    private fun initSelectView() {
        initDateDialogView()
    }

    private fun initDateDialogView() {
        // The yyyy pattern gives a bare four-digit year, so the 年 replacement in loadData leaves
        // it unchanged.
        selectYear = DateUtil.getToday("yyyy")
        includeBinding?.tvSelectYear?.text = selectYear
        // The dialog is a third of the screen height.
        contractDateBottomDialog = ContractDateBottomDialog(
                mContext,
                ScreenUtils.getScreenHeight(mContext) / 3
        ) {
            // A null result keeps the previous year but still triggers a reload with it.
            if (it != null) {
                selectYear = it
                includeBinding?.tvSelectYear?.text = selectYear
            }
            loadData()
        }
        includeBinding?.tvSelectYear?.setOnClickListener {
            contractDateBottomDialog.show()
        }
    }

    private fun loadData() {
        showLoading("")
        // Arguments in order: channel, display type as text, null, month id, sort sequence, null,
        // and the year with 年 removed, so a dialog value ending in 年 is sent as digits only.
        mPresenter.getDataList(RequestContractBean(channelId, displayType.toString(), null, selectMonthBean.id, sequence, null, selectYear.replace("年", "")))
    }

    //设置页面显示的数据
    private fun setSelectedView() {
        // Dropping the sort here matches sortDataView, which resets the icon to the neutral state
        // in the same pass.
        sequence = null
        val selectStr = selectMonthBean.name.toString()
        includeBinding?.tvSelect?.text = selectStr
        showLegend()
        loadData()
    }

    /**
     * 全院总计，
     */
    private fun showTotalCount(totalCount: String?) {
        includeBinding?.let {
            it.layoutTotal.visibility = if (TextUtils.isEmpty(totalCount)) View.GONE else View.VISIBLE
            // A null total leaves the old texts in place; only the row visibility changes.
            totalCount?.let { total ->
                val title = if (channelId == "18") "全院医生签约总计：" else ""
                it.tvTotal.text = total
                it.tvTotalTitle.text = title
            }
        }
    }

    /**
     *
     * 获取该柱状图图例
     */
    var barChartLegendList = ArrayList<BarChartLegend>()
    private fun getLegendData() {
        // Any channel other than "18" adds nothing, which leaves the legend empty.
        when (channelId) {
            "18" -> {
                barChartLegendList.add(BarChartLegend("签约占比", R.color.color_00C2FF_75))
                barChartLegendList.add(BarChartLegend("较上月增长", R.color.color_3AE888_75))
                barChartLegendList.add(BarChartLegend("较上月减少", R.color.color_FF5F75_75))
            }
        }
    }

    private fun showLegend() {
        includeBinding?.let {
            addLegendView(it.layoutLegend)
            sortDataView(it.layoutSort)
        }
    }

    /**
     * 添加图例
     */
    private fun addLegendView(layoutLegend: LinearLayout) {
        barChartLegendList.clear()
        getLegendData()
        // Old entries are removed first so repeated month changes do not duplicate legend views.
        includeBinding?.layoutLegendContent?.removeAllViews()
        barChartLegendList.forEach {
            val legend = LayoutInflater.from(mContext).inflate(R.layout.layout_bar_chart_legend, null)
            it.name?.let { name ->
                legend.findViewById<TextView>(R.id.tv_legend).text = name
            }
            it.color?.let { color ->
                legend.findViewById<View>(R.id.view_legend).setBackgroundResource(color)
            }
            // Each entry wraps its content, with a 10dp gap before it.
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = ScreenUtils.dip2px(mContext, 10f)
                legend.layoutParams = this
            }
            includeBinding?.layoutLegendContent?.addView(legend)
        }
    }

    /**
     * 排序列表
     */
    private fun sortDataView(layoutSort: LinearLayout) {
        // The sort row exists only for channel 18; other channels never get a click listener.
        val visible = channelId == "18"
        layoutSort.visibility = if (visible) View.VISIBLE else View.GONE
        //格式化比例显示排序逻辑
        if (visible) {
            includeBinding?.ivSort?.setImageResource(R.drawable.ic_sort_n)
            // A view holds one click listener, so registering again on each showLegend replaces
            // the previous one.
            layoutSort.setOnClickListener {
                includeBinding?.ivSort?.let { setSort(it) }
            }
        }
    }

    private fun setSort(view: ImageView) {
        // Any value other than "1" or "2", including null, starts the cycle at ascending.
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


    override fun hideLoading() {
        hideLoadView()
    }

    /**
     * The message argument is ignored; the load view is always shown with an empty message.
     */
    override fun showLoading(msg: String?) {
        showLoadView("")
    }

    override fun onPause() {
        super.onPause()
    }


}
