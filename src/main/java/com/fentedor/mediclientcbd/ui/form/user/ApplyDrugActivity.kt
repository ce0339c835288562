/*
 * Screen for filling in and sending an apply-for-drug form. initData registers for bus events and
 * has the presenter read the intent, which loads the form hint data. updateData then fills the
 * person-info module and builds a single-select reason list. Tapping send builds a FormUpload from
 * the intent type, both modules and the selected serviceType, and passes it to the presenter. A
 * recent-person selection arrives as a tagged bus event and is forwarded to the person module.
 * updateData and uploadData depend on the binding and modules created in initView.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.view.View
import android.view.ViewGroup

import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityApplyDrugBinding
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule

class ApplyDrugActivity : BaseSwileBackActivity<ApplyDrugPresenter>(), ApplyDrugView {


    private lateinit var binding: ActivityApplyDrugBinding

    /**
     * Both modules are created in initView, and updateData and uploadData dereference them with
     * !!.
     */
    var personInfoModule: PersonInfoModule? = null
    var mediaAddModule: MediaAddModule? = null
    /**
     * Holds the reason most recently picked in the list; uploadData sends whatever it holds at the
     * moment send is tapped.
     */
    var serviceType = String()


    override fun initData() {
        RxBus.getDefault().register(this)
        mPresenter.parseIntent(intent)
    }

    override fun initView() {
        // The layout set by the base class is the first child of android.R.id.content, so the
        // binding attaches to that existing view rather than inflating a second copy.
        val contentView = findViewById<View>(android.R.id.content) as ViewGroup
        val view = contentView.getChildAt(0)
        binding = ActivityApplyDrugBinding.bind(view)
        personInfoModule = PersonInfoModule(this@ApplyDrugActivity, binding.includeFormPerinfo.root, 1000)
        mediaAddModule = MediaAddModule(this@ApplyDrugActivity, binding.includeFormMediaAdd.root, "病情描述及处方信息", "补充相关理由及信息")

        binding.stvSend.setOnClickListener {
            uploadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData so the bus stops delivering events to a
        // destroyed activity.
        RxBus.getDefault().unregister(this)
    }

    override fun createPresenter(): ApplyDrugPresenter {
        return ApplyDrugPresenter(this)
    }

    override fun showEmpty(emptyTip: String?) {

    }

    override fun getTargetView(): View? {
        return null
    }


    override fun updateData(data: FormHintInfo?) {
        // A null result from the load callback leaves the screen as it is.
        if (data == null) {
            return
        }

        this.personInfoModule!!.setData(data)

        mFormSingleSelectAdapter = FormSingleSelectAdapter(data.gradeList)
        // Reads the tapped grade string, stores it in serviceType, passes it to the adapter as the
        // current selection, then redraws every row so they all reflect the new choice.
        mFormSingleSelectAdapter!!.setOnItemClickListener { view, o, position ->
            val st = data.gradeList.get(position) as String
            serviceType = st
            mFormSingleSelectAdapter!!.setServiceType(st)
            mFormSingleSelectAdapter!!.notifyDataSetChanged()
        }
        val tlv_hospital = binding.tlvApplyDrugReason
        tlv_hospital.setAdapter(mFormSingleSelectAdapter)
        tlv_hospital.setMoreTextVisibility(false)
        tlv_hospital.setShowListView(true)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_apply_drug
    }

    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title") ?: "")
    }

    private var mFormSingleSelectAdapter: FormSingleSelectAdapter? = null

    private fun uploadData() {
        val upload = FormUpload()
        // Uses the same "type" extra the presenter read in parseIntent.
        upload.type = intent.getStringExtra("type")
        personInfoModule!!.fillUploadInfo(upload)
        mediaAddModule!!.fillUploadInfo(upload)
        upload.serviceType = serviceType
        mPresenter.uploadFormData(upload)

    }


    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        // Events that arrive before initView has created the module are ignored.
        if (this.personInfoModule != null) {
            this.personInfoModule!!.setData(event)
        }
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showLoading(message: String?) {
        showLoadView(message)
    }
}
