/*
 * Shows a read-only detail screen for one service form and picks which fields and actions appear
 * from the "type" code in the launching intent. initView reads "type" and "formId" from the extras
 * and builds the patient-info and media modules, and the media title depends on that type.
 * initData passes the intent to the presenter. updateDetail receives the loaded FormUpload, stores
 * it in info, fills the shared modules and the authorization-key row, and then dispatches through
 * fillInfo to one per-type method. The text watchers in the editable visit state fill content and
 * price, which the accept and transfer actions hand back to the presenter.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityServiceDetailNewBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.form.PrescriptionActivity
import com.fentedor.mediclientcbd.ui.form.base.BaseAddMedicineView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModuleNew
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean
import com.fentedor.mediclientcbd.ui.form.base.TitleListViewInputAdapter
import com.fentedor.mediclientcbd.ui.form.base.appointPersonInfoModule
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.UserScheduleListActivity
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean

/**
 * Activity acting as the ServiceDetailViewNew for its presenter; the presenter is built in
 * createPresenter and reached through mPresenter.
 */
class ServiceActivityDetailViewNew : BaseSwileBackActivity<ServiceDetailPresenterNew>(),ServiceDetailViewNew {

    private lateinit var binding: ActivityServiceDetailNewBinding
    /**
     * Last form given to updateDetail; it stays null until then, so the title-bar forward action
     * does nothing before the detail has loaded.
     */
    private var info: FormUpload? = null

    /**
     * Built in initView; updateDetail dereferences both modules with !!, so initView must run
     * before any detail arrives.
     */
    var personInfoModule: appointPersonInfoModule? = null
    var mediaAddModule: MediaDetailModuleNew? = null

    /**表单id*/
    var mFormId: String? = null

    /**
     * Type code from the extras; it selects the branch in fillInfo and the title in getMTitle, and
     * gates the take button in updateDetail. When it is null or unmatched, fillInfo adds nothing
     * and getMTitle falls back to "补充信息".
     */
    private var mType: String? = null

    /**
     * Filled only by the visit text watchers in state "1"; until then both hold whatever was last
     * set, possibly null.
     */
    var content:String? = null
    var price:String? = null

    var baseAddMedicineView: BaseAddMedicineView?=null

    /**
     * Sets the title from the "title" extra, or empty when missing, and wires the forward icon to
     * send the current form with the typed content to the presenter.
     */
    override fun initTitle() {
        val intent = intent
        val bundle = intent.extras
        val title = bundle?.getString("title") ?: ""
        titleBar.setNavTitle(title)
        titleBar.setNavRightImage(R.drawable.ic_forward, R.id.iv_right){
            info?.let {
                // Marks this as a plain forward; the visit transfer button sets the same flag to
                // true before the same presenter call.
                it.isTransferOrder=false
                mPresenter.transferForm(content, it)
            }
        }
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun initView() {

        // Binds to the view already placed as content instead of inflating a second copy, so every
        // binding field refers to the visible layout.
        binding = ActivityServiceDetailNewBinding.bind(window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        val bundle = intent.extras
        if (bundle != null) {
            mType = bundle.getString("type")
            mFormId = bundle.getString("formId")
        }

        val root = binding.includeFormPerinfo.root
        personInfoModule = appointPersonInfoModule(this, root, 1001)//患者信息
        val mediaroot = binding.includeFormMediaDetail.root
        // getMTitle reads mType, so the extras must be read before this module is built.
        mediaAddModule = MediaDetailModuleNew(this, mediaroot, getMTitle(), true)
    }



    override fun initData() {
        mPresenter.parseIntent(intent)
    }

    /**
     * Loading and empty states have no UI on this screen.
     */
    override fun showLoading(s: String?) {

    }

    override fun hideLoading() {

    }

    override fun showEmpty(s: String?) {

    }


    /**
     * A null bean clears info and changes nothing else on screen.
     */
    override fun updateDetail(bean: FormUpload?) {
        info = bean
        bean?.let {
            // With no share router there is nothing to forward to, so the right-side title action
            // is hidden.
            if (TextUtils.isEmpty(it.shareRouter)) {
                titleBar.setRightVisibility(R.id.right, false)
            }
            // Offers the take button only for a form in state "1" whose type is in this list, for
            // example type "9" in state "1". fillInfo runs afterwards and may relabel, rewire or
            // hide the same button.
            if (it.state == "1" && (mType in listOf("1","2","3","4","5","6","9"))) {
                binding.stvTake.visibility = View.VISIBLE
                binding.stvTake.setOnClickListener {
                    mPresenter.acceptForm()
                }
            }
            personInfoModule!!.setData(it)
            mediaAddModule!!.initDetailMediaInfo(it)
            initAuthorizationKeyData()
            // Must stay last: the per-type methods change stvTake and the media module after the
            // shared setup, and their settings win.
            fillInfo()
        }
    }


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_service_detail_new
    }

    override fun createPresenter(): ServiceDetailPresenterNew {
        return ServiceDetailPresenterNew(this)
    }

    private fun fillInfo() {
        // Types without a branch, such as "9", show only the shared modules and the take button
        // set above.
        when (mType) {
            "1" -> {
                initDia()
            }
            "2" -> {
                initAppoint()
            }
            "3" -> {
                initVisit()
            }
            "4" -> {
                initSlow()
            }
            "5" -> {
                initDrug()
            }
            "6" -> {
                iniWarn()
            }
            "10"->{
                initNotice()
            }
            "12"->{
                initAdvice()
            }
            "13"->{
                initHealth()
            }
            "14"->{
                initFollowUp()
            }
            "17" -> {
                initVisit()
            }
            "20" -> {
                initBloodPressure()
            }
            "21" -> {
                initBloodSugar()
            }
        }


    }

    /**
     * Shows the advice content and a read-only medicine list, and in state "2" turns the take
     * button into a prescription-generation action.
     */
    private fun initAdvice() {
        val serviceSetting = info?.serviceType ?: ""
        val dosage = info?.dosage ?: ""
        binding.tlvMid.addTwoView("医嘱内容", serviceSetting, dosage)
        info?.let {
            baseAddMedicineView = BaseAddMedicineView(this, binding!!.formBaseAddMedicineView.root,false,false)
            // A null or empty medicine list becomes a fresh empty list; otherwise the stored list
            // is cast and passed in as it is.
            baseAddMedicineView?.updateMedicineList(if(it.medicineList.isNullOrEmpty()) arrayListOf() else it.medicineList as ArrayList<SelectMedicineJsonBean.DataBean>)

            binding.stvTake.visibility = if ("2"==it.state) View.VISIBLE else View.GONE
            binding.stvTake.setText("生成处方单")
            binding.stvTake.setOnClickListener { _ ->


                it.linkShareInfo?.let { fom->
                    val bundle = Bundle()
                    bundle.putString("type", "0")
                    bundle.putString("title", fom.title)
                    bundle.putString("shareTitle", fom.title)
                    bundle.putString("shareContent", fom.content)
                    bundle.putString("shareUrl", fom.url)
                    // The share fields come from linkShareInfo, but the page itself loads the
                    // form's prescriptionLink.
                    bundle.putString("url", it.prescriptionLink)
                    bundle.putString("shareIconUrl", fom.icon)
                    bundle.putString("router", fom.router)
                    bundle.putBoolean("isShare", true)
                    bundle.putString("printPreviewLink",it.prescriptionPrintpreviewLink)
                    ActivityStartUtil.gotoActivity(this, PrescriptionActivity::class.java,bundle)
                }



            }
        }
    }

    /**
     * Reveals the card-number rows that the patient-info include hides by default, shows the
     * appointment type and time, and shows the doctor as fixed text.
     */
    private fun initDia() {
        val perInfo = binding.includeFormPerinfo
        perInfo.llMedicalCardNum.visibility = View.VISIBLE
        perInfo.llIdCardNum.visibility = View.VISIBLE

        val serviceType = info?.serviceType ?: ""
        binding.tlvMid.addTwoView("预约类型", serviceType, "", true)
        // Date and time are joined with three spaces into one value.
        val appointTime = "${info?.appointDate}   ${info?.appointTime}"
        binding.tlvMid.addTwoView("预约时间", appointTime, "", false)

        binding.edtAppointDoctorSelect.setRightText(info?.memberName ?: "")
        binding.edtAppointDoctorSelect.setEnable(false)
    }

    private fun initFollowUp() {

        val serviceType = info?.serviceType ?: ""
        binding.tlvMid.addTwoView("随访事项", serviceType)

        val dosage = info?.dosage ?: ""
        binding.tlvMid.addTwoView("随访时间安排", dosage)
    }

    /**
     * The upper list holds systolic, diastolic and heart-rate readings. The lower list has one row
     * that uses the date as its label and the time as its value. With info null both lists stay
     * empty, but the section is still shown.
     */
    private fun initBloodPressure() {

        val beansUp: ArrayList<TitleListBean> = arrayListOf()
        val beansBelow: ArrayList<TitleListBean> = arrayListOf()
        info?.let {
            beansUp.add(TitleListBean(item = "高压 (mmHg)", isEdit = false, inputContent = it.systolicPressure))
            beansUp.add(TitleListBean(item = "低压 (mmHg)", isEdit = false, inputContent = it.diastolicPressure))
            beansUp.add(TitleListBean(item = "心率 (次/分)", isEdit = false, inputContent = it.heartRate))

            beansBelow.add(TitleListBean(item = it.appointDate, isEdit = false, inputContent = it.appointTime))
        }

        binding.includeBloodPressureRecordDetail.root.visibility = View.VISIBLE
        binding.includeBloodPressureRecordDetail.tlvBloodPressureRecord.setAdapter(TitleListViewInputAdapter(beansUp))
        binding.includeBloodPressureRecordDetail.tlvBloodPressureRecord.setMoreTextVisibility(false)
        binding.includeBloodPressureRecordDetail.tlvBloodPressureRecord.setShowListView(true)
        binding.includeBloodPressureRecordDetail.tlvBloodPressureRecord.hideDownView()
        binding.includeBloodPressureRecordDetail.tlvMeasureTime.setAdapter(TitleListViewInputAdapter(beansBelow))
        binding.includeBloodPressureRecordDetail.tlvMeasureTime.setMoreTextVisibility(false)
        binding.includeBloodPressureRecordDetail.tlvMeasureTime.setShowListView(true)
        binding.includeBloodPressureRecordDetail.tlvMeasureTime.hideDownView()
    }

    /**
     * Reuses the blood-pressure include, so the same views show the two sugar readings and the
     * measurement time.
     */
    private fun initBloodSugar() {

        val serviceType = info?.serviceType ?: ""
        binding.tlvMid.addTwoView("血糖类型", serviceType)

        val beansUp: ArrayList<TitleListBean> = arrayListOf()
        val beansBelow: ArrayList<TitleListBean> = arrayListOf()
        info?.let {
            beansUp.add(TitleListBean(item = "血糖(%)", isEdit = false, inputContent = it.bloodSugar))
            beansUp.add(TitleListBean(item = "糖化血红蛋白 (%)", isEdit = false, inputContent = it.glycatedHemoglobin))

            beansBelow.add(TitleListBean(item = it.appointDate, isEdit = false, inputContent = it.appointTime))
        }

        binding.includeBloodPressureRecordDetail.root.visibility = View.VISIBLE
        binding.includeBloodPressureRecordDetail.tlvBloodPressureRecord.setAdapter(TitleListViewInputAdapter(beansUp))
        binding.includeBloodPressureRecordDetail.tlvBloodPressureRecord.setMoreTextVisibility(false)
        binding.includeBloodPressureRecordDetail.tlvBloodPressureRecord.setShowListView(true)
        binding.includeBloodPressureRecordDetail.tlvBloodPressureRecord.hideDownView()
        binding.includeBloodPressureRecordDetail.tlvMeasureTime.setAdapter(TitleListViewInputAdapter(beansBelow))
        binding.includeBloodPressureRecordDetail.tlvMeasureTime.setMoreTextVisibility(false)
        binding.includeBloodPressureRecordDetail.tlvMeasureTime.setShowListView(true)
        binding.includeBloodPressureRecordDetail.tlvMeasureTime.hideDownView()

    }

    /**
     * Education content has no patient, so the patient block is hidden; the document list is shown
     * only when the form carries one.
     */
    private fun initHealth() {
        binding.includeFormPerinfo.root.visibility = View.GONE

        binding.tvHealthTitle.visibility = View.VISIBLE
        binding.tvHealthTitle.text = info?.title

        info?.documentList?.let {
            binding.xrvExtraEducation.visibility = View.VISIBLE

            binding.xrvExtraEducation.layoutManager = LinearLayoutManager(this)
            binding.xrvExtraEducation.adapter = HealthInfoAdapterNew(this, it)


        }
    }

    /**
     * Same title-only layout as initHealth but without documents.
     */
    private fun initNotice() {
        binding.includeFormPerinfo.root.visibility = View.GONE

        binding.tvHealthTitle.visibility = View.VISIBLE
        binding.tvHealthTitle.text = info?.title
    }

    /**
     * When a target doctor is set, the expert row shows memberName and dosage is shown as the
     * doctor source. Otherwise dosage is shown as the expert. Values rejected by the isNullOrEmpty
     * check fall back to an empty string.
     */
    private fun initAppoint() {
        val serviceSetting = info?.serviceType ?: ""
        binding.tlvMid.addTwoView("当前疾病状况", serviceSetting)

        // hasTargetDoctor is compared as text, so any value other than exactly "true", including a
        // null info, takes the else branch.
        if (info?.hasTargetDoctor.equals("true")) {
            var title = info?.memberName.takeIf {
                !it.isNullOrEmpty()
            } ?: ""
            binding.tlvMid.addTwoView("期望预约的专家", title)

            title = info?.dosage.takeIf {
                !it.isNullOrEmpty()
            } ?: ""
            binding.tlvMid.addTwoView("目标医生来源", title)
        } else {
            val title = info?.dosage.takeIf {
                !it.isNullOrEmpty()
            } ?: ""
            binding.tlvMid.addTwoView("期望预约的专家", title)
        }


    }

    private fun initSlow() {

        val serviceType = info?.serviceType ?: ""
        binding.tlvMid.addTwoView("续药原因", serviceType)
        val dosage = info?.dosage ?: ""
        binding.tlvMid.addTwoView("还有几天用量", dosage)

        info?.drugList?.let {
            if (it.isEmpty()) {
                // Returning here only skips the drug list, since it is the last step of the
                // method.
                return
            }
            binding.tlvMid.addRecyclerView(it)
        }
    }


    /**
     * Shows the medication schedule and maps the form state to the take button, which opens the
     * reminder schedule list.
     */
    private fun iniWarn() {

        binding.tlvMid.addTwoView("申请用药理由", "")

        // Units are appended to the raw values, so 7 days displays as "7天" and 3 doses as "3次".
        binding.tlvMid.addOneLineView("处方药用药天数", "${info?.days}天")
        binding.tlvMid.addOneLineView("每天用药次数", "${info?.frequency}次")
        binding.tlvMid.addOneLineView("用药时段", info?.appointTime ?: "")
        binding.tlvMid.addOneLineView("用药时间", info?.appointDate ?: "")
        binding.tlvMid.addOneLineView("处方量", info?.dosage ?: "")

        LogUtils.i("ServiceDetailActivity::iniWarn ====> ${info?.state}")
        // States "1", "2" and "4" relabel the button and "3" hides it. Any other state keeps the
        // visibility and text that updateDetail left, but the click listener below is still
        // replaced.
        when (info?.state) {
            "1" -> {
                binding.stvTake.text = "设置提醒"
                binding.stvTake.visibility = View.VISIBLE
            }
            "2", "4" -> {
                binding.stvTake.visibility = View.VISIBLE
                binding.stvTake.text = "查看提醒设置"
            }
            "3" -> {
                binding.stvTake.visibility = View.GONE
            }
        }
        binding.stvTake.setOnClickListener {

            val bundle = Bundle()
            bundle.putString("formId", intent.getStringExtra("formId"))
            // The schedule list opens in doctor mode only for states "1" and "2", so state "4"
            // views the settings without it.
            bundle.putBoolean("is_doctor", "1" == info?.state || "2" == info?.state)
            ActivityStartUtil.gotoActivity(this, UserScheduleListActivity::class.java, true, bundle)

        }
    }


    private fun initDrug() {

        val serviceType = info?.serviceType ?: ""
        binding.tlvMid.addTwoView("申请用药理由", serviceType)


    }

    /**
     * Serves types "3" and "17". Type "17" swaps the service-type row for a health-assessment
     * heading and adds a top margin to the media block. The shared take button is always hidden in
     * favour of this section's own buttons.
     */
    private fun initVisit() {
        val inflate = binding.inVisitDetail

        if (mType=="17"){
            binding.tlvMid.addOneLineView("健康评估","",false)
            mediaAddModule?.setShowMarginTop(true)
        }else{
            val serviceSetting = info?.serviceType ?: ""
            binding.tlvMid.addTwoView("申请上门服务类型", serviceSetting)
        }



        binding.stvTake.visibility = View.GONE

        inflate.root.visibility = View.VISIBLE
        info?.let {
            when (it.state) {
                "1" -> {
                    inflate.llVisitSetContent.visibility = View.VISIBLE
                    inflate.llVisitPrice.visibility = View.VISIBLE
                    inflate.llBottomBtn.visibility = View.VISIBLE
                    inflate.stvAccept.setOnClickListener {
                        // Sends the values last captured by the watchers, which may still be null
                        // if nothing was typed.
                        mPresenter.acceptForm(price, content)
                    }
                    inflate.stvTransfer.setOnClickListener {
                        info?.let { form ->
                            form.isTransferOrder=true
                            mPresenter.transferForm(content, form)
                        }

                    }
                    inflate.stvRefused.visibility=View.GONE

                    inflate.etVisitDescription.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            content = s.toString()
                        }

                    })
                    inflate.etDetailPrice.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            inflate.tvVisitPrice.text = "共计:  $s 元"
                            price = s.toString()


                        }
                    })
                    // The watcher is attached before this setText, so loading the stored price
                    // runs afterTextChanged. That rewrites the total label and sets price to the
                    // stored value, so accepting without edits still sends it.
                    inflate.tvVisitPrice.text = "共计:  " + it.price + " 元"
                    inflate.etDetailPrice.setText(it.price)
                }
                "2", "4" -> {
                    inflate.llBottomBtn.visibility = View.GONE
                    inflate.etVisitDescription.isEnabled = false

                    if (!TextUtils.isEmpty(it.content)) {
                        inflate.llVisitSetContent.visibility = View.VISIBLE
                        inflate.etVisitDescription.setText(it.content)
                    } else {
                        inflate.llVisitSetContent.visibility = View.GONE
                    }
                    inflate.llVisitPriceSet.visibility = View.GONE
                    if (!TextUtils.isEmpty(it.price)) {
                        inflate.tvVisitPrice.visibility=View.VISIBLE
                        val spannableString = SpannableStringBuilder("共计：${it.price}元")
                        // Shrinks the first three characters, the "共计：" prefix, to 70%. For a
                        // price of 50 the text is "共计：50元" and only the prefix is reduced.
                        spannableString.setSpan(RelativeSizeSpan(0.7f), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//设置一个 span 并指定修改的范围
                        inflate.tvVisitPrice.setText(spannableString)
                    }else{
                        inflate.llVisitPriceSet.visibility = View.GONE
                    }


                }
                "5" -> {
                    // State "5" hides the description, price and buttons, leaving only the section
                    // shell.
                    inflate.llVisitSetContent.visibility = View.GONE
                    inflate.llVisitPrice.visibility = View.GONE
                    inflate.llBottomBtn.visibility = View.GONE
                }
                else -> {
                    inflate.llBottomBtn.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Picks the media module heading from mType. Types "10", "13" and "17" get an empty heading,
     * and unknown or null types get "补充信息".
     */
    private fun getMTitle(): String {
        when (mType) {
            "1" -> {
                return "补充说明"
            }
            "2", "4", "5", "6" -> {
                return "补充资料"
            }
            "3" -> {
                return "病情描述及处方信息"
            }
            "10","17","13"->{
                return ""
            }
            "12" -> {
                return "补充信息资料"
            }
            "14" -> {
                return "备注信息"
            }
            else -> {
                return "补充信息"
            }

        }

    }

    /**
     * Shows the authorization key as locked text, and only when isShowSecret is true; a null info
     * or flag hides the row.
     */
    private fun initAuthorizationKeyData() {
        val root = binding.includeFormAuthorizationKeyView
        root.edtAuthorizationKey.setEnable(false)
        root.edtAuthorizationKey.setRightHint("")
        root.edtAuthorizationKey.setRightText(info?.secret.takeIf { !it.isNullOrEmpty() } ?: "")
        root.root.visibility = if ((info?.isShowSecret ?: false) == true) View.VISIBLE else View.GONE
    }


}
