/*
 * Collects an application form: a person-info section cut down to name, telephone and ID-card
 * number, a remarks-and-media section, and an agreement toggle whose links open in a web page.
 * initView creates the binding and both section modules, which the send handler and the event-bus
 * subscriber read later. Send works only with the agreement toggled on; each module then writes
 * its fields into one FormUpload, which SuperAssistantPresenter posts.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.log.MaxLog
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.util.SPUtil
import com.zallalio.common.util.TextLinkUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivitySuperAssistantBinding
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity
import com.fentedor.mediclientcbd.util.CommonUtil
import com.fentedor.mediclientcbd.util.ToastUtil

class SuperAssistantActivity : BaseSwileBackActivity<SuperAssistantPresenter>(),
    SuperAssistantView {

    private lateinit var binding: ActivitySuperAssistantBinding
    private var mediaAddModule: MediaAddModule? = null
    private var personInfoModule: PersonInfoModule? = null

    /**
     * Starts false and flips on each tap of the agreement text; it is the only check the send
     * button makes before calling uploadData.
     */
    var isAgree = false

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_super_assistant
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun createPresenter(): SuperAssistantPresenter {
        return SuperAssistantPresenter(this)
    }

    override fun initTitle() {
        // Uses the caller's "title" extra when present, else the default apply-title string.
        titleBar.setNavTitle(intent.getStringExtra("title") ?: getString(R.string.super_assistant_apply))
    }

    override fun initData() {
        RxBus.getDefault().register(this)
        mPresenter.parseIntent(intent)
    }

    private fun initAgreementView() {
        binding.tvAgreement.setOnClickListener {
            isAgree = !isAgree
            // The left compound drawable shows the state: the first tap sets isAgree true and
            // shows the selected icon, and the second tap restores the normal one.
            binding.tvAgreement.setCompoundDrawablesWithIntrinsicBounds(
                if (isAgree)
                    R.drawable.ic_select_members_selected
                else
                    R.drawable.ic_select_members_normal, 0, 0, 0
            )
        }
        // Parsed as HTML so the agreement's links become spans; TextLinkUtil gets the link color
        // and a callback that receives the tapped URL.
        binding.tvAgreement.text = Html.fromHtml(CommonUtil.getSuperAssistantAgreement())
        TextLinkUtil(binding.tvAgreement, resources.getColor(R.color.color_BE3468), TextLinkUtil.OnClickCallback { linkUrl ->
            MaxLog.i("linkUrl: $linkUrl")
            val bundle = Bundle()
            bundle.putString("title", "超能助手服务协议")
            bundle.putString("shareUrl", linkUrl)
            ActivityStartUtil.gotoActivity(this, HybridWebViewActivity::class.java, bundle)
        })
    }

    override fun initView() {
        // Binds to the first child of the content view, which is the layout already set from
        // getContentViewLayoutID, so binding must be assigned here before any other use.
        binding = ActivitySuperAssistantBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        personInfoModule = PersonInfoModule(this, binding.includeFormPerinfo.root, 1000).apply {
            // Hides gender, age and address, shows the ID-card row, and marks name, telephone and
            // ID number with the required icon.
            binding.includeFormPerinfo.llGender.visibility = View.GONE
            binding.includeFormPerinfo.llAge.visibility = View.GONE
            binding.includeFormPerinfo.llAddressContainer.visibility = View.GONE
            binding.includeFormPerinfo.llIdCardNum.visibility = View.VISIBLE
            binding.includeFormPerinfo.tvNameTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
            binding.includeFormPerinfo.tvTelephone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
            binding.includeFormPerinfo.tvIdCardNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        }
        mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root, "备注说明", "请输入您想备注的信息")
        initAgreementView()
        binding.stvSend.setOnClickListener {
            if (isAgree)
                uploadData()
            else
                ToastUtil.normal("请阅读并同意协议")
        }
    }

    private fun uploadData() {
        // Stops with a toast while the media upload is not complete, so no form is sent without
        // its attachments.
        if (!mediaAddModule!!.isUploadComplete()) {
            ToastUtil.normal(getString(R.string.send_fail_upload))
            return
        }
        val mFormUpload = FormUpload()
        mFormUpload.type = intent.getStringExtra("type")
        personInfoModule!!.fillUploadInfo(mFormUpload)
        mediaAddModule!!.fillUploadInfo(mFormUpload)
        // A stored STATUS_USER of 0 gives role "2"; any other value, including the default 1 when
        // unset, gives "1".
        mFormUpload.memberRole = if (SPUtil.get("STATUS_USER", 1) == 0) "2" else "1"
        mPresenter.uploadFormData(mFormUpload)
    }

    @Subscribe(tags = [(Tag("SELECT_RECENT_PERSON_INFO"))])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        // The null check skips events that arrive before initView has created the module.
        personInfoModule?.setData(event)
    }

    override fun showLoading(message: String?) {

    }

    override fun hideLoading() {

    }

    override fun showEmpty(message: String?) {

    }

    override fun updateData(info: FormHintInfo?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }
}
