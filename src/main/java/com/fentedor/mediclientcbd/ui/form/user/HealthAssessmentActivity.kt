/*
 * Shows a health assessment form. The presenter loads form hints from the intent's type and
 * session id, and updateData uses them to style the send and pay buttons, fill the person section
 * and build a selectable list of service levels. Tapping a level stores its goodsId in
 * serviceType. uploadData and directPayment copy that value into a FormUpload, together with the
 * intent type and the person and media sections, and hand it to the presenter. Registering on
 * RxBus lets a recent-person selection refill the person section.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityFormHealthAssessmentBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.widget.TitleListView

class HealthAssessmentActivity :
    BaseSwileBackActivity<HealthAssessmentPresenter>(), HealthAssessmentView {
    private lateinit var binding: ActivityFormHealthAssessmentBinding
    private var isMoreShow = false
    private var mFormSingleSelectAdapter: FormSingleSelectAdapter? = null
    /**
     * goodsId of the chosen service level, sent as FormUpload.serviceType; it stays empty until
     * updateData finds at least one level.
     */
    var serviceType = ""
    var chatType: String? = "1"
    var personInfoModule: PersonInfoModule? = null
    var mediaAddModule: MediaAddModule? = null
    /**
     * Entries offered in the collapsed service list; allStringList holds every entry and is only
     * filled when there are more than five.
     */
    val stringList = ArrayList<String>()
    val allStringList = ArrayList<String>()
    override fun initData() {
        RxBus.getDefault().register(this)
        mPresenter.parseIntent(intent)
    }


    override fun initView() {
        // Binds to the first child of the content frame, which is expected to be the root of the
        // layout from getContentViewLayoutID.
        binding= ActivityFormHealthAssessmentBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        // The person and media sections are created here and later dereferenced with !!, so
        // updateData, uploadData and directPayment assume initView has already run.
        personInfoModule = PersonInfoModule(this, binding.includeFormPerinfo.root, 1000)
        mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root, hint = "我想对医生说的")
        val extras = intent.extras
        if (extras != null) {
            // getString yields null for a missing key, so if extras exist without chatType the
            // default "1" is replaced by null.
            chatType = extras.getString("chatType")
        }


        binding.stvSend.setOnClickListener {
            uploadData()
        }
        binding.stvPayment.setOnClickListener {
            directPayment()
        }
    }

    private fun directPayment() {
        val formUpload = FormUpload()
        formUpload.type = intent.getStringExtra("type")
        // The modules write their fields first; serviceType is assigned afterwards, so the
        // selected level is the value that is sent.
        personInfoModule!!.fillUploadInfo(formUpload)
        mediaAddModule!!.fillUploadInfo(formUpload)
        formUpload.serviceType = serviceType
        mPresenter.directPaymentForm(formUpload)
    }

    // Fills the service type list; with more than five entries it can be expanded and collapsed
    private fun loadServiceType(info: FormHintInfo) {
        LogUtils.i("ApplyVisitActivity::updateData ====> " + info.levelList)
        // With no levels the list view is hidden and no adapter is created, so
        // mFormSingleSelectAdapter stays null.
        if (info.levelList.isNullOrEmpty()) {
            binding.tlvApplyVisitType.visibility = View.GONE
            return
        }
        if (info.levelList.size > 5) {
            // Above five levels the first list holds indices 0 through moreBoundaries inclusive.
            // For example, eight levels with moreBoundaries 3 start with four entries, expand to
            // eight and collapse back to five.
            for (i in 0..info.moreBoundaries) {
                stringList.add(info.levelList[i].content)
            }
            allStringList.addAll(info.levelList.map { it.content })
        } else {
            stringList.addAll(info.levelList.map { it.content })
        }
        val adapter = FormSingleSelectAdapter(stringList)
        adapter.setHasMoreInfo(true)
        // Positions index levelList directly, which holds because each list the adapter shows is a
        // prefix of levelList in the same order.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_more_info) {
                RouterManager.getInstance().navigation(this, info.levelList[position].router)
            }
        }
        adapter.setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { _, _, position ->
            val content = info.levelList[position].content
            // Selection keeps the goodsId for upload but hands the adapter the content text, then
            // refreshes every row.
            serviceType = info.levelList[position].goodsId
            mFormSingleSelectAdapter!!.serviceType = content
            mFormSingleSelectAdapter!!.notifyDataSetChanged()
        })
        mFormSingleSelectAdapter = adapter
        val tlvApplyVisitType: TitleListView = binding.tlvApplyVisitType
        tlvApplyVisitType.setAdapter(mFormSingleSelectAdapter)
        tlvApplyVisitType.setShowListView(true)
        tlvApplyVisitType.setMoreText(info.levelList.size > 5)
        tlvApplyVisitType.setmInfoCallback { view ->
            if (isMoreShow) {
                val textView = view as TextView
                textView.text = getString(R.string.see_more)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_white, 0)
                LogUtils.i("ApplyVisitActivity::updateData ====> $stringList")
                stringList.clear()
                for (i in 0 until 5) {
                    stringList.add(info.levelList[i].content)
                }
                mFormSingleSelectAdapter!!.replaceAll(stringList)
            } else {
                val textView = view as TextView
                textView.text = "收起"
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_white, 0)
                mFormSingleSelectAdapter!!.replaceAll(allStringList)
            }
            isMoreShow = !isMoreShow
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData so bus events stop reaching this activity once
        // it is destroyed.
        RxBus.getDefault().unregister(this)
    }

    override fun updateData(info: FormHintInfo?) {
        if (info == null) {
            return
        }
        // hasPayButton has three states: null leaves both buttons as the layout defines them, true
        // shows pay and gives send a white fill with accent text, false hides pay and gives send
        // an accent fill with white text.
        val hasPayButton = info.hasPayButton
        if (hasPayButton != null){
            val hasPay = hasPayButton == true
            binding.stvPayment.visibility = if (hasPay) View.VISIBLE else View.GONE
            binding.stvSend.setNormalStrokeColor(resources.getColor(R.color.color_D43E72))
            binding.stvSend.setNormalBackgroundColor(resources.getColor(if (hasPay) R.color.color_white else R.color.color_D43E72))
            binding.stvSend.setTextColor(resources.getColor(if (hasPay) R.color.color_D43E72 else R.color.color_white))
        }

        personInfoModule!!.setData(info)
        if (info.levelList.isNotEmpty()) {
            // Defaults to the first level, so a form sent without tapping a level still carries a
            // service type.
            serviceType = info.levelList[0].goodsId
        }
        loadServiceType(info)
        binding.ivMoreInfo.setOnClickListener {
            if (info.levelList.isNotEmpty()) {
                RouterManager.getInstance().navigation(this@HealthAssessmentActivity, info.levelList[0].router)
            }

        }

    }

    override fun createPresenter(): HealthAssessmentPresenter = HealthAssessmentPresenter(this)

    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title") ?: "")
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_form_health_assessment
    }

    private fun uploadData() {
        val formUpload = FormUpload()
        formUpload.type = intent.getStringExtra("type")
        personInfoModule!!.fillUploadInfo(formUpload)
        mediaAddModule!!.fillUploadInfo(formUpload)
        formUpload.serviceType = serviceType
        mPresenter.uploadFormData(formUpload)
    }

    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        // The safe call ignores an event that arrives before initView has created the person
        // section.
        personInfoModule?.setData(event)
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun showEmpty(msg: String?) {

    }

    override fun showLoading(s: String?) {
        showLoadView(s)
    }

    override fun hideLoading() {
        hideLoadView()
    }
}
