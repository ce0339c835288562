/*
 * Lets a doctor compose and send a notice. The title is tracked by a text watcher, and the body
 * and media are handled by MediaAddModule. Recipients are picked in SelectCustomerActivity, and
 * the result is read back as JSON from the "spselects" preferences under "selects". That same key
 * also restores an earlier selection in initData, and it is removed on back, on destroy and by the
 * presenter after a successful send. Send builds a FormUpload from the intent type, the media
 * module, the title and userIds, then hands it to DoctorNoticePresenter.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.databinding.ActivityDoctorNoticeBinding
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.util.CommonUtil

class DoctorNoticeActivity : BaseSwileBackActivity<DoctorNoticePresenter>(), DoctorNoticeView {
    /**
     * Recipients parsed from the cached selection; userIds holds their userId values in the same
     * order and is rebuilt whenever this list is replaced.
     */
    private val mContactsDatas : ArrayList<ContactsData> = ArrayList()
    private lateinit var binding: ActivityDoctorNoticeBinding
    private var userIds: ArrayList<String> = arrayListOf()
    var mediaAddModule: MediaAddModule? = null
    /**
     * Stays null until the title field first changes, so an untouched field uploads a null title.
     */
    private var healthTitle: String? = null

    override fun createPresenter(): DoctorNoticePresenter {
        return DoctorNoticePresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_doctor_notice
    }
    
    override fun initTitle() {
        // A missing "title" extra gives an empty nav title.
        titleBar.setNavTitle(intent.getStringExtra("title") ?: "")
        // The right-hand button opens NoticeListActivity with is_doctor true and type 10.
        titleBar.setNavRightText(R.string.record,R.id.right){
            val bundle = Bundle().apply {
                putBoolean("is_doctor", true)
                putInt("type", 10)
            }
            ActivityStartUtil.gotoActivity(this,
                NoticeListActivity::class.java,bundle
            )
        }
    }

    override fun initView() {
        // Binds to the view already set as content instead of inflating a second copy of the
        // layout.
        val parentView = (findViewById<View>(android.R.id.content) as ViewGroup)
            .getChildAt(0)
        binding = ActivityDoctorNoticeBinding.bind(parentView)
        // The module owns the included media block; uploadData later calls fillUploadInfo on it to
        // copy its content into the upload.
        mediaAddModule = MediaAddModule(this,binding.includeFormMediaAdd.root,
            "","请输入通知的正文信息")
        binding.etHealthEduTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int,
                                           p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                healthTitle = s.toString()
            }
        })
        binding.llAddContactUsers.setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", CommonUtil.getString(R.string.choose_object))
                // Request code 999 here must match the check in onActivityResult, or the selection
                // is never read back.
                putInt("type", -1)
            }
            ActivityStartUtil.gotoActivityReSult(this,SelectCustomerActivity::class.java,bundle,999)
        }
        binding.stvSend.setOnClickListener {
            uploadData()
        }
    }
    private fun uploadData(){
        var upload = FormUpload()
        upload.type = intent.getStringExtra("type")
        // The non-null assertion relies on initView having run first. The media fields are filled
        // before the title and userIds are set.
        mediaAddModule!!.fillUploadInfo(upload)
        upload.title = healthTitle
        upload.userIds = userIds
        mPresenter.uploadFormData(upload)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 999 is handled. The selection screen leaves its
        // choices in the shared preference, which is read back here.
        if (resultCode == RESULT_OK && requestCode==999) {
            // With no stored selection the default "[]" parses to an empty list, so the recipients
            // are cleared and the label shows 0.
            val str =
                getSharedPreferences("spselects", MODE_PRIVATE).getString("selects", "[]")
            val listType = object : TypeToken<List<ContactsData?>?>() {}.type
            val list: List<ContactsData> = Gson().fromJson(str, listType)
            mContactsDatas.clear()
            mContactsDatas.addAll(list)
            userIds.clear()
            // userIds is cleared and rebuilt, so picking again replaces the earlier ids rather
            // than appending to them. For example, three selected contacts give three ids and a
            // label count of 3.
            userIds.addAll(mContactsDatas.map { it.userId })
            binding.tvAddedHealthUsersNum.setText("已选择${userIds.size}人")
        }
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun navLeftOnclick(view: View?) {
        // Dropping the cached selection on back means the next notice starts with no recipients.
        getSharedPreferences("spselects", MODE_PRIVATE).edit().remove("selects").apply()
        super.navLeftOnclick(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also cleared here, covering exits that do not go through the nav button.
        getSharedPreferences("spselects", MODE_PRIVATE).edit().remove("selects").apply()
    }

    override fun initData() {
        // Restore the previously selected contacts from the cache
        val str = getSharedPreferences("spselects", MODE_PRIVATE).getString("selects", "[]")
        val listType = object : TypeToken<List<ContactsData?>?>() {}.type
        val list: List<ContactsData> = Gson().fromJson(str, listType)
        // Unlike onActivityResult, an empty cache leaves the current lists and label untouched.
        if (list.isNotEmpty()) {
            mContactsDatas.clear()
            mContactsDatas.addAll(list)
            if (mContactsDatas.isNotEmpty()) {
                userIds.clear()
                binding.tvAddedHealthUsersNum.setText("已选择${mContactsDatas.size}人")
                mContactsDatas.forEach {
                    userIds.add(it.userId)
                }
            }
        }
    }

    override fun showLoading(message: String?) {
        showLoadView(message)
    }

    /**
     * Intentionally empty; this screen has no empty state.
     */
    override fun showEmpty(message: String?) {
    }

    override fun hideLoading() {
        hideLoadView()
    }
}
