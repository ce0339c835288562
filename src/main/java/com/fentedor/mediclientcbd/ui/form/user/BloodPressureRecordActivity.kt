/*
 * Builds a blood pressure entry form from a person-info module, a three-row input list, a
 * measure-time picker, a media module and a four-digit authorization key, and packs them into a
 * FormUpload. initData registers on RxBus and has the presenter parse the intent. The presenter
 * loads hints and calls back updateData, which prefills the person info and the key. The send
 * button runs uploadData, which hands the filled FormUpload to the presenter. Events tagged
 * SELECT_RECENT_PERSON_INFO refill the person fields until onDestroy unregisters.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.util.SPUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityBloodPressureRecordBinding
import com.fentedor.mediclientcbd.ui.form.FormRecordListActivity
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean
import com.fentedor.mediclientcbd.ui.form.base.TitleListViewInputAdapter
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.util.ToastUtil
import java.util.Date

/**
 * Implementing OnTimeSelectListener lets the picker built with this activity as its listener
 * report back to onTimeSelect.
 */
class BloodPressureRecordActivity : BaseSwileBackActivity<BloodPressureRecordPresenter>(), BloodPressureRecordView, com.bigkoo.pickerview.listener.OnTimeSelectListener{

    private lateinit var binding: ActivityBloodPressureRecordBinding
    /**
     * Both modules are created in initView; uploadData and updateData dereference them with !!, so
     * those must only run after initView.
     */
    private var personInfoModule: PersonInfoModule? = null
    private var mediaAddModule: MediaAddModule? = null
    private var bloodPressureAdapter: TitleListViewInputAdapter? = null
    /**
     * Row order is load-bearing: uploadData reads index 0 as systolic, 1 as diastolic and 2 as
     * heart rate.
     */
    private val bloodPressureList: MutableList<TitleListBean> = ArrayList()
    private var timePickerView: com.bigkoo.pickerview.view.TimePickerView? = null


    override fun initData() {
        // Pairs with the unregister in onDestroy and is needed for getRecentPersonInfo to receive
        // tagged events.
        RxBus.getDefault().register(this)
        // The presenter reads the "type" and "formSessionId" extras and loads hints
        // asynchronously, ending in updateData.
        mPresenter.parseIntent(intent)
    }

    override fun initTitle() {
        val title = intent.getStringExtra("title")
        titleBar.setNavTitle(title ?: getString(R.string.blood_pressure_record))
        // The right-hand button opens the record list with the default title and a fixed type of
        // "20", independent of the intent's type used for uploads.
        titleBar.setNavRightText(getString(R.string.record), R.id.right,
            View.OnClickListener {
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.blood_pressure_record))
                bundle.putString("type", "20")
                ActivityStartUtil.gotoActivity(
                    this@BloodPressureRecordActivity,
                    FormRecordListActivity::class.java,
                    bundle
                )
            }
        )
    }
    override fun initView() {
        val container = findViewById<View>(android.R.id.content) as ViewGroup
        val rootView = container.getChildAt(0)
        // Binds to the view already placed under the content container rather than inflating a new
        // layout.
        binding = ActivityBloodPressureRecordBinding.bind(rootView)
        // With a default of 1, an unset STATUS_USER counts as not family; only a stored 0 sets the
        // flag, which is passed to the module as 1, otherwise 0.
        val isFamily = SPUtil.get("STATUS_USER", 1) == 0
        personInfoModule = PersonInfoModule(this, binding.includeFormPerinfo.root,
            1000, if (isFamily) 1 else 0)

        // The required icons are display only; nothing in this class checks these fields before
        // upload.
        binding.includeFormPerinfo.tvNameTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.includeFormPerinfo.tvGenderTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.includeFormPerinfo.tvAgeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.includeFormPerinfo.tvTelephone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)

        initBloodPressureAdapter()
        initTimePickerView()

        mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root,
            "补充说明", "请输入补充说明"
        )

        binding.includeFormAuthorizationKeyView.edtAuthorizationKey.apply {
            setIsRequired(true)
            // Key input is limited to four characters, and the key listener restricts which digits
            // can be typed to those in the edit_number_text_digits resource.
            setInputLength(4)
            setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            edtRight.keyListener = DigitsKeyListener.getInstance(
                resources.getString(R.string.edit_number_text_digits))
        }

        binding.tvMeasureTimeSelect.setOnClickListener {
            timePickerView?.show()
        }

        binding.stvSend.setOnClickListener {
            uploadData()
        }


    }

    private fun initBloodPressureAdapter(){
        bloodPressureList.add(TitleListBean(item = "高压 (mmHg)", isEdit = true))
        bloodPressureList.add(TitleListBean(item = "低压 (mmHg)", isEdit = true))
        bloodPressureList.add(TitleListBean(item = "心率 (次/分)", isEdit = true))

        bloodPressureAdapter = TitleListViewInputAdapter(bloodPressureList)
        binding.tlvBloodPressureRecord.apply {
            setAdapter(bloodPressureAdapter)
            setMoreTextVisibility(false)
            setShowListView(true)
        }
    }

    private fun initTimePickerView(){
        val timePickerBuilder = com.bigkoo.pickerview.builder.TimePickerBuilder(this, this)
        // The flags follow year, month, day, hour, minute, second order, so year and seconds are
        // hidden.
        timePickerBuilder.setType(booleanArrayOf(false, true, true,
            true, true, false))
        timePickerBuilder.setSubmitColor(ContextCompat.getColor(this@BloodPressureRecordActivity,
            R.color.color_D43E72))
        timePickerBuilder.setCancelColor(ContextCompat.getColor(this@BloodPressureRecordActivity,
            R.color.color_D43E72))
        timePickerView = timePickerBuilder.build()
    }

    private fun uploadData(){
        // Uploading is blocked until the media module reports its uploads complete; otherwise a
        // toast is shown and nothing is sent.
        if (!mediaAddModule!!.isUploadComplete()) {
            ToastUtil.normal(getString(R.string.send_fail_upload))
            return
        }
        val mFormUpload = FormUpload()
        // The type is copied straight from the intent and may be null if the extra is absent.
        mFormUpload.type = intent.getStringExtra("type")
        personInfoModule!!.fillUploadInfo(mFormUpload)
        mediaAddModule!!.fillUploadInfo(mFormUpload)
        mFormUpload.secret = binding.includeFormAuthorizationKeyView.edtAuthorizationKey.getRightText()

        // After initBloodPressureAdapter the list always holds three rows, so indices 0 to 2 exist
        // whenever it is non-empty.
        if (bloodPressureList.isNotEmpty()){
            mFormUpload.systolicPressure = bloodPressureList[0].inputContent
            mFormUpload.diastolicPressure = bloodPressureList[1].inputContent
            mFormUpload.heartRate = bloodPressureList[2].inputContent
        }

        // Measure time text is "date time", split into its two parts
        val dateTimeArry = binding.tvMeasureTimeSelect.text.toString().split(" ")
        // onTimeSelect writes "yyyy-MM-dd HH:mm", which splits into a date token and a time token;
        // text without a space leaves both fields unset.
        if (dateTimeArry.isNotEmpty() && dateTimeArry.size > 1){
            mFormUpload.appointDate = dateTimeArry[0]
            mFormUpload.appointTime = dateTimeArry[1]
        }
        // Same STATUS_USER check as initView: a stored 0 sends "2", any other value sends "1".
        mFormUpload.memberRole = if (SPUtil.get("STATUS_USER", 1) == 0) "2" else "1"
        mPresenter.uploadFormData(mFormUpload)
    }

    override fun onTimeSelect(date: Date?, v: View?) {
        // The picker shows only month through minute, so the year comes from the picker's default
        // date.
        binding.tvMeasureTimeSelect.text = DateUtil.getTimeMinute(date, "yyyy-MM-dd HH:mm")
    }

    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        // Safe call ignores events arriving before initView has created the module.
        personInfoModule?.setData(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun updateData(formHintInfo: FormHintInfo?) {
        // A null result leaves the form as it is.
        if (formHintInfo == null) return
        personInfoModule!!.setData(formHintInfo)
        // A missing secret clears the key field to an empty string.
        binding.includeFormAuthorizationKeyView.edtAuthorizationKey.setRightText(formHintInfo.secret ?: "")
    }

    override fun createPresenter(): BloodPressureRecordPresenter {
        return BloodPressureRecordPresenter(this)
    }

    override fun showLoading(msg: String?) {
        showLoadView(msg)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(msg: String?) {

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_blood_pressure_record
    }

    override fun getTargetView(): View? {
        return null
    }
}
