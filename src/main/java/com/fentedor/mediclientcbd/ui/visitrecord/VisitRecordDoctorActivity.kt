/*
 * Shows a follow-up visit form that either opens an existing record or starts a new one, and saves
 * it through the presenter. The presenter loads a record by formId, or loads starting info for
 * type "15" when there is no formId. It then hands the result to updateView, which fills the
 * person module, the seven media sections, the health info view, the medicine list and the event
 * picker. On save, submitData copies every section back into visitRecordDoctorBean and sends it to
 * saveEventRecord. RxBus events keep the medicine list and person info in step with other screens,
 * so the activity registers in initData and unregisters in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zallalio.common.base.BaseCompatActivity
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.widget.dialog.CommonDialog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityVisitRecordDoctorBinding
import com.fentedor.mediclientcbd.databinding.FormBaseAddHealthInfoViewBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.form.base.BaseAddMedicineView
import com.fentedor.mediclientcbd.ui.form.base.BaseHealthInfoView
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule1
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean
import com.fentedor.mediclientcbd.ui.form.base.TitleListViewAdapter
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean
import com.fentedor.mediclientcbd.ui.visitrecord.view.BaseTotalPriceView
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.util.ToastUtil

import java.util.Calendar

import com.bigkoo.pickerview.builder.TimePickerBuilder

/**
 * 复诊表单
 */
class VisitRecordDoctorActivity : BaseCompatActivity<VisitRecordDoctorPresenter>(), VisitRecordDoctorView {
    var title: String? = null
    /**
     * True when no formId was supplied, meaning a new record. It is recomputed in initTitle and
     * onNewIntent, and decides whether the extra-info media block is shown and whether a save adds
     * or updates.
     */
    var isAdd = true
    var formId: String? = null
    /**
     * Defaults to "2" whenever the extras lack a memberRole. It is sent both to loadInfo and with
     * the saved bean.
     */
    var memberRole = "2"
    var mDate: String? = null
    var personInfoModule: PersonInfoModule1? = null
    var chiefAdd: MediaAddModule? = null
    var diseaseHistoryAddModule: MediaAddModule? = null
    var diagnosisAdviceAddModule: MediaAddModule? = null
    var otherAddModule: MediaAddModule? = null
    var diseasePresentAdd: MediaAddModule? = null
    var physicalExaminationAdd: MediaAddModule? = null
    var inspectionExaminationAdd: MediaAddModule? = null
    var baseHealthInfoView: BaseHealthInfoView? = null
    var baseAddMedicineView: BaseAddMedicineView? = null
    var baseTotalPriceView: BaseTotalPriceView? = null

    private lateinit var binding: ActivityVisitRecordDoctorBinding
    private lateinit var healthInfoBinding: FormBaseAddHealthInfoViewBinding

    var personMediaInfoModule: MediaDetailModule? = null
    var saveDialog: CommonDialog? = null
    var eventList: MutableList<TitleListBean> = arrayListOf()
    var visitEventAdapter: TitleListViewAdapter? = null
    /**
     * This is the one bean that every part of the screen shares. updateView replaces it with the
     * loaded record, the RxBus handlers change its medicine list, and submitData writes all form
     * input into it before saving. Because it is replaced on load, fields that no section fills
     * are still sent back on submit.
     */
    var visitRecordDoctorBean =  VisitRecordDoctorBean()
    /**
     * Holds the selected visit event name. It is set from the loaded bean and then changed by the
     * event adapter callback. An empty string means nothing is chosen.
     */
    var serviceType = ""
    var state = "3"
    override fun getTargetView(): Nothing? {
        return null
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_visit_record_doctor
    }


    override fun initTitle() {
        StatusBarUtil.setStatusLightModeColor(this, R.color.color_93234E)
        val bundle = intent.extras
        if (bundle != null) {
            MaxLog.i("intent.extras ${intent.extras}")
            title = bundle.getString("title") ?: getString(R.string.visit_form)
            memberRole = bundle.getString("memberRole", "2")
            formId = bundle.getString("formId")
            isAdd = TextUtils.isEmpty(formId)
        }
        titleBar.setNavTitle(title ?: getString(R.string.visit_form))
        // The record-list button always passes memberRole "2", whatever memberRole this screen was
        // opened with.
        titleBar.setNavRightText(getString(R.string.record), R.id.right) {
            val bundleR = Bundle()
            bundleR.putString("memberRole", "2")
            ActivityStartUtil.gotoActivity(this, VisitRecordListActivity::class.java, bundleR)
        }
    }

    override fun initView() {
        showLoadView("")
        // Binds to the first child of the content frame, which is the layout set by
        // getContentViewLayoutID. Every later binding field comes from this object, so this call
        // must run before any module below is built.
        binding = ActivityVisitRecordDoctorBinding.bind(
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )

        healthInfoBinding = binding.layoutHealthInfo
        personInfoModule = PersonInfoModule1(
            this,
            binding.includeFormPerson.root,
            1000,
            1,
            1
        )

        chiefAdd = MediaAddModule(this, binding.layoutChiefAdd.root, "主诉", "请输入主诉", false)
        diseaseHistoryAddModule = MediaAddModule(
            this,
            binding.layoutDiseaseHistoryAdd.root,
            "既往史",
            "请输入既往史",
            false
        )
        diagnosisAdviceAddModule = MediaAddModule(
            this,
            binding.layoutDiagnosisAdviceAdd.root,
            "初步诊断",
            "请输入初步诊断",
            false
        )
        otherAddModule = MediaAddModule(
            this,
            binding.layoutOtherAdd.root,
            "补充说明",
            "请输入补充说明",
            false
        )
        diseasePresentAdd = MediaAddModule(
            this,
            binding.layoutDiseasePresentAdd.root,
            "现病史",
            "请输入现病史",
            false
        )
        physicalExaminationAdd =
            MediaAddModule(this, binding.layoutPhysicalExaminationAdd.root, "体格检查", "请输入体格检查", false)
        inspectionExaminationAdd =
            MediaAddModule(this, binding.layoutInspectionExaminationAdd.root, "检验检查", "请输入检验检查", false)

        baseHealthInfoView = BaseHealthInfoView(this, healthInfoBinding.root, true)
        baseAddMedicineView = BaseAddMedicineView(this, binding.formBaseAddMedicineView.root, true, false)
        baseTotalPriceView =
            BaseTotalPriceView(this, binding.formBaseTotalPriceLayout.root, true, true)
        // The total price view is still built so that it can compute fees in submitData, but its
        // layout is hidden.
        binding.formBaseTotalPriceLayout.root.visibility = View.GONE

        initPickerSelector()


        personMediaInfoModule =
            MediaDetailModule(this, binding.includeFormMediaDetailPerson.root, "补充信息", false)
        // The person media detail block appears only when an existing form is being edited. This
        // relies on isAdd having been set from the extras before initView runs.
        binding.includeFormMediaDetailPerson.root.visibility = if (!isAdd) View.VISIBLE else View.GONE
        // stvSave submits "" and stvTake "2", whichever was tapped before.
        var type = ""
        binding.stvSave.setOnClickListener {
            submitData("", isAdd)
        }
        binding.stvTake.setOnClickListener {
            type = "2"
            submitData(type, isAdd)
        }
    }

    private fun initPickerSelector() {
        // The picker writes the chosen date into the visit time field through DateUtil.getTimes.
        val builder = TimePickerBuilder(this) { date, _ ->
            healthInfoBinding.tvVisitTime.text = DateUtil.getTimes(date)
        }
        // The six flags select year, month and day only, with no hour, minute or second.
        builder.setType(booleanArrayOf(true, true, true, false, false, false))
        builder.setSubmitColor(ContextCompat.getColor(this, R.color.color_D43E72))
        builder.setCancelColor(ContextCompat.getColor(this, R.color.color_D43E72))
        val pvSelector = builder.build()
        // The picker starts at mDate when it is set, and at the current date otherwise.
        if (mDate != null) {
            pvSelector.setDate(
                DateUtil.getDate(
                    mDate
                )
            )
        } else {
            val selectedDate: Calendar = Calendar.getInstance()
            pvSelector.setDate(selectedDate)
        }
        healthInfoBinding.tvVisitTime.setOnClickListener {
            pvSelector.show()
        }
    }

    override fun initData() {
        RxBus.getDefault().register(this)
        loadData()

    }

    /**
     * An existing form is loaded by its id. Otherwise starting info for type "15" is requested,
     * and both paths end in updateView.
     */
    private fun loadData() {
        if (!TextUtils.isEmpty(formId)) {
            mPresenter.loadForm(formId!!)
        } else {
            mPresenter.loadInfo("15", memberRole)
        }
    }




    /**
     * The dialog is created once and then reused. A later call only shows it again when it is not
     * already visible, so the same dialog is never stacked. Confirming closes the screen without
     * saving.
     */
    private fun showSaveDialog() {
        if (saveDialog == null) {
            val dialog = CommonDialog(this)
            dialog.setTitle("提示")
            dialog.setMessage("当前内容未保存，是否返回？")
            dialog.setNegativeButton("取消", null)
            dialog.setPositiveButton("确定") {
                dialog.dismiss()
                finish()
            }
            saveDialog = dialog
            dialog.show()
        } else {
            if (!saveDialog!!.isShowing) {
                saveDialog!!.show()
            }
        }
    }

    /**
     * Every module is written into the shared bean before any check runs. Because of this, the
     * bean already holds the form input even when the save is cancelled further down.
     */
    private fun submitData(type: String,  add: Boolean, ) {
        showLoading("")
        // The non-null assertions below depend on initView having built every media module. The
        // save buttons are wired in initView, so that has always happened by the time this runs.
        personInfoModule?.fillUploadInfo(visitRecordDoctorBean)
        visitRecordDoctorBean.serviceType = serviceType
        baseHealthInfoView?.fillData(visitRecordDoctorBean)
        visitRecordDoctorBean.medicineList = baseAddMedicineView?.getMedicineList()
        chiefAdd?.fillUploadInfo(visitRecordDoctorBean.chiefComplaint)
        diseaseHistoryAddModule?.fillUploadInfo(visitRecordDoctorBean.diseaseHistory)
        diagnosisAdviceAddModule?.fillUploadInfo(visitRecordDoctorBean.diagnosisAdvice)
        otherAddModule?.fillUploadInfo(visitRecordDoctorBean.extInformation)
        diseasePresentAdd?.fillUploadInfo(visitRecordDoctorBean.diseasePresent)
        physicalExaminationAdd?.fillUploadInfo(visitRecordDoctorBean.physicalExamination)
        inspectionExaminationAdd?.fillUploadInfo(visitRecordDoctorBean.inspectionExamination)
        // Both fees are read from the hidden total price view, which updateView and the medicine
        // events keep current.
        visitRecordDoctorBean.drugServiceFee = baseTotalPriceView?.getDrugServiceFee_2()
        visitRecordDoctorBean.consultationFee = baseTotalPriceView?.getConsultationFee_2()
        visitRecordDoctorBean.memberRole = memberRole
        // "15" is the same type value that loadData passes to loadInfo.
        visitRecordDoctorBean.type = "15"
        // checkData currently returns true, so this line never stops the save.
        if (!checkData()) return

        // All media modules are checked for finished uploads. If any is still uploading,
        // nothing is saved, the load view is hidden and a toast is shown instead.
        if (chiefAdd!!.isUploadComplete() && diseaseHistoryAddModule!!.isUploadComplete() && diagnosisAdviceAddModule!!.isUploadComplete() && otherAddModule!!.isUploadComplete()
            && diseasePresentAdd!!.isUploadComplete() && physicalExaminationAdd!!.isUploadComplete() && inspectionExaminationAdd!!.isUploadComplete()) {
            mPresenter.saveEventRecord(visitRecordDoctorBean, type, add)
        } else {
            hideLoadView()
            ToastUtil.normal(getString(R.string.send_fail_upload))
        }

    }

    override fun showEmpty(empty: String?) {

    }

    override fun showLoading(tips: String?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    @Subscribe(tags = [Tag("EVENT_EDIT_MEDICINE")])
    fun editMedicine(data: SelectMedicineJsonBean.DataBean) {
        if (visitRecordDoctorBean.medicineList == null) {
            return
        }
        // This edits the bean's list in place, which is the same list object that getMedicineList
        // stored.
        val list = visitRecordDoctorBean.medicineList as ArrayList<SelectMedicineJsonBean.DataBean>
        for ((index, item) in list.withIndex()) {
            if (item.id == data.id) {
                list[index] = data
            }
        }
        baseTotalPriceView?.updateView(visitRecordDoctorBean)
        baseAddMedicineView?.updateMedicine(data)
    }

    @Subscribe(tags = [Tag("EVENT_SELECT_MEDICINE_DATA")])
    fun getMedicineList(data: ArrayList<SelectMedicineJsonBean.DataBean>) {
        baseAddMedicineView?.updateMedicineList(data)
        visitRecordDoctorBean.medicineList = data
        baseTotalPriceView?.updateView(visitRecordDoctorBean)
    }

    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(data: SelectRecentPersonInfoEvent) {
        personInfoModule?.setData(data)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun deleteSuccess() {

    }

    /**
     * The title is not read again here. When the new intent has no extras, the previous formId is
     * kept, so isAdd and the reload both use the old record.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        MaxLog.i("onNewIntent")
        if (intent != null && intent.extras != null) {
            memberRole = intent.extras!!.getString("memberRole", "2")
            formId = intent.extras!!.getString("formId")
        }
        isAdd = TextUtils.isEmpty(formId)
        binding.includeFormMediaDetailPerson.root.visibility = if (!isAdd) View.VISIBLE else View.GONE
        loadData()
    }

    /**
     * Fills the screen from a loaded bean and becomes the shared bean from this point on. The
     * loading view is hidden only at the end, after every section has been filled.
     */
    override fun updateView(bean: VisitRecordDoctorBean) {
        this.visitRecordDoctorBean = bean
        personInfoModule?.setData(bean)
        personMediaInfoModule?.initDetailMediaInfo(visitRecordDoctorBean)
        serviceType = visitRecordDoctorBean.serviceType ?: ""
        binding.visitEventView.setSelectContent(serviceType)

        eventList.clear()
        val gradeList = visitRecordDoctorBean.gradeList
        if (gradeList != null) {
            var othersSelect = false
            // Example: with gradeList ["A","B","其它"], a serviceType of "X" is not in the list and
            // is not empty, so "其它" becomes selected and its input shows "X". A serviceType of "A"
            // selects only "A", and an empty serviceType selects nothing.
            if (!gradeList.contains(serviceType) && !TextUtils.isEmpty(serviceType)) {
                othersSelect = true
            }

            var selected: Boolean
            for (i in gradeList) {
                TitleListBean(null, i, false, false, null, null, false, null, true).apply {
                    when (i) {
                        "其它" -> {
                            // "其它" is the one entry that can be edited. Its input is filled in
                            // only when the current serviceType matched no other entry.
                            selected = othersSelect
                            isSelected = selected
                            isEdit = true
                            inputHint = "请输入事件名称"
                            inputContent = if (selected) serviceType else ""
                        }
                        else -> {
                            isSelected = i == serviceType
                        }
                    }
                    eventList.add(this)
                }

            }
        }
       // The adapter callback sets serviceType to the chosen text, and this value must be
       // non-null. The new value is then shown in the header, and submitData sends it.
       visitEventAdapter = TitleListViewAdapter(eventList) {
            serviceType = it!!
            binding.visitEventView.setSelectContent(serviceType)
        }
        binding.visitEventView.apply {
            setMoreTextVisibility(false)
            setTitleSize(18f)
            setAdapter(visitEventAdapter)
            setShowListView(true)
        }

        baseHealthInfoView?.updateView(visitRecordDoctorBean)
        chiefAdd?.initDetailMediaInfo(visitRecordDoctorBean.chiefComplaint)
        diseaseHistoryAddModule?.initDetailMediaInfo(visitRecordDoctorBean.diseaseHistory)
        diagnosisAdviceAddModule?.initDetailMediaInfo(visitRecordDoctorBean.diagnosisAdvice)
        otherAddModule?.initDetailMediaInfo(visitRecordDoctorBean.extInformation)
        diseasePresentAdd?.initDetailMediaInfo(visitRecordDoctorBean.diseasePresent)
        physicalExaminationAdd?.initDetailMediaInfo(visitRecordDoctorBean.physicalExamination)
        inspectionExaminationAdd?.initDetailMediaInfo(visitRecordDoctorBean.inspectionExamination)

        // When the loaded list passes the project's isNullOrEmpty check, a new empty list is shown
        // instead. Otherwise the list is cast and handed over as it is.
        baseAddMedicineView?.updateMedicineList(if (visitRecordDoctorBean.medicineList.isNullOrEmpty()) arrayListOf() else visitRecordDoctorBean.medicineList as ArrayList<SelectMedicineJsonBean.DataBean>)
        baseTotalPriceView?.updateView(visitRecordDoctorBean)
        hideLoadView()
    }

    /**
     * An empty router only closes the screen. A non-empty router first opens that route and then
     * closes this screen.
     */
    override fun saveVisitRecordSuccess(router: String) {
        hideLoadView()
        if (!TextUtils.isEmpty(router)) {
            RouterManager.getInstance().navigation(this, router)
        }
        finish()
    }

    override fun createPresenter(): VisitRecordDoctorPresenter {
        return VisitRecordDoctorPresenter(this)
    }

    /**
     * Always returns true, so submitData continues to the upload check every time.
     */
    private fun checkData(): Boolean {
        return true
    }
}
