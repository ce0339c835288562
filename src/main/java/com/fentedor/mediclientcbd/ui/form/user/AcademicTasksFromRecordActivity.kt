/*
 * Form screen for recording an academic task. initView binds the layout and builds the person-info
 * and media-add modules, then turns the person section into a customer-name field and a date field
 * set to today. The presenter parses the launch intent and returns a FormUpload through
 * updateData, which fills the person module and lists one numeric-input row per drug. The send
 * button runs uploadData, which gathers every field into a new FormUpload and passes it to the
 * presenter. RxBus registration in initData is paired with unregistration in onDestroy; while
 * registered, a SELECT_RECENT_PERSON_INFO event refills the person module.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.StringUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.AcademicTastsFromRecordBinding
import com.fentedor.mediclientcbd.ui.form.base.Drug
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.form.base.TitleListBean
import com.fentedor.mediclientcbd.ui.form.base.TitleListViewInputNumberAdapter
import java.text.SimpleDateFormat
import java.util.Date

class AcademicTasksFromRecordActivity : BaseSwileBackActivity<AcademicTasksFromRecordPresenter>(),
    AcademicTasksFromRecordView {
    var personInfoModule: PersonInfoModule? = null
    var mediaAddModule: MediaAddModule? = null
    /**
     * Copied unchanged into each upload; nothing in this class moves it off its empty default.
     */
    var serviceType: String = ""
    private lateinit var binding: AcademicTastsFromRecordBinding
    private var mFormSingleSelectAdapter : FormSingleSelectAdapter ?= null
    /**
     * One row per drug, filled by updateData; uploadData reads each row's item as the drug name
     * and its inputContent as the count.
     */
    private val bloodPressureList = ArrayList<TitleListBean>()
    private var bloodPressureAdapter: TitleListViewInputNumberAdapter? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.academic_tasts_from_record
    }

    override fun initView() {
        val view = findViewById<View>(android.R.id.content) as ViewGroup
        // The first child of the content frame is the root inflated from getContentViewLayoutID,
        // so the generated binding is attached to that view rather than inflated anew.
        binding = AcademicTastsFromRecordBinding.bind(view.getChildAt(0))
        personInfoModule = PersonInfoModule(this, binding!!.includeFormPerinfo.root, 1000)
        mediaAddModule = MediaAddModule(this, binding!!.includeFormMediaAdd.root, "备注信息", "", false)
        //隐藏联系方式
        binding!!.includeFormPerinfo.ivContact.visibility = View.GONE
        binding!!.includeFormPerinfo.llGender.visibility = View.GONE
        binding!!.includeFormPerinfo.llAge.visibility = View.GONE
        binding!!.includeFormPerinfo.llTelephone.visibility = View.GONE
        binding!!.includeFormPerinfo.llAddressContainer.visibility = View.GONE
        binding!!.includeFormPerinfo.formDw.visibility = View.GONE
        binding!!.includeFormPerinfo.formDx.visibility = View.VISIBLE
        // The customer name is typed into tvDx, which stays enabled, while the tvDw field is
        // hidden and disabled.
        binding!!.includeFormPerinfo.tvDw.isEnabled = false
        binding!!.includeFormPerinfo.tvDx.isEnabled = true
        binding!!.includeFormPerinfo.appointDateLast.visibility = View.VISIBLE
        binding!!.includeFormPerinfo.tvNameTitle.text = "任务发出人"
        binding!!.includeFormPerinfo.tvNameTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_required,
            0
        )
        binding!!.includeFormPerinfo.etRealName.isEnabled = false

        //客户姓名
        binding!!.includeFormPerinfo.tvTitleDx.text = "客户姓名"
        // The memberName extra is only a hint, not text, so uploadData's empty check still fails
        // until the user actually types a name.
        binding!!.includeFormPerinfo.tvDx.hint = intent.getStringExtra("memberName") ?: "请输入"
        binding!!.includeFormPerinfo.tvTitleDx.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_required,
            0
        )
        // Pre-fills the date with today in year-month-day form, using the device's default time
        // zone and locale; uploadData later sends this text as appointDate.
        val curDate = Date()
        val df = SimpleDateFormat("yyyy-MM-dd")
        val dateStr = df.format(curDate)
        binding!!.includeFormPerinfo.tvAppointDateLast.text = dateStr
        binding!!.includeFormPerinfo.tvAppointDateTitleLast.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_required,
            0
        )
        binding!!.stvSend.setOnClickListener {
            uploadData()
        }
    }


    override fun initData() {
        RxBus.getDefault().register(this)
        mPresenter.parseIntent(intent)
    }

    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title") ?:"")

    }

    override fun createPresenter(): AcademicTasksFromRecordPresenter {
        return AcademicTasksFromRecordPresenter(this)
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


    /**
     * Called by RxBus only while this activity is registered, that is, between initData and
     * onDestroy.
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        personInfoModule?.setData(event)
    }


    override fun updateData(intent: FormUpload?) {
        // A null form leaves the screen as it is.
        if (intent == null) return
        // Uses !! because personInfoModule is created in initView, so this must run after the view
        // is set up.
        personInfoModule!!.setData(intent)
        // Rows are appended to bloodPressureList, so each call with drugs adds its rows after any
        // that are already there.
        if (intent.drugList != null && intent.drugList!!.isNotEmpty()) {
            for (item in intent.drugList!!){
                bloodPressureList.add(TitleListBean(item = item.name, isEdit = true))
            }
            bloodPressureAdapter = TitleListViewInputNumberAdapter(bloodPressureList)
            binding!!.tlvFromReason.setAdapter(bloodPressureAdapter)
            //是否展示更多
            binding!!.tlvFromReason.setMoreTextVisibility(false)
            //是否展示列表数据
            binding!!.tlvFromReason.setShowListView(true)
        }
    }

    //提交数据
    private fun uploadData() {
        // Each send builds a fresh FormUpload, so values from updateData reach it only through the
        // modules and the views.
        var upload = FormUpload()
        upload.type = this.intent.getStringExtra("type")
        personInfoModule!!.fillUploadInfo(upload)
        mediaAddModule!!.fillUploadInfo(upload)
        upload.serviceType = serviceType
        val dx = binding.includeFormPerinfo.tvDx
        val appointDateLast = binding.includeFormPerinfo.tvAppointDateLast
        // Blocks the send with a toast when the customer-name text is blank; nothing is uploaded.
        if(dx.text.toString() == "" || StringUtil.isEmpty(dx.text.toString()) || dx.text.toString() == ""){
            Toast.makeText(this,"请输入客户名称",Toast.LENGTH_SHORT).show()
            return
        }
        upload.memberName = dx.text.toString()
        val curDate = Date()
        val df = SimpleDateFormat("yyyy-MM-dd")
        // Sends whatever the date view shows, which is today's date unless something else changed
        // the text.
        upload.appointDate = appointDateLast.text.toString()
        if(! bloodPressureList.isNullOrEmpty()){
            val medicine = ArrayList<Drug>()
            for(index in bloodPressureList.indices){
                val d = Drug()
                d.name = bloodPressureList[index].item.toString()
                // A blank count becomes "0"; for example, rows A with "3" and B left empty send
                // counts "3" and "0".
                if(StringUtil.isEmpty(bloodPressureList[index].inputContent.toString())|| bloodPressureList[index].inputContent.toString() == "")
                    d.counts = "0"
                else
                    d.counts = bloodPressureList[index].inputContent.toString()
                medicine.add(d)
            }
            upload.drugList = medicine
        }
        // formSessionId is set only when the launching intent carries extras; otherwise it is left
        // as FormUpload's default.
        val bundle = intent.extras
        if (bundle != null)
            upload.formSessionId = bundle.getString("formSessionId")
        mPresenter.uploadFormData(upload)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData so the bus stops delivering events to this
        // destroyed activity.
        RxBus.getDefault().unregister(this)
    }
}
