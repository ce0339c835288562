/*
 * Builds a referral form: the presenter fills in the patient, the initiating doctor, the receiving
 * doctor and the transfer type and reason lists through the view callbacks, and the activity keeps
 * the chosen ids and selections in its fields. Picking a receiving doctor, or tapping the first
 * transfer type once a receiving doctor id is set, fetches that doctor's schedule. The schedule is
 * shown in a horizontal list by the nested TimeAdapter, whose slot clicks pass a date and time
 * back through selDoctorAssignData. Pressing send checks the fields in a fixed order, copies them
 * and both helper modules' data into a FormUpload, and hands it to the presenter. binding is
 * lateinit, so every callback that touches it depends on initView having run first, and the RxBus
 * registration in initData is undone in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.referral

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.StringUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityInitiateReferralNewBinding
import com.fentedor.mediclientcbd.ui.form.base.DoctorAssignResp
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapterNew
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo
import com.fentedor.mediclientcbd.ui.form.base.appointPersonInfoModule
import com.fentedor.mediclientcbd.util.ScreenWUtils
import com.fentedor.mediclientcbd.util.ToastUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 发起转诊
 */
class InitiateReferralActivityNew : BaseSwileBackActivity<InitiateReferralPresenterNew>(),
    InitiateReferralViewNew{

    /**
     * Both modules are created in initView and later dereferenced with !!, so updateDataUser and
     * uploadData depend on initView having run.
     */
    private var personInfoModule: appointPersonInfoModule? = null
    private var mediaAddModule: MediaAddModule? = null

    /**
     * One single-select adapter is for transfer types and one for transfer reasons; each is
     * replaced whenever the presenter delivers a new non-empty list.
     */
    private var mFormSingleSelectAdapter: FormSingleSelectAdapterNew? = null
    private var mFormSingleSelectReasonAdapter: FormSingleSelectAdapterNew? = null

    //预约排班相关
    var timeAdapter: TimeAdapter? = null
    /**
     * Holds the last parsed schedule; loadTimePbb adds a header column to it in place, but the
     * adapter gets a mapped copy rather than this list.
     */
    private var timeList: List<ScheduleInfo> = ArrayList()
    /**
     * appointDate is parsed as yyyy-MM-dd in uploadData; an empty date or time means no slot is
     * chosen, and both are cleared whenever the schedule views are hidden.
     */
    private var appointDate: String = ""
    private var appointTime: String = ""
    /**
     * Only read in initData, where a non-null "id" extra also requires the "date" and "time"
     * extras to be present.
     */
    private var receiverId: String? = ""
    /**
     * jsDoctorId is the receiving doctor set by updateDataJSDoc and is used for schedule loading
     * and the upload; fqDoctorId is the initiating doctor set by updateDataFQDoc.
     */
    private var jsDoctorId: String? = ""
    private var fqDoctorId: String? = ""
    private lateinit var binding: ActivityInitiateReferralNewBinding

    /**
     * Replaced by the patient's tag list in updateDataUser and copied unchanged into the upload.
     */
    var tagList: List<String>? = ArrayList()
    /**
     * transferType is preset to the first offered type, but transferReason stays empty until a
     * reason is tapped, so uploadData rejects the form until then.
     */
    var transferType: String = ""
    var transferReason: String = ""
    override fun initTitle() {
        // A missing or empty "title" extra falls back to the default title resource; any other
        // value is shown as given.
        if (intent.getStringExtra("title") == null) {
            titleBar.setNavTitle(R.string.referral_invoices_input)
        } else if (intent.getStringExtra("title") != null && intent.getStringExtra("title")!!.equals("")) {
            titleBar.setNavTitle(R.string.referral_invoices_input)
        } else {
            titleBar.setNavTitle(intent.getStringExtra("title") ?: "")
        }
        // The right-hand text button opens ReferralMinutesActivity.
        titleBar.setNavRightText(R.string.record, R.id.right) {
            gotoActivity(ReferralMinutesActivity::class.java)
        }
    }


    override fun initView() {
        // Binds to the first child of the content frame, which is the layout already inflated from
        // getContentViewLayoutID, instead of inflating a second copy.
        binding =
            ActivityInitiateReferralNewBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))

        // Wraps the included patient section; its content later comes from updateDataUser or from
        // the recent-person RxBus event.
        personInfoModule = appointPersonInfoModule(
            this, binding.includeFormPerinfo.root,
            1000
        )
        // Shows the medical card and ID card rows and marks the type and reason lists as required
        // fields.
        binding.includeFormPerinfo.llMedicalCardNum.visibility = View.VISIBLE
        binding.includeFormPerinfo.llIdCardNum.visibility = View.VISIBLE
        binding.tlvAppointDiagnosisType.setIsRequired(true)
        binding.tlvAppointDiagnosisReason.setIsRequired(true)
        // The media module gets a title and a hint text; uploadData refuses to send until this
        // module reports its uploads complete.
        mediaAddModule = MediaAddModule(
            this, binding.includeFormMediaAdd.root,
            "补充说明", "请输入补充说明"
        )


        // Reveals the patient contact picker and both doctor rows inside the patient section.
        binding.includeFormPerinfo.hzIvContact.visibility = View.VISIBLE
        binding.includeFormPerinfo.llFqDocLayout.visibility = View.VISIBLE
        binding.includeFormPerinfo.llSsDocLayout.visibility = View.VISIBLE
        // Both doctor sections reuse one included layout, so the same child ids are looked up
        // under each include and only their titles tell them apart.
        findViewById<View>(R.id.include_form_fq_doctor).findViewById<TextView>(R.id.info_title)
            .setText(R.string.fq_doctor)
        findViewById<View>(R.id.include_form_js_doctor).findViewById<TextView>(R.id.info_title)
            .setText(R.string.js_doctor)
        val ivSenderContact =
            findViewById<View>(R.id.include_form_fq_doctor).findViewById<ImageView>(R.id.iv_contact)
        val ivReceiverContact =
            findViewById<View>(R.id.include_form_js_doctor).findViewById<ImageView>(R.id.iv_contact)
        // Only the receiving doctor has a picker; the initiating doctor row is filled solely
        // through updateDataFQDoc.
        ivSenderContact.visibility = View.GONE
        ivReceiverContact.visibility = View.VISIBLE
        ivReceiverContact.setOnClickListener { v: View? -> mPresenter.onClickSelectServiceContact() }

        binding.includeFormPerinfo.hzIvContact.setOnClickListener { v: View? -> mPresenter.onClickSelectContact() }

        // Sending always goes through the validation chain in uploadData before anything reaches
        // the presenter.
        binding.stvSend.setOnClickListener { v: View? -> uploadData() }
    }

    /**
     * Fetches the schedule for the given member id; on success it either hides the schedule and
     * clears the chosen slot, or adds a header column and binds a brand new TimeAdapter, so each
     * call discards the previous adapter and its click state.
     */
    fun loadTimePbb(memberld: String) {
        val params = RequestParams()
        params.put("memberId", memberld)
        HttpUtil.getInstance()
            .httGet("/schedule/list/doctor/new/assign/", params, object : ParseCallback<String>() {

                override fun onSuccess(response: String?, rs: ResponseCode?, code: Int) {
                    // Parses the raw body from rs.responseStr rather than the response parameter.
                    timeList = JsonUtil.parseArrList(rs!!.responseStr, ScheduleInfo::class.java)
                    // Becomes true if any day has any session with a non-null memberId; with three
                    // days where only one afternoon carries a memberId, the schedule is still
                    // shown. The println calls only log each day's result.
                    var hasMemberId = false
                    timeList.forEach { info ->
                        val doctorAssignRespList = info.doctorAssignRespList
                        if (doctorAssignRespList?.any { it?.memberId != null } == true) {
                            println("doctorAssignRespList 包含 memberId")
                            hasMemberId = true
                        } else {
                            println("doctorAssignRespList 不包含 memberId")
                        }
                    }
                    // If no day has a session with a memberId, the schedule views are hidden and
                    // the chosen date and time are cleared before returning.
                    if (!hasMemberId) {
                        binding.yysjText.visibility = View.GONE
                        binding.yysjLayout.visibility = View.GONE
                        appointDate = ""
                        appointTime = ""
                        return
                    }

                    // Re-shows the views in case an earlier call or a transfer-type tap hid them.
                    binding.yysjText.visibility = View.VISIBLE
                    binding.yysjLayout.visibility = View.VISIBLE

                    // 预约排班本地数据
                    val localAssignList = listOf(
                        DoctorAssignResp(
                            null, null, "", 1, "", "上午", "", null, 0,
                            null, null, null, null, null, false
                        ),
                        DoctorAssignResp(
                            null, null, "", 0, "#E1E1E1", "下午", "2024-12-13", null, 0,
                            null, null, null, null, null, false
                        )
                    )
                    val localSchedule = ScheduleInfo("", null, "", localAssignList, null, "")
                    (timeList as MutableList<ScheduleInfo>?)?.add(0, localSchedule)
                    // 将 selected 重置为 false
                    val updatedList = timeList.map { info ->
                        val updatedRespList = info.doctorAssignRespList?.map { resp ->
                            resp?.copy(selected = false)
                        }
                        info.copy(doctorAssignRespList = updatedRespList)
                    }
                    // The adapter and layout manager are replaced together on every successful
                    // load, then a full refresh is requested.
                    val layoutManager = LinearLayoutManager(this@InitiateReferralActivityNew, RecyclerView.HORIZONTAL, false)
                    timeAdapter = TimeAdapter(this@InitiateReferralActivityNew, updatedList)
                    binding.yysjLayout.adapter = timeAdapter
                    binding.yysjLayout.layoutManager = layoutManager
                    timeAdapter?.notifyDataSetChanged()
                }
            }, "")
    }

    /**
     * Registration comes before parsing the intent, so recent-person events can reach
     * getRecentPersonInfo from this point on.
     */
    override fun initData() {
        RxBus.getDefault().register(this)
        val intent = intent
        mPresenter.parseIntent(intent)
        // A launch that passes "id" must also pass "date" and "time", because both are read with
        // !! and would throw NullPointerException if absent.
        receiverId = intent.getStringExtra("id")
        if (receiverId != null) {

            appointDate = intent.getStringExtra("date")!!
            appointTime = intent.getStringExtra("time")!!

        }
    }




    /**
     * Loading and hiding simply forward to the base activity's load view.
     */
    override fun showLoading(msg: String?) {
        showLoadView(msg)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(msg: String?) {}


    override fun getTargetView(): View? {
        return null
    }


    /**
     * Only RESULT_OK results are handled: request code 1 passes the chosen patient id and 3 the
     * chosen receiving doctor id to the presenter, and other codes or a missing id do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // 选择患者信息
                    data?.getStringExtra("id")?.let { mPresenter.loadFormDataUser(it) }
                }

                3 -> {
                    // 选择接收医生
                    data?.getStringExtra("id")
                        ?.let { mPresenter.loadFormDataJSDoc(it) }
                }
            }
        }
    }


    override fun createPresenter(): InitiateReferralPresenterNew {
        return InitiateReferralPresenterNew(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_initiate_referral_new
    }


    /**
     * An empty list leaves the current adapter in place. Otherwise the first type is preselected
     * without loading a schedule, and later taps decide whether the schedule shows.
     */
    override fun updateTransferType(transferTypeList: List<String>) {
        if (transferTypeList.size > 0) {
            mFormSingleSelectAdapter = FormSingleSelectAdapterNew(transferTypeList)
            mFormSingleSelectAdapter!!.setOnItemClickListener { _, _, position ->
                transferType = transferTypeList[position]
                mFormSingleSelectAdapter!!.setServiceType(transferTypeList[position])
                mFormSingleSelectAdapter!!.notifyDataSetChanged()
                // Tapping the first type reloads the schedule for the current receiving doctor;
                // any other type hides it and clears the slot, so switching to the second type
                // drops a previously picked date and time.
                if (position == 0 && jsDoctorId != null) {
                    loadTimePbb(jsDoctorId!!)
                } else {
                    binding.yysjText.visibility = View.GONE
                    binding.yysjLayout.visibility = View.GONE
                    appointDate = ""
                    appointTime = ""
                }
            }
            // Preselecting index 0 here sets only the field and the highlight; it does not call
            // loadTimePbb.
            binding.tlvAppointDiagnosisType.setAdapter(mFormSingleSelectAdapter)
            binding.tlvAppointDiagnosisType.setMoreTextVisibility(false)
            binding.tlvAppointDiagnosisType.setShowListView(true)
            transferType = transferTypeList[0]
            mFormSingleSelectAdapter!!.setServiceType(transferTypeList[0])
            mFormSingleSelectAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Unlike the type list, nothing is preselected, so transferReason stays empty until a tap.
     * With an empty list the field keeps its previous value, null at first, and that is still set
     * on the view below.
     */
    override fun updateTransferReasnon(transferReason: List<String>) {
        if (transferReason.isNotEmpty()) {
            mFormSingleSelectReasonAdapter = FormSingleSelectAdapterNew(transferReason)
            mFormSingleSelectReasonAdapter!!.setOnItemClickListener { _, _, position ->
                // 设置 transferReason
                this.transferReason = transferReason[position]
                mFormSingleSelectReasonAdapter!!.setServiceType(transferReason[position])
                mFormSingleSelectReasonAdapter!!.notifyDataSetChanged()
            }
        }
        // 设置适配器
        binding.tlvAppointDiagnosisReason.setAdapter(mFormSingleSelectReasonAdapter)
        binding.tlvAppointDiagnosisReason.setMoreTextVisibility(false)
        binding.tlvAppointDiagnosisReason.setShowListView(true)
    }

    /**
     * A null result is ignored; otherwise the patient module is filled and tagList is replaced,
     * including with null if the info carries none.
     */
    override fun updateDataUser(userFormHintInfo: FormHintInfo?) {
        if (userFormHintInfo == null) {
            return
        }
        personInfoModule!!.setData(userFormHintInfo)
        tagList = userFormHintInfo.tagList
    }

    /**
     * Stores the receiving doctor id, fills the three text rows with empty-string fallbacks and
     * reloads the schedule, whichever transfer type is currently selected.
     */
    override fun updateDataJSDoc(jsDocFormHintInfo: FormHintInfo?) {
        if (jsDocFormHintInfo == null) {
            return
        }
        //保存参数
        jsDoctorId = jsDocFormHintInfo.id
        val include_form_js_doctor = findViewById<View>(R.id.include_form_js_doctor)
        include_form_js_doctor.findViewById<TextView>(R.id.et_real_name_doc).text =
            jsDocFormHintInfo.nickname ?: ""
        include_form_js_doctor.findViewById<TextView>(R.id.tv_ks_doctor).text =
            jsDocFormHintInfo.departmentName ?: ""
        include_form_js_doctor.findViewById<TextView>(R.id.tv_rzyy_doctor).text =
            jsDocFormHintInfo.hospitalName ?: ""

        // 检查 id 是否为 null
        val id = jsDocFormHintInfo.id
        if (id != null) {
            // 调用 loadTimePbb 方法,人员变动的时候自动触发
            loadTimePbb(id)
        }
    }

    /**
     * Stores the initiating doctor id and fills its rows; unlike the receiving doctor, this never
     * loads a schedule.
     */
    override fun updateDataFQDoc(fqDocFormHintInfo: FormHintInfo?) {
        if (fqDocFormHintInfo == null) {
            return
        }
        fqDoctorId = fqDocFormHintInfo.id
        val include_form_fq_doctor = findViewById<View>(R.id.include_form_fq_doctor)
        include_form_fq_doctor.findViewById<TextView>(R.id.et_real_name_doc).text =
            fqDocFormHintInfo.nickname ?: ""
        include_form_fq_doctor.findViewById<TextView>(R.id.tv_ks_doctor).text =
            fqDocFormHintInfo.departmentName ?: ""
        include_form_fq_doctor.findViewById<TextView>(R.id.tv_rzyy_doctor).text =
            fqDocFormHintInfo.hospitalName ?: ""
    }

    /**
     * Checks run in this order and the first failure shows its toast and stops: initiating doctor,
     * receiving doctor, type, reason, then media upload. A blank id fails its check, while a null
     * id passes it.
     */
    private fun uploadData() {
        // 发起医生
        if (fqDoctorId?.isBlank() == true) {
            ToastUtil.normal("发起医生不能为空")
            return
        }

        // 接收医生
        if (jsDoctorId?.isBlank() == true) {
            ToastUtil.normal("请选择接收医生")
            return
        }

        // 转诊类型
        if (transferType.isBlank()) {
            ToastUtil.normal("请选择转诊类型")
            return
        }

        // 转诊原因
        if (transferReason.isBlank()) {
            ToastUtil.normal("请选择转诊原因")
            return
        }

        // 媒体上传
        if (!mediaAddModule!!.isUploadComplete()) {
            ToastUtil.normal(getString(R.string.send_fail_upload))
            return
        }

        // 创建上传数据
        val upload = FormUpload()
        // The form type comes from the launching intent's "type" extra and may be null.
        upload.type = intent.getStringExtra("type")

        // The patient and media modules write their own fields into the same FormUpload before the
        // doctor fields are added.
        personInfoModule!!.fillUploadInfo(upload)
        mediaAddModule!!.fillUploadInfo(upload)
        upload.tagList = tagList
        // Names, department and hospital are read back from the displayed text views, so they
        // match exactly what updateDataFQDoc and updateDataJSDoc wrote there.
        val userLayout = findViewById<View>(R.id.include_form_fq_doctor)
        upload.referralId = fqDoctorId
        upload.referralName =
            userLayout.findViewById<TextView>(R.id.et_real_name_doc).text.toString()
        upload.referralDepartment =
            userLayout.findViewById<TextView>(R.id.tv_ks_doctor).text.toString()
        upload.referralHospital =
            userLayout.findViewById<TextView>(R.id.tv_rzyy_doctor).text.toString()

        val receiverLayout = findViewById<View>(R.id.include_form_js_doctor)
        upload.receiverId = jsDoctorId
        upload.receiverName =
            receiverLayout.findViewById<TextView>(R.id.et_real_name_doc).text.toString()
        upload.receiverDepartment =
            receiverLayout.findViewById<TextView>(R.id.tv_ks_doctor).text.toString()
        upload.receiverHospital =
            receiverLayout.findViewById<TextView>(R.id.tv_rzyy_doctor).text.toString()
        upload.transferType = transferType
        upload.transferReason = transferReason
        // A yyyy-MM-dd date is rewritten in the year-month-day pattern with 年, 月 and 日 separators;
        // if parse returns null, the current date is used instead.
        if(appointDate.isNotBlank()) {
            //转换格式
            val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val targetFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
            upload.receptDate =
                targetFormat.format(originalFormat.parse(appointDate) ?: Date())
        }
        // The time is copied as given when non-blank; otherwise receptTime is left as FormUpload
        // sets it.
        if(appointTime.isNotBlank()){
            upload.receptTime = appointTime
        }

        // 上传数据
        mPresenter.uploadFormData(upload)
    }

    /**
     * Receives recent-person selections posted under this tag; the safe call skips them if the
     * patient module does not exist yet.
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(result: SelectRecentPersonInfoEvent) {
        personInfoModule?.setData(result)
    }

    /**
     * Unregisters after the base teardown so the destroyed activity stops receiving bus events.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    // 预约列表
    class TimeAdapter(val context: Context, var mItems: List<ScheduleInfo>) :
        RecyclerView.Adapter<TimeAdapter.ViewHolder>() {
        /**
         * TimeAdapter draws one column per ScheduleInfo, with a header cell and a morning and an
         * afternoon cell, and handles slot clicks by reporting the choice to the activity and
         * redrawing every column.
         */
        private val mInflater = LayoutInflater.from(context)
        val wResult = ScreenWUtils.getScreenWidthDividedBy(context, 8)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                mInflater.inflate(R.layout.activity_appoint_pbb_item, parent, false)
            return ViewHolder(view!!)
        }

        /**
         * Each bind restyles the whole column from its data, and everything runs inside one try
         * block, so an exception leaves the holder partly updated.
         */
        @SuppressLint("Range")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            try {
                val layoutParamsHead = holder.title_layout.layoutParams
                // All three cells get the same fixed width and height in pixels on every bind,
                // whatever the parent's size.
                layoutParamsHead.width = 195
                layoutParamsHead.height = 195
                holder.title_layout.layoutParams = layoutParamsHead

                val layoutParamsSw = holder.sw_layout.layoutParams
                layoutParamsSw.width = 195
                layoutParamsSw.height = 195
                holder.sw_layout.layoutParams = layoutParamsSw

                val layoutParamsXw = holder.xw_layout.layoutParams
                layoutParamsXw.width = 195
                layoutParamsXw.height = 195
                holder.xw_layout.layoutParams = layoutParamsXw

                // The department is shown when present; without one, an empty assignDate gives
                // blank text, as for the header column, and a present one shows the no-schedule
                // label.
                val jsonObject = mItems[position]
                holder.time_text.text = jsonObject.week.toString()
                if (jsonObject.department == null || StringUtil.isEmpty(
                        jsonObject.department.toString()
                    )
                ) {
                    if (jsonObject.assignDate == null || StringUtil.isEmpty(
                            jsonObject.assignDate.toString()
                        )
                    ) {
                        holder.pb_text.text = ""
                    } else {
                        holder.pb_text.text = "无排班"
                    }
                } else {
                    holder.pb_text.text = jsonObject.department.toString()
                }
                // Only position 0 is touched here: with a department it gets the accent colours
                // and the icon, without one the icon is hidden. Other positions never change these
                // colours or the icon's visibility.
                if (position == 0 && jsonObject.department != null
                    && !StringUtil.isEmpty(jsonObject.department.toString())
                ) {
                    holder.time_text.setTextColor(
                        ContextCompat.getColor(context, R.color.color_BE3468)
                    )
                    holder.pb_text.setTextColor(
                        ContextCompat.getColor(context, R.color.color_BE3468)
                    )
                    holder.time_img.visibility = View.VISIBLE
                } else if (position == 0) {
                    holder.time_img.visibility = View.GONE
                }

                // Index 0 drives the morning cell and every other index the afternoon cell, so
                // with three sessions the third overwrites what the second drew.
                val sections = jsonObject.doctorAssignRespList
                if (sections != null) {
                    for (j in sections.indices) {
                        // 判断是第几个节点 0：上午 其余：下午
                        if (j == 0) {
                            holder.sw_text.setTextColor(
                                ContextCompat.getColor(context, R.color.color_C9C9C9)
                            )
                            holder.sw_layout.setBackgroundResource(R.drawable.appoint_textview_background_faebf0)
                            var text = "无"
                            if (sections[j]?.memberId == null || StringUtil.isEmpty(
                                    sections[j]?.memberId.toString()
                                )
                            ) {
                                holder.sw_text.text = text
                            } else {
                                text = "预约"
                                holder.sw_layout.setBackgroundResource(R.drawable.appoint_textview_background_se)
                                holder.sw_text.setTextColor(
                                    ContextCompat.getColor(context, R.color.color_BE3468)
                                )
                                holder.sw_text.text = text
                            }
                            if (sections[j]?.selected as Boolean) {
                                holder.sw_layout.setBackgroundResource(R.drawable.appoint_textview_background_red)
                                holder.sw_text.setTextColor(
                                    ContextCompat.getColor(context, R.color.color_FFFFFF)
                                )
                                text = "已预约"
                                holder.sw_text.text = text
                            }
                            if (sections[j]?.selClicked as Boolean) {
                                holder.sw_layout.setBackgroundResource(R.drawable.appoint_textview_background_sel_se)
                                text = "预约"
                                holder.sw_text.text = text
                            }
                            if (sections[j]?.assignTime == null || StringUtil.isEmpty(
                                    sections[j]?.assignTime.toString()
                                )
                            ) {
                                text = "上午"
                                holder.sw_text.text = text
                            }
                        } else {
                            holder.xw_text.setTextColor(
                                ContextCompat.getColor(context, R.color.color_C9C9C9)
                            )
                            holder.xw_layout.setBackgroundResource(R.drawable.appoint_textview_background_faebf0)

                            var text = "无"
                            if (sections[j]?.memberId == null || StringUtil.isEmpty(
                                    sections[j]?.memberId.toString()
                                )
                            ) {
                                holder.xw_text.text = text
                            } else {
                                text = "预约"
                                holder.xw_layout.setBackgroundResource(R.drawable.appoint_textview_background_se)
                                holder.xw_text.setTextColor(
                                    ContextCompat.getColor(context, R.color.color_BE3468)
                                )
                                holder.xw_text.text = text
                            }
                            if (sections[j]?.selected as Boolean) {
                                holder.xw_layout.setBackgroundResource(R.drawable.appoint_textview_background_red)
                                holder.xw_text.setTextColor(
                                    ContextCompat.getColor(context, R.color.color_FFFFFF)
                                )
                                text = "已预约"
                                holder.xw_text.text = text
                            }
                            if (sections[j]?.selClicked as Boolean) {
                                holder.xw_layout.setBackgroundResource(R.drawable.appoint_textview_background_sel_se)
                                text = "预约"
                                holder.xw_text.text = text
                            }
                            if (sections[j]?.assignTime == null || StringUtil.isEmpty(
                                    sections[j]?.assignTime.toString()
                                )
                            ) {
                                text = "下午"
                                holder.xw_text.text = text
                            }
                        }
                    }
                }
                // 预约
                holder.sw_layout.setOnClickListener { v: View? ->
                    val session = jsonObject.doctorAssignRespList?.get(0)
                    if (session?.assignTime == null ||
                        StringUtil.isEmpty(session?.assignTime.toString())
                    ) {
                        return@setOnClickListener
                    }
                    if (session?.memberId == null || StringUtil.isEmpty(session?.memberId.toString())) {
                        ToastUtil.normal("暂无排班")
                        return@setOnClickListener
                    }
                    holder.sw_layout.setBackgroundResource(R.drawable.appoint_textview_background_sel_se)
                    (context as? InitiateReferralActivityNew)?.selDoctorAssignData(
                        jsonObject.dateYYMMDD.toString(),
                        session?.appointTime.toString()
                    )
                    // mItems is replaced with copies whose selected flags are all cleared; the
                    // activity's timeList is not affected.
                    mItems = mItems.map { info ->
                        val updatedRespList =
                            info.doctorAssignRespList?.map { resp -> resp?.copy(selected = false) }

                        info.copy(doctorAssignRespList = updatedRespList)
                    }

                    // The flag is set on the new copy so that the full redraw below shows this
                    // session in the chosen style.
                    mItems[position].doctorAssignRespList?.get(0)?.selClicked = true

                    notifyDataSetChanged()
                }
                // 预约
                holder.xw_layout.setOnClickListener { v: View? ->
                    val sessionZao = jsonObject.doctorAssignRespList?.get(1)
                    if (sessionZao?.assignTime == null ||
                        StringUtil.isEmpty(sessionZao?.assignTime.toString())
                    ) {
                        return@setOnClickListener
                    }
                    if (sessionZao?.memberId == null || StringUtil.isEmpty(sessionZao?.memberId.toString())) {
                        ToastUtil.normal("暂无排班")
                        return@setOnClickListener
                    }
                    holder.xw_layout.setBackgroundResource(R.drawable.appoint_textview_background_sel_se)
                    (context as? InitiateReferralActivityNew)?.selDoctorAssignData(
                        jsonObject.dateYYMMDD.toString(),
                        sessionZao?.appointTime.toString()
                    )

                    //list赋值
                    mItems = mItems.map { info ->
                        val updatedRespList =
                            info.doctorAssignRespList?.map { resp -> resp?.copy(selected = false) }

                        info.copy(doctorAssignRespList = updatedRespList)
                    }

                    mItems[position].doctorAssignRespList?.get(1)?.selClicked = true

                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        override fun getItemCount(): Int {
            return mItems.size
        }

        /**
         * View lookups are done once per inflated item and reused on every rebind.
         */
        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val time_text: TextView
            val pb_text: TextView
            val time_img: ImageView
            val sw_text: TextView
            val xw_text: TextView
            val title_layout: LinearLayout
            val sw_layout: LinearLayout
            val xw_layout: LinearLayout

            init {
                time_text = itemView.findViewById(R.id.time_text)
                pb_text = itemView.findViewById(R.id.pb_text)
                time_img = itemView.findViewById(R.id.time_img)
                sw_text = itemView.findViewById(R.id.sw_text)
                xw_text = itemView.findViewById(R.id.xw_text)
                title_layout = itemView.findViewById(R.id.title_layout)
                sw_layout = itemView.findViewById(R.id.sw_layout)
                xw_layout = itemView.findViewById(R.id.xw_layout)
            }
        }
    }

    /**
     * Called by TimeAdapter through a context cast; the values are stored without checks and later
     * read by uploadData, and the date must be in yyyy-MM-dd form for that parse.
     */
    fun selDoctorAssignData(data: String, time: String) {
        appointDate = data
        appointTime = time
    }

}
