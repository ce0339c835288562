/*
 * Complaint screen for a chat session. On start it reads the session id from the intent and asks
 * the presenter for the list of reasons. The presenter returns that list through
 * updateReasonListView, and tapping an item there stores it as reportType. The send button checks
 * that a reason was picked, builds a FormUpload from reportType, sessionId and the media module's
 * content, and passes it to the presenter. The presenter's success callback shows a toast and
 * closes the screen. initView must have run before updateReasonListView or uploadData, since both
 * use binding and mediaAddModule.
 */
package com.fentedor.mediclientcbd.ui.form

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityUserReportBinding
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.util.ToastUtil

class UserReportActivity : BaseSwileBackActivity<UserReportPresenter>(), UserReportView {
    private lateinit var binding: ActivityUserReportBinding
    private var mFormSingleSelectAdapter: FormSingleSelectAdapter? = null
    var mediaAddModule: MediaAddModule? = null
    /**
     * Stays empty when the intent has no extras or no sessionId, and is then sent empty.
     */
    var sessionId: String = ""
    /**
     * Stays empty until a reason is tapped, and uploadData refuses to submit while it is empty.
     */
    var reportType: String = ""//举报类型

    override fun createPresenter(): UserReportPresenter {
        return UserReportPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_user_report
    }

    override fun initTitle() {
        val title = intent.getStringExtra("title")
        // Falls back to the built-in complaint title when the caller passes none.
        titleBar.setNavTitle(title ?: "投诉")
    }


    override fun getTargetView(): View? {
        return null
    }

    override fun initData() {
        val b = this.intent.extras
        if (b != null) {
            sessionId = b.getString("sessionId") ?: ""
        }
        mPresenter.getReportReason()
    }

    override fun initView() {
        val mContentView = findViewById<View>(android.R.id.content) as ViewGroup
        // Binds to the first child of the content frame, which is the inflated activity layout.
        binding = ActivityUserReportBinding.bind(mContentView.getChildAt(0))
        val root = binding.includeFormMediaAdd.root
        mediaAddModule = MediaAddModule(
            this,
            root,
            "补充资料",
            "补充相关理由及证据"
        )


        binding.stvSend.setOnClickListener {
            uploadData()
        }

    }

    private fun uploadData() {
        if (TextUtils.isEmpty(reportType)) {
            ToastUtil.normal(R.string.please_select_complaint_type)
            return
        }
        val upload = FormUpload()
        upload.type = reportType
        upload.sessionId = sessionId
        // Copies the supplement text and media from the module into the upload.
        mediaAddModule!!.fillUploadInfo(upload)
        mPresenter.submitData(upload)
    }


    override fun showEmpty(msg: String?) {

    }

    override fun showLoading(msg: String?) {
        showLoadView(msg)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun submitSuccess() {
        ToastUtil.normal(R.string.submit_success)
        finish()
    }

    override fun updateReasonListView(reportReasonList: MutableList<String>) {
        mFormSingleSelectAdapter = FormSingleSelectAdapter(reportReasonList).apply {
            // Stores the tapped reason, tells the adapter which one is selected, and then redraws
            // the whole list so the highlight moves to the new item.
            setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { v, `object`, position ->
                reportType = reportReasonList[position]
                mFormSingleSelectAdapter!!.setServiceType(reportType)
                mFormSingleSelectAdapter!!.notifyDataSetChanged()
            })
        }
        binding.tlvApplyDrugReason.apply {
            setTitleSize(18f)
            setAdapter(mFormSingleSelectAdapter)
            setMoreTextVisibility(false)
            setShowListView(true)
        }


    }
}
