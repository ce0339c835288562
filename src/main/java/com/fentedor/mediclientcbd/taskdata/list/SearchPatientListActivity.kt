/*
 * Implements a patient search screen that keeps past search terms in shared preferences as JSON,
 * shows them in a two-column grid, and shows paged search results below. initView binds the views
 * and builds both adapters. initData then reads the request object from the intent and loads the
 * history, which needs the binding and historyAdapter to exist already. A search starts from the
 * search button, the keyboard search action or a tapped history entry, and runs searchContent,
 * then getPatientList, then updatePatientListView, then refreshView. isLoadMore and page are
 * shared between these steps: they decide which page is requested and whether the results are
 * appended or replace the list.
 */
package com.fentedor.mediclientcbd.taskdata.list

import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.decoration.SearchGridDivider
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.router.RouterManager
import com.zallalio.common.util.SPUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivitySearchContractPatientListBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.taskdata.bean.PatientList
import com.fentedor.mediclientcbd.taskdata.bean.PatientListBean
import com.fentedor.mediclientcbd.taskdata.bean.PatientListHistory
import com.fentedor.mediclientcbd.taskdata.bean.RequestPatientLis
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity
import com.fentedor.mediclientcbd.util.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class SearchPatientListActivity : BaseSimpleSwipeActivity() {
    private lateinit var binding: ActivitySearchContractPatientListBinding
    /**
     * Taken from the intent. When it is null, getPatientList returns without a request, so no
     * search ever runs. Its type picks the endpoint, and its page and keyWord are overwritten
     * before each request.
     */
    var requestPatientLis: RequestPatientLis? = null
    /**
     * Persisted under KEY_SAVE_HISTORY_PATIENT after every change. loadHistory may replace this
     * reference, which is why it calls setNewData afterwards.
     */
    var patientHistoryList: MutableList<PatientListHistory> = mutableListOf()
    lateinit var historyAdapter: BaseQuickAdapter<PatientListHistory, BaseViewHolder>

    /**
     * Delete mode decides whether each history row shows its delete icon and whether tapping a row
     * removes it or searches with it.
     */
    var isDeleteHistory = false
    /**
     * Set at the start of each searchContent call. getPatientList reads it to advance or reset the
     * page, and updatePatientListView reads it to append or replace the results.
     */
    var isLoadMore = false
    val KEY_SAVE_HISTORY_PATIENT = "KEY_SAVE_HISTORY_PATIENT"
    /**
     * Pages start at 1. A fresh search sends page 1, and two load-mores after it send pages 2 and
     * then 3.
     */
    var page = 1
    lateinit var patientListAdapter: BaseQuickAdapter<PatientListBean, BaseViewHolder>
    var patientList: MutableList<PatientListBean> = mutableListOf()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_search_contract_patient_list
    }

    override fun initTitle() {

    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun onBackPressed() {
        goBack()
    }

    /**
     * Back works in two steps: if the results or the empty view are showing, it returns to the
     * history panel; only when history is already visible does it finish the activity.
     */
    private fun goBack() {
        if (binding.llHistory.visibility != View.VISIBLE) {
            binding.llHistory.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            binding.refreshView.visibility = View.GONE
        } else {
            finish()
        }
    }

    override fun initData() {
        // The nullable cast turns a missing extra into null instead of throwing.
        requestPatientLis = intent.getSerializableExtra("requestPatientLis") as RequestPatientLis?
        loadHistory()
    }

    override fun initView() {
        StatusBarUtil.setStatusLightModeColor(this, R.color.color_17191d)
        // Binds to the content root's first child instead of inflating, so the content view must
        // already be set before initView runs.
        binding = ActivitySearchContractPatientListBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        binding.ivLeft.setOnClickListener {
            goBack()
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Clearing the box returns to the history panel and hides the results. Typing by
            // itself never triggers a search.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.llHistory.visibility = View.VISIBLE
                    binding.refreshView.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                }
            }
        })
        binding.tvSearch.setOnClickListener {
            saveHistoryList()
            searchContent()
        }
        // Returning false leaves the editor's default action handling in place after the search.
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                saveHistoryList()
                searchContent()
            }
            false
        }
        initHistoryView()
        initPatientListView()
    }

    private fun initPatientListView() {
        // Pull-to-refresh is disabled, so in practice only onLoadMore fires. onRefresh would start
        // a fresh page-1 search.
        binding.refreshView.setEnableRefresh(false)
                .setEnableLoadMore(true).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        searchContent(isLoadMore = true)
                    }

                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        searchContent()
                    }
                })
        patientListAdapter = object : BaseQuickAdapter<PatientListBean, BaseViewHolder>(R.layout.item_patient_list_layout, patientList) {
            override fun convert(viewHolder: BaseViewHolder?, item: PatientListBean?) {
                if (viewHolder != null && item != null) {
                    ImageLoader.getInstance().loadImage(this@SearchPatientListActivity, item.portrait, viewHolder.getView(R.id.iv_icon), R.drawable.ic_default_portrait)
                    viewHolder.setText(R.id.tv_name, item.memberName)
                    viewHolder.setText(R.id.tv_date, item.dateDisplay)
                    viewHolder.setText(R.id.tv_center_content, item.memberBasicInfo)
                    viewHolder.setText(R.id.tv_description, item.healthInfo)
                    // The label is rendered as HTML markup, not plain text.
                    viewHolder.getView<TextView>(R.id.tv_tag).text = Html.fromHtml(item.label)
                }
            }

        }
        // Navigates to the router target carried by the tapped patient.
        patientListAdapter.setOnItemClickListener { adapter, view, position ->
            RouterManager.getInstance().navigation(this, patientList[position].router)
        }
        binding.patientListView.adapter = patientListAdapter
    }

    private fun initHistoryView() {
        // The trash icon enters delete mode and the finish button leaves it. Clear-all empties the
        // history and persists the empty list.
        binding.ivDelete.setOnClickListener {
            isDeleteHistory = true
            updateDeleteView()
        }
        binding.tvAllDelete.setOnClickListener {
            saveHistoryList(true)
        }
        binding.tvFinish.setOnClickListener {
            isDeleteHistory = false
            updateDeleteView()
        }
        initHistoryAdapter()
    }

    private fun initHistoryAdapter() {
        historyAdapter = object : BaseQuickAdapter<PatientListHistory, BaseViewHolder>(R.layout.item_search_doctor_history_list, patientHistoryList) {
            override fun convert(holder: BaseViewHolder?, data: PatientListHistory?) {
                if (holder != null && data != null) {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(this@SearchPatientListActivity, R.color.color_17191d))
                    holder.setTextColor(R.id.tv_message, ContextCompat.getColor(this@SearchPatientListActivity, R.color.color_666666))
                    holder.setText(R.id.tv_message, data.name ?: "")
                    // Ties the visibility of each row's delete icon to delete mode.
                    holder.setGone(R.id.iv_delete, isDeleteHistory)
                    val ivDelete = holder.getView<View>(R.id.iv_delete) as ImageView
                    ivDelete.setImageResource(R.drawable.ic_address_close)
                    ivDelete.setOnClickListener {
                        // Uses the holder's current adapterPosition at click time, so the right
                        // row is removed even after earlier removals. The change is persisted
                        // immediately.
                        patientHistoryList.removeAt(holder.adapterPosition)
                        notifyDataSetChanged()
                        SPUtil.save(KEY_SAVE_HISTORY_PATIENT, JsonUtil.toJsonString(patientHistoryList))
                    }
                }
            }
        }
        // In delete mode a tap removes that entry. Otherwise the term is put in the search box
        // with the cursor at its end and passed straight to searchContent, so it does not depend
        // on reading the box back.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            if (isDeleteHistory) {
                patientHistoryList.removeAt(position)
                historyAdapter.notifyDataSetChanged()
                SPUtil.save(KEY_SAVE_HISTORY_PATIENT, JsonUtil.toJsonString(patientHistoryList))
            } else {
                isLoadMore = true
                val name = patientHistoryList[position].name
                if (name != null) {
                    binding.edtSearch.setText(name)
                    binding.edtSearch.setSelection(name.length)
                    searchContent(name)
                }
            }
        }
        binding.rvSearchHistory.layoutManager = GridLayoutManager(this, 2)
        binding.rvSearchHistory.addItemDecoration(SearchGridDivider(this))
        binding.rvSearchHistory.adapter = historyAdapter
    }

    private fun loadHistory() {
        // An empty string is the default when nothing is saved, and only non-empty values are
        // parsed.
        val patientHistory = SPUtil.get(KEY_SAVE_HISTORY_PATIENT, "") as String
        if (!TextUtils.isEmpty(patientHistory)) {
            patientHistoryList = JsonUtil.parseArrList(patientHistory, PatientListHistory::class.java)
        }
        // Resetting the adapter's data is needed because parsing produced a new list object.
        // Without it the adapter would keep showing the old empty list.
        historyAdapter.setNewData(patientHistoryList)
        binding.llHistory.visibility = View.VISIBLE
    }

    /**
     * The trash icon and the edit bar are mutually exclusive. notifyDataSetChanged rebinds the
     * rows so their delete icons follow the mode.
     */
    private fun updateDeleteView() {
        binding.ivDelete.visibility = if (!isDeleteHistory) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.llEditDelete.visibility = if (isDeleteHistory) {
            View.VISIBLE
        } else {
            View.GONE
        }
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * Duplicates are skipped by exact string comparison, and new terms go to the end. For example,
     * with history ["Li"], typing "Li" adds nothing but "li" adds a second entry. An empty box
     * saves nothing and skips persisting.
     */
    private fun saveHistoryList(isRemoveAll: Boolean = false) {
        if (isRemoveAll) {
            patientHistoryList.clear()
        } else {
            val name = binding.edtSearch.text.toString()
            if (TextUtils.isEmpty(name)) return
            var isSaved = false
            for (item in patientHistoryList) {
                if (item.name == name) {
                    isSaved = true
                }
            }
            if (!isSaved) patientHistoryList.add(PatientListHistory(name, name))
        }
        historyAdapter.notifyDataSetChanged()
        val history = JsonUtil.toJsonString(patientHistoryList)
        SPUtil.save(KEY_SAVE_HISTORY_PATIENT, history)
    }

    /**
     * A non-empty word wins; otherwise the search box text is used. For example,
     * searchContent("Wang") ignores the box, while searchContent() reads it. If both are empty, a
     * toast prompt is shown and history stays visible.
     */
    private fun searchContent(word: String? = "", isLoadMore: Boolean = false) {
        this.isLoadMore = isLoadMore
        val key: String? = if (TextUtils.isEmpty(word)) binding.edtSearch.text.toString() else word
        if (TextUtils.isEmpty(key)) {
            ToastUtil.normal("请输入")
        } else {
            binding.llHistory.visibility = View.GONE
            getPatientList(key!!)
        }
    }

    private fun getPatientList(key: String) {
        // With no request object, the page counter is left unchanged and nothing is shown.
        if (requestPatientLis == null) return
        if (isLoadMore) {
            ++page
        } else {
            page = 1
        }
        requestPatientLis?.page = page.toString()
        requestPatientLis?.keyWord = key
        MaxLog.v(JsonUtil.toJsonString(requestPatientLis))
        // A type of 0 posts to the sign patient endpoint, and any other type posts to the chronic
        // disease endpoint.
        HttpUtil.getInstance().httPostJson(if (requestPatientLis?.type == 0) {
            "/managment/sign/patient/"
        } else {
            "/managment/chronic/disease/patient/"
        }, requestPatientLis, object : ParseCallback<PatientList>() {
            override fun onSuccess(data: PatientList?, respCode: ResponseCode?, status: Int) {
                // hasNext comes from the response's pager bean. When that bean is missing it
                // counts as false, which ends load-more.
                updatePatientListView(data?.patientList, respCode?.getPagerBean()?.isHasNext() ?: false)
            }

            override fun onFailure(respCode: ResponseCode?, status: Int) {
                super.onFailure(respCode, status)
                // On failure the current results stay, but the loading indicators stop and
                // load-more is marked finished.
                updatePatientListView(null, false)
            }
        }, TAG)
    }

    private fun updatePatientListView(patients: List<PatientListBean>?, hasNextPage: Boolean) {
        if (patients != null) {
            // Load-more appends to the existing list. A fresh search swaps in the server's list
            // object, and setNewData then points the adapter at it. A null result leaves the list
            // untouched.
            if (isLoadMore) patientList.addAll(patients) else patientList = patients as MutableList<PatientListBean>
            patientListAdapter.setNewData(patientList)
        }
        refreshView(hasNextPage)
    }

    private fun refreshView(hasNextPage: Boolean) {
        // Whether the list is empty decides which one shows: the empty view or the results list.
        binding.emptyView.visibility = if (patientList.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.refreshView.visibility = if (patientList.isEmpty()) View.GONE else View.VISIBLE
        // Both indicators are finished whichever one was running.
        binding.refreshView.finishRefresh().finishLoadMore()
        // When more pages exist, load-more is re-enabled and the no-more-data state is cleared.
        // Otherwise the footer switches to its no-more-data state.
        if (hasNextPage) {
            binding.refreshView.setEnableLoadMore(true)
            binding.refreshView.setNoMoreData(false)
        } else {
            binding.refreshView.finishLoadMoreWithNoMoreData()
        }
    }
}
