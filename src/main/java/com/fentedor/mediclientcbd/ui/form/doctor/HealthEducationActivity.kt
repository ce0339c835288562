/*
 * Composes a health-education form from a title, media and a remark (through MediaAddModule), a
 * list of chosen library documents, and recipients that are either contacts or one group chat.
 * initView binds the layout and reads formSessionId, and initData wires the listeners and restores
 * any stored contact selection. Picker screens report back through onActivityResult under request
 * codes 1000 (documents), 999 (contacts) and 1003 (group). Chosen contacts are exchanged with the
 * contact picker as JSON under "selects" in the "spselects" preferences, which is cleared on back
 * navigation and on destroy. Submitting builds a FormUpload and hands it to the presenter.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.router.RouterManager
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.util.StringUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.data.database.DataBaseListData
import com.fentedor.mediclientcbd.databinding.ActivityHealthEduBinding
import com.fentedor.mediclientcbd.ui.chat.GroupListActivity
import com.fentedor.mediclientcbd.ui.database.SelectDataBaseActivity
import com.fentedor.mediclientcbd.ui.database.adapter.DataBaseMyListAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.util.CommonUtil
import com.fentedor.mediclientcbd.widget.popupwindow.AloneWheelWindow

/*
 * 健康宣教制作单
 * */
class HealthEducationActivity : BaseSwileBackActivity<HealthEducationPresenter>(), HealthEducationView {

    /**
     * Set in initView from the already inflated content view; initData and the result callbacks
     * read it, so it must be bound before they run.
     */
    private lateinit var binding: ActivityHealthEduBinding
    var mAdapter: DataBaseMyListAdapter? = null
    var mediaAddModule: MediaAddModule? = null

    /**
     * Taken from the launching intent; when present, the recipient controls are hidden and the id
     * is copied into the upload.
     */
    private var formSessionId: String? = null

    /**
     * Updated by the title watcher after each edit; stays null if the title is never typed.
     */
    private var healthTitle: String? = null
    private var mAloneWheelWindow: AloneWheelWindow? = null

    //是否是群组
    private var mIsGroup = false
    /**
     * Contacts picked as recipients, kept in step with the "selects" JSON in preferences.
     */
    private val mContactsDatas = ArrayList<ContactsData>()
    /**
     * Group chat id returned by the group picker, sent only while mIsGroup is true.
     */
    private var mSessionId: String? = null
    private var mBaseListData: List<DataBaseListData> = ArrayList()

    private fun initRecycler() {

        // The adapter starts with mBaseListData, and documents returned from the picker are
        // appended to it later.
        val adapter = DataBaseMyListAdapter(this, mBaseListData)
        adapter.setIsBold(true)
        adapter.setOnItemClickListener { view, item, position ->
            //跳转不同的router
            if (item != null && !StringUtil.isEmpty(mBaseListData[position].router)) {
                RouterManager.getInstance().navigation(this, mBaseListData[position].router)
            }
        }
        adapter.setOnItemRemoveListener { remove, position ->
            if (mAdapter != null && position >= 0 && position < mAdapter!!.datas.size) {
                mAdapter!!.remove(position)
            }
        }

        mAdapter = adapter
        binding.rvAddVideo.adapter = mAdapter
    }

    override fun initData() {

        val rootView = binding.includeFormMediaAdd.root
        // The empty string and the remark hint ("enter the information you want to note")
        // configure the shared media and remark block.
        mediaAddModule = MediaAddModule(
            this,
            rootView,
            "",
            "请输入您想备注的信息"
        )

        initRecycler()

        binding.etHealthEduTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                healthTitle = s.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        //添加用户
        binding.llAddContactUsers.setOnClickListener {
            val bundle = Bundle()
            // Group mode opens the single-choice group picker (code 1003); contact mode first
            // writes the current selection as JSON to "selects", which is read back when the
            // contact picker (code 999) returns.
            if (mIsGroup) {
                bundle.putBoolean("is_single_choice", true)
                ActivityStartUtil.gotoActivityReSult(
                    this,
                    GroupListActivity::class.java,
                    bundle,
                    1003
                )

            } else {
                val s = Gson().toJson(mContactsDatas)
                val sp = getSharedPreferences("spselects", Context.MODE_PRIVATE)
                sp.edit().putString("selects", s).apply()

                bundle.putString("title", CommonUtil.getString(R.string.choose_object))
                bundle.putInt("type", -1)
                ActivityStartUtil.gotoActivityReSult(
                    this,
                    SelectCustomerActivity::class.java,
                    bundle,
                    999
                )
            }
        }

        binding.llAddHealthVideo.setOnClickListener {
            val bundle = Bundle()
            // The document picker is opened with type "13", and its result arrives under code
            // 1000.
            bundle.putString("type", "13")
            ActivityStartUtil.gotoActivityReSult(
                this,
                SelectDataBaseActivity::class.java,
                bundle,
                1000
            )
        }

        //提交表单
        binding.stvSend.setOnClickListener {
            //提交做表单
            uploadData()
        }

        //选择发送健康宣教对象
        binding.llAddContactType.setOnClickListener {
            mAloneWheelWindow?.show()
        }
        // Value 0 (contacts) switches to contact mode and shows the count, or an "0 selected" hint
        // when empty; any other value switches to group mode and prompts for a group. Neither
        // branch clears the other mode's earlier selection, and upload sends only the set for the
        // current mode.
        val listener = AloneWheelWindow.onSelectOptionCallback { key, value ->
            binding.tvAddedHealthType.text = key
            //0是联系人
            if (value == 0) {
                if (mContactsDatas.size == 0) {
                    binding.tvAddedHealthUsersNum.text = ""
                    binding.tvAddedHealthUsersNum.hint = "已选择${mContactsDatas.size}人"
                } else {
                    binding.tvAddedHealthUsersNum.text = "已选择${mContactsDatas.size}人"
                }

                mIsGroup = false
            } else {
                mIsGroup = true
                binding.tvAddedHealthUsersNum.text = ""
                binding.tvAddedHealthUsersNum.hint = "请选择一个群"
            }
        }
        val wheelWindow = AloneWheelWindow(this, listener)
        wheelWindow.setWheelOptions(listOf("联系人","群聊"))
        mAloneWheelWindow = wheelWindow


        // Restores a selection left in preferences. For example, a stored list of two contacts
        // shows "2 selected", while the default "[]" parses to an empty list and leaves the view
        // unchanged.
        val sp = getSharedPreferences("spselects", Context.MODE_PRIVATE)
        val select = sp.getString("selects", "[]")
        val convertFormsListType = object : TypeToken<List<ContactsData>>() {}.type
        val fromJson = Gson().fromJson<List<ContactsData>>(select, convertFormsListType)
        if (fromJson.isNotEmpty()) {
            mContactsDatas.clear()
            mContactsDatas.addAll(fromJson)
            binding.tvAddedHealthUsersNum.text = "已选择${mContactsDatas.size}人"
        }

    }


    /*
   * 提交数据
   * */
    private fun uploadData() {
        //组装提交的数据
        val formUpload = FormUpload()
        // FormUpload keeps its own default session id when none was passed in.
        if (formSessionId != null) {
            formUpload.formSessionId = formSessionId!!
        }

        // The form type comes from the launching intent and may be null.
        formUpload.type = intent.getStringExtra("type")

        //添加图片

        mediaAddModule!!.fillUploadInfo(formUpload)
        formUpload.title = healthTitle

        // Document ids are taken in adapter order, and the list is null if the adapter was never
        // set.
        val ids = mAdapter?.datas?.map { data: DataBaseListData ->
            data.id
        }

        formUpload.documentIdList = ids
        //添加用户信息
        if (mIsGroup) {
            formUpload.sessionId = mSessionId
        } else {
            val userIds = mContactsDatas.map { data: ContactsData ->
                data.userId
            }
            formUpload.userIds = userIds
        }

        mPresenter.uploadFormData(formUpload)
    }

    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title"))
        // The right title button opens NoticeListActivity as a doctor with type 13.
        titleBar.setNavRightText(R.string.record, R.id.right) { view ->
            val bundle = Bundle()
            bundle.putBoolean("is_doctor", true)
            bundle.putInt("type", 13)
            ActivityStartUtil.gotoActivity(this, NoticeListActivity::class.java, bundle)
        }
    }

    override fun initView() {
        val contentView = this.findViewById<View>(android.R.id.content) as ViewGroup

        // Binds to the layout that getContentViewLayoutID already inflated instead of inflating a
        // second copy.
        binding = ActivityHealthEduBinding.bind(contentView.getChildAt(0))

        formSessionId = intent.getStringExtra("formSessionId")
        //已有formSessionId时，隐藏选择对象
        if (formSessionId != null) {
            binding.llAddContactType.visibility = View.GONE
            binding.llAddContactUsers.visibility = View.GONE
            binding.addContactUsersLine.visibility = View.GONE
        }
    }

    override fun createPresenter(): HealthEducationPresenter {
        return HealthEducationPresenter(this)
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun showLoading(loadingMsg: String?) {
        showLoadView(loadingMsg)
    }

    override fun showEmpty(emptyMsg: String?) {
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_health_edu
    }

    /**
     * Drops the stored selection before leaving, so the next form starts without preselected
     * contacts.
     */
    override fun navLeftOnclick(v: View?) {
        val sp = getSharedPreferences("spselects", Context.MODE_PRIVATE)
        sp.edit().remove("selects").apply()
        super.navLeftOnclick(v)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //添加健康宣教视频
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data != null && mAdapter != null) {
                // Returned documents are appended, and a missing or empty list is ignored.
                val intExtra = data.getSerializableExtra("data") as List<DataBaseListData>?
                if (intExtra != null && intExtra.isNotEmpty()) {
                    mAdapter!!.addAll(intExtra)
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            //获取联系人信息回调处理
            if (data != null) {
                // The contact result is re-read from preferences rather than from the intent,
                // which only has to be non-null.
                val sp = getSharedPreferences("spselects", Context.MODE_PRIVATE)
                val select = sp.getString("selects", "[]")
                val convertFormsListType = object : TypeToken<List<ContactsData>>() {}.type
                val fromJson = Gson().fromJson<List<ContactsData>>(select, convertFormsListType)
                mContactsDatas.clear()
                mContactsDatas.addAll(fromJson)

                binding.tvAddedHealthUsersNum.text = "已选择${mContactsDatas.size}人"
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            //接收群聊信息
            mSessionId = data?.getStringExtra("id")
            binding.tvAddedHealthUsersNum.text = data?.getStringExtra("name")

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Repeats the cleanup from back navigation, so the selection is also dropped when the
        // screen closes another way.
        val sp = getSharedPreferences("spselects", Context.MODE_PRIVATE)
        sp.edit().remove("selects").apply()
    }
}
