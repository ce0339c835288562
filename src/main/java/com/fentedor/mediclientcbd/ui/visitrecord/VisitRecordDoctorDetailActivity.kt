/*
 * Shows a read-only detail screen for one visit record form, loaded by its form id through the
 * presenter. The title step reads the title, memberRole and formId extras. The view step binds the
 * layout and builds non-editable section modules, and the data step registers with RxBus and asks
 * the presenter to load the form. The presenter answers through updateView, which stores the bean
 * that the share icon and the prescription button read later, and shows or hides sections by the
 * record's state. A successful delete posts a list refresh event and closes the screen, and
 * onDestroy unregisters from RxBus.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityVisitRecordDoctorDetailBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.form.PrescriptionActivity
import com.fentedor.mediclientcbd.ui.form.base.BaseAddMedicineView
import com.fentedor.mediclientcbd.ui.form.base.BaseHealthInfoView
import com.fentedor.mediclientcbd.ui.form.base.BaseLookMoreView
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean
import com.fentedor.mediclientcbd.ui.share.ShareManager
import com.fentedor.mediclientcbd.ui.visitrecord.view.BaseTotalPriceView

class VisitRecordDoctorDetailActivity : BaseSwileBackActivity<VisitRecordDoctorPresenter>(), VisitRecordDoctorView {

    /**
     * Bound in initView, so any view access before that throws because the property is
     * uninitialised.
     */
    private lateinit var binding: ActivityVisitRecordDoctorDetailBinding

    /**
     * Each module wraps one included layout. They are created in initView with the non-edit flag
     * and filled in updateView, and every use goes through a safe call.
     */
    var chiefAdd: MediaDetailModule? = null
    var conclusionAddModule: MediaDetailModule? = null
    var medicalAdviceAddModule: MediaDetailModule? = null
    var otherAddModule: MediaDetailModule? = null
    var personMediaInfoModule: MediaDetailModule? = null

    var diseasePresentModule: MediaDetailModule? = null//现病史
    var physicalExaminationModule: MediaDetailModule? = null//体格检查
    var inspectionExaminationModule: MediaDetailModule? = null//检验检查

    var baseHealthInfoView: BaseHealthInfoView? = null
    var baseAddMedicineView: BaseAddMedicineView? = null
    var baseTotalPriceView: BaseTotalPriceView? = null
    var personInfoLookMoreView: BaseLookMoreView? = null//展开更多个人信息

    var formId: String? = null
    var title: String? = null
    var visitRecordDoctorBean: VisitRecordDoctorBean? = null
    /**
     * Defaults to "2" when the intent carries no memberRole extra.
     */
    var memberRole: String = "2"
    /**
     * Replaced by the loaded bean's state in updateView. The values "2", "3" and "4" show the
     * record sections, and only "4" also shows the prescription button.
     */
    var state: String = "1"

    override fun getTargetView(): View? {
        return null
    }

    override fun createPresenter(): VisitRecordDoctorPresenter {
        return VisitRecordDoctorPresenter(this)
    }

    override fun getContentViewLayoutID(): Int = R.layout.activity_visit_record_doctor_detail

    override fun initTitle() {
        // With no extras at all, title and formId stay null, so the title bar falls back to the
        // default string and initData loads nothing.
        intent.extras?.let {
            // A missing "title" extra makes getString return null, so the default detail title is
            // used.
            title = it.getString("title") ?: getString(R.string.visit_form_detail)
            memberRole = it.getString("memberRole", "2")
            formId = it.getString("formId")
        }
        titleBar.setNavTitle(title ?: getString(R.string.visit_form_detail))
        // The share icon does nothing useful until a form has been loaded.
        titleBar.setNavRightImage(R.drawable.ic_share, R.id.right) {
            showShareDetail()
        }
    }

    /**
     * 分享详情
     */
    private fun showShareDetail() {
        // Sharing needs a loaded bean with formShareInfo. The screen's formId is written onto that
        // share object before it goes to ShareManager.
        visitRecordDoctorBean?.formShareInfo?.let {
            it.formId = formId
            ShareManager.getInstance().share(this, it)
        }
    }

    override fun initData() {
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this)
        // initData relies on formId having been read from the extras before it runs. If formId is
        // null or empty, no request is made, and the loading view from initView stays up because
        // only updateView hides it.
        if (!TextUtils.isEmpty(formId)) {
            mPresenter.loadForm(formId!!)
        }
    }

    override fun initView() {
        // Binds to the first child of the platform content frame, which is the root inflated from
        // getContentViewLayoutID. This must happen before any binding field is touched below.
        binding =
            ActivityVisitRecordDoctorDetailBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        // The loading view stays until updateView calls hideLoadView.
        showLoadView("")

        // Every module gets false as its last argument, matching the other read-only views built
        // below with isAdd or isEdit set to false.
        personMediaInfoModule =
            MediaDetailModule(this, binding.includeFormMediaDetailPerson.root, "补充信息", false)
        chiefAdd =
            MediaDetailModule(this, binding.layoutChiefAdd.root, "主诉", false)
        conclusionAddModule =
            MediaDetailModule(this, binding.layoutConclusionAdd.root, "既往史", false)
        medicalAdviceAddModule =
            MediaDetailModule(this, binding.layoutMedicalAdviceAdd.root, "初步诊断", false)
        otherAddModule =
            MediaDetailModule(this, binding.layoutOtherAdd.root, "补充说明", false)

        diseasePresentModule =
            MediaDetailModule(this, binding.layoutDiseasePresentAdd.root, "现病史", false)

        physicalExaminationModule =
            MediaDetailModule(
                this,
                binding.layoutPhysicalExaminationAdd.root,
                "体格检查",
                false
            )

        inspectionExaminationModule =
            MediaDetailModule(
                this,
                binding.layoutInspectionExaminationAdd.root,
                "检验检查",
                false
            )


        // Extra personal details start collapsed, and the look-more listener shows the group when
        // opened and hides it again when closed.
        binding.groupPersonInfo.visibility = View.GONE
        personInfoLookMoreView = BaseLookMoreView(binding.lookMoreViewPersonInfo.root,
            showLookMoreListener = object : BaseLookMoreView.ShowLookMoreListener {
                override fun showLookMore(open: Boolean) {
                    binding.groupPersonInfo.visibility = if (open) View.VISIBLE else View.GONE
                }
            })
        baseHealthInfoView = BaseHealthInfoView(
            this, binding.includeBaseHealthInfo.root, isAdd = false,
            isShow = true
        )
        baseAddMedicineView = BaseAddMedicineView(
            this, binding.formBaseAddMedicineView.root,
            isAdd = false
        )

        baseTotalPriceView = BaseTotalPriceView(
            this, binding.formBaseTotalPriceLayout.root, isEdit = false
        )
        // This screen hides the total price layout here and again in updateView, even though
        // updateView still passes the bean to its view.
        binding.formBaseTotalPriceLayout.root.visibility = View.GONE

        // Only acts once a loaded bean has linkShareInfo. The later !! reads of the bean are then
        // non-null, because linkShareInfo came from it.
        binding.stvTake.setOnClickListener {
            visitRecordDoctorBean?.linkShareInfo?.let {
                // The page opened is the bean's prescriptionLink with type "0". The share fields
                // come from linkShareInfo, and the print preview link is passed along with them.
                val parameters = Bundle().apply {
                    putString("type", "0")
                    putString("title", it.title)
                    putString("url", visitRecordDoctorBean!!.prescriptionLink)
                    putString("shareTitle", it.title)
                    putString("shareContent", it.content)
                    putString("shareUrl", it.url)
                    putString("shareIconUrl", it.icon)
                    putString("router", it.router)
                    putBoolean("isShare", true)
                    putString("printPreviewLink", visitRecordDoctorBean!!.prescriptionPrintpreviewLink)
                }
                ActivityStartUtil.gotoActivity(
                    this@VisitRecordDoctorDetailActivity,
                    PrescriptionActivity::class.java,
                    parameters
                )
            }
        }
    }

    /**
     * Runs on the presenter's load result. It fills the basic patient fields, sets section
     * visibility from the state, and fills the sections only when they are shown.
     */
    override fun updateView(bean: VisitRecordDoctorBean) {
        visitRecordDoctorBean = bean
        // bean has a non-null type, so this block always runs. Null text fields are shown as empty
        // strings.
        bean?.let {
            binding.tvRealName.text = it.realname ?: ""
            binding.tvGender.text = it.gender ?: ""
            binding.tvAge.text = it.age ?: ""
            binding.tvTelephone.text = it.telephone ?: ""
            binding.tvIdCardNumber.text = bean.idcard ?: ""
            binding.tvMedicalCardNum.text = bean.socialSecurityNumber ?: ""
            binding.tvAddress.text = bean.address ?: ""
            // The supplementary media section is filled from the whole bean whatever the state.
            personMediaInfoModule?.initDetailMediaInfo(bean)
            state = bean.state
            // After the assignment above, bean.state and state hold the same value. For example,
            // "1" gives show=false and hides every section and the button. "3" shows the sections
            // but not the button, and "4" shows both.
            val show = bean.state == "2" || state == "3" || state == "4"
            binding.stvTake.visibility = if (state == "4") View.VISIBLE else View.GONE
            binding.tvVisitEventTip.visibility = if (show) View.VISIBLE else View.GONE
            binding.tvVisitEvent.visibility = if (show) View.VISIBLE else View.GONE
            binding.layoutChiefAdd.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.layoutConclusionAdd.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.layoutOtherAdd.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.layoutMedicalAdviceAdd.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.layoutDiseasePresentAdd.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.layoutPhysicalExaminationAdd.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.layoutInspectionExaminationAdd.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.includeBaseHealthInfo.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.formBaseAddMedicineView.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.formBaseTotalPriceLayout.root.visibility = View.GONE
            // Section content is loaded only for shown states. A null or empty medicineList
            // becomes a new empty ArrayList, and any other list is cast to ArrayList before it
            // goes to the medicine view.
            if (show) {
                binding.tvVisitEvent.text = bean.serviceType
                chiefAdd?.initDetailMediaInfo(bean.chiefComplaint)
                conclusionAddModule?.initDetailMediaInfo(bean.diseaseHistory)
                medicalAdviceAddModule?.initDetailMediaInfo(bean.diagnosisAdvice)
                otherAddModule?.initDetailMediaInfo(bean.extInformation)
                diseasePresentModule?.initDetailMediaInfo(bean.diseasePresent)
                physicalExaminationModule?.initDetailMediaInfo(bean.physicalExamination)
                inspectionExaminationModule?.initDetailMediaInfo(bean.inspectionExamination)
                //健康信息
                baseHealthInfoView?.updateView(bean)
                //药材
                baseAddMedicineView?.updateMedicineList(
                    if (bean.medicineList.isNullOrEmpty()) ArrayList()
                    else bean.medicineList as ArrayList<SelectMedicineJsonBean.DataBean>
                )
                //总价
                baseTotalPriceView?.updateView(bean)
            }
        }
        // Called after every update, which ends the loading view started in initView.
        hideLoadView()
    }

    override fun saveVisitRecordSuccess(router: String) {
    }

    /**
     * Posts the refresh tag with an empty payload so that visit list subscribers reload, then
     * closes this screen.
     */
    override fun deleteSuccess() {
        //删除成功刷新数据
        RxBus.getDefault().post("REFRESH_VISIT_RECORD_LIST", "")
        finish()
    }

    override fun showEmpty(string: String?) {
    }

    override fun showLoading(string: String?) {
    }

    override fun hideLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after the base teardown, balancing the register call in initData.
        RxBus.getDefault().unregister(this)
    }

}
