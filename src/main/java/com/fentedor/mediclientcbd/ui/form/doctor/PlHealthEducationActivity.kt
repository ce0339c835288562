/*
 * Collects a health-education form and hands it to PlHealthEducationPresenter for upload: a title,
 * videos picked from the document library, recipients, and whatever MediaAddModule gathers.
 * initData uses the view binding that initView creates, so initView has to run first. Pickers are
 * started for a result, and their answers arrive in onActivityResult: request 1000 appends videos
 * to the adapter, 999 reloads the contact selection and 1003 records a group. The send button
 * copies the state held in this activity into a FormUpload.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.router.RouterManager
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.util.StringUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.data.database.DataBaseListData
import com.fentedor.mediclientcbd.ui.chat.GroupListActivity
import com.fentedor.mediclientcbd.ui.database.SelectDataBaseActivity
import com.fentedor.mediclientcbd.ui.database.adapter.DataBaseMyListAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.util.CommonUtil
import com.fentedor.mediclientcbd.widget.popupwindow.AloneWheelWindow

class PlHealthEducationActivity : BaseSwileBackActivity<PlHealthEducationPresenter>(), PlHealthEducationView {
    /**
     * When the intent supplies it, the form belongs to an existing session: the recipient rows are
     * hidden and the id is sent with the upload.
     */
    private var formSessionId: String? = null
    /**
     * Kept in step with the title field by the watcher in initData and read only when sending.
     */
    private var healthTitle: String? = null
    /**
     * Chooses which picker the recipient row opens: false for contacts (request 999), true for a
     * single group (request 1003); only the wheel callback changes it.
     */
    private var mIsGroup: Boolean = false
    private var mSessionId: String? = null
    var mAdapter: DataBaseMyListAdapter? = null
    private var loadingDialog: android.app.AlertDialog? = null
    private lateinit var binding: com.fentedor.mediclientcbd.databinding.ActivityHealthEduBinding
    var mediaAddModule: MediaAddModule? = null
    private var mAloneWheelWindow: AloneWheelWindow? = null
    /**
     * Current contact recipients; filled from the intent's "data" on start and replaced on every
     * OK result of request 999.
     */
    private val mContactsDatas = java.util.ArrayList<ContactsData>()

    private var mBaseListData: List<DataBaseListData> = java.util.ArrayList()

    /**
     * Builds the adapter for the chosen videos; tapping a row with a non-empty router opens that
     * route, and the remove action deletes the row from the adapter's own list.
     */
    private fun initRecycler() {
        mAdapter = DataBaseMyListAdapter(this, mBaseListData)
        mAdapter?.setIsBold(true)
        mAdapter?.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, o: Any?, position: Int) {
                if (o != null && !StringUtil.isEmpty(mBaseListData[position].router)) {
                    RouterManager.getInstance().navigation(
                        this@PlHealthEducationActivity,
                        mBaseListData[position].router
                    )
                }
            }
        })

        mAdapter?.setOnItemRemoveListener { data, position ->
            if (mAdapter != null) {
                val datas = mAdapter!!.datas
                // Out-of-range positions are ignored, so a late remove callback cannot throw.
                if (datas != null && position >= 0 && position < datas.size) {
                    datas.removeAt(position)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }

        binding.rvAddVideo.adapter = mAdapter

    }


    override fun initData() {
        mediaAddModule = MediaAddModule(this, binding.includeFormMediaAdd.root, "", "请输入您想备注的信息")
        initRecycler()
        binding.etHealthEduTitle.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Saves the whole text after every edit, so uploadData reads the latest title
                // without touching the view.
                override fun afterTextChanged(s: Editable?) {
                    healthTitle = s.toString()

                }
            }
        )
        binding.llAddContactUsers.setOnClickListener {//选择联系人或群
            val bundle = Bundle();
            // Groups use the group list with single choice; contacts use the customer picker,
            // given the current selection under "data".
            if (mIsGroup) {
                bundle.putBoolean("is_single_choice", true)
                ActivityStartUtil.gotoActivityReSult(
                    this@PlHealthEducationActivity,
                    GroupListActivity::class.java,
                    bundle,
                    1003
                )
            } else {
                bundle.putString("title", CommonUtil.getString(R.string.choose_object))
                bundle.putInt("type", -1)
                bundle.putParcelableArrayList("data", (mContactsDatas as ArrayList))
                ActivityStartUtil.gotoActivityReSult(
                    this@PlHealthEducationActivity,
                    SelectCustomerActivity::class.java,
                    bundle,
                    999)
            }
        }
        binding.llAddHealthVideo.setOnClickListener {//选择健康视频
            val bundle = Bundle();
            // The library picker gets type "13", the same number the record list receives in
            // initTitle; its answer comes back as request 1000.
            bundle.putString("type", "13");
            ActivityStartUtil.gotoActivityReSult(
                this@PlHealthEducationActivity,
                SelectDataBaseActivity::class.java,
                bundle,
                1000
            )
        }

        binding.stvSend.setOnClickListener {
            uploadData()
        }

        binding.llAddContactType.setOnClickListener {
            if (mAloneWheelWindow != null) {
                mAloneWheelWindow?.show()
            }
        }
        mAloneWheelWindow = AloneWheelWindow(this@PlHealthEducationActivity,
            AloneWheelWindow.onSelectOptionCallback { data, windowIndex ->
            binding.tvAddedHealthType.text = data
            // Index 0 is the first option, contacts: with none selected the text is cleared and
            // the hint reads 已选择0人; with three it reads 已选择3人. Any other index switches to group
            // mode and asks for a group.
            if (windowIndex == 0) {
                if (mContactsDatas.size == 0) {
                    binding.tvAddedHealthUsersNum.setText("")
                    binding.tvAddedHealthUsersNum.setHint("已选择" + mContactsDatas.size + "人")
                } else {
                    binding.tvAddedHealthUsersNum.setText("已选择" + mContactsDatas.size + "人")
                }
                mIsGroup = false
            } else {
                mIsGroup = true
                binding.tvAddedHealthUsersNum.setText("")
                binding.tvAddedHealthUsersNum.setHint("请选择一个群")
            }
        })
        // The option order must match the index test in the callback above: 0 for contacts, 1 for
        // group chat.
        val list: MutableList<String> = ArrayList()
        list.add("联系人")
        list.add("群聊")
        mAloneWheelWindow?.setWheelOptions(list)

        //带过来的信息回填
        val contactsChooseList: List<ContactsData> =
            intent.getParcelableArrayListExtra<ContactsData>("data") ?: arrayListOf()
        // A missing "data" list (the customer group and web callers send only "userIdStr") leaves
        // the selection empty. Prefill replaces any earlier selection.
        mContactsDatas.clear()
        mContactsDatas.addAll(contactsChooseList)
        // The count is shown even when zero, e.g. two prefilled contacts read 已选择2人.
        binding.tvAddedHealthUsersNum.setText("已选择" + mContactsDatas.size + "人")

        // Clears the listener set above, so tapping the contact-type row no longer opens the
        // wheel.
        binding.llAddContactType.setOnClickListener(null)
    }

    override fun initTitle() {
        // A missing title extra gives an empty heading.
        titleBar.setNavTitle(intent.getStringExtra("title")?:"")
        // The right-hand record action opens the notice list in doctor mode with type 13.
        titleBar.setNavRightText(R.string.record, R.id.right)
        { _ ->
            val bundle = Bundle()
            bundle.putBoolean("is_doctor", true)
            bundle.putInt("type", 13)
            ActivityStartUtil.gotoActivity(
                this@PlHealthEducationActivity,
                NoticeListActivity::class.java,
                bundle
            )
        }
    }

    override fun initView() {
        // Binds to the first child of the content frame, which is the layout set through
        // getContentViewLayoutID.
        binding = com.fentedor.mediclientcbd.databinding.ActivityHealthEduBinding.bind(
            (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        )
        formSessionId = intent.getStringExtra("formSessionId")
        // Inside an existing session all three recipient views are hidden, so no picker can be
        // opened.
        if (formSessionId != null) {
            binding.llAddContactType.visibility = View.GONE
            binding.llAddContactUsers.visibility = View.GONE
            binding.addContactUsersLine.visibility = View.GONE
        }
    }

    private fun uploadData() {
        val data = FormUpload()
        formSessionId?.let {
            // Left unset when the screen was opened without a session id.
            data.formSessionId = formSessionId!!
        }
        data.type = intent.getStringExtra("type")
        // Lets the media module add its own fields to the same FormUpload.
        mediaAddModule!!.fillUploadInfo(data)
        data.title = healthTitle
        // Only the document ids are sent, in list order; a null adapter leaves the list null.
        data.documentIdList = mAdapter?.datas?.map { it.id }?.toMutableList()

        // Recipients are the contacts picked here; with none picked they come from the intent's
        // "userIdStr", e.g. "7;9" gives ["7", "9"]; a missing extra leaves userIds null.
        data.userIds = if (mContactsDatas.isNotEmpty()) mContactsDatas.map { it.userId }
            else intent.getStringExtra("userIdStr")?.split(";");
        // The presenter shows the loading view, and on success closes this screen.
        mPresenter.uploadFormData(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data != null && mAdapter != null) {
                val dataBeenList: List<DataBaseListData>? =
                    data.getSerializableExtra("data") as List<DataBaseListData>?
                if (dataBeenList != null && !dataBeenList.isEmpty()) {
                    // Appends, so each pick adds to the videos already chosen rather than
                    // replacing them.
                    mAdapter?.addAll(dataBeenList)
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            if (data == null) return;
            // The picker leaves its selection in "spselects"; a missing key reads as "[]", an
            // empty selection.
            mContactsDatas.clear()
            // The selection is read from shared preferences, not from the returned Intent, which
            // only has to be non-null.
            val contactsChooseList: List<ContactsData> = Gson().fromJson(
                getSharedPreferences("spselects", MODE_PRIVATE).getString("selects", "[]"),
                object : TypeToken<List<ContactsData>>() {}.type)
            mContactsDatas.addAll(contactsChooseList)
            binding.tvAddedHealthUsersNum.setText("已选择" + mContactsDatas.size + "人")
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            // The group id and name come from the result; the name replaces the count text.
            mSessionId = data?.getStringExtra("id")
            binding.tvAddedHealthUsersNum.text = data?.getStringExtra("name")
        }
    }

    override fun createPresenter(): PlHealthEducationPresenter = PlHealthEducationPresenter(this)

    override fun getContentViewLayoutID(): Int = R.layout.activity_health_edu

    override fun getTargetView(): Nothing? = null
    override fun showLoading(msg: String?) {
        showLoadView(msg)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    /**
     * Empty states are not shown on this screen.
     */
    override fun showEmpty(msg: String?) {
    }

}
