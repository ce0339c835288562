/*
 * Two-pane picker for disease tags, with departments on the left and grouped tags on the right,
 * that returns the chosen tags to its caller. initData reads the previous choice from comma-joined
 * extras and requests all departments. When the request succeeds, updateView selects the first
 * department, and setSelectTag flattens that department's groups into the section list. Taps on
 * tags keep the parallel id and name lists in step. saveData joins both lists into the result, and
 * the back button and title menu both go through showSaveDialog before the screen closes.
 */
package com.fentedor.mediclientcbd.ui.tag

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.SectionEntity
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.dialog.AlertDialog
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.databinding.ActivitySelectTagBinding

/**
 * 选择疾病类型标签
 */
class SelectDiseaseTagActivity : BaseSwileBackActivity<IPresenter<*>>() {

    private var saveDialog: AlertDialog? = null
    /**
     * Replaced wholesale by updateView; each entry's isSelect marks the highlighted department.
     */
    private var departmentList: List<TagData> = ArrayList()
    private var departmentAdapter: BaseQuickAdapter<TagData, BaseViewHolder>? = null
    private var tagAdapter: BaseSectionQuickAdapter<SectionEntity<TagData>, BaseViewHolder>? = null
    /**
     * Flattened rows for the right pane, holding a header entry and then that group's diseases.
     * The tag adapter is given this list directly, so positions in its click listener index it.
     */
    private val sectionList = ArrayList<TagSectionData>()
    /**
     * Parallel to selectTagIdList: each tap adds or removes an id and its name together, so both
     * stay in the same order.
     */
    private val selectTagNameList = ArrayList<String>()
    private val selectTagIdList = ArrayList<String>()
    private lateinit var binding: ActivitySelectTagBinding

    override fun onBackPressed() {
        showSaveDialog()
    }

    private fun initDepartmentAdapter() {
        departmentAdapter =
            object : BaseQuickAdapter<TagData, BaseViewHolder>(R.layout.item_tag_department, departmentList) {
                override fun convert(helper: BaseViewHolder?, item: TagData?) {
                    if (helper != null && item != null) {
                        helper.getView<ConstraintLayout>(R.id.lin_parent)
                            .setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    if (item.isSelect) R.color.color_F5F5F5 else R.color.color_white
                                )
                            )
                        val tvName = helper.getView<TextView>(R.id.tv_name)
                        tvName.text = item.name
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                if (item.isSelect) R.color.color_F1291F else R.color.color_515151
                            )
                        )
                        helper.setGone(R.id.iv_arrow, false)
                        // adapterPosition is read at click time, so the listener follows the row
                        // if the data has been replaced since binding.
                        helper.itemView.setOnClickListener {
                            setSelectDepartment(helper.adapterPosition)
                        }
                    }
                }
            }
        binding.rvParent.adapter = departmentAdapter
    }

    private fun initTagAdapter() {
        tagAdapter = object :
            BaseSectionQuickAdapter<SectionEntity<TagData>, BaseViewHolder>(
                R.layout.item_disease_tag,
                R.layout.item_disease_parent,
                sectionList as MutableList<SectionEntity<TagData>>
            ) {
            override fun convert(helper: BaseViewHolder?, item: SectionEntity<TagData>?) {
                if (helper != null && item != null) {
                    val tagSectionData = item.t
                    if (tagSectionData != null) {
                        helper.setText(R.id.tv_name, tagSectionData.name)
                        helper.setImageResource(
                            R.id.iv_select,
                            if (tagSectionData.isSelect) R.drawable.ic_select_members_selected else R.drawable.ic_select_members_normal
                        )
                    }
                }
            }

            override fun convertHead(helper: BaseViewHolder?, item: SectionEntity<TagData>?) {
                if (helper != null && item != null) {
                    helper.setText(R.id.tv_disease_parent, item.header)
                }
            }
        }
        tagAdapter?.setOnItemClickListener { _, _, position ->
            val t = sectionList[position].t ?: return@setOnItemClickListener
            t.isSelect = !t.isSelect
            // setSelectTag restores isSelect from selectTagIdList, so a tap that turns a tag on
            // adds its id and name, and a tap that turns it off removes them. remove drops only
            // the first matching entry.
            if (t.isSelect && !selectTagIdList.contains(t.id)) {
                selectTagIdList.add(t.id)
                selectTagNameList.add(t.name)
            } else {
                selectTagIdList.remove(t.id)
                selectTagNameList.remove(t.name)
            }
            tagAdapter?.notifyItemChanged(position)
        }
        binding.rvSon.adapter = tagAdapter
    }

    private fun saveData() {
        var tagNameListStr = ""
        var tagIdListStr = ""
        // If nothing is selected, both extras are empty strings, but the result is still
        // RESULT_OK.
        if (selectTagIdList.isNotEmpty() && selectTagNameList.isNotEmpty()) {
            var num = 0
            // Builds a comma-joined string, e.g. names ["A","B"] give "A,B"; initData splits the
            // same format back apart.
            selectTagNameList.forEach {
                tagNameListStr = if (num == 0) {
                    "$tagNameListStr$it"
                } else {
                    "$tagNameListStr,$it"
                }
                num++
            }
            num = 0
            selectTagIdList.forEach {
                tagIdListStr = if (num == 0) {
                    "$tagIdListStr$it"
                } else {
                    "$tagIdListStr,$it"
                }
                num++
            }
        }
        val intent = Intent()
        intent.putExtra("selectTagNameList", tagNameListStr)
        intent.putExtra("selectTagIdList", tagIdListStr)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setSelectDepartment(position: Int) {
        // Highlights only the tapped department, then rebuilds the tag pane for it.
        departmentList.forEachIndexed { index, tagData ->
            tagData.isSelect = position == index
        }
        departmentAdapter?.replaceData(departmentList)
        setSelectTag(position)
    }

    private fun setSelectTag(position: Int) {
        // E.g. one group "X" with diseases d1 and d2 gives the rows [header X, d1, d2].
        sectionList.clear()
        departmentList[position].contents?.forEach { selectTag ->
            sectionList.add(TagSectionData(true, selectTag.name))
            selectTag.diseases.forEach {
                sectionList.add(TagSectionData(it))
                // Selection is recomputed from the id list rather than kept on the objects, so
                // tags chosen earlier or passed in by the caller show as selected in any
                // department that contains them.
                var isSelect = false
                selectTagIdList.forEach { selectTagId ->
                    if (selectTagId == it.id) {
                        isSelect = true
                    }
                }
                it.isSelect = isSelect
            }
        }
        tagAdapter?.replaceData(sectionList)
    }

    private fun showSaveDialog() {
        // With no selection there is nothing to lose, so the screen closes without setting a
        // result.
        if (selectTagNameList.isEmpty() || selectTagIdList.isEmpty()) {
            finish()
        } else {
            // The dialog is built once and reused; later calls only reshow it if it is hidden.
            if (saveDialog == null) {
                saveDialog = AlertDialog.Builder(this, R.style.BottomDialogStyle)
                    .setContentView(R.layout.dialog_release_article_cancle).show()
                saveDialog?.apply {
                    // Save returns the selection through saveData. Don't-save closes without
                    // setting a result.
                    setOnClickListener(R.id.tv_dialog_save) {
                        dismiss()
                        saveData()
                    }
                    setOnClickListener(R.id.tv_dialog_no_save) {
                        dismiss()
                        finish()
                    }
                }
            } else if (saveDialog != null && !saveDialog!!.isShowing) {
                saveDialog!!.show()
            }
        }
    }

    private fun updateView(departmentList: List<TagData>) {
        this.departmentList = departmentList
        // Callers pass a non-empty list (onSuccess checks its size), so index 0 exists.
        setSelectDepartment(0)
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_select_tag
    }

    override fun initView() {
        val decorView = findViewById<ViewGroup>(android.R.id.content)
        binding = ActivitySelectTagBinding.bind(decorView.getChildAt(0))
        initDepartmentAdapter()
        initTagAdapter()
    }

    /**
     * 获取查询部门tag
     */
    fun getData() {
        HttpUtil.getInstance()
            .httGet("/user/disease/department/tags/all/", RequestParams(), object : ParseCallback<String>() {
                override fun onAfter(code: Int) {
                    super.onAfter(code)
                    hideLoading()
                }

                override fun onBefore(code: Int) {
                    super.onBefore(code)
                    showLoading("")
                }

                override fun onSuccess(result: String, responseCode: ResponseCode, code: Int) {
                    val dataList = JsonUtil.parseArrList(responseCode.responseStr, TagData::class.java)
                    if (dataList != null && dataList.size > 0) updateView(dataList)
                }
            }, tag)
    }


    override fun initData() {
        // Both extras are comma-joined strings in the format saveData writes. An empty or missing
        // extra leaves the matching list empty.
        val selectTagNameStr = intent.getStringExtra("selectTagNameList")
        val selectTagIdStr = intent.getStringExtra("selectTagIdList")
        if (!TextUtils.isEmpty(selectTagNameStr)) {
            selectTagNameStr!!.split(",").forEach {
                selectTagNameList.add(it)
            }
        }
        if (!TextUtils.isEmpty(selectTagIdStr)) {
            selectTagIdStr!!.split(",").forEach {
                selectTagIdList.add(it)
            }
        }
        getData()
    }

    override fun initTitle() {
        titleBar.setNavTitle(R.string.select_tag)
        titleBar.setBottomLineGone(false)
        // The title's save action returns the result directly, without the dialog.
        titleBar.setNavRightText(R.string.save, R.id.right) {
            saveData()
        }
        titleBar.setNavMenuOnClickListener {
            showSaveDialog()
        }
    }

    override fun showLoading(message: String?) {
        // The message argument is ignored; the load view always gets an empty string.
        showLoadView("")
    }

    override fun showEmpty(message: String?) {

    }

    override fun hideLoading() {
        hideLoadView()
    }

}
