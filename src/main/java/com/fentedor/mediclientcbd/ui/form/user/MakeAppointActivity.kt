/*
 * Builds the appointment request form (type "2"), gathers the user's choices into fields and sends
 * them through MakeAppointPresenter. initView binds the layout and wires two exclusive rows for
 * having or not having a target doctor. Later the presenter calls updateData with FormHintInfo,
 * which fills two single-select lists that write serviceType and dosage. On send, uploadData
 * merges those fields with what PersonInfoModule and MediaAddModule hold into one FormUpload. The
 * screen also listens on RxBus for a chosen recent person, registering in initData and
 * unregistering in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityMakeAppointmentBinding
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.form.base.dp2px

class MakeAppointActivity : BaseSwileBackActivity<MakeAppointPresenter>(), MakeAppointView {

    private lateinit var binding: ActivityMakeAppointmentBinding

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_make_appointment
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title") ?: "")

    }

    /**
     * Called by RxBus for events posted under this tag; the safe call skips the event if initView
     * has not yet created the module.
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        personInfoModule?.setData(event)
    }

    override fun createPresenter(): MakeAppointPresenter {
        return MakeAppointPresenter(this)
    }

    override fun initData() {
        // Registration failures are swallowed by runCatching, so the screen still loads without
        // bus events; the presenter then reads the type and session id from the intent and starts
        // loading hints.
        runCatching {
            RxBus.getDefault().register(this)
        }
        val intent = intent
        mPresenter.parseIntent(intent)
    }

    override fun initView() {
        // Binds to the first child of android.R.id.content, so the layout root must be that child.
        binding = ActivityMakeAppointmentBinding.bind(
            window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )

        personInfoModule = PersonInfoModule(this, binding.includeFormPerinfo.root, 1000)
        mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root, "补充信息", "补充相关理由及信息")
        // Both icons are captured by the two click listeners and are assigned before any click can
        // fire, which is what lets select use !! on them.
        var ivHas: ImageView? = null
        var ivHasNot: ImageView? = null
        binding.llHasExpectDoctor.root.let {
            it.findViewById<TextView>(R.id.tv_item_single_message).setText("有目标医生")
            ivHas = it.findViewById(R.id.iv_item_delete)
            it.findViewById<EditText>(R.id.et_description).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // docName tracks every edit, so memberName gets the box's text at send
                        // time; it is sent only while hasDoc is true.
                        docName = s.toString()
                    }

                })
                visibility = View.VISIBLE
            }
            // Choosing this row shows the divider and, via select, the doctor list; dosage keeps
            // its last value until a list item is picked.
            it.setOnClickListener {
                binding.vLineHas.visibility = View.VISIBLE
                hasDoc = true
                select(ivHas, ivHasNot)
            }
        }

        binding.llNoExpectDoctor.root.let {
            it.findViewById<TextView>(R.id.tv_item_single_message).setText("无目标医生，请家庭医生帮助分析推荐")
            ivHasNot = it.findViewById(R.id.iv_item_delete)
            it.setOnClickListener {
                binding.vLineHas.visibility = View.GONE
                hasDoc = false
                select(ivHas, ivHasNot)
            }
        }

        binding.stvSend.setOnClickListener {
            uploadData()
        }


    }

    /**
     * Swaps the checked and unchecked icons and toggles the doctor list. Picking no doctor also
     * overwrites dosage with that row's own label, so this text is sent in place of a list choice.
     */
    private fun select(ivHas: ImageView?, ivHasNot: ImageView?) {
        if (hasDoc) {
            binding.tlvDoctorFrom.visibility = View.VISIBLE
            ivHas!!.setImageResource(R.drawable.ic_checked_style2)
            ivHasNot!!.setImageResource(R.drawable.ic_unchecked)
        } else {
            binding.tlvDoctorFrom.visibility = View.GONE
            dosage = "无目标医生，请家庭医生帮助分析推荐"
            ivHasNot!!.setImageResource(R.drawable.ic_checked_style2)
            ivHas!!.setImageResource(R.drawable.ic_unchecked)
        }
    }

    /**
     * Starts from a fresh FormUpload on each send and needs both modules from initView. Example:
     * no doctor chosen and grade B picked gives hasTargetDoctor "0", serviceType "B" and dosage
     * set to the no-doctor label.
     */
    private fun uploadData() {
        val upload = FormUpload()
        upload.type = "2"
        personInfoModule!!.fillUploadInfo(upload)
        mediaAddModule!!.fillUploadInfo(upload)
        if (hasDoc) {
            upload.hasTargetDoctor = "1"
            upload.memberName = docName
        } else {
            upload.hasTargetDoctor = "0"
        }

        upload.serviceType = serviceType
        upload.dosage = dosage
        mPresenter.uploadFormData(upload)

    }

    /**
     * Unregisters after the base teardown; failures are ignored, as with the register call in
     * initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            RxBus.getDefault().unregister(this)
        }
    }

    override fun showLoading(s: String?) {
        showLoadView(s)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(s: String?) {
    }

    var mediaAddModule: MediaAddModule? = null
    var personInfoModule: PersonInfoModule? = null

    ///目标医生
    var hasDoc = false
    var docName :String= ""

    ///服务分类相关
    var serviceType = ""

    ///服务用量相关
    var dosage = ""
    /**
     * Returns early on a null result and relies on binding and personInfoModule from initView.
     * Each list gets its own adapter; tapping index i stores that list entry, marks it selected
     * and redraws, e.g. tapping index 1 of gradeList [A, B] sets serviceType to B.
     */
    override fun updateData(info: FormHintInfo?) {

        if (info == null) return
        personInfoModule!!.setData(info)
        mFormSingleSelectAdapter = FormSingleSelectAdapter(info.gradeList)
        mFormSingleSelectAdapter.setOnItemClickListener { view, o1, i ->
            val type = info.gradeList[i]
            serviceType = type
            mFormSingleSelectAdapter.setServiceType(type)
            mFormSingleSelectAdapter.notifyDataSetChanged()
        }
        binding.tlvCurrentSituation.apply {
            setAdapter(mFormSingleSelectAdapter)
            setMoreTextVisibility(false)
            setShowListView(true)
        }

        mFormSingleSelectAdapter2 = FormSingleSelectAdapter(info.dosageList)
        mFormSingleSelectAdapter2.setOnItemClickListener { view, o1, i ->
            val type = info.dosageList[i]
            dosage = type
            mFormSingleSelectAdapter2.setServiceType(type)
            mFormSingleSelectAdapter2.notifyDataSetChanged()
        }
        // This list feeds dosage and is shown only while hasDoc is true, as toggled by select.
        binding.tlvDoctorFrom.apply {
            setAdapter(mFormSingleSelectAdapter2)
            setMoreTextVisibility(false)
            setShowListView(true)
            setVLongMargin(dp2px(15f, this@MakeAppointActivity))
            hideDownView()
        }


    }

    private lateinit var mFormSingleSelectAdapter: FormSingleSelectAdapter
    private lateinit var mFormSingleSelectAdapter2: FormSingleSelectAdapter
}
