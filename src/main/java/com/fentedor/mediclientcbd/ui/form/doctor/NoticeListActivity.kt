/*
 * Shows a paged, pull-to-refresh list of notices. The launching intent's "type" (10, 13 or 14)
 * chooses both the title and the row adapter. initData parses the intent into NoticeListPresenter,
 * wires the refresh layout, builds the adapter and then asks the presenter for the first page, and
 * the presenter calls back updateData with each page. The status and indexPage fields are shared
 * between the refresh callbacks and updateData, so each request must set them before it is sent;
 * updateData uses them to clear or append rows and to finish the matching indicator.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.view.View
import android.view.ViewGroup

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.router.RouterManager
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityRefreshListBinding
import com.fentedor.mediclientcbd.ui.form.base.NoticeInfo

import com.scwang.smartrefresh.layout.api.RefreshLayout

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class NoticeListActivity : BaseSwileBackActivity<NoticeListPresenter>(), NoticeListView {

    private lateinit var binding: ActivityRefreshListBinding

    private var noticeListAdapter: BaseRecyclerViewAdapter<NoticeInfo>? = null

    private var isDoctor: Boolean = false

    //请求状态 0 为普通刷新，1 为下拉刷新，2为加载更多
    private var status = 0

    //是否还有更多页数
    private var isLoadMore = true

    /**
     * Page number last requested by the refresh callbacks; pull-to-refresh resets it to 1 and each
     * load more raises it by one.
     */
    private var indexPage = 1

    override fun getContentViewLayoutID() = R.layout.activity_refresh_list

    override fun getTargetView() = null

    override fun createPresenter() = NoticeListPresenter(this)

    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title") ?: "")
    }

    override fun initData() {
        isDoctor = intent.getBooleanExtra("is_doctor", false)
        mPresenter.parseIntent(intent)
        // parseIntent must run first, because type is read from the intent and is used here, by
        // initAdapter and by every list request.
        if (mPresenter.type == 10) {
            titleBar.setNavTitle("一键通知")
        } else if (mPresenter.type == 13) {
            titleBar.setNavTitle("健康教育")
        } else if (mPresenter.type == 14) {
            titleBar.setNavTitle("随访安排")
        }
        binding.xRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (isLoadMore) {
                    //加载更多
                    status = 2
                    // Raised before the request, so after page 3 the next request asks for page 4.
                    indexPage++
                    mPresenter.getNoticeList(indexPage)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                //下拉刷新
                status = 1
                // Clears the no-more-data state that updateData sets on the last page, so loading
                // more works again after a refresh.
                binding.xRefreshLayout.setNoMoreData(false)
                indexPage = 1
                mPresenter.getNoticeList(indexPage)
            }
        })

        // The adapter is built before the first request so that updateData has a list to fill.
        initAdapter()
        mPresenter.initList(isDoctor)
    }

    fun initAdapter() {
        // Types 10 and 13 share the notice row adapter, 14 uses the follow-up record rows, and any
        // other type keeps the current adapter. In both adapters a click navigates to the route
        // string carried by the tapped NoticeInfo.
        noticeListAdapter = when {
            mPresenter.type == 10 || mPresenter.type == 13 -> { //一键通知、健康教育 ： 详情
                NoticeListAdapter(this, null).apply {
                    this.isDoctor = this@NoticeListActivity.isDoctor
                    setOnItemClickListener { _, any, _ ->
                        any as NoticeInfo
                        RouterManager.getInstance().navigation(this@NoticeListActivity, any.router)
                    }
                }
            }
            mPresenter.type == 14 -> { //随访安排
                FollUpRecordAdapter(this, null).apply {
                    setOnItemClickListener { _, any, _ ->
                        any as NoticeInfo
                        RouterManager.getInstance().navigation(this@NoticeListActivity, any.router)
                    }
                }
            }
            else -> {
                noticeListAdapter
            }
        } as BaseRecyclerViewAdapter<NoticeInfo>?
        binding.xRecyclerView.adapter = noticeListAdapter
    }

    override fun initView() {
        // Binds to the first child of the content frame, which is the layout inflated from
        // getContentViewLayoutID.
        binding = ActivityRefreshListBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        isDoctor = intent.getBooleanExtra("is_doctor", false)
    }

    override fun updateData(list: List<NoticeInfo>, isLoadMore: Boolean) {
        this@NoticeListActivity.isLoadMore = isLoadMore
        // isLoadMore carries the has-next flag from the presenter; when it is false the footer
        // switches to no-more-data and onLoadMore stops sending requests.
        if (!isLoadMore) {
            binding.xRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        // The initial load (0) and refresh (1) replace the rows, while load more (2) appends. For
        // example, with 30 rows shown, a refresh returning 10 leaves 10, and a following load more
        // of 10 leaves 20.
        if (status == 1 || status == 0) {
            noticeListAdapter!!.replaceAll(ArrayList())
        }
        noticeListAdapter!!.addAll(list)
        if (indexPage == 1) {
            binding.xRefreshLayout.setEnableRefresh(true)
            binding.xRefreshLayout.setEnableLoadMore(true)
        }
        // Ends whichever indicator matches the request that produced this page.
        when (status) {
            0 -> hideLoadView()
            1 -> binding.xRefreshLayout.finishRefresh()
            2 -> binding.xRefreshLayout.finishLoadMore()
            else -> {

            }
        }
    }

    override fun showLoading(message: String?) {

    }

    override fun hideLoading() {

    }

    override fun showEmpty(message: String?) {

    }
}
