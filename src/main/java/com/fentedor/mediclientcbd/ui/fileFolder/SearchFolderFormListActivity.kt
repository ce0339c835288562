/*
 * Keyword search screen over folder entries, either files or forms, with an optional pick mode
 * that collects up to nine message IDs and returns them to the caller. The keyboard search action
 * and the search button reset page to 1, and load-more advances it. Each of these goes through
 * loadData to SearchFolderFormListPresenter, whose results come back through updateView or
 * showEmpty. listData is the one list shared by the adapter and updateView. selectedIds is read
 * both when rows bind and when the count bar is drawn. initView must run before any load, because
 * it sets binding, the extras and the adapter.
 */
package com.fentedor.mediclientcbd.ui.fileFolder

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.dialog.AlertDialog
import com.zallalio.common.file.FileTypeUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.router.RouterManager
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivitySearchFolderFormListLayoutBinding
import com.fentedor.mediclientcbd.permission.PermissionUtil
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp
import com.fentedor.mediclientcbd.util.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 * 收藏列表
 *
 */
class SearchFolderFormListActivity :
    BaseSwileBackActivity<SearchFolderFormListPresenter>(), SearchFolderFormListView,
    OnLoadMoreListener {

    /**
     * 3 文件
     * 1 表单
     */
    private var folderType: String? = null
    /**
     * Optional session scope, passed unchanged to every search request.
     */
    private var sessionId: String? = null
    /**
     * Pick mode, read from the launching extras. It shows each row's select icon and the count
     * bar, and previously selected IDs are restored only when it is on.
     */
    private var isSelected = false
    private lateinit var adapter: BaseQuickAdapter<FolderResp, BaseViewHolder>
    private val listData = mutableListOf<FolderResp>()
    /**
     * Current page. It starts at 1, each new search resets it to 1 and load-more increments it, so
     * it never falls below 1 here.
     */
    private var page = 1
    private var pageCount = 10

    private var selectMaxCountDialog: AlertDialog? = null

    private lateinit var binding: ActivitySearchFolderFormListLayoutBinding

    companion object{
        const val FOLDER_TYPE_FILE = "3"
        const val FOLDER_TYPE_FORM = "1"
    }

    override fun getContentViewLayoutID(): Int = R.layout.activity_search_folder_form_list_layout

    override fun getStatusBarColor(): Int = 0

    override fun getTargetView(): Nothing? = null

    override fun createPresenter(): SearchFolderFormListPresenter = SearchFolderFormListPresenter(this)

    override fun initData() {
    }

    /**
     * Search hint for the current folder type, also shown as the toast when a search is attempted
     * with empty text.
     */
    private var tips = ""

    private fun initSearchView(){

        // File folders ("3") get the file hint; any other type, including null, gets the form
        // hint.
        val hint = if (folderType == SearchFolderFormListActivity.FOLDER_TYPE_FILE){
            resources.getString(R.string.file_search_hint)
        } else {
            resources.getString(R.string.form_search_hint)
        }
        tips = hint
        binding.edtSearch.setHint(tips)
        // The keyboard search action starts a fresh search from page 1. Returning false leaves the
        // action unconsumed, so the editor's default handling still runs.
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                page = 1
                loadData(page)
            }
            return@setOnEditorActionListener false
        }

    }

    /**
     * Message IDs picked in pick mode, capped at 9 by setSelectedCountView and returned as the
     * activity result.
     */
    private var selectedIds = mutableListOf<String>()

    /**
     * Called after a row's isSelected has already been flipped; returning false makes the caller
     * undo the flip. With 9 IDs held, tapping an unselected row gives isSelected true and size 9
     * >= 9, so the dialog shows and nothing is added. Deselecting is never blocked, because the
     * cap applies only when isSelected is true.
     */
    private fun setSelectedCountView(resp: FolderResp): Boolean {

        if (resp.isSelected && selectedIds.size >= 9) {
            showMaxCountDialog()
            return false
        }

        // A newly selected ID is added once; every other case, deselection included, removes the
        // ID.
        if (resp.isSelected && !selectedIds.contains(resp.msgId)) {
            selectedIds.add(resp.msgId)
        } else {
            selectedIds.remove(resp.msgId)
        }
        updateSelectedCountView()
        return true
    }

    /**
     * The warning dialog is built on first use and reused afterwards; its confirm button only
     * dismisses it.
     */
    private fun showMaxCountDialog(){
        if (selectMaxCountDialog == null) {
            selectMaxCountDialog = AlertDialog.Builder(this, R.style.BottomDialogStyle)
                .setContentView(R.layout.dialog_select_image_video_warning).show()
            selectMaxCountDialog?.setOnClickListener(R.id.tv_sure) { selectMaxCountDialog?.dismiss() }
        } else if (selectMaxCountDialog != null && !selectMaxCountDialog!!.isShowing()) {
            selectMaxCountDialog?.show()
        }
    }

    private fun updateSelectedCountView() {
        binding.rlSelectCount.visibility = if (isSelected) View.VISIBLE else View.GONE
        // The save button is styled as active and enabled only while at least one ID is selected.
        binding.tvSelectSave.setBackgroundResource(if (selectedIds.size > 0) R.drawable.btn_chat_send else R.drawable.bg_shape_ffc4d8_4)
        binding.tvSelectSave.isEnabled = selectedIds.size > 0
        // The counter's denominator matches the cap checked in setSelectedCountView.
        binding.tvSelectNum.text = "已选择：${selectedIds.size}/9"
    }

    override fun initView() {
        // Binds to the layout already placed as the first child of the content frame, without
        // inflating a new one. Every later step uses binding, so this must come first.
        binding = ActivitySearchFolderFormListLayoutBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        StatusBarUtil.setStatusDrakModeColor(this, R.color.color_white)
        // folderType is "3" for files or "1" for forms. The earlier selection is read only in pick
        // mode and falls back to an empty list when it is absent.
        intent.extras?.let {
            folderType = it.getString("folderType")
            sessionId = it.getString("sessionId")
            isSelected = it.getBoolean("isSelected")
            if (isSelected) {
                selectedIds = it.getStringArrayList("selectedIds") ?: arrayListOf()
            }
        }

        initSearchView()

        // The adapter must exist before it is attached to the RecyclerView and before the click
        // listener below is set.
        initAdapter()
        binding.recyclerFolderList.run {
            adapter = this@SearchFolderFormListActivity.adapter
        }
        // Only load-more is enabled; a fresh search comes from the search controls, not from
        // pull-to-refresh.
        binding.xRefreshLayout.run {
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener(this@SearchFolderFormListActivity)
        }

        // Rows are looked up in listData, the same list the adapter displays, so the position maps
        // straight to an entry.
        adapter.setOnItemClickListener { adapter, view, position ->
            val resp = listData[position]

            val bundle = Bundle()
            // Files need storage permissions before FolderFileOpenPermissionCallback opens them in
            // the viewer; other entries navigate to their router target.
            if (folderType == FOLDER_TYPE_FILE){
                bundle.putString("url", resp.fileUrl)
                bundle.putString("name", resp.messageTitle)
                bundle.putLong("length", resp.fileSize.toLong())

                PermissionUtil.applyPermissiomNew(
                    this,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    resources.getString(R.string.permission_message),
                    FolderFileOpenPermissionCallback(this@SearchFolderFormListActivity, resp)
                )
            } else {
                RouterManager.getInstance().navigation(
                    this,
                    resp.router
                )
            }
        }

        binding.tvSearch.setOnClickListener {
            page = 1
            loadData(page)
        }

        binding.ivLeft.setOnClickListener {
            finish()
        }

        // Draws the count bar once at startup, so restored IDs show their count right away.
        updateSelectedCountView()

        binding.tvSelectSave.setOnClickListener {
            // Returns the picked IDs with RESULT_OK. The cast holds because selectedIds is always
            // an ArrayList, coming from mutableListOf, arrayListOf or the extras.
            setResult(RESULT_OK, Intent().putStringArrayListExtra("selectedIds", selectedIds as ArrayList<String>?))
            finish()
        }
    }

    fun loadData(page: Int) {

        // Without search text no request is sent: the hint is shown as a toast, and the load-more
        // spinner is stopped so it does not keep running.
        if (TextUtils.isEmpty(binding.edtSearch.text)){
            ToastUtil.normal(tips)
            binding.xRefreshLayout.finishLoadMore()
            return
        }

        // Page 1 starts a new result set, so old rows are cleared and the no-more-data state from
        // an earlier search is lifted.
        if (page <= 1) {
            listData.clear()
            adapter.notifyDataSetChanged()
            binding.xRefreshLayout.setNoMoreData(false)
        }

        // The keyword is trimmed before it is sent.
        mPresenter.loadData(folderType, sessionId, page, binding.edtSearch.text.toString().trim())
    }

    override fun initTitle() {

    }

    /**
     * The page number is advanced before loading, so the next request asks for the following page.
     * Empty search text keeps the page as it is.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(if (TextUtils.isEmpty(binding.edtSearch.text)) page else ++page)
    }

    override fun showLoading(message: String?) {

    }

    override fun hideLoading() {

    }

    /**
     * The message text is never displayed; only whether it is empty matters. A null or empty
     * message hides the list and shows the empty view, and any other message does the reverse.
     */
    override fun showEmpty(message: String?) {
        binding.xRefreshLayout.visibility = if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
        binding.tvEmpty.visibility = if (TextUtils.isEmpty(message)) View.VISIBLE else View.GONE
    }

    override fun updateView(list: List<FolderResp>, hasNext: Boolean) {
        // hasNext comes from the server's pager. When it is false, further load-more is switched
        // off until a new search.
        if (hasNext) {
            binding.xRefreshLayout.finishLoadMore()
        } else {
            binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        // Because page never drops below 1, each page's items are appended to the items earlier
        // pages loaded.
        if (page >= 1) {
            listData.addAll(list)
        }
        // Any non-empty message makes showEmpty show the list.
        if (listData.size > 0) {
            showEmpty("有数据")
            adapter.setNewData(listData)
        } else {
            showEmpty(null)
        }
    }

    private fun initAdapter() {
        // The adapter is backed by listData itself, so clearing or appending to that list changes
        // what it shows once it is notified.
        adapter = object : BaseQuickAdapter<FolderResp, BaseViewHolder>(R.layout.item_folder_form_list, listData) {
            override fun convert(holder: BaseViewHolder?, resp: FolderResp?) {
                holder?.let { h ->
                    resp?.let { item ->
                        ImageLoader.getInstance().loadImage(
                            mContext,
                            item.memberPortrait,
                            h.getView(R.id.iv_portrait),
                            R.drawable.ic_default_portrait
                        )
                        h.setText(R.id.tv_name, item.memberName)
                        h.setText(R.id.tv_date, item.messageTime)
                        // File folders always use the file layout. Otherwise displayType picks "1"
                        // for other, "2" for apply or "3" for file, and any other value fills none
                        // of the layouts.
                        val type =
                            if (folderType == SearchFolderFormListActivity.FOLDER_TYPE_FILE) "3" else item.displayType

                        when (type) {
                            "1" -> {
                                h.setText(R.id.tv_other_title, item.messageTitle)
                                ImageLoader.getInstance().loadImage(
                                    mContext,
                                    item.messageIcon,
                                    h.getView(R.id.iv_other_icon),
                                    R.drawable.ic_default_portrait
                                )
                            }
                            "2" -> {
                                h.setText(R.id.tv_apply_title, item.messageTitle)
                                h.setText(R.id.tv_apply_description, item.messageExtInformation ?: "")
                                ImageLoader.getInstance().loadImage(
                                    mContext,
                                    item.messageIcon,
                                    h.getView(R.id.iv_apply_icon),
                                    R.drawable.ic_default_portrait
                                )
                            }
                            "3" -> {
                                h.setText(R.id.tv_file_title, item.messageTitle)
                                h.setText(R.id.tv_file_description, item.messageExtInformation ?: "")
                                h.setImageResource(
                                    R.id.iv_file_icon,
                                    FileTypeUtil.getFileTypeImageId(
                                        mContext,
                                        item.messageTitle
                                    )
                                )
                            }
                        }
                        // Each layout's visibility follows whether type matches it.
                        h.setGone(R.id.layout_item_folder_form_other, type == "1")
                        h.setGone(R.id.layout_item_folder_form_apply, type == "2")
                        h.setGone(R.id.layout_item_folder_file, type == "3")

                        // The select icon is shown only in pick mode.
                        h.setGone(R.id.iv_select, isSelected)

                        // Rows whose ID is in selectedIds are marked selected on the item itself.
                        // This only ever sets true, so unselecting happens only through the click
                        // handler.
                        selectedIds.forEach {
                            if (item.msgId == it) {
                                item.isSelected = true
                            }
                        }
                        h.getView<ImageView>(R.id.iv_select).run {
                            setImageResource(if (item.isSelected) R.drawable.ic_select_members_selected else R.drawable.ic_select_members_normal)
                            // The state is flipped first and checked afterwards. A refusal at the
                            // cap flips it back, so the item stays in step with selectedIds.
                            setOnClickListener {
                                item.isSelected = !item.isSelected
                                if (setSelectedCountView(item)) {
                                    // Rebinds this row so its icon shows the new state.
                                    adapter.notifyItemChanged(h.adapterPosition)
                                } else {
                                    item.isSelected = !item.isSelected
                                }
                            }
                        }

                    }
                }
            }
        }
    }
}
