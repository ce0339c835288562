/*
 * Shows a paged, sectioned list of forms or of files, and in selection mode lets the user pick up
 * to nine of them. The presenter fetches one page per loadData call and answers through
 * updateView, which appends the page to listData and rebuilds sectionDatas, the flat
 * header-plus-item list that the adapter, click handler and scroll listener all index into. The
 * chosen message ids live in selectedIds, which is shared by the row checkboxes, the search screen
 * round trip and saveData; saveData posts the picked items on RxBus and closes the screen. binding
 * is only set in initTitle, so initTitle has to run before initView and initData.
 */
package com.fentedor.mediclientcbd.ui.fileFolder

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.dialog.AlertDialog
import com.zallalio.common.file.FileTypeUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.log.MaxLog
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityFolderFormListLayoutBinding
import com.fentedor.mediclientcbd.permission.PermissionUtil
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp
import com.fentedor.mediclientcbd.ui.fileFolder.bean.SelectFileFolderResult
import com.fentedor.mediclientcbd.ui.hybridweb.MultiFormatFileViewerActivity
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * @描述 表单、文件夹列表页面
 *
 */
class FolderFormListActivity : BaseSwileBackActivity<FolderFormListPresenter>(), FolderFormListView, OnLoadMoreListener {
    private lateinit var binding: ActivityFolderFormListLayoutBinding

    /**
     * Created over listData, but each updateView hands it sectionDatas, so adapter positions match
     * sectionDatas indexes.
     */
    private lateinit var adapter: BaseSectionQuickAdapter<FolderResp, BaseViewHolder>

    /**
     * One-based page number sent to the presenter; onLoadMore raises it before each further
     * request.
     */
    private var page = 1

    private var folderType: String? = null // 文件夹类型(1 表单 3 文件)

    /**
     * Optional; it goes to the presenter, and to the search screen only when non-null.
     */
    private var sessionId: String? = null

    /**
     * Message ids chosen so far; setSelectedCountView caps them at nine, and the search screen's
     * result replaces them wholesale.
     */
    private var selectedIds = mutableListOf<String>()
    /**
     * Items the caller marked as already chosen; only their msgId values are used.
     */
    private var beforeSelectData = mutableListOf<FolderResp>()
    /**
     * Read from the extras; it turns on the row checkboxes, the count bar and passing ids to
     * search.
     */
    private var isSelected = false

    /**
     * Every loaded item across all pages, without headers. saveData builds its result from here,
     * so a selected id whose item was never loaded is not returned.
     */
    private var listData: MutableList<FolderResp> = mutableListOf()

    /**
     * listData regrouped by sectionTitle, with a header entry before each group; it is rebuilt in
     * full on every page.
     */
    private var sectionDatas = arrayListOf<FolderResp>()

    /**
     * updateView also reads this to label the floating header after a rebuild, so it has to stay a
     * valid index into sectionDatas.
     */
    private var firstItemPosition = 0 //记录当前第一个可见Item的位置

    /**
     * Built on first use and reused afterwards.
     */
    private var selectMaxCountDialog: AlertDialog? = null

    companion object {
        /**
         * 表单类型
         */
        const val FOLDER_TYPE_FORM = "1"

        /**
         * 文件类型
         */
        const val FOLDER_TYPE_FILE = "3"

        /**
         * Request code for the search screen, whose result carries the updated id list.
         */
        const val REQUEST_CODE_SELECTED = 100
    }

    override fun initTitle() {
        val targetView = findViewById<View>(android.R.id.content) as ViewGroup
        // Binds to the view already placed under android.R.id.content rather than inflating a
        // second copy of the layout.
        binding = ActivityFolderFormListLayoutBinding.bind(targetView.getChildAt(0))
        val bundle = intent.extras
        bundle?.run {
            folderType = getString("folderType")
            sessionId = getString("sessionId")
            isSelected = getBoolean("isSelected")
            if (isSelected) {
                // The caller passes full FolderResp objects under "selectedIds"; only their msgId
                // values are copied into selectedIds.
                beforeSelectData = getSerializable("selectedIds") as MutableList<FolderResp>
                for (item in beforeSelectData) {
                    selectedIds.add(item.msgId)
                }
            }
        }
        // Any folderType other than "3", including null, gets the form title and hint.
        if (folderType == FOLDER_TYPE_FILE) {
            //文件
            binding.topBar.titleBar.setNavTitle(resources.getString(R.string.file))
            binding.tvSearch.text = resources.getString(R.string.file_search_hint)
        } else {
            //表单
            binding.topBar.titleBar.setNavTitle(resources.getString(R.string.form))
            binding.tvSearch.text = resources.getString(R.string.form_search_hint)
        }
    }

    override fun initView() {
        binding.llSearch.setOnClickListener {
            val intent = Bundle()
            intent.run {
                putBoolean("isSelected", isSelected)
                putString("folderType", folderType)
                sessionId?.run {
                    putString("sessionId", this)
                }
                // The current ids go along so the search screen can show and edit the same
                // selection.
                if (isSelected) {
                    putStringArrayList("selectedIds", selectedIds as ArrayList<String>)
                }
            }
            gotoActivityReSult(SearchFolderFormListActivity::class.java, intent, REQUEST_CODE_SELECTED)
        }
        initAdapter()
        binding.recyclerFolderList.adapter = adapter
        binding.xRefreshLayout.setEnableRefresh(false)
        binding.xRefreshLayout.setEnableLoadMore(true)
        binding.xRefreshLayout.setOnLoadMoreListener(this)
        // position indexes sectionDatas, which includes header rows.
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            val item = sectionDatas[position]
            if (folderType == FOLDER_TYPE_FILE) {
                //文件
                if (item.isHeader) return@setOnItemClickListener
                bundle.putString("url", item.fileUrl)
                bundle.putString("name", item.messageTitle)
                bundle.putLong("length", item.fileSize!!.toLong())
                // The file opens only after storage permissions are granted; a denial does
                // nothing.
                PermissionUtil.applyPermissiomNew(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), resources.getString(R.string.permission_message), object : PermissionUtil.OnPermissionCallback {
                    override fun onGranted(mPermissions: Array<out String>) {
                        MultiFormatFileViewerActivity.openFile(this@FolderFormListActivity, item.fileUrl, item.messageTitle)
                    }

                    override fun onDenied(neverAskAgain: Boolean, mPermissions: Array<out String>) {
                    }
                })
            } else {
                //表单
                RouterManager.getInstance().navigation(this, item.router)
            }
        }

        // Sets the count bar and the save button for the selection that came in with the extras.
        updateSelectedCountView()
        binding.tvSelectSave.setOnClickListener { saveData() }
    }

    private fun initAdapter() {
        adapter = object : BaseSectionQuickAdapter<FolderResp, BaseViewHolder>(R.layout.item_folder_form_list, R.layout.item_contact_index_title, listData) {
            override fun convert(baseViewHolder: BaseViewHolder?, item: FolderResp?) {
                if (baseViewHolder != null && item != null) {
                    ImageLoader.getInstance().loadImage(mContext, item.memberPortrait, baseViewHolder.getView(R.id.iv_portrait), R.drawable.ic_default_portrait)
                    baseViewHolder.setText(R.id.tv_name, item.memberName)
                    baseViewHolder.setText(R.id.tv_date, item.messageTime)
                    //文件类型固定显示文件样式，其他按displayType显示
                    val viewType = if (folderType == FOLDER_TYPE_FILE) FOLDER_TYPE_FILE else item.displayType
                    when (viewType) {
                        "1" -> {
                            //其他
                            baseViewHolder.setText(R.id.tv_other_title, item.messageTitle)
                            ImageLoader.getInstance().loadImage(mContext, item.messageIcon, baseViewHolder.getView(R.id.iv_other_icon), R.drawable.ic_default_portrait)
                        }
                        "2" -> {
                            //申请
                            baseViewHolder.setText(R.id.tv_apply_title, item.messageTitle)
                            baseViewHolder.setText(R.id.tv_apply_description, item.messageExtInformation ?: "")
                            ImageLoader.getInstance().loadImage(mContext, item.messageIcon, baseViewHolder.getView(R.id.iv_apply_icon), R.drawable.ic_default_portrait)
                        }
                        "3" -> {
                            //文件
                            baseViewHolder.setText(R.id.tv_file_title, item.messageTitle)
                            baseViewHolder.setText(R.id.tv_file_description, item.messageExtInformation ?: "")
                            baseViewHolder.setImageResource(R.id.iv_file_icon, FileTypeUtil.getFileTypeImageId(mContext, item.messageTitle))
                        }
                    }
                    // setGone shows a view when its flag is true, so only the layout matching
                    // viewType stays visible; an unknown viewType hides all three.
                    baseViewHolder.setGone(R.id.layout_item_folder_form_other, viewType == "1")
                    baseViewHolder.setGone(R.id.layout_item_folder_form_apply, viewType == "2")
                    baseViewHolder.setGone(R.id.layout_item_folder_file, viewType == "3")
                    // The checkbox is shown only in selection mode.
                    baseViewHolder.setGone(R.id.iv_select, isSelected)
                    //是否已经选择
                    for (selected in selectedIds) {
                        if (item.msgId == selected) {
                            item.isSelected = true
                        }
                    }
                    baseViewHolder.getView<ImageView>(R.id.iv_select).run {
                        setImageResource(if (item.isSelected) R.drawable.ic_select_members_selected else R.drawable.ic_select_members_normal)
                        setOnClickListener {
                            // The flag is toggled first and then checked by setSelectedCountView;
                            // a rejected pick is rolled back to unselected.
                            item.isSelected = !item.isSelected
                            if (setSelectedCountView(item)) {
                                adapter.notifyItemChanged(baseViewHolder.adapterPosition)
                            } else {
                                item.isSelected = false
                            }
                        }
                    }
                }
            }

            override fun convertHead(holder: BaseViewHolder?, item: FolderResp?) {
                if (holder != null && item != null) {
                    holder.setText(R.id.tv_index, item.header)
                }
            }

        }
        // The floating header follows the first visible row whenever the scroll state changes.
        binding.recyclerFolderList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager
                if (manager is LinearLayoutManager) {
                    val linearManager: LinearLayoutManager = manager
                    linearManager.findLastVisibleItemPosition()
                    firstItemPosition = linearManager.findFirstVisibleItemPosition()
                    MaxLog.v("firstItemPosition: $firstItemPosition")
                    if (firstItemPosition >= 0 && firstItemPosition < sectionDatas.size) {
                        val item = sectionDatas[firstItemPosition]
                        // Header rows show their own header text, data rows their sectionTitle.
                        binding.tvTopHeader.text = if (item.isHeader) item.header else item.sectionTitle
                    }
                }
            }
        })
    }

    private fun saveData() {
        // Walks listData rather than sectionDatas, so header rows are never included.
        val selectedFiles: MutableList<FolderResp> = ArrayList()
        for (item in listData) {
            item.msgId?.run {
                if (selectedIds.contains(this) &&
                        (folderType == FOLDER_TYPE_FORM || folderType == FOLDER_TYPE_FILE)) {
                    selectedFiles.add(item)
                }
            }
        }
        // folderType must be a numeric string here; listeners receive the result under the
        // "IMAGE_VIDEO_SELECT_RESULT" tag.
        val result = SelectFileFolderResult(Integer.parseInt(folderType!!), ArrayList(selectedFiles))
        RxBus.getDefault().post("IMAGE_VIDEO_SELECT_RESULT", result)
        finish()
    }

    private fun setSelectedCountView(item: FolderResp): Boolean {
        // Example: with nine ids chosen, tapping a tenth row sets its flag, 9 >= 9 takes this
        // branch, the dialog shows, and false makes the caller undo the flag.
        if (item.isSelected && selectedIds.size >= 9) {
            showMaxCountDialog()
            return false
        } else {
            // A newly selected id is added once; every other outcome of the toggle removes the id.
            if (item.isSelected && !selectedIds.contains(item.msgId)) {
                selectedIds.add(item.msgId)
            } else {
                selectedIds.remove(item.msgId)
            }
            updateSelectedCountView()
            return true
        }
    }

    private fun showMaxCountDialog() {
        if (selectMaxCountDialog == null) {
            selectMaxCountDialog = AlertDialog.Builder(this, R.style.BottomDialogStyle)
                    .setContentView(R.layout.dialog_select_image_video_warning)
                    .show()
            selectMaxCountDialog?.setOnClickListener(R.id.tv_sure) {
                selectMaxCountDialog!!.dismiss()
            }
        } else if (!selectMaxCountDialog!!.isShowing) {
            selectMaxCountDialog!!.show()
        }
    }

    private fun updateSelectedCountView() {
        binding.run {
            rlSelectCount.visibility = if (isSelected) View.VISIBLE else View.GONE
            // Save is enabled only when at least one item is picked, and the label reads like
            // "3/9".
            tvSelectSave.setBackgroundResource(if (selectedIds.size > 0) R.drawable.btn_chat_send else R.drawable.bg_shape_ffc4d8_4)
            tvSelectSave.isEnabled = selectedIds.size > 0
            tvSelectNum.text = "已选择：" + selectedIds.size + "/9"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search leaves the selection unchanged.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_SELECTED -> {
                val ids = data?.getStringArrayListExtra("selectedIds")
                // The returned list replaces the selection, and every row's flag is recomputed
                // from it, so deselections made in search also show here.
                ids?.run {
                    selectedIds.clear()
                    selectedIds.addAll(this)
                    for (item in sectionDatas) {
                        item.isSelected = selectedIds.contains(item.msgId)
                    }
                    adapter.notifyDataSetChanged()
                    updateSelectedCountView()
                }
            }
        }
    }

    override fun initData() {
        // Requests the current page; the reply arrives in updateView.
        mPresenter.loadData(folderType, sessionId, page)
    }

    override fun createPresenter(): FolderFormListPresenter {
        return FolderFormListPresenter(this)
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_folder_form_list_layout
    }

    override fun showLoading(message: String?) {}

    override fun hideLoading() {}

    /**
     * Moves to the next page before requesting it; updateView appends that page to what is already
     * loaded.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initData()
    }

    override fun showEmpty(message: String?) {
        // Example: updateView passes "有数据" when rows exist, so the search bar and list show and
        // the empty text hides. With no rows and null, the search bar and list hide and the empty
        // text shows; a non-empty message with no rows shows all three.
        binding.llSearch.visibility = if (sectionDatas.size <= 0 && TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
        binding.xRefreshLayout.visibility = if (sectionDatas.size <= 0 && TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
        binding.tvEmpty.visibility = if (sectionDatas.size > 0 && !TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
    }

    override fun updateView(listData: List<FolderResp>, hasMore: Boolean) {
        // Tells the refresh layout whether further loading is possible.
        if (hasMore) {
            binding.xRefreshLayout.finishLoadMore()
        } else {
            binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        sectionDatas.clear()
        // page starts at 1 and only grows, so each reply is appended.
        if (page >= 1) {
            this.listData.addAll(listData)
        }
        // sectionDatas was just cleared, so this starts empty and collects each distinct
        // sectionTitle in first-seen order.
        var tempSections = arrayOfNulls<String>(sectionDatas.size)
        for (item in this.listData) {
            if (!tempSections.contains(item.sectionTitle)) {
                //不存在的数据，需要保存
                tempSections = tempSections + item.sectionTitle
            }
        }
        // Example: items titled A, B, A become A-header, item1, item3, B-header, item2.
        for (tempItem in tempSections) {
            // The synthetic entry is built from true and the title; the adapter and scroll
            // listener recognise it through isHeader.
            sectionDatas.add(FolderResp(true, tempItem, tempItem))
            for (item in this.listData) {
                if (tempItem == item.sectionTitle) {
                    sectionDatas.add(item)
                }
            }
        }
        if (sectionDatas.size > 0) {
            // Keeps the floating header on the row that was first visible before the rebuild.
            binding.tvTopHeader.text = sectionDatas[firstItemPosition].sectionTitle
            showEmpty("有数据")
            adapter.setNewData(sectionDatas)
        } else {
            showEmpty(null)
        }
    }
}
