/*
 * Shows a paged list of form records for a record type read from the launching intent, and gives
 * each record a nested list of title/value rows. initView binds the layout and wires the adapter
 * and the load-more listener, initTitle reads the type and title, and initData fetches one page.
 * Successful responses are appended to mData, which the outer adapter displays. Load-more bumps
 * page and fetches again, while a REFRESH_VISIT_RECORD_LIST bus event resets to page 1 and clears
 * the list. The empty view tracks whether the adapter holds any data.
 */
package com.fentedor.mediclientcbd.ui.form

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.SPUtil
import com.zallalio.common.widget.XRecyclerView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.databinding.ActivityVisitRecordListBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity
import com.fentedor.mediclientcbd.ui.form.bean.FormRecodeBean
import com.fentedor.mediclientcbd.ui.form.bean.RecodeContent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class FormRecordListActivity : BaseSimpleSwipeActivity(), OnLoadMoreListener {
    private lateinit var binding: ActivityVisitRecordListBinding
    /**
     * Outer list adapter; it stays null until initAdapter runs, and showEmpty checks for that.
     */
    private var adapter: BaseRecyclerViewAdapter<FormRecodeBean>? = null
    /**
     * Accumulates every loaded page; the outer adapter is built over this same list.
     */
    var mData: MutableList<FormRecodeBean> = ArrayList()
    /**
     * Next page to request; it starts at 1, goes up on load-more and is reset to 1 by the refresh
     * event.
     */
    var page = 1
    var recordTitle: String? = ""
    var type: String? = ""
    var memberRole = "1"


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_visit_record_list
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun initData() {
        // type is filled by initTitle from the intent extras, so without a type extra nothing is
        // requested.
        val recordType = type ?: return
        // A user status of 0 queries the list as member role "2"
        val userStatus = SPUtil.get("STATUS_USER", 1)
        memberRole = if(userStatus == 0)"2" else "1"
        getRecordListData(recordType, memberRole, page)
    }

    private fun getRecordListData(type:String, memberRole:String, page:Int) {
        val param = RequestParams()
        param.put("memberRole", memberRole)
        param.put("type", type)
        param.put("page", page)
        HttpUtil.getInstance().httGet(
            "/form/list/",
            param,
            object :ParseCallback<String>(){
                override fun onSuccess(data: String?, code: ResponseCode?, index: Int) {
                    // Without a ResponseCode, neither the list nor the load-more state is updated.
                    code ?: return
                    // An empty body updates the empty view and finishes the pending load-more.
                    if(TextUtils.isEmpty(code.responseStr)){
                        binding.xRefreshLayout.finishLoadMore()
                        showEmpty(null)
                        return
                    }
                    val list : List<FormRecodeBean> = JsonUtil.parseArrList<FormRecodeBean>(code.responseStr, FormRecodeBean::class.java)
                    showRecordListSuccess(list,code.pagerBean.isHasNext)
                }

                override fun onBefore(index: Int) {
                    showLoading("正在加载...")
                }

                override fun onAfter(index: Int) {
                    hideLoading()
                }

            },
            ""
        )

    }

    private fun initRecordContentListView(view:XRecyclerView, bean: FormRecodeBean){
        // Copies the record's router onto each row so that tapping any row navigates to the
        // record's target.
        bean.list?.forEach { it.router = bean.router }
        val listData: List<RecodeContent> = bean.list ?: ArrayList()
        val contentAdapter =
            object :
                BaseRecyclerViewAdapter<RecodeContent>(R.layout.item_form_record_content_list, listData) {
                override fun convert(helper: BaseViewHolder?, item: RecodeContent?, position: Int) {
                    helper ?: return
                    item ?: return
                    // Only the first row receives the record date in tv_right.
                    if (helper.adapterPosition == 0) {
                        helper.setGone(R.id.tv_right, true)
                        helper.setText(R.id.tv_right, bean.date)
                    }
                    helper.setText(R.id.tv_title, item.title)
                    helper.setText(R.id.tv_value, item.value)
                    helper.itemView.setOnClickListener {
                        RouterManager.getInstance().navigation(this@FormRecordListActivity,item.router)
                    }
                }
        }

        // A new nested adapter is attached each time an outer row is bound.
        view.setAdapter(contentAdapter)
    }

    fun initAdapter() {
        adapter =
            object :
                BaseRecyclerViewAdapter<FormRecodeBean>(R.layout.item_form_record_list, mData) {
                override fun convert(helper: BaseViewHolder?, item: FormRecodeBean?, position: Int) {
                    helper ?: return
                    item ?: return
                    val rvData = helper.getView<XRecyclerView>(R.id.rv_content_list)
                    initRecordContentListView(rvData, item)

                }
            }
        binding.xRecyclerView.adapter = adapter
    }

    override fun initTitle() {
        intent?.extras?.apply {
            type = getString("type")
            recordTitle = getString("title")
        }
        titleBar.setNavTitle(
            if (TextUtils.isEmpty(recordTitle))
                "记录列表" else recordTitle
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun initView() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Binds to the first child of the content frame, which is the inflated layout; every other
        // method that touches binding needs this to have run first.
        binding = ActivityVisitRecordListBinding.bind(rootView.getChildAt(0))
        binding.xRecyclerView.layoutManager = LinearLayoutManager(this)
        val itemDivider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.divide)?.let { itemDivider.setDrawable(it) }
        binding.xRecyclerView.addItemDecoration(itemDivider)
        initAdapter()
        binding.xRefreshLayout.setEnableRefresh(false)
        binding.xRefreshLayout.setEnableLoadMore(true)
        binding.xRefreshLayout.setOnLoadMoreListener(this)
        // Registering here is what delivers onRefreshList; onDestroy unregisters it.
        RxBus.getDefault().register(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the incremented page, with memberRole recomputed by initData.
        page++
        initData()
    }

    @Subscribe(tags = [Tag("REFRESH_VISIT_RECORD_LIST")])
    fun onRefreshList(event: String) {
        page = 1
        mData.clear()
        adapter?.notifyDataSetChanged()
        // Clears the no-more-data state left by finishLoadMoreWithNoMoreData so paging can resume
        // from page 1.
        binding.xRefreshLayout.setNoMoreData(false)
        initData()
    }

    fun showRecordListSuccess(data: List<FormRecodeBean>, hasNext:Boolean) {
        // Example: a page with hasNext true keeps load-more active; with false the footer switches
        // to no-more-data and further load-more stops.
        if (hasNext) {
            binding.xRefreshLayout.finishLoadMore()
        } else {
            binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        this.mData.addAll(data)
        // Passes the same mData list back, so the adapter shows every page loaded so far.
        adapter?.setNewData(mData)
        showEmpty("")
    }

    override fun showEmpty(msg: String?) {
        // msg is ignored; tvEmpty is hidden only when the adapter exists and holds at least one
        // record, for example after page 1 returns three records.
        binding.tvEmpty.visibility = if (adapter != null && !adapter?.datas.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun showLoading(msg: String?) {
        showLoadView(msg)
    }

    override fun hideLoading() {
        hideLoadView()
    }
}
