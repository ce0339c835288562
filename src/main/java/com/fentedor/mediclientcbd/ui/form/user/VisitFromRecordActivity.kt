/*
 * Screen for filling in and submitting a record form. initData registers the activity on RxBus and
 * passes the intent to the presenter, and onDestroy unregisters it. initView creates the binding
 * and the person-info and media modules, and updateData and uploadData both rely on them.
 * updateData fills two single-select lists whose taps set serviceType and frequency. The send
 * button runs uploadData, which checks two fields, builds a FormUpload from the modules, these
 * fields and intent extras, and hands it to the presenter.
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
import com.fentedor.mediclientcbd.cache.MemberCacheManager
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityVisitFromRecordBinding
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import java.text.SimpleDateFormat
import java.util.Date

class VisitFromRecordActivity : BaseSwileBackActivity<VisitFromRecordPresenter>(), VisitFromRecordView {
    var personInfoModule: PersonInfoModule? = null
    var mediaAddModule: MediaAddModule? = null
    /**
     * Both stay empty until the user taps an item in the matching list, and they are uploaded as
     * they are.
     */
    var serviceType = ""
    var frequency = ""
    private lateinit var binding: ActivityVisitFromRecordBinding

    override fun initData() {
        RxBus.getDefault().register(this)
        mPresenter.parseIntent(intent)
    }

    override fun initView() {
        // Binds to the first child of the content frame, which only works if this activity's
        // layout root is that child.
        binding = ActivityVisitFromRecordBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        personInfoModule = PersonInfoModule(this, binding.includeFormPerinfo.root, 1000)
        mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root, "留痕信息", "")
        binding.includeFormPerinfo.ivContact.visibility = View.GONE
        //无用字段，隐藏掉
        binding.includeFormPerinfo.llGender.visibility = View.GONE
        binding.includeFormPerinfo.llAge.visibility = View.GONE
        binding.includeFormPerinfo.llTelephone.visibility = View.GONE
        binding.includeFormPerinfo.llAddressContainer.visibility = View.GONE
        binding.includeFormPerinfo.formDw.visibility = View.VISIBLE
        binding.includeFormPerinfo.formDx.visibility = View.VISIBLE
        binding.includeFormPerinfo.tvDw.isEnabled = true
        binding.includeFormPerinfo.tvDx.isEnabled = true
        binding.includeFormPerinfo.appointDate.visibility = View.VISIBLE
        binding.includeFormPerinfo.tvNameTitle.text = "工作者"
        // The worker field only shows the cached nickname as a hint and cannot be edited.
        // uploadData sends the same nickname, not the field's text.
        binding.includeFormPerinfo.etRealName.hint = MemberCacheManager.getInstance().memberNickName.toString()
        binding.includeFormPerinfo.etRealName.isEnabled = false
        // Hints come from intent extras, with a placeholder when the extra is missing. A hint is
        // never uploaded, so a field that shows only its hint still fails the check in uploadData.
        binding.includeFormPerinfo.tvDw.hint = intent.getStringExtra("dosage") ?: "请输入"
        binding.includeFormPerinfo.tvDx.hint = intent.getStringExtra("memberName") ?: "请输入"
        val date = Date()
        // Pre-fills today's date as a four-digit year, two-digit month and two-digit day.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        binding.includeFormPerinfo.tvAppointDate.text = sdf.format(date)
        binding.stvSend.setOnClickListener { uploadData() }
    }

    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title") ?: "")
    }

    override fun createPresenter(): VisitFromRecordPresenter {
        return VisitFromRecordPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_visit_from_record
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun showEmpty(msg: String?) {
    }

    override fun showLoading(msg: String?) {
        showLoadView(msg)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    private fun uploadData() {
        val formUpload = FormUpload()
        formUpload.type = intent.getStringExtra("type")
        // The modules fill their parts first, so the assignments below replace any value they
        // wrote to the same FormUpload fields.
        personInfoModule!!.fillUploadInfo(formUpload)
        mediaAddModule!!.fillUploadInfo(formUpload)
        formUpload.serviceType = serviceType
        formUpload.frequency = frequency
        val tvDW = binding.includeFormPerinfo.tvDw
        val tvDX = binding.includeFormPerinfo.tvDx
        val tvAppointDate = binding.includeFormPerinfo.tvAppointDate//留痕时间

        // Unit is checked before object. The first empty one shows a toast and nothing is sent.
        if (tvDW.text.toString() == "" || StringUtil.isEmpty(tvDW.text.toString()) || tvDW.text.toString() == "") {
            Toast.makeText(this, "请输入单位", Toast.LENGTH_SHORT).show()
        } else if (tvDX.text.toString() == "" || StringUtil.isEmpty(tvDX.text.toString()) || tvDX.text.toString() == "") {
            Toast.makeText(this, "请输入对象", Toast.LENGTH_SHORT).show()
        } else {
            formUpload.realname = MemberCacheManager.getInstance().memberNickName.toString()
            formUpload.dosage = tvDW.text.toString() //单位
            formUpload.memberName = tvDX.text.toString()
            val date = Date()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // Reads the date back from the view, so any date entered there is sent instead of the
            // pre-filled one.
            formUpload.appointDate = tvAppointDate.text.toString()//手输时间
            // formSessionId is set only when the intent has extras; otherwise it keeps
            // FormUpload's default.
            intent.extras?.let {
                formUpload.formSessionId = it.getString("formSessionId")
            }
            mPresenter.uploadFormData(formUpload)
        }
    }

    private var mFormSingleSelectAdapter: FormSingleSelectAdapter? = null
    private var mFormSingleSelectAdapterStage: FormSingleSelectAdapter? = null
    /**
     * A null info is ignored, leaving the lists unset and both selections empty.
     */
    override fun updateData(formHintInfo: FormHintInfo?) {
        if (formHintInfo == null) {
            return
        }
        // 个人信息模块的数据填充
        personInfoModule!!.setData(formHintInfo)
        //填充数据
        mFormSingleSelectAdapter = FormSingleSelectAdapter(formHintInfo.gradeList)
        // A tap stores the gradeList string at the tapped position. It also copies it into the
        // adapter's serviceType and refreshes every row so the adapter can redraw with the new
        // choice.
        mFormSingleSelectAdapter!!.setOnItemClickListener { view, item, position ->
            serviceType = formHintInfo.gradeList[position] as String
            mFormSingleSelectAdapter!!.serviceType = serviceType
            mFormSingleSelectAdapter!!.notifyDataSetChanged()
        }
        binding.tlvVisitFromReason.setAdapter(mFormSingleSelectAdapter)
        binding.tlvVisitFromReason.setMoreTextVisibility(false)
        binding.tlvVisitFromReason.setShowListView(true)

        mFormSingleSelectAdapterStage = FormSingleSelectAdapter(formHintInfo.stageList)
        // Same pattern for stageList, but the chosen value goes to frequency while still being
        // written to the adapter's serviceType property.
        mFormSingleSelectAdapterStage!!.setOnItemClickListener { view, item, position ->
            frequency = formHintInfo.stageList[position] as String
            mFormSingleSelectAdapterStage!!.serviceType = frequency
            mFormSingleSelectAdapterStage!!.notifyDataSetChanged()
        }
        binding.tlvVisitFromStage.setAdapter(mFormSingleSelectAdapterStage)
        binding.tlvVisitFromStage.setMoreTextVisibility(false)
        binding.tlvVisitFromStage.setShowListView(true)
    }

    /**
     * 更新最近常联系人数据
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(selectRecentPersonInfoEvent: SelectRecentPersonInfoEvent) {
        // The event can arrive before initView has created the module, so a null module means the
        // event is dropped.
        if (personInfoModule != null) {
            personInfoModule!!.setData(selectRecentPersonInfoEvent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so the bus stops delivering events to this
        // activity once it is destroyed.
        RxBus.getDefault().unregister(this)
    }
}
