/*
 * Shows a sent form read-only and lets the user forward it or, in state "1", take it through
 * ServiceDetailPresenter. initView reads the type extra and sets up the person and media modules.
 * Once the presenter calls updateDetail, the form is stored, the shared sections are filled and
 * fillInfo adds the rows that depend on the type.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityServiceDetailBinding
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule

/**
 * Detail screen for one sent form of the types without a screen of their own. The presenter loads
 * it from the "type" and "formId" extras and returns it through updateDetail.
 */
class ServiceDetailActivity : BaseSwileBackActivity<ServiceDetailPresenter>(), ServiceDetailView {

    private lateinit var binding: ActivityServiceDetailBinding
    /**
     * Null until updateDetail runs, so the forward button does nothing before the form loads.
     */
    private var info: FormUpload? = null
    private var mType: String? = null

    var personInfoModule: PersonInfoModule? = null
    var mediaDetailModule: MediaDetailModule? = null

    override fun getContentViewLayoutID(): Int = R.layout.activity_service_detail

    override fun getTargetView(): View? = null

    override fun createPresenter(): ServiceDetailPresenter = ServiceDetailPresenter(this)

    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title") ?: "")
        // Forwards the loaded form, with null as the first argument to transferForm.
        titleBar.setNavRightImage(R.drawable.ic_forward, R.id.iv_right) {
            info?.let { mPresenter.transferForm(null, it) }
        }
    }

    override fun initView() {
        // The layout root is taken as the first child of the content frame.
        binding = ActivityServiceDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        mType = intent.getStringExtra("type")
        personInfoModule = PersonInfoModule(this, binding.includeFormPerinfo.root, 1001)
        mediaDetailModule = MediaDetailModule(this, binding.includeFormMediaDetail.root)
    }

    override fun initData() {
        mPresenter.parseIntent(intent)
    }

    override fun updateDetail(data: FormUpload) {
        info = data
        // Only state "1" reveals the take button; other states leave it as the layout has it.
        if (data.state == "1") {
            binding.stvTake.visibility = View.VISIBLE
            binding.stvTake.setOnClickListener { mPresenter.acceptForm() }
        }
        binding.tvHealthTitle.text = data.title
        binding.tvHealthTitle.visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        personInfoModule!!.setData(data)
        mediaDetailModule!!.initDetailMediaInfo(data)
        fillInfo(data)
    }

    /**
     * The form's own rows, named as its type names them.
     */
    private fun fillInfo(it: FormUpload) {
        // mType comes from the intent, so an unknown or missing type adds no rows. Types 20 and 21
        // use the form's date as a row title and its time as content. Example for type 6: days 7
        // and frequency 3 give "7天" and "3次".
        val rows = when (mType) {
            "2" -> listOf("当前疾病状况" to it.serviceType, "期望预约的专家" to it.dosage)
            "3" -> listOf("申请上门服务类型" to it.serviceType, "价格" to it.price)
            "4" -> listOf("续药原因" to it.serviceType, "还有几天用量" to it.dosage)
            "5" -> listOf("申请用药理由" to it.serviceType)
            "6" -> listOf("处方药用药天数" to "${it.days}天", "每天用药次数" to "${it.frequency}次",
                "用药时段" to it.appointTime, "用药时间" to it.appointDate, "处方量" to it.dosage)
            "12" -> listOf("医嘱内容" to it.serviceType)
            "14" -> listOf("随访事项" to it.serviceType, "随访时间安排" to it.dosage)
            "17" -> listOf("健康评估" to it.serviceType)
            "20" -> listOf("高压 (mmHg)" to it.systolicPressure, "低压 (mmHg)" to it.diastolicPressure,
                "心率 (次/分)" to it.heartRate, it.appointDate to it.appointTime)
            "21" -> listOf("血糖类型" to it.serviceType, "血糖(%)" to it.bloodSugar,
                "糖化血红蛋白 (%)" to it.glycatedHemoglobin, it.appointDate to it.appointTime)
            else -> emptyList()
        }
        // Null titles or contents become empty strings; rows are appended to tlvMid in list order.
        rows.forEach { (title, content) -> binding.tlvMid.addOneLineView(title ?: "", content ?: "") }
    }

    /**
     * Loading and empty states show nothing on this screen.
     */
    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun showEmpty(msg: String?) {
    }
}
