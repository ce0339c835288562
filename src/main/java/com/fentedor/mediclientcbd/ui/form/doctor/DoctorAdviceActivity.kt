/*
 * Collects a doctor-advice form and sends it through the presenter. initData registers with RxBus
 * and hands the launching Intent to the presenter, which loads form hint info and calls back
 * updateData to fill person data and the grade list. initView binds the layout and builds the
 * person, media and medicine modules over included sub-views. Bus events then feed recent-person
 * data and selected or edited medicines into those modules. Tapping send gathers module contents,
 * the chosen grade and dosage into one FormUpload, and onDestroy pairs the RxBus registration with
 * unregister.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.widget.dialog.CommonDialog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityDoctorAdviceBinding
import com.fentedor.mediclientcbd.ui.form.base.BaseAddMedicineView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean

class DoctorAdviceActivity : BaseSwileBackActivity<DoctorAdvicePresenter>(), DoctorAdviceView {

    /**
     * These modules are created in initView, and updateData and uploadData use them with !!, so
     * both must run after initView.
     */
    var personInfoModule: PersonInfoModule? = null
    var mediaAddModule: MediaAddModule? = null
    var baseAddMedicineView: BaseAddMedicineView? = null
    /**
     * Holds the grade tapped in the list; it stays an empty string and is sent as such if the user
     * never taps one.
     */
    var serviceType = ""
    var dosage=""

    private lateinit var binding: ActivityDoctorAdviceBinding
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_doctor_advice
    }

    override fun createPresenter(): DoctorAdvicePresenter {
        return DoctorAdvicePresenter(this)
    }

    override fun initData() {
        // Registering here lets the @Subscribe methods below receive bus events until onDestroy
        // unregisters.
        RxBus.getDefault().register(this)
        val intent = intent
        mPresenter.parseIntent(intent)
    }

    //获取最近就诊人信息
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        // The module is null before initView, and the event is then dropped.
        personInfoModule?.setData(event)
    }

    override fun initTitle() {
        val type = intent.getStringExtra("title")
        titleBar.setNavTitle(type?:"")
        // The right-hand title action opens the record list with memberRole "2".
        titleBar.setNavRightText(getString(R.string.record), R.id.right){
            val bundle = Bundle()
            bundle.putString("memberRole", "2")
            ActivityStartUtil.gotoActivity(this, DoctorAdviceRecordListActivity::class.java, bundle);
        }
    }


    override fun getTargetView(): View? {
        return null
    }

    override fun initView() {
        val contentView = findViewById<View>(android.R.id.content) as ViewGroup
        // getChildAt(0) is the root inflated from getContentViewLayoutID, so bind attaches to
        // existing views instead of inflating new ones.
        binding = ActivityDoctorAdviceBinding.bind(contentView.getChildAt(0))
        personInfoModule = PersonInfoModule(this,
            binding.includeFormPerinfo.root,
            1000,
            1, 1)
        mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root,
            "补充信息资料",
           "可提供检验单，检查单，处方笺，注射单，输液单及其他内容明细的照片上传")
        baseAddMedicineView = BaseAddMedicineView(this, binding.formBaseAddMedicineView.root, true)
        binding.stvSend.setOnClickListener {
            uploadData()
        }
    }



    private var mFormSingleSelectAdapter: FormSingleSelectAdapter? = null
    /**
     * 显示数据
     */
    override fun updateData(info: FormHintInfo?) {

        // A null info leaves the person section and grade list unfilled.
        if (info == null) return
        personInfoModule!!.setData(info!!)
        val gradeList = info.gradeList
        mFormSingleSelectAdapter = FormSingleSelectAdapter(gradeList)
        // With gradeList ["A","B"], tapping pos 1 sets serviceType to "B", passes it to the
        // adapter and redraws the list.
        mFormSingleSelectAdapter!!.setOnItemClickListener { view, obj, pos ->
            serviceType = gradeList[pos];
            mFormSingleSelectAdapter!!.setServiceType(serviceType);
            mFormSingleSelectAdapter!!.notifyDataSetChanged();


        }
        binding.tlvApplyDrugReason.setAdapter(mFormSingleSelectAdapter)
        binding.tlvApplyDrugReason.setMoreTextVisibility(false)
        binding.tlvApplyDrugReason.setShowListView(true)
    }


    /**
     * 更新组件中添加的药品
     */
    @Subscribe(tags = [Tag("EVENT_SELECT_MEDICINE_DATA")])
    fun getMedicineList(list: ArrayList<SelectMedicineJsonBean.DataBean>) {
        // Hands the whole selected list from the bus event to the medicine view.
        baseAddMedicineView?.updateMedicineList(list)
    }

    /**
     * 修改药品
     */
    @Subscribe(tags = [Tag("EVENT_EDIT_MEDICINE")])
    fun editMedicine(data: SelectMedicineJsonBean.DataBean) {
        // A single edited medicine is passed on for the medicine view to update.
        baseAddMedicineView?.updateMedicine(data)
    }

    /**
     * 提交数据
     */
    private fun uploadData() {
        // Loading is shown before the request starts; the presenter hides it in onAfter or
        // onFailure.
        this.showLoading("")

        val upload = FormUpload()
        upload.type = intent.getStringExtra("type")
        // Each module writes its own fields into the same upload object, then the activity adds
        // grade, dosage and medicines.
        personInfoModule!!.fillUploadInfo(upload)
        mediaAddModule!!.fillUploadInfo(upload)
        upload.serviceType = serviceType
        upload.dosage = dosage
        upload.medicineList = baseAddMedicineView?.getMedicineList()
        mPresenter.uploadFormData(upload)
    }

    /**
     * 显示输入页面保存dialog
     */
    var saveDialog: CommonDialog? = null
    private fun showSaveDialog() {
        // The dialog is built once and reused, and later calls show it only if it is not already
        // showing; its positive button dismisses it and finishes the activity.
        if (saveDialog == null) {
            val dialog = CommonDialog(this)
            dialog.setTitle("提示")
            dialog.setMessage("当前内容未保存，是否返回？")
            dialog.setNegativeButton("取消", null)
            dialog.setPositiveButton("确定") { _ ->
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

    override fun showLoading(loadingMsg: String) {
        showLoadView(loadingMsg)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(empty: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops bus events from reaching this destroyed activity and its modules.
        RxBus.getDefault().unregister(this)
    }

}
