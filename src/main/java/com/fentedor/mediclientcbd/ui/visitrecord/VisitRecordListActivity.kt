/*
 * Shows a paged list of visit records and opens a record's router target when it is tapped.
 * initView binds the layout, sets up the RecyclerView and load-more, then registers with RxBus.
 * initData reads memberRole from the intent and asks VisitRecordListPresenter for the current
 * page; the results arrive in showVisitRecordListSuccess and are appended to mData. Load-more
 * increments page before fetching, while a REFRESH_VISIT_RECORD_LIST event resets page to 1 and
 * clears mData first, so page and mData must stay in step.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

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
import com.fentedor.mediclientcbd.ui.visitrecord.bean.VisitRecordListData
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 * 就诊列表
 */
class VisitRecordListActivity : BaseSwileBackActivity<VisitRecordListPresenter>(), VisitRecordListView, OnLoadMoreListener {

    private lateinit var binding: ActivityVisitRecordListBinding

    /**
     * Backing list for the adapter. Each fetched page is appended here, and only a refresh event
     * clears it.
     */
    var mData: MutableList<VisitRecordListData> = mutableListOf()
    var page = 1
    private var adapter: BaseRecyclerViewAdapter<VisitRecordListData>? = null
    /**
     * Defaults to "1". It is replaced from the intent extra on every initData call and falls back
     * to "1" if the extra is missing.
     */
    var memberRole = "1"
    override fun createPresenter(): VisitRecordListPresenter {
        return VisitRecordListPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_visit_record_list
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun hideLoading() {
        hideLoadView()
    }

    fun initAdapter() {
        adapter = object : BaseRecyclerViewAdapter<VisitRecordListData>(R.layout.item_recyclerview_visit_record_list, mData) {
            override fun convert(helper: BaseViewHolder?, item: VisitRecordListData?, position: Int) {
                // displayType picks which labels and fields fill the four rows. "1" shows event,
                // organization, department and member name. "2" and "3" show member name, event,
                // organization and conclusion, with different first and fourth labels. Any other
                // value blanks every label and content.
                var displayType = item?.displayType
                val data = item
                if (helper == null || data == null) {
                    return
                }
                with(helper) {
                    setText(R.id.tv_date, data.date)
                    var text1 = "就诊事件:"
                    var text2 = "就诊机构:"
                    var text3 = "就诊科室:"
                    var text4 = ""
                    var content1: String? = ""
                    var content2: String? = ""
                    var content3: String? = ""
                    var content4: String? = ""
                    // equals on the nullable displayType returns false for null, so a null
                    // displayType falls through to the final else branch.
                    if (displayType.equals("1")) {
                        text4 = resources.getString(R.string.visit_doctor_1)
                        content1 = data.serviceType
                        content2 = data.medicalOrganization
                        content3 = data.medicalDepartment
                        content4 = data.memberName
                    } else if (displayType.equals("2")) {
                        text1 = resources.getString(R.string.visit_add_person)
                        text4 = resources.getString(R.string.visit_conclusion)
                        text2 = "就诊事件:"
                        text3 = "就诊机构:"
                        content1 = data.memberName
                        content2 = data.serviceType
                        content3 = data.medicalOrganization
                        content4 = data.conclusion
                    } else if (displayType.equals("3")) {
                        text4 = resources.getString(R.string.visit_conclusion)
                        text1 = "患者姓名:"
                        text2 = "就诊事件:"
                        text3 = "就诊机构:"
                        content1 = data.memberName
                        content2 = data.serviceType
                        content3 = data.medicalOrganization
                        content4 = data.conclusion
                    } else {
                        text1 = ""
                        text2 = ""
                        text3 = ""
                    }
                    setText(R.id.tv_visit_event,text1)
                    setText(R.id.tv_visit_organization,text2)
                    setText(R.id.tv_visit_department,text3)
                    setText(R.id.tv_doctor,text4)
                    setText(R.id.tv_visit_event_content,content1)
                    setText(R.id.tv_visit_organization_content,content2)
                    setText(R.id.tv_visit_department_content,content3)
                    setText(R.id.tv_doctor_content,content4)

                }
            }
        }

        binding.xRecyclerView.adapter = adapter

        // Tapping a row navigates through RouterManager to that record's own router value; a null
        // item is ignored.
        adapter?.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, data: Any?, position: Int) {
                if(data ==null){
                    return
                }
                var record = data as VisitRecordListData
                RouterManager.getInstance().navigation(this@VisitRecordListActivity,record.router)
            }

        })
    }

    override fun initData() {
        intent.extras?.let {
            memberRole = it.getString("memberRole") ?: "1"
        }
        // Requests form type "15" for the current page; the presenter's reply lands in
        // showVisitRecordListSuccess.
        mPresenter.getVisitRecordListData("15",memberRole,page)
    }

    override fun initTitle() {
        titleBar.setNavTitle("就诊记录")
    }

    override fun initView() {
        // The binding is attached to the content view already inflated from
        // getContentViewLayoutID, rather than inflating a second copy.
        val contentView = (findViewById<ViewGroup>(android.R.id.content))
        binding = ActivityVisitRecordListBinding.bind(contentView.getChildAt(0))

        binding.xRecyclerView.layoutManager = LinearLayoutManager(this)
        val divider: DividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this,R.drawable.divide)?.let {
            divider.setDrawable(it)
        }
        binding.xRecyclerView.addItemDecoration(divider)
        initAdapter()
        // Pull-to-refresh is off and only loading more pages is enabled; fresh reloads come
        // through the RxBus refresh event.
        binding.xRefreshLayout.setEnableRefresh(false)
        binding.xRefreshLayout.setEnableLoadMore(true)
        binding.xRefreshLayout.setOnLoadMoreListener(this)
        // Registering lets onRefreshList receive events; the registration is undone in onDestroy.
        RxBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, after the first page (page 1), the next load-more requests page 2.
        page += 1
        initData()
    }

    @Subscribe(tags = [Tag("REFRESH_VISIT_RECORD_LIST")])
    fun onRefreshList(event: String) {
        // Resets paging and empties the list before reloading. It also clears the no-more-data
        // flag, so load-more works again after the list had reached its end.
        page = 1
        mData.clear()
        adapter?.notifyDataSetChanged()
        binding.xRefreshLayout.setNoMoreData(false)
        initData()
    }

    override fun showEmpty(message: String?) {
        // The empty hint shows when the adapter is missing or holds no rows and hides otherwise;
        // the message argument is not used.
        binding.tvEmpty.visibility = if(adapter !=null && !adapter!!.datas.isNullOrEmpty()){
            View.GONE} else{ View.VISIBLE
        }
    }

    override fun showLoading(message: String?) {
        showLoadView(message)
    }

    override fun showVisitRecordListSuccess(data: List<VisitRecordListData>, hasMore: Boolean) {
        // hasMore decides whether the refresh layout just ends this load or also marks that no
        // further pages exist.
        if (hasMore) {
            binding.xRefreshLayout.finishLoadMore()
        } else {
            binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        // New rows are appended to mData and the same list is handed back to the adapter, so
        // earlier pages stay visible.
        mData.addAll(data)
        adapter?.setNewData(mData)
        showEmpty("")
    }
}
