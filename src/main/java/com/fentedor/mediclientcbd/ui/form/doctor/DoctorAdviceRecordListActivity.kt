/*
 * Shows a paged list of records fetched by DoctorAdviceRecordListPresenter and opens a record's
 * router target when it is tapped. initView binds the layout, sets up the list and its adapter,
 * turns on load-more only and registers with RxBus; initData then requests the current page. Each
 * result reaches showRecordListSuccess, which appends the rows to mData and updates the empty
 * text. onLoadMore advances the page, and a "REFRESH_VISIT_RECORD_LIST" event starts over from
 * page 1. The RxBus registration made in initView is removed in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityVisitRecordListBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty

import com.scwang.smartrefresh.layout.api.RefreshLayout

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class DoctorAdviceRecordListActivity : BaseSwileBackActivity<DoctorAdviceRecordListPresenter>(),
        DoctorAdviceRecordListView, OnLoadMoreListener {

    /**
     * Assigned in initView, so any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityVisitRecordListBinding
    /**
     * Rows from every page loaded so far. The adapter is handed this same list, so clearing or
     * appending here changes what it shows once it is notified.
     */
    private val mData = mutableListOf<DoctorAdviceRecordListBean>()
    private var adapter: BaseRecyclerViewAdapter<DoctorAdviceRecordListBean>? = null
    /**
     * 1-based page sent with each request. onLoadMore increments it and the refresh event resets
     * it.
     */
    private var page = 1
    /**
     * Used when the intent has no extras or no "memberRole" string.
     */
    private var memberRole = "1"

    private fun initAdapter() {
        adapter = object : BaseRecyclerViewAdapter<DoctorAdviceRecordListBean>(R.layout.item_recyclerview_visit_record_list, mData) {
            override fun convert(helper: BaseViewHolder?, bean: DoctorAdviceRecordListBean?, position: Int) {
                if (helper == null || bean == null) {
                    return
                }
                // Every flag is set on each bind, so a recycled holder never keeps the visibility
                // of the row it showed before.
                helper.setText(R.id.tv_date, bean.date)
                helper.setText(R.id.tv_visit_event, bean.receiveDisplay)
                helper.setText(R.id.tv_visit_event_content, bean.receiveName)
                helper.setText(R.id.tv_doctor, bean.itemDisplay)
                helper.setText(R.id.tv_doctor_content, bean.content)
                helper.setGone(R.id.ll_visit_event, true)
                helper.setGone(R.id.ll_doctor, true)
                helper.setGone(R.id.ll_visit_department, false)
                helper.setGone(R.id.ll_visit_organization, false)
            }
        }
        binding.xRecyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, data: Any?, position: Int) {
                if (data == null) {
                    return
                }
                // The cast relies on the adapter holding only DoctorAdviceRecordListBean rows.
                val bean = data as DoctorAdviceRecordListBean
                RouterManager.getInstance().navigation(this@DoctorAdviceRecordListActivity, bean.router)
            }
        })
    }

    override fun initData() {
        // Extras are read again on each load-more, so every page uses the same role as the first.
        if (intent.extras != null) {
            memberRole = intent.extras!!.getString("memberRole") ?: "1"
        }
        mPresenter.getRecordListData("12", memberRole, page)
    }

    override fun initView() {
        val view = findViewById<ViewGroup>(android.R.id.content)
        // Binds the first child of the content frame instead of inflating, so it wraps the views
        // the base activity has already set up.
        binding = ActivityVisitRecordListBinding.bind(view.getChildAt(0))
        binding.xRecyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.divide)
        // If the drawable is missing, the decoration keeps its default divider.
        if (drawable != null) {
            divider.setDrawable(drawable)
        }
        binding.xRecyclerView.addItemDecoration(divider)
        initAdapter()
        // Pull-to-refresh is off. A reload comes only through the RxBus refresh event.
        binding.xRefreshLayout.setEnableRefresh(false)
        binding.xRefreshLayout.setEnableLoadMore(true)
        binding.xRefreshLayout.setOnLoadMoreListener(this)
        RxBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the first load-more after the initial page asks for
        // page 2.
        page++
        initData()
    }

    @Subscribe(tags = [Tag("REFRESH_VISIT_RECORD_LIST")])
    fun onRefreshList(event: String) {
        page = 1
        mData.clear()
        // Notifying right away empties the visible list before the new page arrives.
        adapter?.notifyDataSetChanged()
        // Clears the no-more-data state left by finishLoadMoreWithNoMoreData, so load-more works
        // again.
        binding.xRefreshLayout.setNoMoreData(false)
        initData()
    }

    override fun createPresenter() = DoctorAdviceRecordListPresenter(this)

    override fun getContentViewLayoutID() = R.layout.activity_visit_record_list

    override fun getTargetView(): View? = null

    override fun hideLoading() {
        hideLoadView()
    }

    override fun initTitle() {
        titleBar.setNavTitle("处方开药")
    }

    override fun showEmpty(msg: String?) {
        // Visible only when there is no adapter or its data is empty. The message argument is not
        // used.
        binding.tvEmpty.visibility = if (adapter == null || adapter!!.datas.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun showLoading(msg: String?) {
        showLoadView(msg)
    }

    override fun showRecordListSuccess(list: List<DoctorAdviceRecordListBean>, hasNext: Boolean) {
        if (hasNext) {
            binding.xRefreshLayout.finishLoadMore()
        } else {
            // Once the last page arrives, the footer stops asking for more until a refresh resets
            // it.
            binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        mData.addAll(list)
        // Passes back the same accumulated mData list, so the adapter shows every page loaded so
        // far.
        adapter?.setNewData(mData)
        showEmpty("")
    }
}
