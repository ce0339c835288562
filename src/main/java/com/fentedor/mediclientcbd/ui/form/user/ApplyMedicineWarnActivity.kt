/*
 * Drives a form screen that collects a medication request and submits it through
 * ApplyMedicineWarnPresenter. initView binds the layout, builds the person-info and media modules,
 * and wires the send button. initData registers with RxBus and passes the intent to the presenter.
 * The presenter's loaded hint info comes back through updateData, which fills the person module
 * and attaches a wheel picker to the period field. Both updateData and uploadData dereference the
 * modules with !!, so initView must have run before either is called.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityApplyMedicineWarnBinding
import com.fentedor.mediclientcbd.ui.form.base.Drug
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.widget.popupwindow.AloneWheelWindow

class ApplyMedicineWarnActivity : BaseSwileBackActivity<ApplyMedicineWarnPresenter>(), ApplyMedicineWarnView {

    private lateinit var binding: ActivityApplyMedicineWarnBinding
    private var status = 0

    private var personInfoModule: PersonInfoModule? = null
    private var mediaAddModule: MediaAddModule? = null

    /**
     * These lazy lookups resolve on first access and read the lateinit binding, so touching any of
     * them before initView assigns it throws.
     */
    private val etMedicineDays by lazy { binding.root.findViewById<EditText>(R.id.et_medicine_days) }
    private val etMedicineTimes by lazy { binding.root.findViewById<EditText>(R.id.et_medicine_times) }
    private val tvMedicinePeriod by lazy { binding.root.findViewById<TextView>(R.id.tv_medicine_period) }
    private val etExactTime by lazy { binding.root.findViewById<EditText>(R.id.et_exact_time) }
    private val etDosage by lazy { binding.root.findViewById<EditText>(R.id.et_dosage) }

    private var mAloneWheelWindow: AloneWheelWindow? = null

    private var drugs: List<Drug> = ArrayList()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_apply_medicine_warn
    }

    /**
     * The intent type and the two modules fill their parts first, then the five text fields are
     * copied as raw strings, so a blank field is sent as an empty string rather than null.
     */
    private fun uploadData() {
        val upload = FormUpload()
        upload.type =intent.getStringExtra ("type")
        personInfoModule!!.fillUploadInfo(upload)
        mediaAddModule!!.fillUploadInfo(upload)
        upload.days = etMedicineDays.text.toString()
        upload.frequency = etMedicineTimes.text.toString()
        upload.appointTime = tvMedicinePeriod.text.toString()
        upload.appointDate = etExactTime.text.toString()
        upload.dosage = etDosage.text.toString()
        mPresenter.uploadFormData(upload)
    }

    /**
     * RxBus calls this for events with this tag while the activity is registered, between initData
     * and onDestroy; the ?. skips events that arrive before the module is built.
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        personInfoModule?.setData(event)
    }

    override fun initTitle() {
        val title: String? = intent.getStringExtra("title")
        // A missing "title" extra yields an empty navigation title.
        titleBar.setNavTitle(if (null != title) title else "")
    }

    override fun initData() {
        // This registration is paired with the unregister in onDestroy; without it, tagged
        // person-info events would not reach getRecentPersonInfo.
        RxBus.getDefault().register(this)
        mPresenter.parseIntent(intent)
    }

    override fun initView() {
        // The binding wraps the first child of the content frame, which is the view set from
        // getContentViewLayoutID, instead of inflating a second copy.
        val decorView: ViewGroup = this.findViewById(android.R.id.content)
        val rootView = decorView.getChildAt(0);
        this.binding = ActivityApplyMedicineWarnBinding.bind(rootView)
        this.personInfoModule = PersonInfoModule(this, binding.includeFormPerinfo.root, 1000)
        this.mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root, "补充信息", "补充相关理由及信息")
        this.initExtraInfo()
        this.binding.stvSend.setOnClickListener {
            uploadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun showLoading(msg: String?) {
        showLoadView(msg)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(msg: String?) {

    }

    override fun createPresenter(): ApplyMedicineWarnPresenter {
        return ApplyMedicineWarnPresenter(this)
    }

    /**
     * A null info changes nothing. Each non-null call builds a new wheel window that replaces the
     * previous one, fills it from gradeList, and writes only the first picked option into the
     * period field.
     */
    override fun updateData(info: FormHintInfo?) {
        info?.let {
            personInfoModule!!.setData(it)
            com.blankj.utilcode.util.LogUtils.i("ApplyMedicineWarnActivity::updateData ====> $it")
            // The second option from the picker is ignored.
            mAloneWheelWindow = AloneWheelWindow(this){option1, option2 -> tvMedicinePeriod.text = option1 }
            mAloneWheelWindow?.setWheelOptions(it.gradeList)
            tvMedicinePeriod.setOnClickListener {
                mAloneWheelWindow!!.show()
            }
        }
    }

    private fun initExtraInfo() {
        mediaAddModule!!.initHint("该部分补充材料属于必填项", "请补充相关理由及信息")
    }
}
