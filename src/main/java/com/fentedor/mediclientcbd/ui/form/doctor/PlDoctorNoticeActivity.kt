/*
 * Lets a doctor compose a notice with a title plus the text and media gathered by MediaAddModule.
 * The notice is submitted as a FormUpload through PlDoctorNoticePresenter, which closes the screen
 * on success. The title bar's right button opens NoticeListActivity as a doctor with type 10.
 * Recipient picking goes through SelectCustomerActivity with request code 999 and updates a count
 * label, while the recipients placed in the upload come from the launching intent.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.databinding.ActivityDoctorNoticeBinding
import com.fentedor.mediclientcbd.extensions.setGone
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.util.CommonUtil

class PlDoctorNoticeActivity : BaseSwileBackActivity<PlDoctorNoticePresenter>(), PlDoctorNoticeView {

    private lateinit var binding: ActivityDoctorNoticeBinding

    var mediaAddModule: MediaAddModule? = null

    private var healthTitle: String? = null

    /**
     * Ids picked in SelectCustomerActivity; each result replaces the previous selection rather
     * than merging with it.
     */
    private val userIds = arrayListOf<String>()

    override fun getContentViewLayoutID() = R.layout.activity_doctor_notice

    override fun getTargetView() = null

    override fun createPresenter() = PlDoctorNoticePresenter(this)

    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title") ?: "")
        titleBar.setNavRightText(
            R.string.record, R.id.right
        ) {
            Bundle().apply {
                putBoolean("is_doctor", true)
                putInt("type", 10)
                ActivityStartUtil.gotoActivity(
                    this@PlDoctorNoticeActivity, NoticeListActivity::class.java, this
                )
            }
        }
    }

    override fun initView() {
        binding = ActivityDoctorNoticeBinding.bind(
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )
    }

    override fun initData() {
        mediaAddModule = MediaAddModule(
            this, binding.includeFormMediaAdd.root, "", "请输入通知的正文信息"
        )
        binding.etHealthEduTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Keeps the latest title text so that uploadData can read it without touching the
                // field.
                healthTitle = editable.toString()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.llAddContactUsers.setOnClickListener {
            Bundle().apply {
                putString("title", CommonUtil.getString(R.string.choose_object))
                putInt("type", -1)
                ActivityStartUtil.gotoActivityReSult(
                    this@PlDoctorNoticeActivity,
                    SelectCustomerActivity::class.java,
                    this,
                    999
                )
            }
        }

        binding.stvSend.setOnClickListener {
            uploadData()
        }
        setGone(binding.llAddContactUsers)
    }

    private fun uploadData() {
        // The upload's type is read as a string extra. Recipients come from the "userIdStr" extra
        // split on semicolons, so "a;b" becomes [a, b], and an absent extra leaves userIds null.
        val upload = FormUpload().also {
            it.type = intent.getStringExtra("type")
            mediaAddModule!!.fillUploadInfo(it)
            it.title = healthTitle
            it.userIds =
                intent.getStringExtra("userIdStr")?.split(";")
        }
        mPresenter.uploadFormData(upload)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 999) {
                if (data != null) {
                    userIds.clear()
                    // A missing "data" extra yields an empty list, so the label then shows 0; with
                    // three contacts returned it shows 3.
                    userIds.addAll(data.getParcelableArrayListExtra<ContactsData>("data")
                        ?.map {
                            it.userId
                        } ?: ArrayList())
                    binding.tvAddedHealthUsersNum.text = "已选择${userIds.size}人"
                }
            }
        }
    }

    override fun showLoading(message: String?) {
        showLoadView(message)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(message: String?) {
    }
}
