/*
 * Runs a consultation appointment form. It collects patient details, a service type, a read-only
 * doctor name, a numeric authorization key, attachments and a date/time slot chosen from a
 * horizontal schedule grid. initData registers for RxBus events and hands the intent to the
 * presenter. updateData fills the form from a FormHintInfo and, when a memberId is present,
 * loadTimePbb fetches the doctor's schedule into TimeAdapter. A tapped slot reports back through
 * selDoctorAssignData, and the send button's uploadData packs everything into a FormUpload for the
 * presenter. The date, time, service type and receiver id fields are shared state written from
 * several places and read only at send time. updateData dereferences binding, so it must run after
 * initView has bound the views.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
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
import com.fentedor.mediclientcbd.databinding.ActivityAppointDiagnosisNewBinding
import com.fentedor.mediclientcbd.ui.form.base.DoctorAssignResp
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapterNew
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo
import com.fentedor.mediclientcbd.ui.form.base.appointPersonInfoModule
import com.fentedor.mediclientcbd.util.ScreenWUtils
import com.fentedor.mediclientcbd.util.ToastUtil

/**
 * 会诊预约申请单
 */
class AppointDiagnosisActivityNew : BaseSwileBackActivity<AppointDiagnosisPresenterNew>(), AppointDiagnosisViewNew {
    /**
     * Wraps views that already exist rather than inflating new ones; any access before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAppointDiagnosisNewBinding

    /**
     * Created in initView; uploadData and updateData dereference it with !!, so both depend on
     * initView having run first.
     */
    private var personInfoModule: appointPersonInfoModule? = null

    /**
     * Gates sending: uploadData refuses to submit while its attachments are still uploading.
     */
    private var mediaAddModule: MediaAddModule? = null

    /**
     * Replaced on every updateData call; the item click listener reads this field, not a captured
     * local, at tap time.
     */
    private var mFormSingleSelectAdapter: FormSingleSelectAdapterNew? = null
    /**
     * Replaced by a fresh instance each time a schedule load succeeds, which drops any slot
     * highlight the previous instance held.
     */
    var timeAdapter: TimeAdapter? = null

    /**
     * Starts empty and is replaced by the parsed server list; loadTimePbb then inserts a locally
     * built column at index 0.
     */
    private var timeList: List<ScheduleInfo> = mutableListOf()

    /**
     * Date and time have three writers: intent extras when an id is passed, a grid tap via
     * selDoctorAssignData, or a request-999 result. The last write wins, and uploadData sends
     * whatever is held, possibly empty.
     */
    private var appointDate = "" //预约日期
    private var appointTime = ""  //预约时间

    /**
     * Starts as "" but initData overwrites it with the "id" extra, which may be null.
     */
    private var receiverId: String? = ""

    /**
     * Defaults to the first grade in updateData and changes when the user taps another grade.
     */
    var serviceType = ""  //预约类型

    /**
     * 上传表单数据
     */
    private fun uploadData() {
        // Checks media first: while any attachment is still uploading, the method shows a toast
        // and returns before building a FormUpload.
        if (!mediaAddModule!!.isUploadComplete()) {
            ToastUtil.normal(getString(R.string.send_fail_upload))
            return
        }
        val formUpload = FormUpload()

        // The "type" extra is copied through unchanged; it may be null if the caller did not
        // supply it.
        formUpload.type = intent.getStringExtra("type")

        // The modules write their own fields into the same FormUpload instance, and the fields
        // below are then set on top of that.
        personInfoModule!!.fillUploadInfo(formUpload)

        mediaAddModule!!.fillUploadInfo(formUpload)


        formUpload.appointDate = appointDate

        formUpload.appointTime = appointTime
        // Only a non-blank id is copied, so a null or blank id leaves whatever default FormUpload
        // carries.
        if (!receiverId.isNullOrBlank()) {         //判断传过来的值
            formUpload.receiverId = receiverId
        }

        formUpload.serviceType = serviceType  //预约类型
        // The doctor name and key are read from the displayed text at send time. Only the key
        // field is editable here, so user edits to the key are what get sent.
        formUpload.memberName = binding.edtAppointDoctorSelect.rightText
        formUpload.secret = binding.includeFormAuthorizationKeyView.edtAuthorizationKey.rightText
        // Network submission and its result handling belong to the presenter; nothing is returned
        // to this method.
        mPresenter.uploadFormData(formUpload)
    }

    /**
     * Delivered only while this activity is registered, which is between initData and onDestroy.
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        // The safe call means an event arriving before initView creates the module is dropped.
        personInfoModule?.setData(event)
    }

    override fun initData() {
        // Paired with the unregister in onDestroy; without that call the bus would keep a
        // reference to a destroyed activity.
        RxBus.getDefault().register(this)
        mPresenter.parseIntent(intent)
        receiverId = intent.getStringExtra("id")
        // When an id extra is passed, the date and time extras must also be present, because !!
        // throws a NullPointerException otherwise.
        if (receiverId != null) {
            appointDate = intent.getStringExtra("date")!!
            appointTime = intent.getStringExtra("time")!!
        }
    }

    override fun initView() {

        // Binds to the first child of the window's content frame, i.e. the root view already
        // placed there, instead of inflating a second copy of the layout.
        binding = ActivityAppointDiagnosisNewBinding.bind(
            window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )

        // The module is given 1000; onActivityResult tests requestCode 1000 together with
        // resultCode 1001 in its first branch.
        personInfoModule = appointPersonInfoModule(
            this,
            binding.includeFormPerinfo.root,
            1000
        )

        // Required markers are drawn as right-hand compound drawables on the name, gender, age,
        // medical card, telephone and ID title views.
        binding.includeFormPerinfo.tvNameTitle.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_required, 0
        )

        binding.includeFormPerinfo.tvGenderTitle.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_required, 0
        )

        binding.includeFormPerinfo.tvAgeTitle.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_required, 0
        )

        // Both number rows are forced visible here regardless of what the included layout
        // declares.
        binding.includeFormPerinfo.llMedicalCardNum.visibility = View.VISIBLE
        binding.includeFormPerinfo.llIdCardNum.visibility = View.VISIBLE


        binding.includeFormPerinfo.tvMedicalCardNum.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_required, 0
        )
        binding.includeFormPerinfo.tvTelephone.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_required, 0
        )
        binding.includeFormPerinfo.tvIdCardNum.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_required, 0
        )




        binding.tlvAppointDiagnosisType.setIsRequired(true)


        // Marked required but disabled for input; its text comes only from info.memberName in
        // updateData.
        binding.edtAppointDoctorSelect.setIsRequired(true)
        binding.edtAppointDoctorSelect.setEnable(false)


        // The label "补充说明" and hint "请输入补充说明" mean supplementary notes and a prompt to enter them.
        mediaAddModule = MediaAddModule(
            this,
            binding.includeFormMediaAdd.root,
            "补充说明",
            "请输入补充说明",
            false
        )


        binding.edtAppointDoctorSelect.setIsRequired(true)
        // The key field accepts only the characters in the edit_number_text_digits resource, via
        // DigitsKeyListener. TYPE_TEXT_VARIATION_VISIBLE_PASSWORD keeps the typed text on screen.
        binding.includeFormAuthorizationKeyView.edtAuthorizationKey.setIsRequired(true)
        binding.includeFormAuthorizationKeyView.edtAuthorizationKey.setInputLength(4)
        binding.includeFormAuthorizationKeyView.edtAuthorizationKey.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        binding.includeFormAuthorizationKeyView.edtAuthorizationKey.edtRight.keyListener =
            DigitsKeyListener.getInstance(resources.getString(R.string.edit_number_text_digits))

        // Every tap calls uploadData again; nothing here blocks repeated taps from submitting more
        // than once.
        binding.stvSend.setOnClickListener {
            uploadData()


        }
    }

    /**
     * GETs the doctor's schedule for memberId. On success it builds the column list, clears every
     * server selected flag and installs a new horizontal TimeAdapter. Nothing in this method
     * handles a failed request.
     */
    fun loadTimePbb(memberld: String) {
        val params = RequestParams();
        params.put("memberId", memberld);
        HttpUtil.getInstance().httGet("/schedule/list/doctor/new/assign/", params, object : ParseCallback<String?>() {
            override fun onSuccess(data: String?, responseCode: ResponseCode?, totalCount: Int) {
                // Parses the full response string from responseCode rather than the data argument;
                // !! throws if responseCode is null.
                timeList = JsonUtil.parseArrList(
                    responseCode!!.responseStr,
                    ScheduleInfo::class.java
                )

                // Two locally built entries, labelled "上午" (morning) and "下午" (afternoon), are
                // combined below into one ScheduleInfo used as the grid's first column.
                val assignData = DoctorAssignResp(
                    null,
                    null,
                    "",
                    1,
                    "",
                    "上午",
                    "",
                    null,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false
                )
                val assignData2 = DoctorAssignResp(
                    null,
                    null,
                    "",
                    0,
                    "#E1E1E1",
                    "下午",
                    "2024-12-13",
                    null,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false
                )
                val assignList = listOf(assignData, assignData2);

                val yijianModel = ScheduleInfo(
                    "",
                    null,
                    "",
                    assignList,
                    null,
                    "",
                    null
                )
                (timeList as MutableList<ScheduleInfo>?)?.add(0, yijianModel)

                // 初始化时，所有项目都不被选中
                val itemsCopy = timeList.map { item ->
                    item.copy(
                        doctorAssignRespList = item.doctorAssignRespList?.map { resp ->
                            resp?.copy(selected = false) // 初始时，不选中
                        }
                    )
                }

                // Looked up by id on the activity rather than through binding.
                val recyclerView = findViewById<View>(R.id.yysj_layout) as RecyclerView

                timeAdapter = TimeAdapter(this@AppointDiagnosisActivityNew, itemsCopy)


                recyclerView.adapter = timeAdapter


                val layoutManager = LinearLayoutManager(this@AppointDiagnosisActivityNew, RecyclerView.HORIZONTAL, false)
                recyclerView.layoutManager = layoutManager

                timeAdapter?.notifyDataSetChanged()


            }
        }, "")
    }


    /**
     * Each item is one column: a title box, a morning cell driven by doctorAssignRespList[0] and
     * an afternoon cell driven by later entries. The selClicked flag marks the single slot the
     * user picked across all columns.
     */
    class TimeAdapter(val context: Context, var mItems: List<ScheduleInfo>) :
        RecyclerView.Adapter<TimeAdapter.ViewHolder>() {

        private val mInflater: LayoutInflater = LayoutInflater.from(context)

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val time_text: TextView = itemView.findViewById(R.id.time_text)

            val pb_text: TextView = itemView.findViewById(R.id.pb_text)

            val time_img: ImageView = itemView.findViewById(R.id.time_img)

            // Default colours and visibility are captured once per holder. That lets each bind
            // restore them before the position-0 highlight, since recycled holders otherwise keep
            // another row's red text.
            val defaultTimeTextColors = time_text.textColors

            val defaultPbTextColors = pb_text.textColors

            val defaultTimeImgVisibility = time_img.visibility


            val sw_text: TextView = itemView.findViewById(R.id.sw_text)

            val xw_text: TextView = itemView.findViewById(R.id.xw_text)
            val title_layout: LinearLayout = itemView.findViewById(R.id.title_layout)

            val sw_layout: LinearLayout = itemView.findViewById(R.id.sw_layout)

            val xw_layout: LinearLayout = itemView.findViewById(R.id.xw_layout)




        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = mInflater.inflate(R.layout.activity_appoint_pbb_item, parent, false)
            return ViewHolder(view)
        }

        /**
         * One eighth of the screen width, computed once when the adapter is created.
         */
        val wResult: Float = ScreenWUtils.getScreenWidthDividedBy(context, 8)

        @SuppressLint("Range")
        override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

            // An exception thrown anywhere in this bind is printed and the rest of the bind is
            // skipped, leaving the row only partly updated.
            try {

                // The three boxes get a fixed 195 × 195 size; LayoutParams sizes are in raw
                // pixels, so their look varies with screen density.
                val layoutParamTextViewinfo: ViewGroup.LayoutParams = holder.title_layout.getLayoutParams()
                layoutParamTextViewinfo.width = 195 // Set width
                layoutParamTextViewinfo.height = 195 // Set height
                holder.title_layout.setLayoutParams(layoutParamTextViewinfo)


                val layoutParamTextViewSW: ViewGroup.LayoutParams = holder.sw_layout.getLayoutParams()
                layoutParamTextViewSW.width = 195 // Set width
                layoutParamTextViewSW.height = 195 // Set height
                holder.sw_layout.setLayoutParams(layoutParamTextViewSW)



                val layoutParamTextViewXW: ViewGroup.LayoutParams = holder.xw_layout.getLayoutParams()
                layoutParamTextViewXW.width = 195 // Set width
                layoutParamTextViewXW.height = 195 // Set height
                holder.xw_layout.setLayoutParams(layoutParamTextViewXW)




                val item = mItems[position]
                holder.time_text.text = item.week.toString()
                // 填充数据到TextViews

                if (item.department != null && !StringUtil.isEmpty(item.department.toString())) {
                    holder.pb_text.text = item.department.toString()
                } else {
                    if (item.assignDate != null && !StringUtil.isEmpty(item.assignDate.toString())) {
                        holder.pb_text.text = "无排班"
                    } else {
                        holder.pb_text.text = ""
                    }
                }



                // Resetting here matters because only position 0 is recoloured below, and a
                // recycled holder could carry that colour to another position.
                holder.time_text.setTextColor(holder.defaultTimeTextColors)
                holder.pb_text.setTextColor(holder.defaultPbTextColors)
                holder.time_img.visibility = holder.defaultTimeImgVisibility
                // Only the first column can be highlighted: it gets BE3468 text and a visible icon
                // when it has a department, and a hidden icon otherwise.
                if (position == 0) {
                    if (item.department != null && !StringUtil.isEmpty(item.department.toString())) {
                        holder.time_text.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_BE3468
                            )
                        )
                        holder.pb_text.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_BE3468
                            )
                        )
                        holder.time_img.visibility = (View.VISIBLE)
                    } else {
                        holder.time_img.visibility = (View.GONE)

                    }

                }



                //显示排班标题上下午
                val assignRespList = item.doctorAssignRespList
                // Index 0 paints the morning cell and every later index paints the afternoon cell.
                // With three entries, the third repaints over the second's afternoon rendering.
                if (assignRespList != null) {
                    for (index in 0 until assignRespList.size) {
                        val assignResp = assignRespList[index]

                        // Later steps override earlier ones: grey default, then memberId gives
                        // BE3468 "预约", then selected gives red "已预约", then selClicked gives the
                        // sel_se background, then an empty assignTime forces the text "上午".
                        // Example: memberId set, selected false, selClicked true gives sel_se,
                        // BE3468, "预约".
                        if (index == 0) {


                            // 将 TextView2 的文本颜色设置为灰色 #C9C9C9
                            holder.sw_text.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_C9C9C9
                                )
                            )
                            //将 TextView2 的背景设置为 #FAEBF0
                            holder.sw_layout.setBackgroundResource(R.drawable.appoint_textview_background_faebf0)
                            if (assignResp?.memberId != null && !StringUtil.isEmpty(
                                    assignResp?.memberId.toString()
                                )
                            ) {
                                holder.sw_layout.setBackgroundResource(R.drawable.appoint_textview_background_se)
                                // 将 TextView2 的文本颜色设置为深红色 #BE3468
                                holder.sw_text.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_BE3468
                                    )
                                )


                                holder.sw_text.text = "预约"
                            } else {
                                holder.sw_text.text = "无"
                            }
                            // The as Boolean cast throws when the entry or its flag is null, which
                            // ends the bind through the outer catch.
                            if (assignResp?.selected as Boolean) {
                                holder.sw_layout.setBackgroundResource(R.drawable.appoint_textview_background_red)
                                holder.sw_text.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_FFFFFF
                                    )
                                )
                                holder.sw_text.text = "已预约"
                            }

                            if (assignResp?.selClicked as Boolean) {
                                holder.sw_layout.setBackgroundResource(R.drawable.appoint_textview_background_sel_se)
                                holder.sw_text.text = "预约"
                            }


                            // An empty assignTime always wins, so the label "上午" replaces any
                            // status text set above.
                            if (assignResp?.assignTime == null || StringUtil.isEmpty(
                                    assignResp?.assignTime.toString()
                                )
                            ) {
                                // assignTime 为空，显示上午
                                holder.sw_text.text = "上午"
                            }

                        } else {

                            // 将 TextView3 的文本颜色设置为灰色 #C9C9C9
                            holder.xw_text.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_C9C9C9
                                )
                            )
                            //将 TextView3 的背景设置为 #FAEBF0
                            holder.xw_layout.setBackgroundResource(R.drawable.appoint_textview_background_faebf0)


                            // The afternoon cell follows the same override order on the xw views,
                            // with "下午" as the final empty-assignTime label.
                            if (assignResp?.memberId != null && !StringUtil.isEmpty(
                                    assignResp?.memberId.toString()
                                )
                            ) {
                                holder.xw_layout.setBackgroundResource(R.drawable.appoint_textview_background_se)
                                // 将 TextView3 的文本颜色设置为深红色 #BE3468
                                holder.xw_text.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_BE3468
                                    )
                                )


                                holder.xw_text.text = "预约"
                            } else {
                                holder.xw_text.text = "无"
                            }


                            if (assignResp?.selected as Boolean) {
                                holder.xw_layout.setBackgroundResource(R.drawable.appoint_textview_background_red)
                                holder.xw_text.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_FFFFFF
                                    )
                                )
                                holder.xw_text.text = "已预约"
                            }

                            if (assignResp?.selClicked as Boolean) {
                                holder.xw_layout.setBackgroundResource(R.drawable.appoint_textview_background_sel_se)
                                holder.xw_text.text = "预约"
                            }


                            if (assignResp?.assignTime == null || StringUtil.isEmpty(
                                    assignResp?.assignTime.toString()
                                )
                            ) {
                                // assignTime 为空，显示下午
                                holder.xw_text.text = "下午"
                            }

                        }

                    }
                }






                // A tap with an empty assignTime does nothing, one with no memberId shows the
                // toast "暂无排班" (no schedule yet), and otherwise the slot is reported, selected and
                // redrawn.
                holder.sw_layout.setOnClickListener {
                    // 编写sw_layout的点击事件逻辑
                    val assignResp = item.doctorAssignRespList?.get(0)
                    if (assignResp?.assignTime != null && !StringUtil.isEmpty(
                            assignResp?.assignTime.toString()
                        )
                    ) {

                        if (assignResp?.memberId != null && !StringUtil.isEmpty(
                                assignResp?.memberId.toString()
                            )
                        ) {
                            holder.sw_layout.setBackgroundResource(R.drawable.appoint_textview_background_sel_se)
                            // The choice is reported only when the adapter's context is this
                            // activity; any other host gets the highlight alone.
                            val context: Context = this@TimeAdapter.context
                            if (context is AppointDiagnosisActivityNew) {
                                // Both values pass through toString, so a null date or appointTime
                                // arrives as the string "null".
                                context.selDoctorAssignData(
                                    item.dateYYMMDD.toString(),
                                    assignResp?.appointTime.toString()
                                )
                            }

                            // 处理点击事件逻辑
                            val updatedData = mItems.map { data ->
                                data.copy(
                                    doctorAssignRespList = data.doctorAssignRespList?.map { assign ->
                                        assign?.copy(selClicked = false)
                                    }
                                )
                            }

                            mItems = updatedData
                            // The tapped slot is flagged on the freshly copied list, after mItems
                            // is swapped, so the flag lands on the objects the next bind reads.
                            // Copies keep every field except selClicked, which is cleared on
                            // every slot before the tapped one is flagged.
                            updatedData[position].doctorAssignRespList?.get(0)?.selClicked = true
                            // Rebinds every column, so the previously picked slot loses its sel_se
                            // background in the next bind.
                            notifyDataSetChanged()


                        } else {
                            ToastUtil.normal("暂无排班")
                        }


                    }


                }

                // Mirrors the morning click using doctorAssignRespList[1] and the afternoon cell.
                holder.xw_layout.setOnClickListener {
                    // 编写xw_layout的点击事件逻辑
                    val assignResp = item.doctorAssignRespList?.get(1)
                    if (assignResp?.assignTime != null && !StringUtil.isEmpty(
                            assignResp?.assignTime.toString()
                        )
                    ) {
                        if (assignResp?.memberId != null && !StringUtil.isEmpty(
                                assignResp?.memberId.toString()
                            )
                        ) {
                            holder.xw_layout.setBackgroundResource(R.drawable.appoint_textview_background_sel_se)

                            val context: Context = this@TimeAdapter.context
                            if (context is AppointDiagnosisActivityNew) {
                                context.selDoctorAssignData(
                                    item.dateYYMMDD.toString(),
                                    assignResp?.appointTime.toString()
                                )
                            }
                            // 处理点击事件逻辑
                            val updatedData = mItems.map { data ->
                                data.copy(
                                    doctorAssignRespList = data.doctorAssignRespList?.map { assign ->
                                        assign?.copy(selClicked = false)
                                    }
                                )
                            }

                            mItems = updatedData
                            // As with the morning cell, the flag is set after mItems is swapped,
                            // so it lands on the list the rebind reads.
                            updatedData[position].doctorAssignRespList?.get(1)?.selClicked = true
                            notifyDataSetChanged()

                        } else {
                            ToastUtil.normal("暂无排班")
                        }
                    }

                }



            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Counts the current mItems, which each tap replaces with a new copied list of the same
         * size.
         */
        override fun getItemCount() = mItems.size
    }


    /**
     * Only request 999 with RESULT_OK and non-null data changes state. A missing extra becomes the
     * string "null" through toString; the other branches do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000
            && resultCode == 1001
        ) {

        } else if (resultCode == RESULT_OK && requestCode == 1) {

        } else if (resultCode == RESULT_OK && requestCode == 999 && data != null) {
            appointDate = data.getStringExtra("date").toString()
            appointTime = data.getStringExtra("time").toString()
        }
    }

    /**
     * Unregisters from the bus registered in initData so no further events reach this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    /**
     * Called from TimeAdapter on a valid tap; the values are held until the next uploadData and
     * overwrite any date and time from the intent.
     */
    fun selDoctorAssignData(data: String, time: String) {
        appointDate = data
        appointTime = time
    }

    /**
     * A null info leaves the form untouched. Otherwise the person module and type selector are
     * filled, the doctor name and key are prefilled, the first grade becomes the default and the
     * schedule loads.
     */
    override fun updateData(info: FormHintInfo?) {

        if (info == null) {
            return
        }
        personInfoModule!!.setData(info)

        val selectAdapter = FormSingleSelectAdapterNew(info.gradeList)
        // The listener reads mFormSingleSelectAdapter when tapped. That field is assigned just
        // below, before the list can be shown and tapped.
        selectAdapter.setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { _, _, position ->
            serviceType = info.gradeList.get(position)
            (mFormSingleSelectAdapter!!.setServiceType(serviceType))
            mFormSingleSelectAdapter!!.notifyDataSetChanged()
        })
        mFormSingleSelectAdapter = selectAdapter

        binding.tlvAppointDiagnosisType.setAdapter(mFormSingleSelectAdapter)
        binding.tlvAppointDiagnosisType.setMoreTextVisibility(false)
        binding.tlvAppointDiagnosisType.setShowListView(true)


        // A null name or key is shown as an empty field instead of failing.
        binding.edtAppointDoctorSelect.setRightText(info.memberName ?: "")
        binding.includeFormAuthorizationKeyView.edtAuthorizationKey.setRightText(info.secret ?: "")

        // gradeList must be non-empty: get(0) throws on an empty list before the schedule is
        // requested.
        serviceType =  info.gradeList.get(0)

        mFormSingleSelectAdapter!!.setServiceType(serviceType)
        mFormSingleSelectAdapter!!.notifyDataSetChanged()


        // Without a memberId the grid never loads, so the date and time can come only from the
        // intent or a request-999 result.
        val memberId = info.memberId
        if (memberId != null) {
            loadTimePbb(memberId)
        }

    }


    override fun createPresenter(): AppointDiagnosisPresenterNew {
        return AppointDiagnosisPresenterNew(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_appoint_diagnosis_new
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun hideLoading() {
        hideLoadView()
    }

    /**
     * The title falls back to an empty string when no "title" extra is passed.
     */
    override fun initTitle() {
        val title = intent.getStringExtra("title")
        titleBar.setNavTitle(title ?: "")
    }

    override fun showEmpty(message: String?) {

    }

    override fun showLoading(msg: String?) {
        showLoadView(msg)
    }


}
