/*
 * Shows one health assessment report and, when the report's state is "1", lets the user fill it in
 * and submit it. The presenter reads the intent in initData and hands the loaded AssessmentReport
 * back through updateDetail. updateDetail stores the report in info, sets isAdd from its state,
 * and then builds either editable add modules or read-only detail modules. In edit mode,
 * submitData copies the selected health-state and disease items and the three text sections into
 * that same info object before passing it to the presenter. submitSuccess then returns RESULT_OK
 * and closes the screen.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityHealthAssessmentDetailBinding
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean
import com.fentedor.mediclientcbd.ui.form.base.TitleListViewAdapter
import com.fentedor.mediclientcbd.widget.TitleListView

class HealthAssessmentDetailActivity : BaseSwileBackActivity<HealthAssessmentDetailPresenter>(), HealthAssessmentDetailView {
    private var mType: String? = null
    var mFormId: String? = null
    private lateinit var binding: ActivityHealthAssessmentDetailBinding
    var personInfoModule: PersonInfoModule? = null
    /**
     * Despite its name, this holds a MediaDetailModule bound to includeFormMediaDetail. That view
     * is visible only while the base info section is expanded.
     */
    var mediaAddModule: MediaDetailModule? = null

    // 是否展开基础信息
    private var showBaseInfoMore = false

    /**
     * Starts true and is overwritten in updateDetail. It decides whether stvTake submits and
     * whether add or detail modules are built.
     */
    private var isAdd = true

    var chiefComplaintAddModule: MediaAddModule? = null // 主诉
    var healthAssessmentAddModule: MediaAddModule? = null // 健康评估
    var healthGuideAddModule: MediaAddModule? = null // 健康指导

    var chiefComplaintModuleDetail: MediaDetailModule? = null // 主诉
    var healthAssessmentDetailModule: MediaDetailModule? = null // 健康评估
    var healthGuideDetailModule: MediaDetailModule? = null // 健康指导

    /**
     * Replaced wholesale in updateDetail. submitData then writes into this same object, so any
     * field the user does not edit is sent back as loaded.
     */
    private var info = AssessmentReport()

    /**
     * These lists are cleared and refilled on each submit. They are assigned to info by reference,
     * not copied.
     */
    var healthState: ArrayList<TitleListBean> = ArrayList<TitleListBean>()
    var healthStateAdapter: TitleListViewAdapter? = null
    var diseaseList: ArrayList<TitleListBean> = ArrayList<TitleListBean>()
    var diseaseListAdapter: TitleListViewAdapter? = null
    var price: String? = null
    var content: String? = null


    override fun createPresenter(): HealthAssessmentDetailPresenter {
        return HealthAssessmentDetailPresenter(this)
    }

    override fun initData() {
        mPresenter.parseIntent(intent)
    }

    override fun initView() {

        // Binds to the layout the base class already inflated from getContentViewLayoutID, instead
        // of inflating a second copy.
        val view = (findViewById<View?>(android.R.id.content) as ViewGroup).getChildAt(0)
        binding = ActivityHealthAssessmentDetailBinding.bind(view)
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            mType = extras.getString("type")
            mFormId = extras.getString("formId")
        }

        // Only submits in edit mode. In view mode updateDetail also hides the button.
        binding.stvTake.setOnClickListener {
            if (isAdd) {
                submitData()
            }
        }

        personInfoModule = PersonInfoModule(this, binding.includeFormPerinfo.root, 1001)
        mediaAddModule = MediaDetailModule(this, binding.includeFormMediaDetail.root)
        // Applies the collapsed state on start, because showBaseInfoMore is false until the user
        // taps tvBaseInfoMore.
        setShowBaseInfoView()
        binding.tvBaseInfoMore.setOnClickListener {
            showBaseInfoMore = !showBaseInfoMore;
            setShowBaseInfoView()
        }
    }

    /**
     * Must run after info is set, because the detail branch reads its three sections. Each call
     * creates new module objects over the same included views.
     */
    private fun initHealthAssessment() {
        binding.includeHealthAssessmentDetail.root.visibility = View.VISIBLE
        if (isAdd) {
            binding.includeHealthAssessmentDetail.chiefComplaintMediaAdd.root.visibility = View.VISIBLE
            binding.includeHealthAssessmentDetail.healthAssessmentMediaAdd.root.visibility = View.VISIBLE
            binding.includeHealthAssessmentDetail.healthGuideMediaAdd.root.visibility = View.VISIBLE

            chiefComplaintAddModule = MediaAddModule(this, binding.includeHealthAssessmentDetail.chiefComplaintMediaAdd.root, "主诉", "请输入主诉", false)
            healthAssessmentAddModule = MediaAddModule(this, binding.includeHealthAssessmentDetail.healthAssessmentMediaAdd.root, "健康评估", "请输入健康评估", false)
            healthGuideAddModule = MediaAddModule(this, binding.includeHealthAssessmentDetail.healthGuideMediaAdd.root, "健康指导", "请输入健康指导", false)
        } else {
            binding.includeHealthAssessmentDetail.chiefComplaintMediaDetail.root.visibility = View.VISIBLE
            binding.includeHealthAssessmentDetail.healthAssessmentMediaDetail.root.visibility = View.VISIBLE
            binding.includeHealthAssessmentDetail.healthGuideMediaDetail.root.visibility = View.VISIBLE

            chiefComplaintModuleDetail = MediaDetailModule(this, binding.includeHealthAssessmentDetail.chiefComplaintMediaDetail.root, "主诉", false)
            healthAssessmentDetailModule = MediaDetailModule(this, binding.includeHealthAssessmentDetail.healthAssessmentMediaDetail.root, "健康评估", false)
            healthGuideDetailModule = MediaDetailModule(this, binding.includeHealthAssessmentDetail.healthGuideMediaDetail.root, "健康指导", false)
            // Fills the read-only sections from the report that updateDetail just stored.
            chiefComplaintModuleDetail?.initDetailMediaInfo(info.chiefComplaint)
            healthAssessmentDetailModule?.initDetailMediaInfo(info.symptom)
            healthGuideDetailModule?.initDetailMediaInfo(info.medicalAdvice)
        }
    }

    /**
     * Both lists show the summary strings from the report in either mode. Adapters are attached
     * only in edit mode. A null gradeList or levelList gives an empty adapter.
     */
    private fun initHealthState(report: AssessmentReport) {
        binding.includeHealthAssessmentDetail.tlvHealthInfo.setIsEdit(isAdd)
        binding.includeHealthAssessmentDetail.tlvHealthInfo.setSelectContent(report.healthStateStr)

        binding.includeHealthAssessmentDetail.tlvDiseaseInfo.setIsEdit(isAdd)
        binding.includeHealthAssessmentDetail.tlvDiseaseInfo.setSelectContent(report.diseaseStr)
        if (isAdd) {

            // The callback rebuilds the summary text from the adapter's current items each time
            // the selection changes.
            healthStateAdapter = TitleListViewAdapter(report.gradeList ?: emptyList()) {
                setSelectContent(binding.includeHealthAssessmentDetail.tlvHealthInfo, healthStateAdapter?.datas)
            }
            binding.includeHealthAssessmentDetail.tlvHealthInfo.setAdapter(healthStateAdapter)
            binding.includeHealthAssessmentDetail.tlvHealthInfo.setMoreTextVisibility(false)
            binding.includeHealthAssessmentDetail.tlvHealthInfo.setShowListView(false)

            diseaseListAdapter = TitleListViewAdapter(report.levelList ?: emptyList()) {
                setSelectContent(binding.includeHealthAssessmentDetail.tlvDiseaseInfo, diseaseListAdapter?.datas)
            }
            binding.includeHealthAssessmentDetail.tlvDiseaseInfo.setAdapter(diseaseListAdapter)
            binding.includeHealthAssessmentDetail.tlvDiseaseInfo.setMoreTextVisibility(false)
            binding.includeHealthAssessmentDetail.tlvDiseaseInfo.setShowListView(false)
        }
    }

    /**
     * Scratch state shared by every setSelectContent call. Both are reset at the start of each
     * call, so nothing carries over between lists.
     */
    private var itemList = ArrayList<String>()
    private var showStr = ""
    /**
     * Turns the selected items into a comma-separated summary on the given view. It does nothing
     * if the view or the list is null.
     */
    private fun setSelectContent(view: TitleListView?, list: List<TitleListBean>?) {
        if (view != null && list != null) {
            showStr = ""
            itemList.clear()
            for (item in list) {
                if (item.isSelected) {
                    // An editable item with typed text contributes that text. An unedited "其它"
                    // item adds nothing, so it never shows as a bare label.
                    if (item.isEdit && !TextUtils.isEmpty(item.inputContent)) {
                        itemList.add(item.inputContent ?: "")
                    } else {
                        if (item.item != "其它") {
                            itemList.add(item.item ?: "")
                        }
                    }
                }
            }

            // Joins itemList with commas: for example, ["A", "x", "B"] becomes "A", then "A,x",
            // then "A,x,B". An empty itemList leaves showStr as "".
            for ((index, item) in itemList.withIndex()) {
                var itemStr = item
                if (index != 0) {
                    itemStr = "$showStr,$item"
                }
                showStr = itemStr
            }
            view.setSelectContent(showStr)
        }

    }

    /**
     * One flag drives four visibilities plus the arrow icon and the label, so they stay in step on
     * every toggle.
     */
    private fun setShowBaseInfoView() {
        binding.includeFormPerinfo.llTelephone.visibility = if (showBaseInfoMore) View.VISIBLE else View.GONE
        binding.includeFormPerinfo.llAddressContainer.visibility = if (showBaseInfoMore) View.VISIBLE else View.GONE
        binding.lineBaseInfoMore.visibility = if (showBaseInfoMore) View.VISIBLE else View.GONE
        binding.includeFormMediaDetail.root.visibility = if (showBaseInfoMore) View.VISIBLE else View.GONE
        binding.tvBaseInfoMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (showBaseInfoMore) R.drawable.ic_up_white else R.drawable.ic_down_white, 0)
        binding.tvBaseInfoMore.text = if (showBaseInfoMore) "收起" else "查看更多"
    }

    /**
     * Selections are collected first, then the three text sections are written into info. Only
     * after that is the same info object handed to the presenter.
     */
    private fun submitData() {
        getHealthStateData()
        if (isAdd) {
            // info赋值
            chiefComplaintAddModule?.fillUploadInfo(info.chiefComplaint)
            healthAssessmentAddModule?.fillUploadInfo(info.symptom)
            healthGuideAddModule?.fillUploadInfo(info.medicalAdvice)
        }
        mPresenter.submit(info)
    }

    /**
     * Clearing first stops a repeated submit from adding the same items twice. If an adapter is
     * null, as in view mode, its list stays empty.
     */
    fun getHealthStateData() {
        healthState.clear()
        diseaseList.clear()
        healthStateAdapter?.datas?.forEach {
            if (it.isSelected) {
                healthState.add(it)
            }
        }

        diseaseListAdapter?.datas?.forEach {
            if (it.isSelected) {
                diseaseList.add(it)
            }
        }

        // info now shares these list objects, so the next clear in this method also empties the
        // lists inside info.
        info.healthState = healthState
        info.diseaseList = diseaseList
    }

    /**
     * Reports success to the caller through the result code before closing.
     */
    override fun submitSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The loading and empty callbacks are intentionally no-ops on this screen.
     */
    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun showEmpty(msg: String?) {
    }

    /**
     * Order matters here: info and isAdd must be set before initHealthState and
     * initHealthAssessment read them.
     */
    override fun updateDetail(info: AssessmentReport) {
        this.info = info
        isAdd = info.state == "1"
        binding.stvTake.setVisibility(if (isAdd) View.VISIBLE else View.GONE)
        // The !! assumes initView has already created both modules. If it has not, this throws.
        personInfoModule!!.setData(info)
        mediaAddModule!!.initDetailMediaInfo(info)
        setShowBaseInfoView()

        initHealthState(info)
        initHealthAssessment()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_health_assessment_detail
    }

    override fun getTargetView(): View? {
        return null
    }

    /**
     * Uses the "title" extra as the bar title, falling back to an empty title when the extra or
     * the whole bundle is missing.
     */
    override fun initTitle() {
        val intent = intent
        val extras = intent.extras
        var title = ""
        if (extras != null) {
            title = extras.getString("title") ?: ""
        }
        titleBar.setNavTitle(title)
    }

}
