/*
 * Screen for entering a blood sugar record and sending it as a FormUpload through
 * BloodSugarRecordPresenter. initData registers the activity on RxBus and passes the intent to the
 * presenter. The presenter's loaded FormHintInfo comes back through updateData and prefills the
 * person section, the authorization key and the selectable type list. A SELECT_RECENT_PERSON_INFO
 * bus event refills the person section whenever it arrives. The send button gathers person data,
 * media, the selected type, both input rows, the picked time and the key into one upload, and
 * onDestroy unregisters from RxBus.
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
import com.fentedor.mediclientcbd.databinding.ActivityBloodSugarRecordBinding
import com.fentedor.mediclientcbd.ui.form.FormRecordListActivity
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean
import com.fentedor.mediclientcbd.ui.form.base.TitleListViewAdapter
import com.fentedor.mediclientcbd.ui.form.base.TitleListViewInputAdapter
import com.fentedor.mediclientcbd.util.DateUtil
import com.fentedor.mediclientcbd.util.ToastUtil

import java.util.Date

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

class BloodSugarRecordActivity : BaseSwileBackActivity<BloodSugarRecordPresenter>(),
    BloodSugarRecordView, OnTimeSelectListener {
    private lateinit var binding: ActivityBloodSugarRecordBinding
    private var bloodSugarAdapter: TitleListViewInputAdapter? = null
    private var bloodSugarTypeAdapter: TitleListViewAdapter? = null
    /**
     * Backs the TitleListViewInputAdapter; when sending, the typed text is read from each item's
     * inputContent.
     */
    private val bloodSugarList: MutableList<TitleListBean> = ArrayList()
    /**
     * Filled from the server's gradeList in initBloodSugarTypeAdapter; entries are only appended,
     * never cleared.
     */
    private val bloodSugarTypeList: MutableList<TitleListBean> = ArrayList()
    private var personInfoModule: PersonInfoModule? = null
    private var mediaAddModule: MediaAddModule? = null
    /**
     * Stays null until initTimePickerView builds it, which is why the time label's click handler
     * checks it.
     */
    private var timePickerView: TimePickerView? = null

    override fun initData() {
        RxBus.getDefault().register(this)
        mPresenter.parseIntent(intent)
    }

    override fun initTitle() {
        titleBar.setNavTitle(
            intent.getStringExtra("title")
                    ?: getString(com.fentedor.mediclientcbd.R.string.blood_sugar_record)
        )
        // The right-hand button passes a fixed title and the type string "21" to
        // FormRecordListActivity; this type is fixed here and does not depend on the intent's
        // type, which is used for uploads.
        titleBar.setNavRightText(
                getString(com.fentedor.mediclientcbd.R.string.record),
                R.id.right
            ) {
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.blood_sugar_record))
                bundle.putString("type", "21")
                ActivityStartUtil.gotoActivity(
                    this@BloodSugarRecordActivity,
                    FormRecordListActivity::class.java,
                    bundle
                )
            }
    }

    override fun initView() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Wraps the view already placed in the content frame instead of inflating a second copy,
        // so every binding field refers to the visible widgets.
        binding = ActivityBloodSugarRecordBinding.bind(content.getChildAt(0))

        // The same STATUS_USER flag also picks memberRole in uploadData: a stored 0 gives infoType
        // 1 here and role "2" there, and any other value (default 1) gives 0 and "1".
        val infoType = if (SPUtil.get("STATUS_USER", 1) == 0) 1 else 0
        personInfoModule = PersonInfoModule(
            this@BloodSugarRecordActivity,
            binding.includeFormPerinfo.root,
            1000,
            infoType
        )

        // These four calls only place the required icon to the right of the name, gender, age and
        // telephone titles.
        binding.includeFormPerinfo.tvNameTitle.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, com.fentedor.mediclientcbd.R.drawable.ic_required, 0
        )
        binding.includeFormPerinfo.tvGenderTitle.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, com.fentedor.mediclientcbd.R.drawable.ic_required, 0
        )
        binding.includeFormPerinfo.tvAgeTitle.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, com.fentedor.mediclientcbd.R.drawable.ic_required, 0
        )
        binding.includeFormPerinfo.tvTelephone.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, com.fentedor.mediclientcbd.R.drawable.ic_required, 0
        )
        // initBloodSugarAdapter attaches its adapter to binding views, so it must follow the bind
        // call above.
        initBloodSugarAdapter()
        initTimePickerView()


        mediaAddModule = MediaAddModule(
            this@BloodSugarRecordActivity,
            binding.includeFormMediaAdd.root,
            "补充说明",
            "请输入补充说明"
        )
        // The key field is required, capped at 4 characters, and limited by a DigitsKeyListener to
        // the characters listed in edit_number_text_digits.
        val editRightView = binding.includeFormAuthorizationKeyView.edtAuthorizationKey
        editRightView.setIsRequired(true)
        editRightView.setInputLength(4)
        editRightView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        editRightView.edtRight.keyListener =
            DigitsKeyListener.getInstance(editRightView.resources.getString(com.fentedor.mediclientcbd.R.string.edit_number_text_digits))


        // Shows the picker only once initTimePickerView has built it.
        binding.tvMeasureTimeSelect.setOnClickListener {
            if (timePickerView != null) {
                timePickerView!!.show()
            }
        }
        binding.stvSend.setOnClickListener { uploadData() }
    }

    //初始化血糖列表
    private fun initBloodSugarAdapter() {
        // Row order fixes the indexes uploadData reads: index 0 is blood sugar and index 1 is
        // glycated hemoglobin.
        bloodSugarList.add(
            TitleListBean(null, "血糖(%)", false, true, null, null
            , false, null, false, null, null, true, null)
        )
        bloodSugarList.add(
            TitleListBean(
                null, "糖化血红蛋白 (%)", false,
                true, null, null, false, null, false, null, null, false, null
            )
        )
        bloodSugarAdapter = TitleListViewInputAdapter(bloodSugarList)
        binding.tlvBloodSugarRecord.setAdapter(bloodSugarAdapter)
        binding.tlvBloodSugarRecord.setMoreTextVisibility(false)
        binding.tlvBloodSugarRecord.setShowListView(true)
    }

    //初始化血糖类型列表
    private fun initBloodSugarTypeAdapter(bloodSugarTypes: List<String>?) {
        // A null gradeList still builds an empty adapter, so the type section is shown and marked
        // required with no options.
        if (bloodSugarTypes != null) {
            for (typeBean in bloodSugarTypes) {
                bloodSugarTypeList.add(
                    TitleListBean(
                        null,
                        typeBean, false, false, null, null, false,
                        null, true, null, null, false, null
                    )
                )
            }
        }
        // Each call creates a new adapter and replaces any previous one on the view.
        bloodSugarTypeAdapter = TitleListViewAdapter(bloodSugarTypeList)
        binding.tlvBloodSugarType.setAdapter(bloodSugarTypeAdapter)
        binding.tlvBloodSugarType.setMoreTextVisibility(false)
        binding.tlvBloodSugarType.setShowListView(true)
        binding.tlvBloodSugarType.setIsRequired(true)
    }

    //初始化时间选择弹框
    private fun initTimePickerView() {
        // The activity is passed as the OnTimeSelectListener, so a confirmed choice lands in
        // onTimeSelect.
        val pvCustomTime = TimePickerBuilder(
            this,
            this
        )
        // In the picker library's year, month, day, hour, minute, second order, this shows month
        // through minute and hides year and second.
        pvCustomTime.setType(booleanArrayOf(false, true, true, true, true, false))
        pvCustomTime.setSubmitColor(ContextCompat.getColor(this, R.color.color_D43E72))
        pvCustomTime.setCancelColor(ContextCompat.getColor(this, R.color.color_D43E72))
        timePickerView = pvCustomTime.build()
    }

    /**
     * RxBus delivers events posted under this tag only while the activity is registered, from
     * initData until onDestroy; the event is ignored if the person module is not built yet.
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        if (personInfoModule != null) {
            personInfoModule!!.setData(event)
        }
    }

    override fun createPresenter(): BloodSugarRecordPresenter {
        return BloodSugarRecordPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return com.fentedor.mediclientcbd.R.layout.activity_blood_sugar_record
    }

    override fun getTargetView(): View? {
        return null
    }

    /**
     * The presenter calls this after form info loads, and a null info leaves the screen unchanged.
     * Because it uses binding and personInfoModule!!, it relies on initView having run first.
     */
    override fun updateData(hintInfo: FormHintInfo?) {
        if (hintInfo != null) {
            personInfoModule!!.setData(hintInfo)
            // A missing secret sets the key field to empty text.
            binding.includeFormAuthorizationKeyView.edtAuthorizationKey.rightText =
                hintInfo.secret ?: ""
            initBloodSugarTypeAdapter(hintInfo.gradeList)
        }
    }

    override fun showLoading(loadingText: String) {
        showLoadView(loadingText)
    }

    override fun showEmpty(stringId: String) {}
    override fun hideLoading() {
        hideLoadView()
    }

    /**
     * The text is formatted as "yyyy-MM-dd HH:mm". uploadData later splits it on the space, so the
     * format must keep exactly one space between date and time.
     */
    override fun onTimeSelect(date: Date, v: View) { //选中事件回调
        binding.tvMeasureTimeSelect.text =
            DateUtil.getTimeMinute(date, "yyyy-MM-dd HH:mm")
    }

    private fun uploadData() {
        // While media attachments are still uploading, sending is refused with a toast and no
        // request is made.
        if (!mediaAddModule!!.isUploadComplete()) {
            ToastUtil.normal(getString(R.string.send_fail_upload))
            return
        }
        val upload = FormUpload()
        // The upload type comes from the launching intent, unlike the fixed type used by the
        // record-list button.
        upload.type = intent.getStringExtra("type")
        //病人信息
        personInfoModule!!.fillUploadInfo(upload)
        mediaAddModule!!.fillUploadInfo(upload)
        if (bloodSugarTypeAdapter != null) {
            // Each selected item overwrites serviceType, so with several selections only the last
            // one is sent.
            val selectList = bloodSugarTypeAdapter!!.getSelectList()
            if (selectList != null) {
                for (item in selectList) {
                    upload.serviceType = item.item
                }
            }
        }
        // initView always creates two rows, so index 1 exists whenever the list is non-empty.
        if (bloodSugarList.isNotEmpty()) {
            upload.bloodSugar = bloodSugarList[0].inputContent
            upload.glycatedHemoglobin = bloodSugarList[1].inputContent
        }
        // Splitting "date HH:mm" on the space gives two parts. Text without a space yields one
        // part and leaves appointDate and appointTime unset.
        val times = binding.tvMeasureTimeSelect.text.toString()
            .split(" ")
        if (times.isNotEmpty() && times.size > 1) {
            upload.appointDate = times[0]
            upload.appointTime = times[1]
        }
        upload.secret =
            binding.includeFormAuthorizationKeyView.edtAuthorizationKey.rightText
        upload.memberRole =
        if (SPUtil.get("STATUS_USER", 1) == 0) "2" else "1"
        mPresenter.uploadFormData(upload)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus stops delivering events to a destroyed activity.
        RxBus.getDefault().unregister(this)
    }
}
