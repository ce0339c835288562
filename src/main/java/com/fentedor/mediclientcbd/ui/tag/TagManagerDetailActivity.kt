/*
 * Edits one patient tag, meaning its name and the patients carrying it, or creates one when no
 * tagName extra is given. initView reads the extras and wires the UI, and initData then asks the
 * presenter for the tag's members, which arrive through updateDetailView. Adding patients goes
 * through SelectContactsActivity under request code 5000, and the result replaces tagList.
 * saveData builds a RequestUpdateTagManagerBean from the edit box and tagList for the presenter.
 * saveDataSuccess posts EVENT_REFRESH_PATIENT_TAG_LIST so the list screen reloads, then closes.
 * isUpdate records unsaved edits so that leaving asks for confirmation first.
 */
package com.fentedor.mediclientcbd.ui.tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.log.MaxLog
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.widget.dialog.CommonDialog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.databinding.ActivityTagManagerDetailLayoutBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.contacts.SelectContactsActivity
import com.fentedor.mediclientcbd.ui.tag.bean.RequestUpdateTagManagerBean
import com.fentedor.mediclientcbd.util.ToastUtil

/**
 * 标签详情标签
 */

class TagManagerDetailActivity : BaseSwileBackActivity<TagManagerDetailPresenter>(),
    ITagmanagerDetailView {
    // bound on first use: the base sets the title (initTitle) before initView runs
    private val binding by lazy {
        ActivityTagManagerDetailLayoutBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    override fun getContentViewLayoutID() = R.layout.activity_tag_manager_detail_layout

    override fun getTargetView(): Nothing? = null

    override fun createPresenter(): TagManagerDetailPresenter = TagManagerDetailPresenter(this)

    override fun initTitle() {
        binding.topBar.titleBar.setNavTitle(R.string.tag_manager)
        // The right text saves. The menu listener goes through checkData, just like the back
        // button.
        binding.topBar.titleBar.setNavRightText(R.string.save, R.id.right) {
            saveData()
        }
        binding.topBar.titleBar.setNavMenuOnClickListener {
            checkData()
        }
    }

    /**
     * Replaced as a whole by updateDetailView and by the selection result, and handed to the
     * adapter through setNewData.
     */
    private var tagList: List<ContactsData> = mutableListOf()
    private var tagName: String? = null
    /**
     * Defaults to 2 (custom) when the extra is missing. 1 disables name editing and hides the
     * delete button.
     */
    private var type = 2
    private var isUpdate = false// 数据是否更新

    private var tagAdapter: BaseQuickAdapter<ContactsData, BaseViewHolder>? = null
    override fun initData() {

        // tagName is read in initView, so this runs only for an existing tag and only if initView
        // has already run.
        if (!TextUtils.isEmpty(tagName)) {
            mPresenter.getTagDetail(tagName!!)
        }
    }

    private fun initTagAdapter() {
        tagAdapter = object : BaseQuickAdapter<ContactsData, BaseViewHolder>(
            R.layout.item_contacts_list_layout,
            tagList
        ) {
            override fun convert(helper: BaseViewHolder?, item: ContactsData?) {
                if (helper != null && item != null) {
                    helper.setText(R.id.tv_name, item.nickname)
                    helper.setGone(R.id.tv_label, false)
                    helper.setGone(R.id.layout_tag, false)
                    ImageLoader.getInstance().loadImage(
                        mContext,
                        item.portrait,
                        helper.getView<ImageView>(R.id.iv_portrait),
                        R.drawable.ic_default_portrait
                    );
                }
            }

        }

        binding.recyclerList.adapter = tagAdapter
    }

    override fun initView() {
        binding.tvAddTag.setOnClickListener {
            // 选择病人
            editPatient("4", getCurrentList())
        }
        initTagAdapter()
        tagName = intent.getStringExtra("tagName")
        type = intent.getIntExtra("type", 2)
        if (!TextUtils.isEmpty(tagName)) {
            binding.edtTag.setText(tagName)
            binding.btnDelete.setOnClickListener {
                showDeleteDialog()
            }
        }

        if (type == 1) {
            binding.edtTag.isEnabled = false
            binding.edtTag.isFocusable = false
            binding.edtTag.setClearIconVisible(false)
        }
        binding.edtTag.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Compares the whole text against the original name on each change. isUpdate is
                // only ever set to true, so typing the original name back does not clear it.
                val name = binding.edtTag.text.toString()
                if (tagName != name) {
                    isUpdate = true
                }
            }
        })

    }

    /**
     * Returns a new list of member userIds in tagList order.
     */
    private fun getCurrentList(): ArrayList<String> {
        var userIdList = arrayListOf<String>()
        tagList.forEach { item ->
            userIdList.add(item.userId)
        }
        return userIdList
    }

    private fun editPatient(type: String, userIdArray: ArrayList<String>) {
        var bundle = Bundle()
        bundle.putString("type", type)
        bundle.putStringArrayList("data", userIdArray);
        bundle.putBoolean("isNeedBackData", true)
        bundle.putInt("searchType", 1)
        // The request code 5000 must match the check in onActivityResult.
        ActivityStartUtil.gotoActivityReSult(
            this,
            SelectContactsActivity::class.java, bundle, 5000
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 5000) {
            data?.let {
                // The selectData extra must be present, because !! throws if it is null.
                val userIdArray =
                    it.getParcelableArrayListExtra<ContactsData>("selectData")!!
                // Compared against the old members, since tagList is replaced only afterwards. Any
                // id that is new, or any size difference, marks the tag dirty. For example, old
                // [a,b] with returned [a] counts as dirty because the sizes differ. An empty
                // selection runs no iteration and leaves isUpdate as it was.
                userIdArray.forEach { item ->
                    if (getCurrentList().contains(item.userId) && getCurrentList().size == userIdArray.size) {
                    } else {
                        isUpdate = true
                    }
                }
                tagList = userIdArray
            }
            // Runs even when data is null, redrawing the current list.
            updateDetailView(tagList)
        }
    }

    override fun updateDetailView(list: List<ContactsData>) {
        this.tagList = list
        // Delete is shown only for an existing (non-empty tagName) custom (type 2) tag with at
        // least one member.
        binding.btnDelete.visibility = if (TextUtils.isEmpty(tagName) || this.tagList.isEmpty()||type != 2) View.GONE else View.VISIBLE
        tagAdapter?.setNewData(this.tagList)
    }

    /**
     * An empty name or an empty member list stops here with a toast and sends no request.
     */
    private fun saveData() {
        if (binding.edtTag.text.toString().isEmpty()) {
            ToastUtil.normal("请输入标签")
            return
        }
        if (this.tagList.isNullOrEmpty()) {
            ToastUtil.normal("请添加病人")
            return
        }
        var bean = RequestUpdateTagManagerBean()
        // oldLabel is filled only when the text differs from the original name. For a new tag it
        // is set to the null tagName. state is "1" when no tagName was passed and "2" otherwise.
        if (binding.edtTag.text.toString() != this.tagName) {
            bean.oldLabel = this.tagName
        }
        bean.label = binding.edtTag.text.toString()
        bean.labelType = this.type.toString()
        bean.state = if (TextUtils.isEmpty(this.tagName)) "1" else "2"
        var userIdList: MutableList<String> = arrayListOf()
        tagList.forEach { item ->
            userIdList.add(item.userId)
        }
        bean.userIdList = userIdList
        MaxLog.d(JsonUtil.toJsonString(bean))
        mPresenter.saveData(bean)
    }

    /**
     * TagManagerActivity.updatePatientTagList handles this event and reloads its list.
     */
    override fun saveDataSuccess() {
        RxBus.getDefault().post("EVENT_REFRESH_PATIENT_TAG_LIST","")
        finish()
    }


    private var deleteDialog: CommonDialog? = null
    private var saveDialog: CommonDialog? = null
    /**
     * Unsaved edits bring up the confirmation dialog, and otherwise the screen closes at once.
     */
    private fun checkData() {
        if (isUpdate) {
            showSaveDialog()
        } else {
            finish()
        }
    }

    /**
     * super is not called, so leaving by back always goes through checkData.
     */
    override fun onBackPressed() {
        checkData()
    }

    private fun showDeleteDialog() {
        // Each dialog is built once and reused, and a later call only shows it if it is not
        // already showing.
        if (deleteDialog == null) {
            deleteDialog = CommonDialog(this)
            deleteDialog?.setTitle("提示")
            deleteDialog?.setMessage("是否确认删除此标签？")
            deleteDialog?.setNegativeButton("否", null)
            deleteDialog?.setPositiveButton("确定") {
                deleteDialog?.dismiss()
                deleteData()
            }
            deleteDialog?.show()
        } else if (deleteDialog != null && !deleteDialog!!.isShowing) {
            deleteDialog?.show()
        }
    }

    private fun showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = CommonDialog(this)
            saveDialog?.setTitle("提示")
            saveDialog?.setMessage("当前内容未保存，是否返回？")
            saveDialog?.setNegativeButton("取消", null)
            saveDialog?.setPositiveButton("确定") {
                saveDialog?.dismiss()
                finish()
            }
            saveDialog?.show()
        } else if (saveDialog != null && !saveDialog!!.isShowing) {
            saveDialog?.show()
        }
    }

    private fun deleteData() {
        // Does nothing without a tagName. The delete button only gets its listener when a tagName
        // was given.
        this.tagName?.let {
            mPresenter.deleteTag(it)
        }
    }

    override fun showEmpty(message: String?) {
    }

    override fun showLoading(message: String?) {
    }

    override fun hideLoading() {
    }
}
