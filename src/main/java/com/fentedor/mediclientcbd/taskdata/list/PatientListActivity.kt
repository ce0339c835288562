/*
 * Shows a paged patient list filtered by year, month and, when type is 1, by a person chosen from
 * a second list. initView binds the layout and builds the month list, the optional person list and
 * the paged patient list. initData reads a RequestPatientLis from the intent and sets up the year
 * dialog. It then asks the presenter for the month list (and the people list when type is 1), and
 * its showMonthListView, showPeopleListView and showDataListView callbacks feed results back.
 * Every filter change goes through loadData, which writes page, month and year into the shared
 * requestPatientLis before calling getDataList; isLoadMore then tells showDataListView whether to
 * append to patientList or replace it.
 */
package com.fentedor.mediclientcbd.taskdata.list

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityPatientListBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.taskdata.base.BaseContractMonthListView
import com.fentedor.mediclientcbd.taskdata.bean.PatientList
import com.fentedor.mediclientcbd.taskdata.bean.PatientListBean
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestPatientLis
import com.fentedor.mediclientcbd.taskdata.view.ContractDateBottomDialog
import com.fentedor.mediclientcbd.util.DateUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PatientListActivity : BaseSwileBackActivity<PatientListPresenter>(), PatientListView {

    private lateinit var binding: ActivityPatientListBinding
    /**
     * Sent as the year in every request; the year dialog replaces it.
     */
    lateinit var selectYear: String
    /**
     * Sent as the month in every request, and matched against PeopleBean.id in showMonthListView
     * to find the preselected month.
     */
    lateinit var selectMoth: String
    /**
     * Month value used when the incoming request carries no month.
     */
    val allStr = "全部"
    lateinit var baseContractMonthListView: BaseContractMonthListView
    lateinit var baseOtherListView: BaseContractMonthListView
    lateinit var selectPeopleBean: PeopleBean
    lateinit var selectMonthBean: PeopleBean
    /**
     * 0 shows only the month filter; 1 also shows the person list and changes the selection label.
     * Passed to the presenter with each data request.
     */
    var type: Int = 0
    /**
     * Handed to the adapter; a first-page load replaces it with the returned list and a load-more
     * appends to it.
     */
    var patientList: MutableList<PatientListBean> = mutableListOf()
    /**
     * One-based page counter; loadData resets it to 1 for a fresh load.
     */
    var page: Int = 1
    var requestPatientLis: RequestPatientLis? = null
    lateinit var contractDateBottomDialog: ContractDateBottomDialog
    /**
     * Set by loadData so that showDataListView, which runs later, knows whether the response
     * extends the list or replaces it.
     */
    var isLoadMore = false

    override fun initTitle() {
        titleBar.run {
            setNavBackground(R.color.color_17191d)
            setNavTitle(R.string.patient_list, R.color.color_9B9B9B)
            setNavLeft(R.drawable.ic_back_gray)
        }
    }

    override fun initView() {
        // Binds to the view already at the root of the content frame instead of inflating a second
        // copy of the layout.
        binding = ActivityPatientListBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        StatusBarUtil.setStatusLightModeColor(this, R.color.color_17191d)
        initMonthView()
        if (type == 1) {
            binding.otherListView.visibility = View.VISIBLE
            initOtherListView()
        }
        initPatientListView()
        // The search screen gets the same request object, carrying whatever page, month and year
        // loadData last wrote into it.
        binding.layoutSearch.setOnClickListener {
            val bundle = Bundle().apply {
                putSerializable("requestPatientLis", requestPatientLis)
            }
            ActivityStartUtil.gotoActivity(
                this,
                SearchPatientListActivity::class.java, bundle
            )
        }
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun createPresenter(): PatientListPresenter {
        return PatientListPresenter(this)
    }

    override fun initData() {
        // Null when the extra is absent; loadData then sends no request.
        requestPatientLis = intent.getSerializableExtra("requestPatientLis") as RequestPatientLis?
        requestPatientLis.let {
            // The month and year are always set; the month falls back to
            // "全部" and the year to the current year, e.g. "2024年". initDateDialogView reads
            // selectYear right after this.
            selectMoth = it?.month ?: allStr
            selectYear = it?.year ?: DateUtil.getToday("yyyy年")
        }
        initDateDialogView()
        mPresenter.getMonthList()
        if (type == 1) {
            mPresenter.getPeopleList()
        }
        // Updates the selection label and starts the first page-1 load.
        setSelectedView()
    }

    private fun initMonthView() {
        baseContractMonthListView =
            BaseContractMonthListView(
                this,
                binding.monthListView,
                object : BaseContractMonthListView.OnSelectListener {
                    override fun onSelect(bean: PeopleBean?) {
                        bean?.apply {
                            selectMonthBean = this
                            setSelectedView()
                        }
                    }
                })
    }

    private fun initDateDialogView() {
        binding.includeContractFilterLayout.tvSelectYear.text = selectYear
        contractDateBottomDialog =
            ContractDateBottomDialog(this, ScreenUtils.getScreenHeight(this) / 3) {
                it?.apply {
                    selectYear = this
                    binding.includeContractFilterLayout.tvSelectYear.text = this
                }
                loadData(false)
            }
        binding.includeContractFilterLayout.tvSelectYear.setOnClickListener {
            contractDateBottomDialog.show()
        }
    }

    private fun initOtherListView() {
        baseOtherListView =
            BaseContractMonthListView(
                this,
                binding.otherListView,
                object : BaseContractMonthListView.OnSelectListener {
                    override fun onSelect(bean: PeopleBean?) {
                        bean?.apply {
                            selectPeopleBean = this
                            setSelectedView()
                        }
                    }
                })
    }

    private fun initPatientListView() {
        // Pull-to-refresh is off, so in practice only onLoadMore fires; it asks loadData for the
        // next page.
        binding.refreshView.setEnableRefresh(false).setEnableLoadMore(true)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(true)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(false)
                }
            })
        patientListAdapter = object : BaseQuickAdapter<PatientListBean, BaseViewHolder>(
            R.layout.item_patient_list_layout, patientList
        ) {
            override fun convert(helper: BaseViewHolder?, item: PatientListBean?) {
                helper?.apply {
                    item?.let {
                        ImageLoader.getInstance().loadImage(
                            this@PatientListActivity,
                            it.portrait,
                            this.getView<ImageView>(R.id.iv_icon),
                            R.drawable.ic_default_portrait
                        )
                        setText(R.id.tv_name, it.memberName)
                        setText(R.id.tv_date, it.dateDisplay)
                        setText(R.id.tv_center_content, it.memberBasicInfo)
                        setText(R.id.tv_description, it.healthInfo)
                        val tvTag = this.getView<TextView>(R.id.tv_tag)
                        // The prefix "标签：" is three characters, so the first span covers indices
                        // 0–3 and the second covers the label. A label of "ABC" gives a
                        // six-character string whose second span is 3–6.
                        val sSpan = "标签：${it.label}"
                        val span = SpannableStringBuilder(sSpan)
                        span.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        span.setSpan(ForegroundColorSpan(Color.parseColor("#9B9B9B")), 3, sSpan.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        tvTag.text = span

                    }
                }
            }
        }
        binding.patientListView.setAdapter(patientListAdapter)
    }

    lateinit var patientListAdapter: BaseQuickAdapter<PatientListBean, BaseViewHolder>

    /**
     * Only the bean whose id equals selectMoth is flagged as selected; the others are cleared. If
     * none match, selectMonthBean keeps its earlier value.
     */
    override fun showMonthListView(list: MutableList<PeopleBean>) {
        list.forEach {
            if (it.id == selectMoth) {
                selectMonthBean = it
            }
            it.isSelect = it.id == selectMoth
        }
        baseContractMonthListView.setData(list)
    }

    /**
     * Keeps the selection flags supplied with the data and only records which bean is selected.
     */
    override fun showPeopleListView(list: MutableList<PeopleBean>) {
        list.forEach {
            if (it.isSelect) {
                selectPeopleBean = it
            }
        }
        baseOtherListView.setData(list)
    }

    /**
     * A null response or a null patientList leaves the shown rows unchanged, but the empty state
     * and the refresh footer are still updated.
     */
    override fun showDataListView(data: PatientList?, hasMore: Boolean) {
        data?.let {
            showTotalCount(it.desc)
            it.patientList?.apply {
                if (isLoadMore) {
                    patientList.addAll(this)
                } else {
                    // Takes over the returned list itself, so a later load-more appends to that
                    // list object.
                    patientList = this as MutableList<PatientListBean>
                }
                patientListAdapter.setNewData(patientList)
            }
        }
        refreshView(hasMore)
    }

    /**
     * The description is rendered as HTML; an empty or null value hides the total row. The
     * separate count view is always hidden.
     */
    private fun showTotalCount(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            binding.includeContractFilterLayout.tvTotalTitle.text =
                Html.fromHtml(s)
        }
        binding.includeContractFilterLayout.layoutTotal.visibility =
            if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        binding.includeContractFilterLayout.tvTotal.visibility = View.GONE
    }

    /**
     * The message is ignored; only the empty view is shown.
     */
    override fun showEmpty(s: String?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun showLoading(s: String?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_patient_list
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    /**
     * Example: on page 3, a load-more requests page 4, and any other call requests page 1. The
     * page goes into the request as a string.
     */
    private fun loadData(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        page = if (isLoadMore) page + 1 else 1
        requestPatientLis?.apply {
            page = this@PatientListActivity.page.toString()
            month = selectMoth
            year = selectYear
            mPresenter.getDataList(type, this)
        }
    }

    /**
     * An empty list shows the empty view and hides the list. Both spinners are stopped; when
     * hasMore is false the footer switches to its no-more-data state.
     */
    private fun refreshView(hasMore: Boolean) {
        binding.emptyView.visibility =
            if (patientList.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.refreshView.visibility =
            if (patientList.isEmpty()) View.GONE else View.VISIBLE
        binding.refreshView.finishRefresh().finishLoadMore()
        if (hasMore) {
            binding.refreshView.setEnableLoadMore(true).setNoMoreData(false)
        } else binding.refreshView.finishLoadMoreWithNoMoreData()
    }

    private fun setSelectedView() {
        // Type 0 shows only the month name; otherwise it shows person and month joined by "*",
        // e.g. "A*March". setSelectedView reads selectMonthBean, and selectPeopleBean when type is
        // not 0, so those must already be assigned.
        binding.includeContractFilterLayout.tvSelect.text = if (type == 0) {
            selectMonthBean.name
        } else "${selectPeopleBean.name}*${selectMonthBean.name}"
        // Any change of month or person reloads from page 1.
        loadData(false)
    }
}
